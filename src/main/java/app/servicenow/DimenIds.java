/*
 * Dimension resource IDs held in public, non-final static ints, so any code can replace a value at
 * run time and later reads see the new one.
 */
package app.servicenow;

/**
 * Resource IDs.
 */
public final class DimenIds {

    public static int spacingTiny = 2131165475;
    public static int spacingSmall = 2131165476;
    public static int spacingMedium = 2131166513;
    public static int spacingLarge = 2131166516;

    public static int iconSize = 2131166517;
    public static int avatarSize = 2131166518;
    public static int toolbarHeight = 2131166521;
    public static int cardRadius = 2131166525;
    public static int buttonHeight = 2131166530;

    public static int textSizeBody = 2131166536;

    /**
     * These seven take their values from R.dimen when the class is first initialised; the ten
     * above are fixed literals.
     */
    public static int textSizeLargeTitle = R.dimen.text_size_large_title;
    public static int textSizeTitle1 = R.dimen.text_size_title1;
    public static int textSizeTitle2 = R.dimen.text_size_title2;
    public static int textSizeSubhead = R.dimen.text_size_subhead;
    public static int textSizeHighlightedValue = R.dimen.text_size_highlighted_value;
    public static int textSizeCaption1 = R.dimen.text_size_caption1;
    public static int textSizeCaption2 = R.dimen.text_size_caption2;

}
