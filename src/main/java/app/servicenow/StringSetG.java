/*
 * Holds one int value set from a literal; it is not final, so it can be reassigned.
 */
package app.servicenow;

public final class StringSetG {
    public static int stringA = 2132083036;
}
