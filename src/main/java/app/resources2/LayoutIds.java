package app.resources2;

// Layout id constants; each name carries the resource id it holds.
public final class LayoutIds {
  /**
   * Each value is the hex in its name as an int. For example, 0x7f0b0003 is 0x7f0b0000
   * (2131427328) plus 3, which gives 2131427331. These values sit 65536 above the 0x7f0a ids.
   */
  public static int layout_7f0b0003 = 2131427331;
  public static int layout_7f0b0004 = 2131427332;
  public static int layout_7f0b0005 = 2131427333;
  public static int layout_7f0b0008 = 2131427336;
  public static int layout_7f0b000a = 2131427338;
  public static int layout_7f0b000b = 2131427339;
  public static int layout_7f0b000f = 2131427343;
  public static int layout_7f0b0010 = 2131427344;
  public static int layout_7f0b0011 = 2131427345;
  public static int layout_7f0b0012 = 2131427346;
  public static int layout_7f0b0019 = 2131427353;
  public static int layout_7f0b001a = 2131427354;
  public static int layout_7f0b001c = 2131427356;
  public static int layout_7f0b005d = 2131427421;
  public static int layout_7f0b005e = 2131427422;
  public static int layout_7f0b0060 = 2131427424;
  public static int layout_7f0b006a = 2131427434;

  // Named ids read by the app shell.
  public static int activity_tabs = R.layout.activity_tabs;
  public static int group_settings_detail_row = R.layout.group_settings_detail_row;
  public static int activity_single_tab = R.layout.activity_single_tab;
  // The video player's controls (app.bindings.PlayerControlsBinding).
  public static int playerControls = R.layout.player_controls;
  // The full-screen video screen and its header (ActivityFullScreenVideoBinding).
  public static int video_header = R.layout.video_header;
  // The portal screen (VelvirexWebViewFragment).
  public static int fragment_velvirex_web_view = R.layout.fragment_velvirex_web_view;
  // The client app's id that the SDK sends to the instance (ServiceNowInitializer).
  public static int app_id = R.integer.app_id;
  // A document's cells screen (CellsTemplateFragment).
  public static int cellsTemplate = R.layout.cells_template;
  // The parameter form's input rows (ParameterTemplateAdapter's view types).
  public static int stringInput = R.layout.item_parameter_string;
  public static int rankingInput = R.layout.choice;
  public static int choiceInput = R.layout.multi_choice;
  public static int signatureInput = R.layout.plain_value;
  public static int dateTimeInput = R.layout.item_parameter_date;
  public static int booleanInput = R.layout.item_parameter_boolean;
  public static int numberInput = R.layout.item_parameter_number;
  public static int attachmentInput = R.layout.item_parameter_attachment;
  public static int referenceInput = R.layout.item_parameter_reference_list_modal_opener;
  public static int customMapInput = R.layout.item_parameter_custom_map_modal_opener;
  public static int barcodeInput = R.layout.item_parameter_barcode_modal_opener;
  public static int rankingInputAlone = R.layout.item_parameter_modal_ranking_paging;
  // A choice input alone on its page: the adapter builds its holder on ListLayoutBinding (list_layout).
  public static int choiceInputAlone = R.layout.list_layout;
  // The reference list, single and multi-scan barcode and custom map (reservation) inputs, each alone on its page.
  public static int referenceInputAlone = R.layout.item_parameter_inline_reference_list;
  public static int barcodeSingleScanInputAlone = R.layout.item_parameter_barcode_single_scan;
  public static int barcodeMultiScanInputAlone = R.layout.item_parameter_barcode_multi_scan;
  public static int customMapInputAlone = R.layout.parameter_progress;
  // The header of an input alone on its page, included by the paging layouts (ParameterListBinding).
  public static int item_parameter_paging_header = R.layout.item_parameter_paging_header;
  // A multi-entry parameter's entries under review and their values (MultiEntryParamValueAdapter,
  // MultiEntryReviewParamValueAdapter).
  public static int multi_entry_review = R.layout.multi_entry_review;
  public static int string_param_value_item = R.layout.string_param_value_item;
  // The filter activity and its backend filter screen (FilterActivity, BackendFilterFragment).
  public static int filterActivityLayout = R.layout.activity_filter;
  public static int filterFragment = R.layout.fragment_server_filter;
  // The outbox screen (OutboxFragment).
  public static int fragment_outbox = R.layout.fragment_outbox;
  // The PIN settings screen (PinSettingsFragment).
  public static int pinSettings = R.layout.fragment_pin;
  // The chart report's error text size (ChartErrorBinder, ChartEmptyStateBinder).
  public static int chart_error_text_size = R.integer.chart_error_text_size;
  public static int chartErrorTextSize = R.integer.chart_error_text_size;
  // The chart report header's value text sizes (BaseChartView).
  public static int bubbleValueTextSize = R.integer.chart_bubble_value_text_size;
  public static int valueTextMaxLength = R.integer.chart_value_text_max_length;
  public static int longValueTextSize = R.integer.chart_long_value_text_size;
  public static int valueTextSize = R.integer.chart_value_text_size;
  // The applications list and its rows (ApplicationsFragment, ApplicationListAdapter).
  public static int LAYOUT_APPLICATIONS = R.layout.applications;
  public static int LAYOUT_APPLICATION_ITEM = R.layout.application_item;
  // The calendar template's week strip and month rows, in dp.
  public static int weekCalendarHeight = R.integer.week_calendar_height;
  public static int monthRowHeight = R.integer.month_row_height;
}
