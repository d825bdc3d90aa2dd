/*
 * Twenty-three lettered int values, idA through idW, set from literals that rise in letter order
 * with gaps. As non-final static fields they are read at run time rather than inlined and cannot
 * be switch case labels. Any code can reassign them, which changes what every later reader sees.
 */
package app.servicenow;

public final class IdSetB {
    public static int idA = 2131362266;
    public static int idB = 2131362302;
    public static int idC = 2131362430;
    public static int idD = 2131362493;
    public static int idE = 2131362627;
    public static int idF = 2131362638;
    public static int idG = 2131362733;
    public static int idH = 2131362831;
    public static int idI = 2131362848;
    public static int idJ = 2131363210;
    public static int idK = 2131363334;
    public static int idL = 2131363359;
    public static int idM = 2131363367;
    public static int idN = 2131363424;
    public static int idO = 2131363594;
    public static int idP = 2131363628;
    public static int idQ = 2131363734;
    public static int idR = 2131363839;
    public static int idS = 2131363872;
    public static int idT = 2131364060;
    public static int idU = 2131364062;
    public static int idV = 2131364063;
    public static int idW = 2131364066;
}
