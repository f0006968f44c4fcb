package lib.app.unseen.core.adapters;

import common.list.AdListAdapter;
import common.list.LayoutConfig;

/**
 * The site grid's layout under its library name: the same thing as LayoutConfig of sections.
 */
public class AdSectionLayout extends LayoutConfig<AdListAdapter.Section> {
}
