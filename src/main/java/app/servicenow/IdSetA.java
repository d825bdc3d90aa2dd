/*
 * Twelve lettered int values set from literals. They are not final, so they are not compile-time
 * constants: they are read at run time and cannot be switch case labels.
 */
package app.servicenow;

public final class IdSetA {
    public static int idA = 2131296256;
    public static int idB = 2131296257;
    public static int idC = 2131296258;
    public static int idD = 2131296259;
    public static int idE = 2131296261;
    public static int idF = 2131296262;
    public static int idG = 2131296263;
    public static int idH = 2131296264;
    public static int idI = 2131296266;
    public static int idJ = 2131296267;
    public static int idK = 2131296268;
    public static int idL = 2131296269;
}
