/*
 * Two int values set from literals; they are not final, so they can be reassigned at run time.
 */
package app.servicenow;

public final class StringSetE {
    public static int stringA = 2131951645;
    public static int stringB = 2131951646;
}
