package ads.adapters;

import android.app.Activity;
import android.view.View;

import com.alveza.hidelastseen.noseen.R;
import com.common.config.RemoteConfig;
import common.list.AdListAdapter;
import common.list.LayoutConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid section of native ads. The enabled flag and ad unit id are read from RemoteConfig once, at
 * construction.
 */
public class NativeAdSection extends AdListAdapter<NativeAdSection.AdItem, AdSectionViewHolder> {


    public NativeAdSection(Activity ctx, List<AdItem> items) {
        super(ctx, R.layout.item_section, items,
                isAdEnabled(), getAdId());
    }


    public static String getAdId() {
        return RemoteConfig.getInstance().getString("id_admob_native");
    }


    public static boolean isAdEnabled() {
        return RemoteConfig.getInstance().getBoolean("config_show_native");
    }


    @Override
    public LayoutConfig<AdListAdapter.Section> createLayoutManager() {
        LayoutConfig<AdListAdapter.Section> config = new LayoutConfig<>();
        // Three columns and two rows, so six cells in all.
        config.setColumnCount(3);
        config.setRowCount(2);
        return config;
    }

    @Override
    public AdSectionViewHolder createViewHolder(View view) {
        return new AdSectionViewHolder(view);
    }


    public static class AdItem {

        public String title;
        public String subtitle;
        public String link;

        public AdItem(String title, String subtitle, String link) {
            this.title = title;
            this.subtitle = subtitle;
            this.link = link;
        }

        /**
         * Builds items from parallel arrays; a length of -1 takes every entry.
         */
        public static List<AdItem> fromArrays(int length, String[] titles, String[] subtitles, String[] links) {
            List<AdItem> adItems = new ArrayList<>();
            // Stops at the end of titles, so subtitles and links must be at least as long as the
            // entries taken. Any other negative length yields an empty list.
            for (int i = 0; i < titles.length && (length == -1 || i < length); i++) {
                adItems.add(new AdItem(titles[i], subtitles[i], links[i]));
            }
            return adItems;
        }
    }


}
