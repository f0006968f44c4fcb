/*
 * Marks which stored banner apps should be selected, based on the packages installed on the
 * device. checkInstalledApps runs on the shared executor and does nothing for premium users.
 * Otherwise it seeds Realm with a fixed list of messaging and social packages when the BannerApp
 * table is empty, then reads detached copies of every row. It selects a row when its package is
 * installed or it has an image URL, and writes all rows back. Rows given an image by
 * BannerPageHelper.loadBanners therefore stay selected whether or not they are installed.
 */
package c.p.a.a.banner;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import lib.ads.core.PremiumGate;

import c.p.a.a.model.BannerApp;

import com.alveza.hidelastseen.noseen.MyApplication;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppsChecker {

    public static boolean contains(List<String> installedPacks, String pack) {
        return containsItem(installedPacks, pack);
    }

    /**
     * A linear scan calling pack.equals, so a null pack throws NullPointerException while null
     * list entries are harmless; checking every banner app costs apps × installed packages
     * comparisons.
     */
    public static boolean containsItem(List<String> installedPacks, String pack) {
        for (String installed: installedPacks) {
            if (pack.equals(installed)) {
                return true;
            }
        }
        return false;
    }

    public static void checkInstalledApps(final AppCompatActivity activity) {
        MyApplication.getExecutors().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (PremiumGate.isPremium(activity)){
                    return;
                }
                Realm realm = Realm.getDefaultInstance();
                List<BannerApp> bannerApps = new ArrayList<>();
                long count = realm.where(BannerApp.class).count();
                // The fixed list is seeded only when count is 0.
                if (count==0L) {
                    // The two-argument constructor leaves imageUrl null, so seeded rows end up
                    // selected only when their package is installed.
                    bannerApps.add(new BannerApp("com.facebook.katana","Facebook"));
                    bannerApps.add(new BannerApp("com.facebook.orca","Facebook Messenger"));
                    bannerApps.add(new BannerApp("com.viber.voip","Viber"));
                    bannerApps.add(new BannerApp("com.google.android.talk","Hangouts"));
                    bannerApps.add(new BannerApp("jp.naver.line.android","LINE"));
                    bannerApps.add(new BannerApp("kik.android","Kik"));
                    bannerApps.add(new BannerApp("com.imo.android.imoim","IMO"));
                    bannerApps.add(new BannerApp("com.snapchat.android","Snapchat"));
                    bannerApps.add(new BannerApp("com.google.android.apps.tachyon","Google Duo"));
                    bannerApps.add(new BannerApp("com.google.android.apps.fireball","Google Allo"));
                    bannerApps.add(new BannerApp("com.pinterest","Pinterest"));
                    bannerApps.add(new BannerApp("com.tencent.mm","WeChat"));
                    bannerApps.add(new BannerApp("org.telegram.messenger","Telegram"));
                    bannerApps.add(new BannerApp("com.whatsapp","WhatsApp"));
                    bannerApps.add(new BannerApp("com.instagram.android","Instagram"));
                    bannerApps.add(new BannerApp("com.skype.raider","Skype"));
                    bannerApps.add(new BannerApp("com.kakao.talk","Kakao"));
                    bannerApps.add(new BannerApp("com.bbm","BBM"));
                    bannerApps.add(new BannerApp("com.sgiggle.production","Tango"));
                    bannerApps.add(new BannerApp("com.juphoon.justalk","jusTalk"));
                    bannerApps.add(new BannerApp("com.icq.mobile.client","ICQ"));
                    bannerApps.add(new BannerApp("org.thoughtcrime.securesms","Signal"));
                    bannerApps.add(new BannerApp("com.calea.echo","Mood Messenger"));
                    // Both LINE entries become separate rows because the primary key is the
                    // package name, not the display name.
                    bannerApps.add(new BannerApp("com.linecorp.linelite","LINE"));
                    bannerApps.add(new BannerApp("com.facebook.mlite","Messenger Lite"));
                    bannerApps.add(new BannerApp("com.yahoo.mobile.client.android.im","Yahoo Messenger"));
                    bannerApps.add(new BannerApp("org.telegram.plus","Plus Messenger"));
                    bannerApps.add(new BannerApp("com.yeecall.app","YeeCall"));
                    bannerApps.add(new BannerApp("com.oovoo","OoVoo"));
                    bannerApps.add(new BannerApp("com.nimbuzz","Nimbuzz"));

                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(bannerApps);
                    realm.commitTransaction();
                }

                // Every start re-marks all stored apps, so installs and removals since are seen.
                bannerApps = realm.copyFromRealm(realm.where(BannerApp.class).findAll());

                List<String> installedPacks = new ArrayList<>();
                // Only the package names are used; on newer Android versions, package visibility
                // rules can limit which installed packages this call returns.
                List<ApplicationInfo> packages = activity.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
                for (ApplicationInfo applicationInfo: packages) {
                    installedPacks.add(applicationInfo.packageName);
                }

                for (BannerApp bannerApp: bannerApps) {
                    String pack = bannerApp.getPackageName();
                    // With "com.whatsapp" installed and no image, the row is selected; an
                    // uninstalled seeded package with a null image is not; a fetched banner with
                    // an image, even "", is selected regardless.
                    boolean installed = contains(installedPacks, pack) || bannerApp.getImageUrl()!=null;
                    bannerApp.setSelected(installed);
                }

                // Selection changes are written back with the same transaction sequence used for
                // seeding.
                realm.beginTransaction();
                // The loop changed detached copies, so without this write none of the selection
                // changes would reach the database.
                realm.copyToRealmOrUpdate(bannerApps);
                realm.commitTransaction();
                realm.close();
            }
        });
    }

}
