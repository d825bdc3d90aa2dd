/*
 * Holds one literal resource id in a public static field that any code may reassign.
 */
package app.resources2;

public final class ResourceIdsFourth {
    public static int resIdLowerA = 2131820544;
}
