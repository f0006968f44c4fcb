/*
 * Narrows SectionAdapter to the app's layout type, AdSectionLayout, and passes construction
 * straight through. Subclasses still supply the layout config and the cell holder.
 */
package common.list;

import android.app.Activity;
import android.view.View;

import ads.adapters.NativeAdSection;

import lib.ads.sections.SectionAdapter;
import lib.ads.sections.SectionHolder;
import lib.ads.sections.ViewTypes;
import lib.app.unseen.core.adapters.AdSectionLayout;

import java.util.List;

/**
 * The site grid adapter under the name the app's sections extend; SectionAdapter does the work.
 */
public abstract class AdListAdapter<T extends NativeAdSection.AdItem, VH extends SectionHolder<ViewTypes.Item>>
        extends SectionAdapter<T, AdSectionLayout, SectionHolder<ViewTypes.Item>> {

    /**
     * createLayoutManager runs inside this super call, before any subclass field is initialised,
     * so it must not rely on them.
     */
    public AdListAdapter(Activity activity, int layoutId, List<T> items, boolean adEnabled, String adId) {
        super(activity, layoutId, items, adEnabled, adId);
    }

    /**
     * Narrows the holder type to VH.
     */
    @Override
    public abstract VH createViewHolder(View view);
}
