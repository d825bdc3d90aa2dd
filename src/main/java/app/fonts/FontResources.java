package app.fonts;

/**
 * Font resource IDs.
 */
public final class FontResources {

    public static int nowMobileIcons = app.servicenow.R.font.now_mobile_icons;

    /** The regular text font (the charts' labels). */
    public static int FONT_REGULAR = app.servicenow.R.font.roboto;
}
