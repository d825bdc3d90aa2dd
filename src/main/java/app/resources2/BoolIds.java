package app.resources2;

/**
 * Bool resource ids read by name.
 */
public final class BoolIds {
    /**
     * Whether the device is a tablet (the second platform type, after the phone).
     */
    public static int resPlatformTypeSecond = R.bool.isTablet;
}
