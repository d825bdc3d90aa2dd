/*
 * Holds one public, non-final static int that other code reads as viewId.
 */
package app.resources;

public final class ResourceIds {
    public static int viewId = 2131296260;
}
