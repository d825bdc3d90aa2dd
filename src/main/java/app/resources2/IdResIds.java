/*
 * Holds integer resource references as public static fields in two sets: 123 letter-named fields
 * assigned literal int values, then named fields that are each bound to an R.dimen entry for
 * chart, calendar, PIN pad, search field, filter chip and other layout code. No method computes
 * anything; readers simply take a field's value. The fields are static but not final, so each read
 * sees the field's current value rather than a constant fixed when the reading code was built.
 */
package app.resources2;

/**
 * Every named field below the literal block resolves through R.dimen.
 */
public final class IdResIds {
    /**
     * Uppercase names come in pairs from A to Z: a base and a 0 variant. Their values are
     * literals, not R references, so they change only when this file is edited. No two of the 123
     * literal fields in this class share a value.
     */
    public static int resA = 2131165387;
    public static int resA0 = 2131166049;
    public static int resB = 2131165388;
    public static int resB0 = 2131166050;
    public static int resC = 2131165451;
    public static int resC0 = 2131166056;
    public static int resD = 2131165454;
    public static int resD0 = 2131166057;
    public static int resE = 2131165456;
    public static int resE0 = 2131166060;
    public static int resF = 2131165458;
    public static int resF0 = 2131166061;
    public static int resG = 2131165459;
    public static int resG0 = 2131166164;
    public static int resH = 2131165460;
    public static int resH0 = 2131166167;
    public static int resI = 2131165478;
    public static int resI0 = 2131166168;
    public static int resJ = 2131165479;
    public static int resJ0 = 2131166172;
    public static int resK = 2131165480;
    public static int resK0 = 2131166173;
    public static int resL = 2131165491;
    public static int resL0 = 2131166176;
    public static int resM = 2131165493;
    public static int resM0 = 2131166409;
    public static int resN = 2131165494;
    public static int resN0 = 2131166417;
    public static int resO = 2131165496;
    public static int resO0 = 2131166424;
    public static int resP = 2131165498;
    public static int resP0 = 2131166428;
    public static int resQ = 2131165499;
    public static int resQ0 = 2131166430;
    public static int resR = 2131165523;
    public static int resR0 = 2131166431;
    public static int resS = 2131165524;
    public static int resS0 = 2131166432;
    public static int resT = 2131165530;
    public static int resT0 = 2131166433;
    public static int resU = 2131165534;
    public static int resU0 = 2131166434;
    public static int resV = 2131165535;
    public static int resV0 = 2131166442;
    public static int resW = 2131165538;
    public static int resW0 = 2131166468;
    public static int resX = 2131165553;
    public static int resX0 = 2131166471;
    public static int resY = 2131165554;
    public static int resY0 = 2131166472;
    public static int resZ = 2131165555;
    public static int resZ0 = 2131166473;
    /**
     * Lowercase names from A through S each carry three fields: a base, a 0 and a 1 variant.
     */
    public static int resLowerA = 2131165293;
    public static int resLowerA0 = 2131165556;
    public static int resLowerA1 = 2131166490;
    public static int resLowerB = 2131165296;
    public static int resLowerB0 = 2131165595;
    public static int resLowerB1 = 2131166500;
    public static int resLowerC = 2131165297;
    public static int resLowerC0 = 2131165601;
    public static int resLowerC1 = 2131166502;
    public static int resLowerD = 2131165298;
    public static int resLowerD0 = 2131165606;
    public static int resLowerD1 = 2131166516;
    public static int resLowerE = 2131165303;
    public static int resLowerE0 = 2131165607;
    public static int resLowerE1 = 2131166518;
    public static int resLowerF = 2131165304;
    public static int resLowerF0 = 2131165608;
    public static int resLowerF1 = 2131166521;
    public static int resLowerG = 2131165305;
    public static int resLowerG0 = 2131165610;
    public static int resLowerG1 = 2131166530;
    public static int resLowerH = 2131165325;
    public static int resLowerH0 = 2131165612;
    public static int resLowerH1 = 2131166542;
    public static int resLowerI = 2131165328;
    public static int resLowerI0 = 2131165985;
    public static int resLowerI1 = 2131166543;
    public static int resLowerJ = 2131165331;
    public static int resLowerJ0 = 2131165986;
    public static int resLowerJ1 = 2131166544;
    public static int resLowerK = 2131165332;
    public static int resLowerK0 = 2131165990;
    public static int resLowerK1 = 2131166545;
    public static int resLowerL = 2131165333;
    public static int resLowerL0 = 2131165996;
    public static int resLowerL1 = 2131166567;
    public static int resLowerM = 2131165344;
    public static int resLowerM0 = 2131165997;
    public static int resLowerM1 = 2131166569;
    public static int resLowerN = 2131165345;
    public static int resLowerN0 = 2131166021;
    public static int resLowerN1 = 2131166570;
    public static int resLowerO = 2131165347;
    public static int resLowerO0 = 2131166024;
    public static int resLowerO1 = 2131166578;
    public static int resLowerP = 2131165349;
    public static int resLowerP0 = 2131166031;
    public static int resLowerP1 = 2131166580;
    public static int resLowerQ = 2131165350;
    public static int resLowerQ0 = 2131166022;
    public static int resLowerQ1 = 2131166581;
    public static int resLowerR = 2131165351;
    public static int resLowerR0 = 2131166023;
    public static int resLowerR1 = 2131166582;
    public static int resLowerS = 2131165352;
    public static int resLowerS0 = 2131166033;
    public static int resLowerS1 = 2131166583;
    /**
     * From T to Z each lowercase letter has only a base and a 0 variant. That gives 123 literal
     * fields in all: 52 uppercase, 57 lowercase A to S and 14 lowercase T to Z.
     */
    public static int resLowerT = 2131165356;
    public static int resLowerT0 = 2131166036;
    public static int resLowerU = 2131165357;
    public static int resLowerU0 = 2131166034;
    public static int resLowerV = 2131165358;
    public static int resLowerV0 = 2131166037;
    public static int resLowerW = 2131165363;
    public static int resLowerW0 = 2131166040;
    public static int resLowerX = 2131165365;
    public static int resLowerX0 = 2131166042;
    public static int resLowerY = 2131165384;
    public static int resLowerY0 = 2131166045;
    public static int resLowerZ = 2131165385;
    public static int resLowerZ0 = 2131166047;

  // Named ids read by the instance list.
  public static int notification_count_padding = R.dimen.notification_count_padding;
  /**
   * The plain, wide and large-font count paddings are three separate dimens, so each can be tuned
   * without moving the others.
   */
  public static int notification_count_padding_wide = R.dimen.notification_count_padding_wide;
  public static int notification_count_padding_large_font = R.dimen.notification_count_padding_large_font;
  // The PIN pad keys' default padding (PinKeyboardView).
  public static int pin_key_padding_horizontal = R.dimen.pin_key_padding_horizontal;
  /**
   * Separate from the horizontal key padding, so the keys' horizontal and vertical padding can
   * differ.
   */
  public static int pin_key_padding_vertical = R.dimen.pin_key_padding_vertical;
  /**
   * The bottom sheet icon's size and stroke width sit under the PIN pad heading but point at their
   * own dimens.
   */
  public static int bottom_sheet_icon_size = R.dimen.bottom_sheet_icon_size;
  public static int bottom_sheet_icon_stroke_width = R.dimen.bottom_sheet_icon_stroke_width;
  /**
   * Two top margins for the mentions list, each bound to its own dimen.
   */
  public static int mentionsListTopMargin = R.dimen.mentions_list_top_margin;
  public static int mentionsListSwitchTopMargin = R.dimen.mentions_list_switch_top_margin;

  // Named ids read by the app shell.
  public static int searchEditTextEndPaddingNoIcons = R.dimen.searchEditTextEndPaddingNoIcons;
  /**
   * With the no-icons and two-icons entries, these form three end paddings for the search field,
   * one dimen each.
   */
  public static int searchEditTextEndPaddingOneIcon = R.dimen.searchEditTextEndPaddingOneIcon;
  public static int searchEditTextEndPaddingTwoIcons = R.dimen.searchEditTextEndPaddingTwoIcons;
  public static int timePickerHeaderHeight = R.dimen.timePickerHeaderHeight;
  public static int swipeActionHeight = R.dimen.swipeActionHeight;
  // The zoomed chart labels' spacing (ChartSpacingItemDecoration).
  public static int small_spacing = R.dimen.small_spacing;
  /**
   * The zoom card edge, label item and label header spacings are three separate dimens next to
   * small_spacing.
   */
  public static int zoom_card_edge_spacing = R.dimen.zoom_card_edge_spacing;
  public static int zoom_label_item_spacing = R.dimen.zoom_label_item_spacing;
  public static int zoom_label_header_spacing = R.dimen.zoom_label_header_spacing;

  /**
   * This is the only field bound to activity_stream_indicator_size.
   */
  public static int activityStreamIndicatorSize = R.dimen.activity_stream_indicator_size;
  // The x axis labels' offsets (AxisLabelRenderer).
  public static int xAxisLabelExtraHeight = R.dimen.xAxisLabelExtraHeight;
  /**
   * The vertical label offset is kept apart from the extra label height above.
   */
  public static int xAxisLabelOffsetY = R.dimen.xAxisLabelOffsetY;
  // The donut's slice and hole outlines (PatternDonutRenderer).
  public static int sliceOutlineWidth = R.dimen.slice_outline_width;
  /**
   * The hole outline has its own width dimen, separate from the slice outline.
   */
  public static int holeOutlineWidth = R.dimen.hole_outline_width;
  // The ellipsized x axis labels' padding and offset (EllipsizedXAxisRenderer).
  public static int labelPadding = R.dimen.chart_x_axis_label_padding;
  /**
   * labelPadding and labelOffset read chart_x_axis_label_ dimens that are distinct from
   * xAxisLabelOffsetY, so the two renderers' label offsets do not move together.
   */
  public static int labelOffset = R.dimen.chart_x_axis_label_offset;
  // A form screen segment's left and right margin (DocumentFragment, as SegmentedControlAdapter sets it).
  public static int SEGMENT_MARGIN = R.dimen.segment_horizontal_margin;
  // The space after a chart legend row (ChartLegendAdapter).
  public static int legendMarginEnd = R.dimen.legend_margin_end;
  // The icon of an actions bottom sheet button (ActionsBottomSheetFragment).
  public static int iconSize = R.dimen.action_sheet_icon_size;
  /**
   * The padding beside the action sheet icon is distinct from actionButtonIconPadding below, even
   * though both sit beside an icon.
   */
  public static int iconPadding = R.dimen.action_sheet_icon_padding;
  // The border of a themed button (ui.binding.ViewBindingAdapters).
  public static int buttonStrokeWidth = R.dimen.button_stroke_width;
  // The action buttons sheet's icon size and the space after it (ActionButtonAdapter).
  public static int actionButtonIconSize = R.dimen.action_button_icon_size;
  /**
   * The icon size and the space after it are separate from the action sheet's iconSize and
   * iconPadding.
   */
  public static int actionButtonIconPadding = R.dimen.action_button_icon_padding;
  // The chart styling's offsets, widths and the pie's hole (ChartStyler).
  public static int chartTopOffset = R.dimen.chart_top_offset;
  /**
   * Bound to chart_grid_line_width rather than to a dimen of its own, so resizing the grid line
   * width changes this value as well.
   */
  public static int leftAxisSpacing = R.dimen.chart_grid_line_width;
  public static int leftAxisOffset = R.dimen.chart_left_axis_offset;
  public static int bottomAxisOffset = R.dimen.chart_bottom_axis_offset;
  public static int pieHoleRadius = R.dimen.pie_hole_radius;
  public static int pieEntryLabelTextSize = R.dimen.pie_entry_label_text_size;
  /**
   * The narrow stroke, wide stroke, line_width and target_line_width are four separate line
   * thickness dimens.
   */
  public static int lineStrokeNarrow = R.dimen.line_stroke_narrow;
  public static int lineStrokeWide = R.dimen.line_stroke_wide;
  public static int lineWidth = R.dimen.line_width;
  public static int targetLineWidth = R.dimen.target_line_width;
  public static int axisTitlePadding = R.dimen.chart_axis_title_padding;
  /**
   * Reads chart_axis_title_spacing. The value is whatever that spacing dimen holds.
   */
  public static int axisTitleOffset = R.dimen.chart_axis_title_spacing;
  public static int holeTextPadding = R.dimen.pie_hole_text_padding;
  /**
   * Bound to the same dimen as centerTextSize below (donut_center_text_size), so changing it
   * resizes the centre text in both ChartStyler and DonutChart.
   */
  public static int holeTextSize = R.dimen.donut_center_text_size;
  /**
   * bottomBarHeight sits in the ChartStyler group but reads its own bottom_bar_height dimen.
   */
  public static int bottomBarHeight = R.dimen.bottom_bar_height;
  // The border of an item changed offline (SectionItemAdapter).
  public static int offline_stroke_width = R.dimen.offline_stroke_width;
  // The chart legend's filter chips (ui.filterchip, app.chart2's chips).
  public static int filterChipIconSize = R.dimen.filter_chip_icon_size;
  /**
   * Checked and unchecked chip icons use separate size dimens. chip_horizontal_padding is likewise
   * separate from filterChipPadding.
   */
  public static int filterChipUncheckedIconSize = R.dimen.filter_chip_unchecked_icon_size;
  public static int filterChipMinHeight = R.dimen.filter_chip_min_height;
  public static int filterChipPadding = R.dimen.filter_chip_padding;
  public static int chip_horizontal_padding = R.dimen.chip_horizontal_padding;
  // The visualization chart's margins (BaseChartFragment).
  public static int chartMargin = R.dimen.chart_margin;
  /**
   * The vertical chart margin is separate from the general chart margin.
   */
  public static int chartVerticalMargin = R.dimen.chart_vertical_margin;
  // The date picker's day tiles (MaterialDatePickerFragment).
  public static int calendarDayRadius = R.dimen.calendar_day_radius;
  /**
   * Each of the radius and tile width has a landscape counterpart as its own dimen. Which of the
   * two applies is decided by the code that reads these fields.
   */
  public static int calendarDayRadiusLandscape = R.dimen.calendar_day_radius_landscape;
  public static int calendarTileWidth = R.dimen.calendar_tile_width;
  public static int calendarTileWidthLandscape = R.dimen.calendar_tile_width_landscape;
  // The line visualization (NowLineChartFragment).
  public static int dashedLineWidth = R.dimen.dashed_line_width;
  /**
   * The multiple-category and single-category chart heights are two dimens, next to the extra
   * right offset of the line chart.
   */
  public static int chartHeightMultipleCategories = R.dimen.chart_height_multiple_categories;
  public static int chartHeightSingleCategory = R.dimen.chart_height_single_category;
  public static int lineChartExtraRightOffset = R.dimen.line_chart_extra_right_offset;
  // The chart report's line padding (AbstractLineChartView).
  public static int chartPadding = R.dimen.chart_report_padding;
  // The chart report's donut: slice label and centre text sizes (DonutChart).
  public static int entryLabelTextSize = R.dimen.chart_entry_label_text_size;
  /**
   * Shares donut_center_text_size with holeTextSize. To change the DonutChart centre text alone,
   * bind one of the two fields to a dimen of its own first.
   */
  public static int centerTextSize = R.dimen.donut_center_text_size;
  // The latest score's left axis room above its values and x axis offset (PaScoreChart).
  public static int leftAxisSpace = R.dimen.bar_chart_left_axis_spacing;
  /**
   * Reads the bar chart's x-axis offset dimen, as the comment above describes, rather than a text
   * size dimen.
   */
  public static int xAxisTextSize = R.dimen.bar_chart_x_axis_offset;
  // The calendar list's day dots and selected day's ring.
  public static int calendar_dot_radius = R.dimen.calendar_dot_radius;
  /**
   * The selected day's ring stroke width is a separate dimen from the dot radius.
   */
  public static int calendar_selector_stroke_width = R.dimen.calendar_selector_stroke_width;
  // The calendar template's agenda dividers (DividerItemDecoration2).
  public static int allDayDividerHeight = R.dimen.all_day_divider_height;
  /**
   * The all-day and day divider heights and the inset are three separate dimens.
   */
  public static int dayDividerHeight = R.dimen.day_divider_height;
  public static int dividerInset = R.dimen.divider_inset;
}
