/*
 * Forty-two int values: fifteen upper-lettered and twenty-six lower-lettered ones set from
 * literals, plus ok, which is copied from another class. None is final, so all are read at run
 * time, cannot be switch case labels, and can be reassigned by any code.
 */
package app.servicenow;

public final class StringSetF {
    public static int stringUpperA = 2132018422;
    public static int stringUpperB = 2132018425;
    public static int stringUpperC = 2132018468;
    public static int stringUpperD = 2132018743;
    public static int stringUpperE = 2132018822;
    public static int stringUpperF = 2132018890;
    public static int stringUpperG = 2132018892;
    public static int stringUpperH = 2132018893;
    public static int stringUpperI = 2132018894;
    public static int stringUpperJ = 2132018895;
    public static int stringUpperK = 2132018896;
    public static int stringUpperL = 2132018897;
    public static int stringUpperM = 2132018898;
    public static int stringUpperN = 2132018899;
    public static int stringUpperO = 2132018916;
    /**
     * The lower-lettered literals all sit below the upper-lettered ones, and both groups rise in
     * letter order.
     */
    public static int stringLowerA = 2132017153;
    public static int stringLowerB = 2132017236;
    public static int stringLowerC = 2132017355;
    public static int stringLowerD = 2132017356;
    public static int stringLowerE = 2132017362;
    public static int stringLowerF = 2132017363;
    public static int stringLowerG = 2132017618;
    public static int stringLowerH = 2132017650;
    public static int stringLowerI = 2132017694;
    public static int stringLowerJ = 2132017724;
    public static int stringLowerK = 2132017731;
    public static int stringLowerL = 2132017740;
    public static int stringLowerM = 2132017747;
    public static int stringLowerN = 2132017762;
    public static int stringLowerO = 2132017763;
    public static int stringLowerP = 2132017797;
    public static int stringLowerQ = 2132017799;
    public static int stringLowerR = 2132017801;
    public static int stringLowerS = 2132017804;
    public static int stringLowerT = 2132018012;
    public static int stringLowerU = 2132018047;
    public static int stringLowerV = 2132018128;
    public static int stringLowerW = 2132018246;
    public static int stringLowerX = 2132018368;
    public static int stringLowerY = 2132018386;
    public static int stringLowerZ = 2132018387;
    /**
     * Set from app.resources2.R.string.ok when this class is initialized. A later change to either
     * field does not carry over to the other.
     */
    public static int ok = app.resources2.R.string.ok;
}
