package videoplayer;

/**
 * The app's data-binding variable ids (its BR) as the video player's bindings read them.
 */
public final class BindingIds {
    public static final int _all = 0;
    public static final int backgroundColor = 14;
    public static final int data = 162;
    public static final int tintColor = 163;
    public static final int visible = 62;

    private BindingIds() {
    }
}
