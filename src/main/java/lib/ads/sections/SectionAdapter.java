/*
 * Lays out the site list as a grid in which, once any native ad has loaded, one ad row follows
 * each full section of sites. The constructor asks for up to three ads, and each ad that arrives
 * triggers a full rebind on the UI thread. Item count, view type and binding all work from the
 * same block size, section size plus one, so the three must stay in step.
 */
package lib.ads.sections;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.R;
import com.alveza.hidelastseen.noseen.activities.WebViewActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import ads.adapters.AdViewHolder;
import ads.adapters.AppsAdapter;
import ads.adapters.NativeAdSection;

import common.list.LayoutConfig;

import lib.app.unseen.core.callbacks.NavCallbacks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Grid of site cells in sections of columnCount x rowCount. Once a native ad has loaded, a
 * full-width ad row follows every full section. A tap on a site asks the activity (a NavCallbacks)
 * to refresh its ads and opens the site in WebViewActivity.
 */
public abstract class SectionAdapter<T extends NativeAdSection.AdItem, L extends LayoutConfig<SectionAdapter.Section>,
        H extends SectionHolder<ViewTypes.Item>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A run of columnCount x rowCount cells.
     */
    public static class Section {
    }

    public Activity activity;
    public int layoutId;
    public List<T> items;
    public LayoutConfig<Section> layout;
    /**
     * Written from the ad loader callback and read while the list counts and binds rows.
     */
    public CopyOnWriteArrayList<UnifiedNativeAd> nativeAds = new CopyOnWriteArrayList<>();

    public SectionAdapter(final Activity activity, int layoutId, List<T> items, boolean adEnabled, String adId) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.items = items;
        // Set before any ad can load, because every count and position calculation reads it.
        this.layout = createLayoutManager();
        if (adEnabled) {
            AdLoader adLoader = new AdLoader.Builder(activity, adId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    nativeAds.add(unifiedNativeAd);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A full refresh is needed because the first ad inserts rows and
                            // shifts every later position.
                            notifyDataSetChanged();
                        }
                    });
                }
            }).build();
            // One request for three ads; each is added as it loads, so the list grows from zero up
            // to three ads.
            adLoader.loadAds(new AdRequest.Builder().build(), 3);
        }
    }

    public abstract LayoutConfig<Section> createLayoutManager();

    public abstract H createViewHolder(View view);

    public int getSpanCount() {
        return layout.columnCount;
    }

    /**
     * An ad row spans the whole width, a site cell one column.
     */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 columns, an ad row takes both spans and a site cell takes one.
                return getItemViewType(position) == ViewTypes.AD ? getSpanCount() : 1;
            }
        };
    }

    @Override
    public int getItemCount() {
        // One extra row per full section, and none for a partial one. With 10 sites in 2x2
        // sections: 10 + 10/4 = 12 rows. The section size must be at least 1.
        return nativeAds.isEmpty() ? items.size() : items.size() + items.size() / layout.getSectionSize();
    }

    @Override
    public int getItemViewType(int position) {
        int block = layout.getSectionSize() + 1;
        // Every block-th row is an ad. With a block of 5, rows 4 and 9 are ads and row 11 is a
        // site, which matches the count of 12.
        return !nativeAds.isEmpty() && position % block == block - 1 ? ViewTypes.AD : ViewTypes.ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ViewTypes.AD) {
            return new AdViewHolder(inflater.inflate(R.layout.item_native_ad, parent, false));
        }
        return createViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int block = layout.getSectionSize() + 1;
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).bind(nativeAds.get((position / block) % nativeAds.size()));
            return;
        }
        // Subtracts the ad rows above this row. Row 10 maps to 10 - 10/5 = site 8, and row 7 to
        // site 6.
        final T item = items.get(nativeAds.isEmpty() ? position : position - position / block);
        SectionHolder<?> cell = (SectionHolder<?>) holder;
        cell.title.setText(item.title);
        // fromArrays puts each site's icon address in subtitle.
        AppsAdapter.loadImage(cell.icon, item.subtitle);
        cell.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavCallbacks) activity).refreshAds();
                WebViewActivity.startWebView(activity, item.title, item.link);
            }
        });
    }
}
