package app.resources2;

/**
 * Colour resource ids the code reads by name.
 */
public final class IdColors {
    // The line visualization's dashed legend chips with the accessible patterns on (NowLineChartFragment).
    public static int restoreButtonOrange = R.color.restore_button_orange;
}
