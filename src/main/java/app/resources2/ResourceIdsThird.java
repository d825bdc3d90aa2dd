/*
 * A single literal resource id, kept in a public static field that any code may reassign.
 */
package app.resources2;

public final class ResourceIdsThird {
    public static int resIdLowerA = 2131755008;
}
