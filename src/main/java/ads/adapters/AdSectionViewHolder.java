package ads.adapters;

import android.view.View;

import lib.ads.sections.SectionHolder;
import lib.ads.sections.ViewTypes;

/**
 * The site cell under the app's name: a SectionHolder of items.
 */
public class AdSectionViewHolder extends SectionHolder<ViewTypes.Item> {

    public AdSectionViewHolder(View view) {
        super(view);
    }
}
