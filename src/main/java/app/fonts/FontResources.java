package app.fonts;

/**
 * Font resource IDs.
 */
public final class FontResources {

    public static int nowMobileIcons = app.servicenow.R.font.now_mobile_icons;
}
