/*
 * Static int fields that copy resource ids from R so other code can reach them through this class.
 * Most are string ids, but isTablet holds a bool id.
 */
package app.resources2;

public final class StringIds {
  public static int stringIdFirst = R.string.string_id_1;

  public static int selected = R.string.selected;

  public static int not_selected = R.string.not_selected;

  public static int week_start_day = R.string.week_start_day;

  public static int week_start_day_change_restart = R.string.week_start_day_change_restart;

  public static int stringIdSecond = R.string.string_id_2;

  public static int stringIdThird = R.string.string_id_3;

  public static int stringIdFourth = R.string.string_id_4;

  public static int stringIdFifth = R.string.string_id_5;

  public static int stringIdSixth = R.string.string_id_6;
  /**
   * Id of a boolean resource, to be read with getBoolean, not getString.
   */
  public static int isTablet = R.bool.isTablet;

  // The filter screens (FilterActivity, BackendFilterFragment).
  public static int all = R.string.all;
  /**
   * A string resource id of its own, separate from all.
   */
  public static int filter_category_all_id = R.string.filter_category_all_id;
  public static int title_filter = R.string.title_filter;
  // An empty value of a multi-entry parameter's entry (MultiEntryReviewParamValueAdapter).
  public static int empty_value = R.string.empty_value;
  public static int cannot_load_filters = R.string.cannot_load_filters;
  public static int no_filters_available = R.string.no_filters_available;
  public static int filters_invalid_selections = R.string.filters_invalid_selections;
  public static int filter_sort_list_header = R.string.filter_sort_list_header;
  public static int case_filter = R.string.case_filter;
  public static int writeback_error_unexpected = R.string.writeback_error_unexpected;
  // The inline text rows' state (ParamAccessibilityHelper).
  public static int required = R.string.params_required;
  public static int editing = R.string.params_editing;
}
