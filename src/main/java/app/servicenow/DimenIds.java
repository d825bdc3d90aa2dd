package app.servicenow;

/**
 * Resource IDs.
 */
public final class DimenIds {

    /**
     * Raw dimension resource IDs, not looked up by name. Each one must match the number the
     * packaged resources assign.
     */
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

}
