package core;

import app.resources2.R;

/**
 * Layout ids read by name (the homepage's sections).
 */
public final class LayoutIds {
    public static int card_section = R.layout.card_section;
    public static int carousel_section = R.layout.carousel_section;
    public static int chart_section = R.layout.chart_section;
    public static int media_section = R.layout.media_section;
    // An item section binds SectionBinding, whose layout is section (ItemSectionViewHolder).
    public static int item_section = R.layout.section;
    public static int shimmer_section = R.layout.shimmer_section;
}
