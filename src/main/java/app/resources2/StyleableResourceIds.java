/*
 * Holds attribute-id arrays and int positions into them, in the form Android styleable resources
 * take. The unnamed arrays and indexes are filled in the static block; then the named
 * TimelineView, ActivityStreamLayout and PinKeyboardView fields copy this package's R.styleable
 * entries. Both steps run during class initialization, in that textual order, before other classes
 * can read the fields.
 */
package app.resources2;

public final class StyleableResourceIds {
    /**
     * Declared without a value, so it is null only until the static block below sets it during
     * class initialization.
     */
    public static int[] styleableA;

    public static int[] styleableB;

    public static int[] styleableLowerA;

    public static int indexC;

    public static int[] styleableLowerG;

    public static int indexD;

    public static int[] styleableLowerI;

    public static int indexE;

    public static int[] styleableLowerJ;

    public static int indexF;

    public static int indexLowerB;

    public static int indexLowerC;

    public static int indexLowerD;

    public static int indexLowerE;

    public static int indexLowerF;

    public static int indexLowerH;

    public static int indexLowerK;

    public static int indexLowerL;

    public static int indexLowerM;

    public static int indexLowerN;

    public static int indexLowerO;

    public static int[] styleableLowerP;

    public static int indexLowerQ;

    public static int indexLowerR;

    public static int indexLowerS;

    public static int indexLowerT;

    public static int indexLowerU;

    public static int[] styleableLowerV;

    public static int indexLowerW;

    public static int indexLowerX;

    public static int indexLowerY;

    public static int[] styleableLowerZ;

    static {
        // Each array is created here and is public, so writing an element changes what every
        // reader of the field sees. styleableLowerA and styleableLowerP have 2130968805 and
        // 2130969927 in common.
        styleableLowerA = new int[]{2130968805, 2130968997, 2130969003, 2130969007, 2130969927};
        styleableA = new int[]{2130969739};
        styleableB = new int[]{2130968935, 2130969023, 2130969845, 2130969846};
        styleableLowerG = new int[]{2130970145};
        styleableLowerI = new int[]{2130969214};
        styleableLowerJ = new int[]{2130969248, 2130969249, 2130969250, 2130969251, 2130970027, 2130970045};
        styleableLowerP = new int[]{2130968803, 2130968805, 2130969679, 2130969842, 2130969927};
        styleableLowerV = new int[]{2130968644, 2130968645, 2130969897};
        styleableLowerZ = new int[]{2130968682};
        // indexC to indexF (0 to 3) fit any array of four or more entries, such as styleableB; the
        // names do not say which array an index is meant for.
        indexC = 0;
        indexD = 1;
        indexE = 2;
        indexF = 3;
        indexLowerB = 0;
        indexLowerC = 1;
        indexLowerD = 2;
        indexLowerE = 3;
        indexLowerF = 4;
        indexLowerH = 0;
        indexLowerK = 0;
        indexLowerL = 1;
        indexLowerM = 2;
        indexLowerN = 3;
        // indexLowerO is 5, the only index here above 4, and only the six-entry styleableLowerJ
        // reaches it, where position 5 holds 2130970045; on any shorter array it is out of range.
        indexLowerO = 5;
        indexLowerQ = 0;
        indexLowerR = 1;
        indexLowerS = 2;
        indexLowerT = 3;
        indexLowerU = 4;
        // indexLowerW to indexLowerY (0 to 2) cover every entry of a three-element array such as
        // styleableLowerV.
        indexLowerW = 0;
        indexLowerX = 1;
        indexLowerY = 2;
    }

  // Named ids read by the app shell.
  public static int[] TimelineView = R.styleable.TimelineView;
  public static int TimelineView_separatorWidth = R.styleable.TimelineView_separatorWidth;
  public static int TimelineView_separatorColor = R.styleable.TimelineView_separatorColor;
  public static int TimelineView_cornerRadius = R.styleable.TimelineView_cornerRadius;
  public static int TimelineView_sectionColor = R.styleable.TimelineView_sectionColor;

    /**
     * Copies R's array reference, not its contents, so this field and
     * R.styleable.ActivityStreamLayout share one array, as TimelineView and PinKeyboardView share
     * theirs.
     */
    public static int[] ActivityStreamLayout = R.styleable.ActivityStreamLayout;

    /**
     * The five ActivityStreamLayout_ positions below index into that shared array.
     */
    public static int indicatorWidth = R.styleable.ActivityStreamLayout_indicatorWidth;

    public static int indicatorSize = R.styleable.ActivityStreamLayout_indicatorSize;

    public static int strokeWidth = R.styleable.ActivityStreamLayout_strokeWidth;

    public static int mode = R.styleable.ActivityStreamLayout_mode;

    public static int colorStateList = R.styleable.ActivityStreamLayout_colorStateList;

  // The PIN pad's attributes (PinKeyboardView).
  public static int[] PinKeyboardView = R.styleable.PinKeyboardView;
  public static int PinKeyboardView_keyTextSize = R.styleable.PinKeyboardView_keyTextSize;
  public static int PinKeyboardView_keyPaddingLeft = R.styleable.PinKeyboardView_keyPaddingLeft;
  public static int PinKeyboardView_keyPaddingRight = R.styleable.PinKeyboardView_keyPaddingRight;
  public static int PinKeyboardView_keyPaddingTop = R.styleable.PinKeyboardView_keyPaddingTop;
  public static int PinKeyboardView_keyPaddingBottom = R.styleable.PinKeyboardView_keyPaddingBottom;
}
