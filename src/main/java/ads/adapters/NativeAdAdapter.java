package ads.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import c.p.a.a.model.RemoteDefaults;

import io.realm.RealmRecyclerViewAdapter;

import io.realm.OrderedRealmCollection;

import java.util.concurrent.CopyOnWriteArrayList;

import com.common.config.RemoteConfig;
import lib.app.unseen.core.data.models.Message;

/**
 * Interleaves native ads into the message list. With adInterval 5, positions 4, 9 and 14 are ads
 * and the rest map back to data rows. adInterval must be at least 2.
 */
public class NativeAdAdapter extends RealmRecyclerViewAdapter<Message, RecyclerView.ViewHolder> {

    public AdLoader adLoader;

    public CopyOnWriteArrayList<UnifiedNativeAd> nativeAds = new CopyOnWriteArrayList<>();


    public long adInterval = RemoteDefaults.getNativeDensity();

    public boolean adsEnabled = RemoteDefaults.isNativeEnabled();

    public NativeAdAdapter(final RecyclerView recyclerView, final AppCompatActivity activity, OrderedRealmCollection<Message> data, boolean autoUpdate) {
        super(data, autoUpdate);
        if (adLoader == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, RemoteConfig.getInstance().getString("id_admob_native"));
            adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // The list is copy-on-write because binding reads it while loads append to it.
                    // notifyDataSetChanged is posted to the UI thread.
                    getNativeAds(NativeAdAdapter.this).add(unifiedNativeAd);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("NativeAdHelper", "App Install Ad Failed to load: " + errorCode);
                    // After a failure, all position math falls back to plain data positions, so no
                    // ad slots remain.
                    adsEnabled = false;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            }).build();
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        // Requests up to three ads in one load, and they are reused in turn across slots.
        adLoader.loadAds(builder.build(), 3);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        RecyclerView.ViewHolder viewHolder;
        View v;

        if (viewType == ItemType.NATIVE.ordinal()) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, null);
            viewHolder = new AdViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, null);
            viewHolder = new MessageViewHolder(v);
        }

        return viewHolder;

    }

    /**
     * Maps a list position to the position in the data, skipping the ad slots.
     */
    public final int toDataPosition(int absolutePosition) {

        if (!adsEnabled) {
            return absolutePosition;
        }
        // Subtracts the ad slots before this position: at interval 5, position 5 gives 5 - 1 = 4.
        return (int) (absolutePosition - absolutePosition / adInterval);
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        if (!adsEnabled) {
            return itemCount;
        }

        // Adds one ad slot per adInterval - 1 data rows: 8 rows at interval 5 give 8 + 2 = 10
        // positions.
        return (int) (itemCount + itemCount / (adInterval - 1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof AdViewHolder) {


            UnifiedNativeAd nativeAd = null;

            try {

                // Cycles through the loaded ads: at interval 5, position 9 with three ads gives (9
                // / 5) % 3 = 1. With no ads yet, the modulo throws and the slot binds null.
                int adPosition = (int) ((position / adInterval) % nativeAds.size());
                nativeAd = nativeAds.get(adPosition);
            } catch (Exception ignored) {

            }
            ((AdViewHolder) holder).bind(nativeAd);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).showProgress();
        } else if (holder instanceof MessageViewHolder) {
            int dataPosition = toDataPosition(position);
            String previousText = dataPosition > 0 ? getItem(dataPosition - 1).getAuthor().getName() : null;
            ((MessageViewHolder) holder).bind(getItem(dataPosition), previousText);
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (adsEnabled && (position + 1) % adInterval == 0) {
            return ItemType.NATIVE.ordinal();
        } else {
            return ItemType.LIST.ordinal();
        }

    }

    public static CopyOnWriteArrayList<UnifiedNativeAd> getNativeAds(NativeAdAdapter adapter) {
        return adapter.nativeAds;
    }

    public enum ItemType {LIST, NATIVE}
}
