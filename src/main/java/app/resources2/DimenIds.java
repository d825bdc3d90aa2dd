package app.resources2;

/**
 * Dimension resource IDs held as plain static ints. They are not final, so they are not
 * compile-time constants: they are read at run time rather than inlined, and cannot serve as
 * switch case labels.
 */
public final class DimenIds {
    public static int resDimenA = 2131099675;
    // The custom map's accent colour, a string (ParameterCustomMapManager).
    public static int mapColor = R.string.map_color;
    public static int resDimenB = 2131099742;
    public static int resDimenC = 2131099778;
    public static int resDimenD = 2131099863;
    public static int resDimenE = 2131099864;
    public static int resDimenF = 2131099865;
    public static int resDimenG = 2131099879;
    public static int resDimenH = 2131099882;
    public static int resDimenI = 2131099888;
    public static int resDimenJ = 2131099918;
    public static int resDimenK = 2131099920;
    public static int resDimenL = 2131100352;
    public static int resDimenM = 2131100353;
    public static int resDimenN = 2131100618;
    public static int resDimenO = 2131100627;
    public static int resDimenP = 2131100700;
    public static int resDimenQ = 2131100739;
    public static int resDimenR = 2131100839;
    public static int resDimenS = 2131100842;
    public static int resDimenT = 2131100850;
    public static int resDimenU = 2131100861;
    public static int resDimenV = 2131100868;
    public static int resDimenW = 2131100875;

    /** Default text colour on a dark theme (ThemeViewUtils). */
    public static int darkText = R.color.dark_text;

    /** Border of a patterned bar (PatternBarRenderer). */
    public static int barBorderWidth = R.dimen.bar_border_width;

    /** The colour of the media preview's toolbar icons (PreviewMediaActivity). */
    public static int toolbarIconColor = R.color.toolbar_icon_color;
    /** The instance URL field's suffix text (EnvironmentFormFragment). */
    public static int suffix_text = R.color.suffix_text;
    /** Text on the barcode scanner's toolbar and button (EnvironmentFormFragment). */
    public static int barcode_accent = R.color.barcode_accent;
    /** An expanded form input row's background (ParameterInputItemBinding). */
    public static int expandedBackground = R.color.expanded_background;

    /** The colours of disabled and pressed buttons (ui.binding.ViewBindingAdapters). */
    public static int iconDisabledColor = R.color.icon_disabled_color;
    public static int defaultRippleColor = R.color.default_ripple_color;
    public static int disabledBackgroundColor = R.color.disabled_background_color;
    public static int disabledTextColor = R.color.disabled_text_color;

    /** A series without a colour of its own (ChartStyler). */
    public static int chartDefaultColor = R.color.chart_default_color;

    /** The dashed legend line of the accessible patterns, in the series' accessible colour (LegendAdapter). */
    public static int legendLineColor = R.color.chart_accessibility_color;
    // The chart report's accessible pattern chips (DonutChart).
    public static int patternChipColor = R.color.chart_accessibility_color;
    // The latest score's axes and highlight (PaScoreChart).
    public static int chartAxisColor = R.color.theme_secondary_text;
    // The chart report screen's header action icon tint (ChartFragment).
    public static int chartHeaderIconTint = R.color.theme_primary;
    // The applications list's up arrow before the theme is known.
    public static int header_text = R.color.header_text;
}
