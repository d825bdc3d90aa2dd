package app.resources2;

/**
 * Drawable resource IDs held as plain static ints. They are not final, so they are read at run
 * time, not inlined at the point of use, and cannot be used as switch case labels. Any assignment
 * to one is seen by every reader in the process.
 */
public final class DrawableIds {
    /**
     * The plain upper-case names mostly run one apart, from resDrawA at 2131231010 to resDrawZ at
     * 2131231036. There is a gap, though: resDrawG is 2131231016 and resDrawH is 2131231018. An ID
     * therefore cannot be reached by adding a letter's position to resDrawA.
     */
    public static int resDrawA = 2131231010;
    /**
     * A digit suffix names a separate ID, not an offset from the base name. resDrawA0 is
     * 2131231094, which is 84 above resDrawA. The gap also varies by letter: resDrawE0 is
     * 2131231104, which is 90 above resDrawE.
     */
    public static int resDrawA0 = 2131231094;
    public static int resDrawA1 = 2131231265;
    public static int resDrawB = 2131231011;
    public static int resDrawB0 = 2131231095;
    public static int resDrawB1 = 2131231266;
    public static int resDrawC = 2131231012;
    public static int resDrawC0 = 2131231096;
    public static int resDrawC1 = 2131231267;
    public static int resDrawD = 2131231013;
    public static int resDrawD0 = 2131231097;
    public static int resDrawD1 = 2131231268;
    public static int resDrawE = 2131231014;
    public static int resDrawE0 = 2131231104;
    public static int resDrawE1 = 2131231269;
    public static int resDrawF = 2131231015;
    public static int resDrawF0 = 2131231107;
    public static int resDrawF1 = 2131231270;
    public static int resDrawG = 2131231016;
    public static int resDrawG0 = 2131231108;
    public static int resDrawG1 = 2131231273;
    public static int resDrawH = 2131231018;
    public static int resDrawH0 = 2131231109;
    public static int resDrawH1 = 2131231274;
    public static int resDrawI = 2131231019;
    public static int resDrawI0 = 2131231120;
    public static int resDrawI1 = 2131231290;
    public static int resDrawJ = 2131231020;
    public static int resDrawJ0 = 2131231121;
    public static int resDrawJ1 = 2131231291;
    public static int resDrawK = 2131231021;
    public static int resDrawK0 = 2131231122;
    public static int resDrawK1 = 2131231302;
    public static int resDrawL = 2131231022;
    public static int resDrawL0 = 2131231132;
    public static int resDrawL1 = 2131231303;
    public static int resDrawM = 2131231023;
    public static int resDrawM0 = 2131231157;
    public static int resDrawM1 = 2131231304;
    public static int resDrawN = 2131231024;
    public static int resDrawN0 = 2131231158;
    public static int resDrawN1 = 2131231305;
    public static int resDrawO = 2131231025;
    public static int resDrawO0 = 2131231159;
    public static int resDrawO1 = 2131231306;
    public static int resDrawP = 2131231026;
    public static int resDrawP0 = 2131231166;
    public static int resDrawP1 = 2131231312;
    public static int resDrawQ = 2131231027;
    public static int resDrawQ0 = 2131231169;
    /**
     * Steps inside one suffix series are uneven as well. resDrawP1 is 2131231312, and resDrawQ1
     * jumps to 2131231417, which is 105 higher.
     */
    public static int resDrawQ1 = 2131231417;
    public static int resDrawR = 2131231028;
    public static int resDrawR0 = 2131231170;
    public static int resDrawR1 = 2131231432;
    public static int resDrawS = 2131231029;
    public static int resDrawS0 = 2131231177;
    public static int resDrawS1 = 2131231436;
    public static int resDrawT = 2131231030;
    public static int resDrawT0 = 2131231178;
    public static int resDrawT1 = 2131231439;
    public static int resDrawU = 2131231031;
    public static int resDrawU0 = 2131231179;
    public static int resDrawU1 = 2131231441;
    public static int resDrawV = 2131231032;
    public static int resDrawV0 = 2131231185;
    public static int resDrawV1 = 2131231477;
    public static int resDrawW = 2131231033;
    public static int resDrawW0 = 2131231187;
    public static int resDrawW1 = 2131231478;
    public static int resDrawX = 2131231034;
    public static int resDrawX0 = 2131231196;
    public static int resDrawX1 = 2131231479;
    public static int resDrawY = 2131231035;
    public static int resDrawY0 = 2131231199;
    public static int resDrawY1 = 2131231480;
    public static int resDrawZ = 2131231036;
    public static int resDrawZ0 = 2131231201;
    public static int resDrawZ1 = 2131231481;
    /**
     * The lower-case group carries four variants per letter, against three for upper case. Its
     * plain names start well below the upper-case ones: resDrawLowerA is 2131230853, which is 157
     * under resDrawA.
     */
    public static int resDrawLowerA = 2131230853;
    /**
     * Series from different groups interleave. resDrawZ at 2131231036 is followed directly by
     * resDrawLowerA0 at 2131231037, so a value range cannot tell the upper-case and lower-case
     * groups apart.
     */
    public static int resDrawLowerA0 = 2131231037;
    public static int resDrawLowerA1 = 2131231202;
    public static int resDrawLowerA2 = 2131231482;
    public static int resDrawLowerB = 2131230854;
    public static int resDrawLowerB0 = 2131231038;
    public static int resDrawLowerB1 = 2131231203;
    public static int resDrawLowerB2 = 2131231483;
    public static int resDrawLowerC = 2131230857;
    public static int resDrawLowerC0 = 2131231039;
    public static int resDrawLowerC1 = 2131231204;
    public static int resDrawLowerC2 = 2131231484;
    public static int resDrawLowerD = 2131230858;
    public static int resDrawLowerD0 = 2131231040;
    public static int resDrawLowerD1 = 2131231205;
    public static int resDrawLowerD2 = 2131231485;
    public static int resDrawLowerE = 2131230862;
    public static int resDrawLowerE0 = 2131231041;
    public static int resDrawLowerE1 = 2131231212;
    public static int resDrawLowerE2 = 2131231488;
    public static int resDrawLowerF = 2131230863;
    public static int resDrawLowerF0 = 2131231042;
    public static int resDrawLowerF1 = 2131231213;
    public static int resDrawLowerF2 = 2131231498;
    /**
     * The plain lower-case series jumps here. resDrawLowerF is 2131230863 and resDrawLowerG is
     * 2131230942, which is 79 higher.
     */
    public static int resDrawLowerG = 2131230942;
    public static int resDrawLowerG0 = 2131231043;
    public static int resDrawLowerG1 = 2131231214;
    public static int resDrawLowerG2 = 2131231499;
    public static int resDrawLowerH = 2131230960;
    public static int resDrawLowerH0 = 2131231044;
    public static int resDrawLowerH1 = 2131231219;
    public static int resDrawLowerH2 = 2131231502;
    public static int resDrawLowerI = 2131230970;
    public static int resDrawLowerI0 = 2131231045;
    public static int resDrawLowerI1 = 2131231220;
    public static int resDrawLowerI2 = 2131231503;
    public static int resDrawLowerJ = 2131230973;
    public static int resDrawLowerJ0 = 2131231046;
    public static int resDrawLowerJ1 = 2131231224;
    public static int resDrawLowerJ2 = 2131231504;
    public static int resDrawLowerK = 2131230974;
    public static int resDrawLowerK0 = 2131231047;
    public static int resDrawLowerK1 = 2131231228;
    public static int resDrawLowerK2 = 2131231506;
    public static int resDrawLowerL = 2131230975;
    public static int resDrawLowerL0 = 2131231052;
    public static int resDrawLowerL1 = 2131231234;
    public static int resDrawLowerL2 = 2131231509;
    public static int resDrawLowerM = 2131230976;
    public static int resDrawLowerM0 = 2131231053;
    public static int resDrawLowerM1 = 2131231235;
    public static int resDrawLowerM2 = 2131231512;
    public static int resDrawLowerN = 2131230977;
    public static int resDrawLowerN0 = 2131231057;
    public static int resDrawLowerN1 = 2131231242;
    public static int resDrawLowerN2 = 2131231514;
    public static int resDrawLowerO = 2131230983;
    public static int resDrawLowerO0 = 2131231073;
    public static int resDrawLowerO1 = 2131231243;
    public static int resDrawLowerO2 = 2131231515;
    public static int resDrawLowerP = 2131230984;
    public static int resDrawLowerP0 = 2131231075;
    public static int resDrawLowerP1 = 2131231245;
    public static int resDrawLowerP2 = 2131231518;
    public static int resDrawLowerQ = 2131230985;
    public static int resDrawLowerQ0 = 2131231077;
    public static int resDrawLowerQ1 = 2131231248;
    public static int resDrawLowerQ2 = 2131231519;
    public static int resDrawLowerR = 2131230986;
    public static int resDrawLowerR0 = 2131231079;
    public static int resDrawLowerR1 = 2131231249;
    public static int resDrawLowerR2 = 2131231527;
    public static int resDrawLowerS = 2131230987;
    public static int resDrawLowerS0 = 2131231081;
    public static int resDrawLowerS1 = 2131231251;
    public static int resDrawLowerS2 = 2131231528;
    public static int resDrawLowerT = 2131230989;
    public static int resDrawLowerT0 = 2131231082;
    public static int resDrawLowerT1 = 2131231252;
    public static int resDrawLowerT2 = 2131231534;
    public static int resDrawLowerU = 2131230990;
    public static int resDrawLowerU0 = 2131231083;
    public static int resDrawLowerU1 = 2131231255;
    public static int resDrawLowerU2 = 2131231536;
    /**
     * The series ending in 2 stops at resDrawLowerU2. From resDrawLowerV on, only the plain, 0 and
     * 1 variants exist.
     */
    public static int resDrawLowerV = 2131230992;
    public static int resDrawLowerV0 = 2131231084;
    public static int resDrawLowerV1 = 2131231259;
    public static int resDrawLowerW = 2131231001;
    public static int resDrawLowerW0 = 2131231085;
    public static int resDrawLowerW1 = 2131231260;
    public static int resDrawLowerX = 2131231007;
    public static int resDrawLowerX0 = 2131231086;
    public static int resDrawLowerX1 = 2131231261;
    public static int resDrawLowerY = 2131231008;
    public static int resDrawLowerY0 = 2131231087;
    public static int resDrawLowerY1 = 2131231262;
    public static int resDrawLowerZ = 2131231009;
    public static int resDrawLowerZ0 = 2131231090;
    public static int resDrawLowerZ1 = 2131231264;

  // Named ids read by the app shell.
  public static int loading_background = R.drawable.loading_background;
  public static int navigationIcon = R.drawable.ic_arrow_back;

  // Named ids read by the charts.
  public static int trendUp = R.drawable.trend_up;
  public static int trendDown = R.drawable.trend_down;
  public static int attachmentDivider = R.drawable.attachment_divider;
  // The file-type thumbnails of DownloadFileView: the upload rows' icons.
  public static int ic_word = R.drawable.ic_word;
  public static int ic_excel = R.drawable.ic_excel;
  public static int ic_powerpoint = R.drawable.ic_power_point;
  public static int ic_pdf = R.drawable.ic_pdf;
  public static int ic_mp4 = R.drawable.ic_videocam_black_24dp;
  public static int ic_jpg = R.drawable.ic_image;
  public static int ic_unknown_file = R.drawable.ic_file;
  // The cells: the action icons, the offline mark, the attachment icon's background, the image placeholder and the divider.
  public static int ic_location = R.drawable.ic_location;
  public static int ic_email = R.drawable.ic_email;
  public static int ic_link = R.drawable.ic_link;
  public static int ic_phone = R.drawable.ic_phone;
  public static int ic_redirection = R.drawable.ic_redirection;
  public static int offline_modified_background = R.drawable.offline_modified_background;
  public static int attachment_icon_background = R.drawable.attachment_icon_background;
  public static int image_placeholder = R.drawable.image_placeholder;
  public static int cellDivider = R.drawable.list_divider;
  // The up arrow of the work note / comment input screen (AddWorkNotesActivity).
  public static int navigationBackIcon = R.drawable.ic_arrow_back;
  public static int dividerDefault = R.drawable.homepage_divider_default;
  public static int dividerLast = R.drawable.homepage_divider_last;

  // Named ids read by the indoor map's floor segment selector.
  public static int edgeSegment = R.drawable.segment_edge;
  public static int innerSegment = R.drawable.segment_inner;
  // The item stream's filter button and up arrow.
  // The portal toolbar's overflow icon.
  public static int ic_overflow = R.drawable.ic_overflow;
  // The item stream's filter button and up arrows.
  public static int filterIcon = R.drawable.ic_filter;
  public static int filterIconActive = R.drawable.ic_filter_active;
  public static int filterIconDisabled = R.drawable.ic_filter_disabled;
  public static int upArrow = R.drawable.ic_arrow_back;
  // The filter screen's up arrow (BackendFilterFragment).
  public static int ic_home_as_up = R.drawable.ic_home_as_up;
  // The filter mode switcher's background behind its selected side (FilterModeSwitcher).
  public static int filterModeStartBackground = R.drawable.filter_mode_start_background;
  public static int filterModeEndBackground = R.drawable.filter_mode_end_background;
  // A filter slider's thumbs: the one the arrow keys move, and the other (FilterCellAdapter).
  public static int selectedThumb = R.drawable.slider_thumb_selected;
  public static int unselectedThumb = R.drawable.slider_thumb_unselected;
  // A range filter's box border, valid or not (FilterCell).
  public static int filterBorderValid = R.drawable.filter_border_valid;
  public static int filterBorderInvalid = R.drawable.filter_border_invalid;
  // The notification of the geolocation tracking service.
  public static int ic_geolocation_tracking = R.drawable.ic_geolocation_tracking;
  // The small icon of the offline cache expiry notification.
  public static int ic_notification_small = R.drawable.ic_notification_small;
  // The dismiss action of push notifications with actions (NotificationPoster).
  public static int ic_dismiss = R.drawable.ic_close;
  // The line between search result rows (GlobalSearchResultsAdapter).
  public static int listDivider = R.drawable.list_divider;
  // The media preview's up arrow.
  public static int backArrow = R.drawable.ic_arrow_back;
  // Shown while an image loads and when it fails (ui.binding.ViewBindingAdapters), and the
  // media section's stand-ins while its image or video can't be shown (MediaSectionHolder).
  // The picker icon of a form input: date inputs and the others (ParameterInputBinding4).
  public static int ic_date = R.drawable.ic_date;
  public static int ic_select = R.drawable.ic_select;
  // Shown while an image loads and when it fails (ui.binding.ViewBindingAdapters); with videoPlaceholder,
  // the media section's stand-ins while its image or video can't be shown (MediaSectionHolder).
  public static int imagePlaceholder = R.drawable.image_placeholder;
  public static int videoPlaceholder = R.drawable.ic_video;
  // The line between the charts of a vertical chart section (ChartSectionViewHolder).
  public static int divider = R.drawable.list_divider;
  // The background of an item removed offline, tinted with the offline tint (SectionItemAdapter).
  public static int zombified_card_background = R.drawable.zombified_card_background;
  // The ends of a picked date range (MaterialDatePickerFragment).
  public static int rangeLeftBackground = R.drawable.range_left_background;
  public static int rangeRightBackground = R.drawable.range_right_background;
  // The favorites screen's up arrow and its sort order arrows (FavoritesFragment).
  public static int upArrowIcon = R.drawable.ic_arrow_back;
  public static int sortAscendingIcon = R.drawable.ic_sort_ascending;
  public static int sortDescendingIcon = R.drawable.ic_sort_descending;
  // The applications list.
  public static int ic_filter = R.drawable.ic_filter;
  public static int ic_filter_active = R.drawable.ic_filter_active;
  public static int list_divider = R.drawable.list_divider;
  public static int ic_navigate_up = R.drawable.ic_arrow_back;
  // The calendar list's mode button.
  public static int ic_calendar_week_view = R.drawable.ic_calendar_week_view;
  public static int ic_calendar_month_view = R.drawable.ic_calendar_month_view;
  // The chart report screen's header action (ChartFragment).
  public static int chartHeaderIcon = R.drawable.ic_chart_header_action;
  // The calendar template's quick-action button icon (Calendar2TemplateFragment).
  public static int mi_round_arrow_back_24 = R.drawable.mi_round_arrow_back_24;
  // The date-time rows' icon.
  public static int ic_date_time = R.drawable.ic_date_time;
}
