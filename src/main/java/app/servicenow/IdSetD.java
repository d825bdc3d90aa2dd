/*
 * Nine lettered int values set from ascending literals. They are not final, so they are read at
 * run time and cannot be switch case labels.
 */
package app.servicenow;

public final class IdSetD {
    public static int idA = 2131558441;
    public static int idB = 2131558506;
    public static int idC = 2131559040;
    public static int idD = 2131559041;
    public static int idE = 2131559042;
    public static int idF = 2131559043;
    public static int idG = 2131559044;
    public static int idH = 2131559058;
    public static int idI = 2131559060;
}
