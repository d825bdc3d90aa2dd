/*
 * One layout resource ID in a non-final public static int.
 */
package app.servicenow;

/**
 * Resource IDs.
 */
public final class LayoutIds {

    public static int activityLayout = 2131100864;

}
