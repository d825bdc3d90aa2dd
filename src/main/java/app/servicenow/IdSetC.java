/*
 * Four lettered int values set from literals; they are not final, so they can be reassigned at run
 * time.
 */
package app.servicenow;

public final class IdSetC {
    public static int idA = 2131427341;
    public static int idB = 2131427429;
    public static int idC = 2131427431;
    public static int idD = 2131427432;
}
