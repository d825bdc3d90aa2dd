/*
 * Drawable resource IDs as six public static ints, fixed literals that any code can reassign since
 * none is final.
 */
package app.servicenow;

/**
 * Resource IDs.
 */
public final class DrawableIds {

    public static int iconChat = 2131230939;

    public static int iconSend = 2131231203;

    public static int iconAttach = 2131231218;

    public static int iconAvatar = 2131231226;

    public static int iconError = 2131231294;

    public static int iconPlaceholder = 2131231491;

}
