/*
 * Fetches store listing pages for the packages named in remote config and keeps each app's title
 * and cover image as a BannerApp row in Realm. loadBanners runs on the shared background executor.
 * It reads the semicolon-separated "main_list_apps" value and stops when that is empty or the user
 * is premium. It skips packages already stored with an image URL and downloads the rest through
 * RetrofitClient. Each page goes through parseElement into a GooglePlayElement, whose name and
 * image become a selected BannerApp written with copyToRealmOrUpdate.
 */
package c.p.a.a.banner;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.common.config.RemoteConfig;

import lib.ads.core.PremiumGate;

import c.p.a.a.googleplay.GooglePlayElement;
import c.p.a.a.googleplay.RetrofitClient;

import c.p.a.a.model.BannerApp;

import com.alveza.hidelastseen.noseen.MyApplication;
import com.alveza.hidelastseen.noseen.googleplayapi.GooglePlayServiceApi;

import io.realm.Realm;
import io.realm.RealmQuery;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BannerPageHelper {

    public static GooglePlayElement parseElement(String response) {
        return parseElementHtml(response);
    }

    /**
     * Returns null for null or empty input and when parsing throws; otherwise it returns an
     * element whose name or image can be empty when the selectors match nothing, since Jsoup's
     * text() and attr() give "" on no match.
     */
    public static GooglePlayElement parseElementHtml(String response) {
        if (response == null || response.equals(""))
            return null;

        try {
            org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(response);

            // text() on the selection joins the text of every matching h1 with spaces.
            String app_name = document.select("h1[itemprop=name]").text();
            String cover_image = document.select("[itemprop=image][alt=\"Cover art\"]").attr("src");

            GooglePlayElement.Builder googlePlayElementBuilder = new GooglePlayElement
                    .Builder();
            googlePlayElementBuilder.setName(app_name);
            googlePlayElementBuilder.setImage(cover_image);

            return googlePlayElementBuilder.build();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void loadBanners(final AppCompatActivity activity) {
        // The network call blocks, so all work, including opening and closing the Realm instance,
        // stays on this executor thread.
        MyApplication.getExecutors().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                RemoteConfig.init(activity);
                String s = RemoteConfig.getInstance().getString("main_list_apps");

                if (TextUtils.isEmpty(s))
                    return;
                if (PremiumGate.isPremium(activity))
                    return;

                Realm realm = Realm.getDefaultInstance();
                // "a;b;" splits into ["a","b"] because split drops trailing empty strings, but
                // "a;;b" keeps an empty package name that is still queried and requested.
                String[] packs = s.split(";");
                for (int i = 0; i < packs.length; i++) {
                    String packname = packs[i];
                    Log.d("BannerPageHelper","pack: "+packname);
                    try {
                        RealmQuery<BannerApp> query = realm.where(BannerApp.class);
                        query.equalTo("packageName",packname);
                        BannerApp app = query.findFirst();
                        // A stored row with a non-empty image counts as already fetched and is
                        // skipped; a row seeded without an image is fetched again, and a failing
                        // lookup skips the package.
                        if (app!=null && !TextUtils.isEmpty(app.getImageUrl())) {
                            Log.d("BannerPageHelper","pack: "+packname+" Already installed");
                            continue;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        continue;
                    }

                    try {
                        Call<ResponseBody> call = RetrofitClient.createService(GooglePlayServiceApi.class).app(packname);
                        Response<ResponseBody> response = call.execute();
                        int code = response.code();
                        Log.d("BannerPageHelper","pack: "+packname+" code: "+code);
                        // Only HTTP 200 with a body is parsed; any other code leaves the stored
                        // row as it was.
                        if (code==200 && response.body()!=null) {
                            String html = response.body().string();
                            GooglePlayElement element = parseElement(html);
                            if (element != null) {
                                String name = element.name;
                                String imageUrl = element.image;
                                BannerApp bannerApp = new BannerApp(packname, name, imageUrl);
                                bannerApp.setSelected(true);
                                // Because packageName is the primary key, this replaces a seeded
                                // row for the same package and marks it selected.
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(bannerApp);
                                realm.commitTransaction();
                            }
                        }
                    } catch (Throwable e) {
                        // A failure for one package is logged and the loop goes on with the next.
                        e.printStackTrace();
                    }

                }
                realm.close();
            }
        });
    }

}
