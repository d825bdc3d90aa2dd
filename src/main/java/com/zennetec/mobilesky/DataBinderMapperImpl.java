/*
 * Turns a layout resource id and a tagged root view into the matching generated binding, and
 * answers the reverse lookups of a data binding mapper. getDataBinder maps the resource id through
 * the static keyIds table to an internal index, picks a range method from (index - 1) / 50, and
 * there checks the view's tag against the layout's exact tag string before building the binding.
 * getLayoutId maps a tag back to a resource id through LayoutIdLookup; convertBrIdToString maps
 * variable ids to names through BindingNameLookup. A new index in keyIds needs a case in the
 * method its range reaches, or its lookups return null.
 */
package com.zennetec.mobilesky;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ActivityAddWorkNotesBinding;
import app.databinding.MapItemBindingImpl;
import app.databinding.ActivityEnvironmentManagementBinding;
import app.databinding.ActivityGeolocationSettingsBinding;
import app.databinding.ActivityMultiselectBinding;
import app.databinding.ActivityParameterBindingImpl;
import app.databinding.ActivityPdfViewBinding2;
import app.databinding.AttachmentItemFileBinding;
import app.databinding.AttachmentItemImageBinding;
import app.databinding.AttachmentItemVideoBinding;
import app.databinding.BannerBinding;
import app.databinding.BarcodeScreenBinding;
import app.databinding.BasicNavigationBindingImpl;
import app.databinding.CardGroupBinding;
import app.databinding.CardItemBinding;
import app.databinding.CellBooleanBinding;
import app.databinding.CellChecklistBinding;
import app.databinding.CellImageBinding;
import app.databinding.CellLocationBinding;
import app.databinding.CellMediaHtmlBinding;
import app.databinding.CellMediaImageBinding;
import app.databinding.CellMediaPdfBinding;
import app.databinding.CellMediaVideoBinding;
import app.databinding.CellRatingBinding;
import app.databinding.CellTextBinding;
import app.databinding.CellWorkflowBinding;
import app.databinding.ColorIndicatorBinding;
import app.databinding.ColorLabelBinding;
import app.databinding.ColoredLabelBinding;
import app.databinding.DebugDrawerTraceTitleLabelValueLayoutBinding;
import app.databinding.DragRankingItemBinding;
import app.databinding.EnvironmentAddBinding;
import app.databinding.EnvironmentItemBinding2;
import app.databinding.EnvironmentItemBinding3;
import app.databinding.FavoriteItemBindingImpl;
import app.databinding.FavoritesBindingImpl;
import app.databinding.FooterButtonBinding;
import app.databinding.FooterButtonParameterBinding;
import app.databinding.FooterCardBinding;
import app.databinding.FormFieldBinding;
import app.databinding.FragmentItemSectionsBindingImpl;
import app.databinding.FragmentNowDataVisualizationBindingImpl;
import app.databinding.FragmentCalendarListBindingImpl;
import app.databinding.FragmentParameterAttachmentModalBinding;
import app.databinding.FragmentParameterChoiceModalBinding;
import app.databinding.FragmentParameterCustomMapTemplateBinding;
import app.databinding.FragmentParameterReferenceListModalBinding;
import app.databinding.FragmentParameterStringModalBinding;
import app.databinding.FragmentPhoneNumberOptionsBinding;
import app.databinding.FragmentRedirectionListBinding;
import app.databinding.GlobalSearchAutoCompleteBinding;
import app.databinding.GlobalSearchBinding;
import app.databinding.GlobalSearchResultsBinding;
import app.databinding.GlobalSearchSuggestionsBinding;
import app.databinding.IconTilesNavigationBindingImpl;
import app.databinding.ImageToolbarBinding;
import app.databinding.IndicatorHeaderItemBindingImpl;
import app.databinding.ItemEnvironmentAddBinding;
import app.databinding.ItemEnvironmentBinding;
import app.databinding.IncludeErrorStateBinding;
import app.databinding.InstanceListBinding;
import app.databinding.ItemParameterAttachmentFileAttachedBinding;
import app.databinding.ItemParameterCustomMapBinding;
import app.databinding.ItemParameterStringBindingImpl;
import app.databinding.ListSegmentBinding;
import app.databinding.MainScreenBinding;
import app.databinding.MaterialDatePickerBinding;
import app.databinding.NowPieChartBinding;
import app.databinding.OfflineBannerBinding;
import app.databinding.OutboxBinding2;
import app.databinding.PageBindingImpl;
import app.databinding.ParameterBarcodeItemBinding;
import app.databinding.ParameterInputBinding2;
import app.databinding.ParameterInputBinding4;
import app.databinding.ParameterInputBinding5;
import app.databinding.ParameterInputBinding7;
import app.databinding.ParameterInputBinding8;
import app.databinding.ParameterInputItemBinding;
import app.databinding.ParameterListBinding;
import app.databinding.RowCalendarDateTitleBinding;
import app.databinding.RowCalendarV2SgvItemBinding;
import app.databinding.RowChartLineBinding;
import app.databinding.RowFavoriteContentBindingImpl;
import app.databinding.RowMultiselectBinding;
import app.databinding.RowRedirectionListBinding;
import app.databinding.RowSgvItemBinding;
import app.databinding.ScoreTextBindingImpl;
import app.databinding.SectionParameterBinding;
import app.databinding.SimpleHeaderItemBindingImpl;
import app.databinding.SingleTextBinding;
import app.databinding.StatusTextBinding;
import app.databinding.StatusTextBinding3;
import app.databinding.SubtitleHeaderItemBindingImpl;
import app.databinding.SwitchDetailBinding;
import app.databinding.FragmentPinBindingImpl;
import app.databinding.LoaderItemBindingImpl;
import app.databinding.NotificationsListBindingImpl;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.RowPushNotificationContentBindingImpl;
import app.databinding.ToolbarSimpleBindingImpl;
import app.databinding.ToolbarTitleBindingImpl;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarParameterCustomMapBinding;
import app.databinding.ToolbarParameterModalBinding;
import app.databinding.ToolbarPostBinding;
import app.databinding.ToolbarReferenceListBinding;
import app.databinding.ToolbarSearchBinding;
import app.databinding.TotalHeaderItemBindingImpl;
import app.databinding.ChartLayoutBindingImpl;
import app.databinding.LabelBindingImpl;
import app.databinding.ApplicationsBindingImpl;
import app.databinding.ApplicationItemBindingImpl;
import app.databinding.ReportsFragmentBindingImpl;
import app.databinding.ReportItemBindingImpl;
import app.databinding.TraceDrawerBinding;
import app.databinding.VerticalNavigationBindingImpl;
import app.databinding.VideoUnavailableViewBinding;
import databinding.BarChartBindingImpl;
import databinding.DonutChartBindingImpl;
import databinding.EmptySearchResultBinding;
import databinding.LineChartBindingImpl;
import databinding.OfflineSettingsBinding;
import databinding.SingleScoreBindingImpl;
import databinding.SizedScoreBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import resources.LayoutIds;

/**
 * Instances hold no fields of their own. All lookup state sits in static tables that are filled
 * when the class is first initialized, so every instance gives the same answers and the static
 * block below runs only once per class load.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each id to its numeric key.
  private static final SparseIntArray keyIds = new SparseIntArray(422);

  static {
      // Values start at 1, not 0. SparseIntArray.get(key) returns 0 for an absent key, and no
      // entry maps to 0, so a lookup result of 0 can only mean the id is not in the table. Keep 0
      // unused when adding entries.
      // Layouts that no file holds with a binding class are not listed, so the values have gaps.
      keyIds.put(LayoutIds.activity_add_work_notes, 2);
      // Where a layout is built follows from this number alone. getDataBinder computes (8 - 1) /
      // 50 = 0, so activity_environment_management is handled by case 8 of createLayoutBinding.
      // Changing a value here without moving its case sends the id to a method with no matching
      // case, and getDataBinder then returns null for it.
      keyIds.put(LayoutIds.activity_environment_management, 8);
      keyIds.put(LayoutIds.activity_geolocation_settings, 11);
      keyIds.put(LayoutIds.activity_multiselect, 15);
      keyIds.put(LayoutIds.activity_parameter, 16);
      // Index 18 reaches case 18 of createLayoutBinding, which builds ActivityPdfViewBinding2 only
      // when the root's tag is "layout/activity_pdf_view_0". The resource id, this index and that
      // tag literal have to stay in step.
      keyIds.put(LayoutIds.activity_pdf_view, 18);
      // fragment_pin is listed among the activity entries, but its place in the list means
      // nothing. Its index 22 gives (22 - 1) / 50 = 0, so FragmentPinBindingImpl is built in
      // createLayoutBinding, between the cases for 18 and 29.
      keyIds.put(LayoutIds.fragment_pin, 22);
      keyIds.put(LayoutIds.attachment_item_file, 29);
      keyIds.put(LayoutIds.attachment_item_image, 30);
      keyIds.put(LayoutIds.attachment_item_video, 31);
      // The cell layouts take the consecutive indices 33 to 43, eleven values, all in group 0, so
      // their cases sit together in createLayoutBinding. A further cell layout numbered up to 50
      // would still belong there, while 51 would move it to createDataBinding.
      keyIds.put(LayoutIds.cell_boolean, 33);
      keyIds.put(LayoutIds.cell_checklist, 34);
      keyIds.put(LayoutIds.cell_image, 35);
      keyIds.put(LayoutIds.cell_location, 36);
      keyIds.put(LayoutIds.cell_media_html, 37);
      keyIds.put(LayoutIds.cell_media_image, 38);
      keyIds.put(LayoutIds.cell_media_pdf, 39);
      keyIds.put(LayoutIds.cell_media_video, 40);
      keyIds.put(LayoutIds.cell_rating, 41);
      keyIds.put(LayoutIds.cell_text, 42);
      keyIds.put(LayoutIds.cell_workflow, 43);
      // 51 is the first index outside group 0: (51 - 1) / 50 = 1. This entry is therefore served
      // by createDataBinding under the constant LAYOUT_DEBUGDRAWERTRACETITLELABELVALUELAYOUT,
      // which holds the same 51. An entry numbered 50 would still go to createLayoutBinding.
      keyIds.put(LayoutIds.debug_drawer_trace_title_label_value_layout, 51);
      // Index 71 equals LAYOUT_DRAGRANKINGITEM. The constant and this literal are written in two
      // places, so renumbering one without the other makes getDataBinder reach createDataBinding
      // with a value no case matches, and the result is null instead of a DragRankingItemBinding.
      keyIds.put(LayoutIds.drag_ranking_item, 71);
      keyIds.put(LayoutIds.empty_search_result, 72);
      // footer_button and footer_button_parameter take 75 and 76, matching LAYOUT_FOOTERBUTTON and
      // LAYOUT_FOOTERBUTTONPARAMETER. Both land in group 1, because (75 - 1) / 50 and (76 - 1) /
      // 50 are both 1 under integer division.
      keyIds.put(LayoutIds.footer_button, 75);
      keyIds.put(LayoutIds.footer_button_parameter, 76);
      // Index 102 gives (102 - 1) / 50 = 2, so this entry and every other up to 150 are built by
      // createLayoutBinding2. Nothing is assigned 101, which is why that method's first case is
      // 102.
      keyIds.put(LayoutIds.fragment_environment_add, 102);
      keyIds.put(LayoutIds.fragment_favorites, 104);
      keyIds.put(LayoutIds.fragment_global_search, 115);
      keyIds.put(LayoutIds.fragment_global_search_auto_complete, 116);
      keyIds.put(LayoutIds.fragment_global_search_results, 117);
      keyIds.put(LayoutIds.fragment_global_search_suggestions, 119);
      keyIds.put(LayoutIds.fragment_instance_list, 130);
      keyIds.put(LayoutIds.fragment_item_sections, 131);
      keyIds.put(LayoutIds.fragment_list_segment, 135);
      // One resource id covers both the default and the landscape file of
      // fragment_material_date_picker. The two files differ only in the tag on their root, and
      // case 139 in createLayoutBinding2 accepts either tag, so a single index is enough.
      keyIds.put(LayoutIds.fragment_material_date_picker, 139);
      keyIds.put(LayoutIds.fragment_now_data_visualization, 146);
      keyIds.put(LayoutIds.fragment_now_pie_chart, 148);
      keyIds.put(LayoutIds.fragment_offline_settings, 149);
      // 150 is the highest index of group 2: (150 - 1) / 50 = 2, whereas 151 would give 3 and move
      // to createBindingForLayoutId. fragment_outbox is therefore built by createLayoutBinding2 as
      // OutboxBinding2.
      keyIds.put(LayoutIds.fragment_outbox, 150);
      // Index 155 opens group 3, since (155 - 1) / 50 = 3. This entry and those up to
      // include_error_state at 200 are built by createBindingForLayoutId.
      keyIds.put(LayoutIds.fragment_parameter_attachment_modal, 155);
      keyIds.put(LayoutIds.fragment_parameter_barcode_single_scan, 156);
      keyIds.put(LayoutIds.fragment_parameter_choice_modal, 157);
      keyIds.put(LayoutIds.fragment_parameter_custom_map_template, 158);
      keyIds.put(LayoutIds.fragment_parameter_reference_list_modal, 160);
      keyIds.put(LayoutIds.fragment_parameter_string_modal, 161);
      keyIds.put(LayoutIds.fragment_phone_number_options, 166);
      // notifications_list takes 167 among the fragment_ entries. Only the number places it, so
      // NotificationsListBindingImpl is built by case 167 of createBindingForLayoutId, whatever
      // the layout's name.
      keyIds.put(LayoutIds.notifications_list, 167);
      keyIds.put(LayoutIds.fragment_redirection_list, 169);
      keyIds.put(LayoutIds.fragment_settings_device_registration, 175);
      keyIds.put(LayoutIds.fragment_sources_bottom_sheet, 185);
      keyIds.put(LayoutIds.fragment_temporary_banner_settings, 187);
      // 200 stays in group 3 because (200 - 1) / 50 = 3 with integer division. The next entry,
      // 201, gives 4 and is served by getDataBinder201To250 instead.
      keyIds.put(LayoutIds.include_error_state, 200);
      // indicator_header_item at 201 is the first entry of group 4, built in
      // getDataBinder201To250. The entries from here up to item_parameter_boolean at 248 share
      // that method.
      keyIds.put(LayoutIds.indicator_header_item, 201);
      keyIds.put(LayoutIds.item_alp_navigation_basic, 215);
      keyIds.put(LayoutIds.item_alp_navigation_icon_tiles, 217);
      keyIds.put(LayoutIds.item_alp_navigation_icon_vertical, 218);
      keyIds.put(LayoutIds.item_environment_add, 225);
      keyIds.put(LayoutIds.item_environment_custom, 226);
      // item_environment_predefined takes 228 and item_folder takes 231. No layout takes 229 or
      // 230, so getDataBinder201To250 has no case for those values, and they could only ever lead
      // to null.
      keyIds.put(LayoutIds.item_environment_predefined, 228);
      keyIds.put(LayoutIds.item_folder, 231);
      keyIds.put(LayoutIds.item_header_failed_upload, 232);
      // SparseIntArray.put replaces the value for a key already present. The entry with index 2503
      // further down uses an app.resources2.R.layout constant of the same name; if both constants
      // hold one number, that later put wins and this layout is built by
      // createBindingForIds2501To2550, not by case 233.
      keyIds.put(LayoutIds.item_indoor_map_carousel_reservation, 233);
      // The same replacement rule joins this entry to the index 2504 entry below that uses the
      // app.resources2.R.layout constant of the same name. When both constants hold one number,
      // whichever put runs last decides the index.
      keyIds.put(LayoutIds.item_indoor_map_reservation_selected_poi, 234);
      keyIds.put(LayoutIds.item_map_attribution, 235);
      keyIds.put(LayoutIds.item_map_attribution_header, 236);
      keyIds.put(LayoutIds.item_more_actions, 240);
      keyIds.put(LayoutIds.item_parameter_attachment, 241);
      keyIds.put(LayoutIds.item_parameter_attachment_file_attached, 242);
      keyIds.put(LayoutIds.item_parameter_barcode_group_modal_opener, 243);
      keyIds.put(LayoutIds.item_parameter_barcode_modal_opener, 244);
      keyIds.put(LayoutIds.item_parameter_barcode_multi_scan, 245);
      keyIds.put(LayoutIds.item_parameter_barcode_single_scan, 246);
      keyIds.put(LayoutIds.item_parameter_barcode_single_scan_expanded, 247);
      keyIds.put(LayoutIds.item_parameter_boolean, 248);
      // Index 251 gives (251 - 1) / 50 = 5, so this entry and those up to parameter_barcode_item
      // at 292 are handled by createBinding2.
      keyIds.put(LayoutIds.item_parameter_custom_map, 251);
      keyIds.put(LayoutIds.item_parameter_custom_map_modal_opener, 252);
      keyIds.put(LayoutIds.item_parameter_date, 253);
      keyIds.put(LayoutIds.item_parameter_modal_ranking_paging, 256);
      keyIds.put(LayoutIds.item_parameter_number, 257);
      keyIds.put(LayoutIds.item_parameter_page, 258);
      keyIds.put(LayoutIds.item_parameter_reference_list_modal_opener, 260);
      keyIds.put(LayoutIds.item_parameter_string, 264);
      // parameter_barcode_item at 292 is the highest index of group 5. Nothing is assigned between
      // 265 and 291, so createBinding2 goes straight from case 264 to case 292.
      keyIds.put(LayoutIds.parameter_barcode_item, 292);
      // 306 gives (306 - 1) / 50 = 6 and lands in createLayoutBinding3, where the constant
      // LAYOUT_ROWACTIVITYSTREAMACTIVITYHIDDEN holds the same value and serves as the case label.
      keyIds.put(LayoutIds.row_activity_stream_activity_hidden, 306);
      keyIds.put(LayoutIds.row_calendar_date_title, 322);
      keyIds.put(LayoutIds.row_calendar_v2_sgv_item, 324);
      keyIds.put(LayoutIds.row_chart_line, 330);
      // The resource here is favorite_item, while the constant that holds 340 in
      // createLayoutBinding3 is LAYOUT_ROWFAVORITE. The case is found by the number, so the
      // constant's name has no effect on the lookup.
      keyIds.put(LayoutIds.favorite_item, 340);
      keyIds.put(LayoutIds.row_favorite_content, 341);
      // 349 is the highest index used in group 6. createLayoutBinding3 handles seven entries in
      // all: 306, 322, 324, 330, 340, 341 and 349.
      keyIds.put(LayoutIds.row_global_search_suggestion, 349);
      // 361 gives (361 - 1) / 50 = 7, so the entries from row_multiselect up to
      // row_visualization_single_score at 400 are built by createBindingForIds351To400.
      keyIds.put(LayoutIds.row_multiselect, 361);
      keyIds.put(LayoutIds.row_network_metrics_history, 362);
      keyIds.put(LayoutIds.row_outbox_action, 364);
      keyIds.put(LayoutIds.notification_item, 379);
      keyIds.put(LayoutIds.row_push_notification_content, 380);
      keyIds.put(LayoutIds.row_redirection_list, 381);
      // row_sgv_item has a landscape file as well. The two roots carry different tags, and case
      // 387 accepts either of them, so one index covers both files.
      keyIds.put(LayoutIds.row_sgv_item, 387);
      keyIds.put(LayoutIds.row_single_score_report, 390);
      keyIds.put(LayoutIds.row_visualization_bar, 397);
      keyIds.put(LayoutIds.row_visualization_donut, 398);
      keyIds.put(LayoutIds.row_visualization_line, 399);
      // The visualization rows 397 to 401 straddle two groups. 400 still gives (400 - 1) / 50 = 7,
      // so the single score row is built by createBindingForIds351To400, while 401 on the next
      // line gives 8.
      keyIds.put(LayoutIds.row_visualization_single_score, 400);
      // 401 gives (401 - 1) / 50 = 8, so the horizontal single score row is built by
      // createBindingForIds401To422, together with the header and toolbar rows that follow it.
      keyIds.put(LayoutIds.row_visualization_single_score_horizontal, 401);
      keyIds.put(LayoutIds.simple_header_item, 404);
      keyIds.put(LayoutIds.subtitle_header_item, 406);
      keyIds.put(LayoutIds.toolbar_parameter_custom_map, 408);
      keyIds.put(LayoutIds.toolbar_parameter_modal, 409);
      keyIds.put(LayoutIds.toolbar_post, 410);
      keyIds.put(LayoutIds.toolbar_reference_list, 411);
      keyIds.put(LayoutIds.toolbar_search, 413);
      keyIds.put(LayoutIds.toolbar_simple, 414);
      // video_unavailable_view at 415 is the last of the run starting at 401. The entries after it
      // resume at 423, which still gives (423 - 1) / 50 = 8 and so reaches the same method.
      keyIds.put(LayoutIds.video_unavailable_view, 415);
      // The instance list's row (EnvironmentsAdapter2), a layout the ids above don't name.
      keyIds.put(LayoutIds.item_environment, 423);
      // Indices 424 to 426 also give 8, so toolbar_title, loader_item and total_header_item have
      // their cases in createBindingForIds401To422 even though their numbers pass 422.
      keyIds.put(LayoutIds.toolbar_title, 424);
      keyIds.put(LayoutIds.loader_item, 425);
      keyIds.put(LayoutIds.total_header_item, 426);
      // The chart report's layout and its label includes.
      keyIds.put(LayoutIds.chart_layout, 460);
      // label at 461 gives (461 - 1) / 50 = 9 and is built in createBindingForIds460To479, next to
      // chart_layout at 460.
      keyIds.put(LayoutIds.label, 461);
      // The applications list and the reports screen.
      keyIds.put(LayoutIds.applications, 490);
      // 491 gives (491 - 1) / 50 = 9, the same group as 460 and 461. Group 9 spans 451 to 500, so
      // createBindingForIds460To479 holds the cases for 490 to 493 as well.
      keyIds.put(LayoutIds.application_item, 491);
      keyIds.put(LayoutIds.reports_fragment, 492);
      // report_item at 493 is the last entry of group 9. An index of 500 would still fit that
      // group; 501 would give 10 and reach createBindingForIds540To559.
      keyIds.put(LayoutIds.report_item, 493);
      // The map list template's row.
      keyIds.put(LayoutIds.map_item, 580);
      // The calendar list.
      keyIds.put(LayoutIds.fragment_calendar_list, 540);
      // The banner settings' duration picker.
      keyIds.put(LayoutIds.duration_picker, 560);
      // The map template screen.
      keyIds.put(LayoutIds.map_display, 801);
      // The settings list.
      keyIds.put(app.resources2.ResourceIdsPrimary.theme_settings, 651);
      // The form screen.
      keyIds.put(app.resources2.ResourceIdsPrimary.DOCUMENT_SCREEN_LAYOUT, 601);
      // The Settings tab, the impersonation list and sheet, the debug drawer's history.
      keyIds.put(app.resources2.R.layout.settings_fragment, 701);
      // These entries take their resource ids from app.resources2.R.layout. SparseIntArray only
      // sees the int value, so the declaring class makes no difference to a lookup. 702 gives (702
      // - 1) / 50 = 14 and reaches createBindingForIds701To750.
      keyIds.put(app.resources2.R.layout.fragment_impersonate_list_users, 702);
      keyIds.put(app.resources2.R.layout.impersonate_menu, 703);
      keyIds.put(app.resources2.R.layout.title_subtitle, 704);
      keyIds.put(app.resources2.R.layout.activity_debug_drawer_history, 705);
      // activity_debug_drawer_trace at 706 is the last entry of group 14. The indices 701 to 706
      // are contiguous, and createBindingForIds701To750 has a case for each of them.
      keyIds.put(app.resources2.R.layout.activity_debug_drawer_trace, 706);
      // The calendar template.
      keyIds.put(app.resources2.R.layout.fragment_calendar_2_template, 751);
      // The multi-entry parameter screens and their rows.
      keyIds.put(resources.LayoutIds.qr_param, 951);
      // 952 gives (952 - 1) / 50 = 19. The five entries 951 to 955 share
      // createBindingForIds951To1000.
      keyIds.put(app.resources2.R.layout.params_multi_entry_layout, 952);
      // The key here comes from app.resources2.ResourceIdsPrimary, yet the case for 953 tests the
      // tag "layout/params_multi_entry_review_0". The key only has to equal the resource id the
      // runtime passes in, whichever class declares it.
      keyIds.put(app.resources2.ResourceIdsPrimary.paramsMultiEntryReview, 953);
      // The simple name LayoutIds already refers to resources.LayoutIds through the import. The
      // class of the same simple name in app.resources2 therefore has to be written with its
      // package, as here and on the next line.
      keyIds.put(app.resources2.LayoutIds.multi_entry_review, 954);
      keyIds.put(app.resources2.LayoutIds.string_param_value_item, 955);
      // The parameter rows, the list filter screen and the backend filter screen.
      keyIds.put(app.resources2.R.layout.check_box_param, 851);
      // Puts need not follow index order; this 851 block comes after the 951 block. SparseIntArray
      // sorts its keys, the resource ids, by itself, and the index values are only read back, so
      // the order of puts never changes a lookup, except that a second put of the same resource id
      // replaces the first.
      keyIds.put(app.resources2.R.layout.list_picker_param, 852);
      keyIds.put(app.resources2.R.layout.inline_text_param, 853);
      keyIds.put(app.resources2.R.layout.image_param, 854);
      keyIds.put(app.resources2.R.layout.signature_param, 855);
      keyIds.put(app.resources2.R.layout.multi_entry, 856);
      keyIds.put(app.resources2.R.layout.param_item, 857);
      keyIds.put(app.resources2.R.layout.progress_param, 858);
      keyIds.put(app.resources2.R.layout.param_list, 859);
      // fragment_server_filter at 860 gives (860 - 1) / 50 = 17, so it is built in
      // createBindingForIds851To900 as bindings.BackendFilterFragmentBindingImpl.
      keyIds.put(app.resources2.R.layout.fragment_server_filter, 860);
      keyIds.put(app.resources2.R.layout.filter_toolbar, 861);
      keyIds.put(app.resources2.R.layout.row_list_filter, 862);
      keyIds.put(app.resources2.R.layout.row_text_filter, 863);
      keyIds.put(app.resources2.R.layout.row_slider_filter, 864);
      keyIds.put(app.resources2.R.layout.row_date_filter, 865);
      keyIds.put(app.resources2.R.layout.row_box_filter, 866);
      keyIds.put(app.resources2.R.layout.row_duration_filter, 867);
      keyIds.put(app.resources2.R.layout.row_boolean_filter, 868);
      keyIds.put(app.resources2.R.layout.row_sort_filter, 869);
      keyIds.put(app.resources2.R.layout.row_cell_filter, 870);
      // 871 ends the contiguous run 851 to 871, twenty-one entries in group 17. Each has its own
      // case in createBindingForIds851To900.
      keyIds.put(app.resources2.R.layout.row_category_item, 871);
      // The custom map template screen.
      keyIds.put(app.resources2.R.layout.custom_map, 1001);
      // 1002 gives (1002 - 1) / 50 = 20, so bottom_sheet and item_map_step share
      // createBindingForIds1001To1050 with custom_map at 1001.
      keyIds.put(app.resources2.R.layout.bottom_sheet, 1002);
      keyIds.put(app.resources2.R.layout.item_map_step, 1003);
      // The settings list's sub-screens: theme, language, first day of week, swipe from edge, legal.
      keyIds.put(app.resources2.R.layout.theme_traversal, 1051);
      // 1051 to 1058 give 21 and are built by createBindingForIds1051To1100. radio_option and
      // radio_option_item get distinct indices, 1052 and 1055, and distinct binding classes.
      keyIds.put(app.resources2.R.layout.radio_option, 1052);
      keyIds.put(app.resources2.R.layout.fragment_language_preferences, 1053);
      keyIds.put(app.resources2.R.layout.settings_language, 1054);
      keyIds.put(app.resources2.R.layout.radio_option_item, 1055);
      keyIds.put(app.resources2.R.layout.group_settings_detail_row, 1056);
      keyIds.put(app.resources2.R.layout.swipe_from_edge_fragment, 1057);
      keyIds.put(app.resources2.R.layout.agreement_fragment, 1058);
      // The debug drawer's expanded trace and transaction details.
      keyIds.put(app.resources2.R.layout.fragment_debug_drawer_expanded_trace, 901);
      // 902 gives (902 - 1) / 50 = 18. This block is written after the 1051 block, which is fine:
      // the index, not the position of the put, selects createBindingForIds901To950.
      keyIds.put(app.resources2.R.layout.debug_drawer_transaction_detail, 902);
      keyIds.put(app.resources2.R.layout.transaction_item, 903);
      keyIds.put(app.resources2.R.layout.metric_row, 904);
      keyIds.put(app.resources2.R.layout.metric_legend, 905);
      keyIds.put(app.resources2.R.layout.rest_call_item, 906);
      keyIds.put(app.resources2.R.layout.fragment_rest_call_explorer, 907);
      // 908 closes the run 901 to 908, eight entries in group 18.
      keyIds.put(app.resources2.R.layout.fragment_rest_call_details, 908);
      // The debug settings screen.
      keyIds.put(app.resources2.R.layout.fragment_settings_debug, 1201);
      // 1202 gives (1202 - 1) / 50 = 24, so fragment_maps_settings is built by
      // createBindingForIds1201To1250 as app.databinding.SettingsBindingImpl.
      keyIds.put(app.resources2.R.layout.fragment_maps_settings, 1202);
      // The text param's input sheet.
      keyIds.put(app.resources2.R.layout.dialog_text_input, 1301);
      // dialog_time_picker's resource id comes from ResourceIdsPrimary while its neighbours use
      // app.resources2.R.layout. Either way the index 1302 gives 26 and sends it to
      // createBindingForIds1301To1350.
      keyIds.put(app.resources2.ResourceIdsPrimary.dialog_time_picker, 1302);
      keyIds.put(app.resources2.R.layout.filter_duration, 1303);
      // The signature sheet (a signature param's input) and its footer.
      keyIds.put(app.resources2.R.layout.fragment_signature, 1401);
      keyIds.put(app.resources2.R.layout.signature_footer, 1402);
      // The instance list's actions sheet and the parameter pages' signature row.
      keyIds.put(app.resources2.R.layout.fragment_environment_action_bottomsheet, 1251);
      // 1252 gives (1252 - 1) / 50 = 25, so signature_layout and the 1251 entry above it go to
      // createBindingForIds1251To1300. This block is put after the 1401 block, which does not
      // affect any lookup.
      keyIds.put(app.resources2.R.layout.signature_layout, 1252);
      // The reservation map's error views.
      keyIds.put(app.resources2.R.layout.fragment_indoor_map_error, 1151);
      // 1151 to 1154 give 23 and share createBindingForIds1151To1200. Group 22, the indices 1101
      // to 1150, has no entry in keyIds and no label in getDataBinder.
      keyIds.put(app.resources2.R.layout.fragment_indoor_map_no_reservable_items, 1152);
      keyIds.put(app.resources2.R.layout.floor_switcher_item, 1153);
      keyIds.put(app.resources2.R.layout.parameter_progress, 1154);
      // The list sheet (GenericBottomSheetListDialog) and its toolbar.
      keyIds.put(app.resources2.R.layout.recycler_list, 1351);
      // 1352 gives (1352 - 1) / 50 = 27 and reaches createBindingForIds1351To1400 together with
      // recycler_list at 1351.
      keyIds.put(app.resources2.R.layout.recycler_list_toolbar, 1352);
      // The activity stream screen and its note, text message and participant header rows.
      keyIds.put(app.resources2.R.layout.base_activity_stream_item, 1501);
      // 1501 to 1505 give 30 and are built by createBindingForIds1501To1550. layout_participant
      // and its accessibility variant, at 1504 and 1505, get separate indices and separate
      // classes.
      keyIds.put(app.resources2.R.layout.row_activity_stream_activity_note, 1502);
      keyIds.put(app.resources2.R.layout.row_activity_stream_collab_chat_text_message, 1503);
      keyIds.put(app.resources2.R.layout.layout_participant, 1504);
      keyIds.put(app.resources2.R.layout.layout_participant_accessibility, 1505);
      // The activity stream's field-changes rows.
      keyIds.put(app.resources2.R.layout.row_activity_stream_activity_field_changes, 1451);
      // 1452 and 1453 give 29, like 1451 above them, so the field-change rows go to
      // createBindingForIds1451To1500.
      keyIds.put(app.resources2.R.layout.row_field_change, 1452);
      keyIds.put(app.resources2.R.layout.row_field_change_accessibility, 1453);
      // The browser screen and the portal web view.
      keyIds.put(app.resources2.R.layout.browser_fragment, 1551);
      // 1552 gives (1552 - 1) / 50 = 31 and is built in createBindingForIds1551To1600 next to
      // browser_fragment at 1551.
      keyIds.put(app.resources2.R.layout.fragment_velvirex_web_view, 1552);
      // Global search's grouped results (a group and its header) and its auto complete's rows (a section's title, a term).
      keyIds.put(app.resources2.R.layout.global_search_result, 2151);
      // 2151 to 2154 give 43 and share createBindingForIds2151To2200. This block is put before the
      // 1901 and 1651 blocks, which has no effect on lookups.
      keyIds.put(app.resources2.R.layout.global_search_result_header, 2152);
      keyIds.put(app.resources2.R.layout.item_text, 2153);
      keyIds.put(app.resources2.R.layout.row_global_search_auto_complete_term, 2154);
      // The media preview (PreviewMediaActivity).
      keyIds.put(app.resources2.R.layout.activity_preview_media, 1901);
      // An image param's images (ImageParamLayout's rows).
      keyIds.put(app.resources2.R.layout.icon_row, 1651);
      // The wayfinding screen (IndoorMapFentelinFragment).
      keyIds.put(app.resources2.R.layout.fragment_indoor_map_fentelin, 1701);
      // 1702 gives (1702 - 1) / 50 = 34, as does 1701 above it, so button_row is built in
      // createBindingForIds1701To1750.
      keyIds.put(app.resources2.R.layout.button_row, 1702);
      // The link routing screen (DeepLinkFragment).
      keyIds.put(app.resources2.R.layout.fragment_link_routing, 1601);
      // The reservation map page's included rows (parameter_progress): selected places, zoom, legend, page buttons.
      keyIds.put(app.resources2.R.layout.list_footer_view, 1751);
      // 1751 to 1755 give 35 and all go to createBindingForIds1751To1800.
      keyIds.put(app.resources2.R.layout.list_footer, 1752);
      keyIds.put(app.resources2.R.layout.zoom_buttons, 1753);
      keyIds.put(app.resources2.R.layout.more_actions_container, 1754);
      keyIds.put(app.resources2.R.layout.poi_navigation_buttons, 1755);
      // The favourite title dialog (FavoriteEditDialog).
      keyIds.put(app.resources2.R.layout.favorite_edit, 2401);
      // A form page's section (SectionListAdapter's rows).
      // The parameter form (ParameterTemplateFragment) and its toolbar.
      keyIds.put(app.resources2.R.layout.fragment_parameter_template, 1951);
      // 1952 gives 39 like 1951 above it, so toolbar_parameter is built by
      // createBindingForIds1951To2000.
      keyIds.put(app.resources2.R.layout.toolbar_parameter, 1952);
      // A document's cells page and the list screen.
      keyIds.put(app.resources2.R.layout.cells_template, 1801);
      // 1802 gives (1802 - 1) / 50 = 36, so cells_template and activity_listtemplatedetails are
      // both built by createBindingForIds1801To1850.
      keyIds.put(app.resources2.R.layout.activity_listtemplatedetails, 1802);
      // The landing page's (ALP) card section and its cards.
      keyIds.put(app.resources2.R.layout.card_section, 2001);
      // 2001 to 2004 give 40. These four entries sit under two comments here but reach a single
      // method, createBindingForIds2001To2050, because grouping depends only on the number.
      keyIds.put(app.resources2.R.layout.alp_card, 2002);
      // The action buttons sheet (ActionButtonDialog) and its buttons.
      keyIds.put(app.resources2.R.layout.sort_dialog, 2003);
      keyIds.put(app.resources2.R.layout.action_button, 2004);
      // The PIN screens: setup, entry and lock screen, and their keypad.
      keyIds.put(app.resources2.R.layout.activity_create_pin, 2051);
      // 2051 to 2054 give 41 and are built by createBindingForIds2051To2100.
      keyIds.put(app.resources2.R.layout.activity_auth_pin, 2052);
      keyIds.put(app.resources2.R.layout.activity_lock_screen, 2053);
      keyIds.put(app.resources2.R.layout.table_base, 2054);
      // The actions sheet (ActionsBottomSheetFragment) and its buttons.
      keyIds.put(app.resources2.R.layout.actions_bottom_sheet, 1851);
      // 1852 gives (1852 - 1) / 50 = 37 and reaches createBindingForIds1851To1900 together with
      // actions_bottom_sheet at 1851.
      keyIds.put(app.resources2.R.layout.actions_sheet_button, 1852);
      // The form's signature row, its signature screen (SignatureFragment) and its typed-name sheet.
      keyIds.put(app.resources2.R.layout.fragment_param_input_signature, 2451);
      // 2451 to 2454 give 49, so the signature row, the typed-name sheet, plain_value and the
      // acknowledgement entry below all go to createBindingForIds2451To2500.
      keyIds.put(app.resources2.R.layout.parameter_name_signature_bottom_sheet, 2452);
      keyIds.put(app.resources2.R.layout.plain_value, 2453);
      // The acknowledgement sheet (AcknowledgementDialog) a write-back asks for before it is sent.
      keyIds.put(app.resources2.R.layout.fragment_acknowledgement, 2454);
      // An item sections page's sections, their loading placeholders and their items (in a list, in a row or compact).
      keyIds.put(app.resources2.R.layout.section, 2101);
      // 2101 to 2104 give 42 and are built by createBindingForIds2101To2150.
      keyIds.put(app.resources2.R.layout.shimmer_section, 2102);
      keyIds.put(app.resources2.R.layout.alp_item_vertical, 2103);
      keyIds.put(app.resources2.R.layout.alp_item, 2104);
      // The data visualization's line and bar charts (NowLineChartFragment, NowBarChartFragment).
      keyIds.put(app.resources2.R.layout.fragment_now_line_chart, 2201);
      // 2202 gives (2202 - 1) / 50 = 44, the same group as 2201, and reaches
      // createBindingForIds2201To2250.
      keyIds.put(app.resources2.R.layout.fragment_now_bar_chart, 2202);
      // The search's "see all" screen (GlobalSearchSeeAllFragment).
      keyIds.put(app.resources2.R.layout.fragment_global_search_see_all, 2351);
      // A photo search's label chips (LabelChipFragment).
      keyIds.put(app.resources2.R.layout.labels_fragment, 2251);
      // The custom map's cards (carousel and list) and the reservation map's carousel and selected place cards.
      keyIds.put(app.resources2.R.layout.map_card_item, 2501);
      keyIds.put(app.resources2.R.layout.carousel_item, 2502);
      // If this app.resources2.R.layout constant holds the same number as
      // LayoutIds.item_indoor_map_carousel_reservation, put with 233 above, this later put
      // replaces that index with 2503. Both cases test the same tag,
      // "layout/item_indoor_map_carousel_reservation_0", so the tag cannot tell them apart.
      keyIds.put(app.resources2.R.layout.item_indoor_map_carousel_reservation, 2503);
      // The same holds for item_indoor_map_reservation_selected_poi: 2504 here and 234 above, both
      // checked against one tag string.
      keyIds.put(app.resources2.R.layout.item_indoor_map_reservation_selected_poi, 2504);
      // A form's reference list rows (single and multi select) and its inline choice input.
      keyIds.put(app.resources2.R.layout.radio_list_item, 2701);
      // 2701 to 2703 give 54, so the reference list rows and multi_choice go to
      // createBindingForIds2701To2750.
      keyIds.put(app.resources2.R.layout.parameter_multi_select_reference_list_item, 2702);
      keyIds.put(app.resources2.R.layout.multi_choice, 2703);
      // The landing page's carousel, chart and media sections, the full-screen video screen, the video player's controls and header.
      keyIds.put(app.resources2.R.layout.carousel_section, 2801);
      // 2801 to 2806 give 56 and are built by createBindingForIds2801To2850, where three of the
      // cases construct classes from the app.bindings package.
      keyIds.put(app.resources2.R.layout.chart_section, 2802);
      keyIds.put(app.resources2.R.layout.media_section, 2803);
      keyIds.put(app.resources2.R.layout.activity_full_screen_video, 2804);
      keyIds.put(app.resources2.R.layout.player_controls, 2805);
      keyIds.put(app.resources2.R.layout.video_header, 2806);
      // A user offered by the work note's @mention search (MentionAdapter's rows).
      keyIds.put(app.resources2.R.layout.mention_item, 2651);
      // The uploads sheet (UploadProgressDialogFragment) and its upload rows.
      keyIds.put(app.resources2.R.layout.upload_fragment, 2652);
      // 2651 to 2653 give 53, so fragment_document is built in createBindingForIds2651To2700
      // together with mention_item and upload_fragment.
      keyIds.put(app.resources2.R.layout.fragment_document, 2653);
      // The instance rename dialog (EnvironmentEditDialog).
      keyIds.put(app.resources2.R.layout.environment_edit, 2551);
      // The landing page chart section's bar, donut, latest score (card and sized), unknown chart and score card rows.
      keyIds.put(app.resources2.R.layout.bar_chart, 2851);
      // 2851 to 2856 give 57 and go to createBindingForIds2851To2900.
      keyIds.put(app.resources2.R.layout.donut_chart, 2852);
      keyIds.put(app.resources2.R.layout.latest_score, 2853);
      keyIds.put(app.resources2.R.layout.latest_score_sized, 2854);
      keyIds.put(app.resources2.R.layout.unknown_chart, 2855);
      keyIds.put(app.resources2.R.layout.score_card, 2856);
      // The multi-scan screen's bottom sheet.
      keyIds.put(app.resources2.R.layout.parameter_barcode_multi_bottom_sheet, 2901);
      // A ranking input among other inputs (its inline row).
      keyIds.put(app.resources2.R.layout.choice, 3201);
      // An instance's advanced settings sheet (EnvironmentAdvancedSettingsBottomSheetFragment).
      keyIds.put(app.resources2.R.layout.fragment_environment_advanced_settings_bottom_sheet, 3101);
      // A cells page's attachment cell.
      keyIds.put(app.resources2.R.layout.cell_attachment, 3151);
      // An attachment file's download view (DownloadFileView).
      keyIds.put(app.resources2.R.layout.view_download_file, 3152);
      // The landing page's chart legend rows (a series, a line's dashed series, a slice with its amount) and the card of a
      // visualization the app can't draw.
      keyIds.put(app.resources2.R.layout.basic_legend, 3251);
      // 3251 to 3254 give 65 and reach createBindingForIds3251To3300.
      keyIds.put(app.resources2.R.layout.dashed_legend, 3252);
      keyIds.put(app.resources2.R.layout.chart_legend, 3253);
      keyIds.put(app.resources2.R.layout.row_visualization_empty, 3254);
      // The landing page's navigation entries drawn with their icon (horizontal) or image (cards, vertical rows), the carousel's
      // image and video campaigns and the video campaign's preview card.
      keyIds.put(app.resources2.R.layout.item_alp_navigation_icon_detail, 3401);
      // 3401 to 3407 give 68 and share createBindingForIds3401To3450.
      keyIds.put(app.resources2.R.layout.item_alp_navigation_image, 3402);
      keyIds.put(app.resources2.R.layout.item_alp_navigation_image_vertical, 3403);
      keyIds.put(app.resources2.R.layout.campaign_image, 3404);
      keyIds.put(app.resources2.R.layout.plain_image, 3405);
      keyIds.put(app.resources2.R.layout.campaign_video, 3406);
      keyIds.put(app.resources2.R.layout.media_card, 3407);
      // The map floor rows (the reservation map's floor selector, the custom map's floor switcher), the map's more-actions
      // sheet, the route preferences rows, the location settings' time dialog, the search's loading section and sources
      // sheet rows, the debug drawer's trace rows and the stack trace screen.
      keyIds.put(app.resources2.R.layout.floor_selector_item, 3501);
      // 3501 to 3509 give 70 and share createBindingForIds3501To3550, the highest group
      // getDataBinder dispatches. An index above 3550 would give 71 or more and match no label.
      keyIds.put(app.resources2.R.layout.abstract_image_text, 3502);
      keyIds.put(app.resources2.R.layout.more_actions, 3503);
      keyIds.put(app.resources2.R.layout.item_header, 3504);
      keyIds.put(app.resources2.R.layout.geolocation_time, 3505);
      keyIds.put(app.resources2.R.layout.loading_section, 3506);
      keyIds.put(app.resources2.R.layout.action_button_item, 3507);
      keyIds.put(app.resources2.R.layout.labelled_value, 3508);
      keyIds.put(app.resources2.R.layout.activity_stack_trace, 3509);
      // A form's inputs alone on their page (a choice; a reference list with its summary and labels; a ranking's header),
      // a reference list's picked values, the filter panel with its search and value rows, the typed-name and text entry sheets.
      keyIds.put(app.resources2.R.layout.reference_list_value_item, 3451);
      // 3451 to 3461 give 69, so these eleven entries go to createBindingForIds3451To3500. This
      // block is put before the 3301 block, which does not affect lookups.
      keyIds.put(app.resources2.R.layout.list_layout, 3452);
      keyIds.put(app.resources2.R.layout.reference_list_summary, 3453);
      keyIds.put(app.resources2.R.layout.reference_list_label, 3454);
      keyIds.put(app.resources2.R.layout.item_parameter_inline_reference_list, 3455);
      keyIds.put(app.resources2.R.layout.item_parameter_paging_header, 3456);
      keyIds.put(app.resources2.R.layout.filter_host, 3457);
      keyIds.put(app.resources2.R.layout.filter_search, 3458);
      keyIds.put(app.resources2.R.layout.filter_item, 3459);
      keyIds.put(app.resources2.R.layout.fragment_signature_name, 3460);
      keyIds.put(app.resources2.R.layout.fragment_text_entry, 3461);
      // A cells page's header row, its workflow cell's steps and its checklist's items; a video attachment's preview.
      keyIds.put(app.resources2.R.layout.guideline_icon, 3301);
      // 3301 to 3304 give 66 and are built by createBindingForIds3301To3350.
      keyIds.put(app.resources2.R.layout.header, 3302);
      keyIds.put(app.resources2.R.layout.checklist_item, 3303);
      keyIds.put(app.resources2.R.layout.view_video_preview, 3304);
      // The activity stream's chat message with attachments, its discussion (with the included open-discussion card),
      // its image, video and other attachments; the uploads sheet's session notification rows.
      keyIds.put(app.resources2.R.layout.row_activity_stream_collab_chat_multi_attachment, 3305);
      // 3305 to 3311 also give 66, so createBindingForIds3301To3350 holds eleven cases, 3301
      // through 3311.
      keyIds.put(app.resources2.R.layout.row_activity_stream_collab_chat_discussion, 3306);
      keyIds.put(app.resources2.R.layout.row_open_discussion_collab_card, 3307);
      keyIds.put(app.resources2.R.layout.row_activity_stream_activity_attachment_image, 3308);
      keyIds.put(app.resources2.R.layout.row_activity_stream_activity_attachment_video, 3309);
      keyIds.put(app.resources2.R.layout.row_activity_stream_activity_attachment, 3310);
      // session_notification_item at 3311 is the last put. The block completes during class
      // initialization, so every index is present before any instance can call getDataBinder.
      keyIds.put(app.resources2.R.layout.session_notification_item, 3311);
  }

  
  // Builds the binding for the first group of internal layout indices (1..50).
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View root, int layoutId,
      Object tag) {
    // Group 0 method: getDataBinder sends indices 1 to 50 here. Its cases are 2, 8, 11, 15, 16,
    // 18, 22, 29 to 31 and 33 to 43; any other value in the range has no case and ends in the null
    // after the switch.
    switch(layoutId) {
      case 2: {
        // The literal is the receiver of equals, so the test works for a tag of any type: a
        // non-String tag, or a String naming another layout, makes equals return false and control
        // reaches the throw. A null tag never arrives here, because getDataBinder rejects it
        // first.
        if ("layout/activity_add_work_notes_0".equals(tag)) {
          return new ActivityAddWorkNotesBinding(bindingComponent, root);
        }
        // String concatenation renders the received tag through its toString, so the message shows
        // whatever object the root carries, which points at the file the root really came from.
        throw new IllegalArgumentException("The tag for activity_add_work_notes is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_environment_management_0".equals(tag)) {
          return new ActivityEnvironmentManagementBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_environment_management is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_geolocation_settings_0".equals(tag)) {
          return new ActivityGeolocationSettingsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_geolocation_settings is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_multiselect_0".equals(tag)) {
          return new ActivityMultiselectBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_multiselect is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_parameter_0".equals(tag)) {
          return new ActivityParameterBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_parameter is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_pdf_view_0".equals(tag)) {
          return new ActivityPdfViewBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/fragment_pin_0".equals(tag)) {
          return new FragmentPinBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/attachment_item_file_0".equals(tag)) {
          return new AttachmentItemFileBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for attachment_item_file is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/attachment_item_image_0".equals(tag)) {
          return new AttachmentItemImageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for attachment_item_image is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/attachment_item_video_0".equals(tag)) {
          return new AttachmentItemVideoBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for attachment_item_video is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/cell_boolean_0".equals(tag)) {
          return new CellBooleanBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_boolean is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/cell_checklist_0".equals(tag)) {
          return new CellChecklistBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_checklist is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/cell_image_0".equals(tag)) {
          return new CellImageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_image is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/cell_location_0".equals(tag)) {
          return new CellLocationBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_location is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/cell_media_html_0".equals(tag)) {
          return new CellMediaHtmlBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_media_html is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/cell_media_image_0".equals(tag)) {
          return new CellMediaImageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_media_image is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/cell_media_pdf_0".equals(tag)) {
          return new CellMediaPdfBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_media_pdf is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/cell_media_video_0".equals(tag)) {
          return new CellMediaVideoBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_media_video is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/cell_rating_0".equals(tag)) {
          return new CellRatingBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_rating is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/cell_text_0".equals(tag)) {
          // Worked path: getDataBinder receives LayoutIds.cell_text, keyIds returns 42, (42 - 1) /
          // 50 = 0 sends it here, and a root tagged "layout/cell_text_0" comes back as a
          // CellTextBinding. A root tagged "layout/cell_image_0" throws instead, because only this
          // case's literal is compared.
          return new CellTextBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_text is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/cell_workflow_0".equals(tag)) {
          return new CellWorkflowBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_workflow is invalid. Received: " + tag);
      }
    }
    // Reached for an index of group 0 that has no case. getDataBinder returns this null unchanged,
    // so its caller sees the same result as for a layout keyIds does not know.
    return null;
  }

  /**
   * Single-root entry point. An id missing from keyIds returns null, while a known id on a root
   * without a tag, or with a tag its case rejects, throws; an unknown layout and a mismatched root
   * therefore end differently.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. Because no stored index is 0, this one
    // lookup both tests membership and fetches the index; LayoutIds.toolbar_title, for example,
    // yields 424.
    int localizedLayoutId = keyIds.get(layoutId);
    // Every stored index is positive, so > 0 treats an absent id exactly as != 0 would. Everything
    // below runs only for ids that keyIds knows.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so roots of layouts that keyIds lacks are
      // never asked for their tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag no case literal can match; throwing here gives a plainer message than the
        // IllegalArgumentException each case would raise.
        throw new RuntimeException("view must have a tag");
      }
      // Internal indices are split into groups of 50, each handled by its own method.
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: item_environment maps to 423, and (423 - 1) / 50 = 8 selects case 8
        // below; cell_text maps to 42, giving 0 and this case. Indices start at 1, so the quotient
        // is never negative and the first group covers exactly 1 to 50.
        case 0: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createDataBinding(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createLayoutBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBindingForLayoutId(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return getDataBinder201To250(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBinding2(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return createLayoutBinding3(component, view, localizedLayoutId, tag);
        }
        case 7: {
          return createBindingForIds351To400(component, view, localizedLayoutId, tag);
        }
        case 8: {
          return createBindingForIds401To422(component, view, localizedLayoutId, tag);
        }
        // Group 9 spans 451 to 500, so the method named for 460 to 479 also receives 490 to 493
        // and has cases for them.
        case 9: {
          return createBindingForIds460To479(component, view, localizedLayoutId, tag);
        }
        // Java matches a switch by value, so the labels need not be in order: 11 before 10 here,
        // 16 before 13 further down, with no change in which method runs.
        case 11: {
          return createBindingForIds551To600(component, view, localizedLayoutId, tag);
        }
        case 12: {
          return createBindingForIds601To650(component, view, localizedLayoutId, tag);
        }
        // Group 10 spans 501 to 550. keyIds assigns only 540 in it, fragment_calendar_list.
        case 10: {
          return createBindingForIds540To559(component, view, localizedLayoutId, tag);
        }
        // Group 16 covers 801 to 850, where only map_display at 801 is assigned.
        case 16: {
          return createBindingForIds801To850(component, view, localizedLayoutId, tag);
        }
        case 13: {
          return createBindingForIds651To700(component, view, localizedLayoutId, tag);
        }
        case 14: {
          return createBindingForIds701To750(component, view, localizedLayoutId, tag);
        }
        case 15: {
          return createBindingForIds751To800(component, view, localizedLayoutId, tag);
        }
        case 19: {
          return createBindingForIds951To1000(component, view, localizedLayoutId, tag);
        }
        case 20: {
          return createBindingForIds1001To1050(component, view, localizedLayoutId, tag);
        }
        case 21: {
          return createBindingForIds1051To1100(component, view, localizedLayoutId, tag);
        }
        case 17: {
          return createBindingForIds851To900(component, view, localizedLayoutId, tag);
        }
        case 18: {
          return createBindingForIds901To950(component, view, localizedLayoutId, tag);
        }
        case 24: {
          return createBindingForIds1201To1250(component, view, localizedLayoutId, tag);
        }
        case 26: {
          return createBindingForIds1301To1350(component, view, localizedLayoutId, tag);
        }
        case 28: {
          return createBindingForIds1401To1450(component, view, localizedLayoutId, tag);
        }
        case 29: {
          return createBindingForIds1451To1500(component, view, localizedLayoutId, tag);
        }
        case 25: {
          return createBindingForIds1251To1300(component, view, localizedLayoutId, tag);
        }
        case 23: {
          return createBindingForIds1151To1200(component, view, localizedLayoutId, tag);
        }
        case 30: {
          return createBindingForIds1501To1550(component, view, localizedLayoutId, tag);
        }
        case 31: {
          return createBindingForIds1551To1600(component, view, localizedLayoutId, tag);
        }
        // Group 43 is 2151 to 2200: (2151 - 1) / 50 = 43, and (2200 - 1) / 50 is still 43.
        case 43: {
          return createBindingForIds2151To2200(component, view, localizedLayoutId, tag);
        }
        case 38: {
          return createBindingForIds1901To1950(component, view, localizedLayoutId, tag);
        }
        case 27: {
          return createBindingForIds1351To1400(component, view, localizedLayoutId, tag);
        }
        case 33: {
          return createBindingForIds1651To1700(component, view, localizedLayoutId, tag);
        }
        case 34: {
          return createBindingForIds1701To1750(component, view, localizedLayoutId, tag);
        }
        case 32: {
          return createBindingForIds1601To1650(component, view, localizedLayoutId, tag);
        }
        case 35: {
          return createBindingForIds1751To1800(component, view, localizedLayoutId, tag);
        }
        case 39: {
          return createBindingForIds1951To2000(component, view, localizedLayoutId, tag);
        }
        case 36: {
          return createBindingForIds1801To1850(component, view, localizedLayoutId, tag);
        }
        case 40: {
          return createBindingForIds2001To2050(component, view, localizedLayoutId, tag);
        }
        case 41: {
          return createBindingForIds2051To2100(component, view, localizedLayoutId, tag);
        }
        case 37: {
          return createBindingForIds1851To1900(component, view, localizedLayoutId, tag);
        }
        case 42: {
          return createBindingForIds2101To2150(component, view, localizedLayoutId, tag);
        }
        case 44: {
          return createBindingForIds2201To2250(component, view, localizedLayoutId, tag);
        }
        case 47: {
          return createBindingForIds2351To2400(component, view, localizedLayoutId, tag);
        }
        case 45: {
          return createBindingForIds2251To2300(component, view, localizedLayoutId, tag);
        }
        case 48: {
          return createBindingForIds2401To2450(component, view, localizedLayoutId, tag);
        }
        case 49: {
          return createBindingForIds2451To2500(component, view, localizedLayoutId, tag);
        }
        case 50: {
          return createBindingForIds2501To2550(component, view, localizedLayoutId, tag);
        }
        case 51: {
          return createBindingForIds2551To2600(component, view, localizedLayoutId, tag);
        }
        case 54: {
          return createBindingForIds2701To2750(component, view, localizedLayoutId, tag);
        }
        case 56: {
          return createBindingForIds2801To2850(component, view, localizedLayoutId, tag);
        }
        case 53: {
          return createBindingForIds2651To2700(component, view, localizedLayoutId, tag);
        }
        case 57: {
          return createBindingForIds2851To2900(component, view, localizedLayoutId, tag);
        }
        case 58: {
          return createBindingForIds2901To2950(component, view, localizedLayoutId, tag);
        }
        // Groups 22, 46, 52, 55, 59 to 61 and 67 have no label, as keyIds assigns nothing in 1101
        // to 1150, 2301 to 2350, 2601 to 2650, 2751 to 2800, 2951 to 3100 or 3351 to 3400. An
        // index placed in one of those ranges needs a label here as well as a method case.
        case 64: {
          return createBindingForIds3201To3250(component, view, localizedLayoutId, tag);
        }
        case 62: {
          return createBindingForIds3101To3150(component, view, localizedLayoutId, tag);
        }
        case 63: {
          return createBindingForIds3151To3200(component, view, localizedLayoutId, tag);
        }
        case 65: {
          return createBindingForIds3251To3300(component, view, localizedLayoutId, tag);
        }
        case 68: {
          return createBindingForIds3401To3450(component, view, localizedLayoutId, tag);
        }
        case 70: {
          return createBindingForIds3501To3550(component, view, localizedLayoutId, tag);
        }
        case 69: {
          return createBindingForIds3451To3500(component, view, localizedLayoutId, tag);
        }
        case 66: {
          // Group 66 reaches the single method for 3301 to 3350, whose eleven cases run from 3301
          // to 3311.
          return createBindingForIds3301To3350(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when keyIds has no entry for the id, or after a range method returns null for an
    // index it has no case for; both outcomes look the same to the caller.
    return null;
  }

  /**
   * Variant for several root views. It performs the same id translation and tag check, using only
   * the first view's tag, but has no case to dispatch to, so every path through it ends in null or
   * in the missing-tag exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before anything else runs, which also keeps views[0]
    // below from throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view form: a result of 0 means the id is not in keyIds.
    int localizedLayoutId = keyIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is consulted; a first view without a tag throws even if later views carry
      // tags.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only view_filter_mode (index 419) had a multi-view binding, and no file holds its class, so
      // every index skips this switch and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * These constants name indices 51 to 100, the range createDataBinding serves. A constant used as
   * a case label must carry the same value that keyIds assigns to its layout:
   * LAYOUT_DEBUGDRAWERTRACETITLELABELVALUELAYOUT and the
   * debug_drawer_trace_title_label_value_layout entry both use 51.
   */
  private static final int LAYOUT_DEBUGDRAWERTRACETITLELABELVALUELAYOUT = 51;

  private static final int LAYOUT_DEBUGDRAWERTRANSACTIONDETAILATTRIBUTELAYOUT = 52;

  private static final int LAYOUT_DEBUGDRAWERTRANSACTIONDETAILHEADERLAYOUT = 53;

  private static final int LAYOUT_DEBUGDRAWERTRANSACTIONDETAILLEGENDLAYOUT = 54;

  private static final int LAYOUT_DIALOGACKNOWLEDGEMENTBOTTOMSHEET = 55;

  private static final int LAYOUT_DIALOGCREDENTIALSBOTTOMSHEET = 56;

  private static final int LAYOUT_DIALOGDATETIMEPICKER = 57;

  private static final int LAYOUT_DIALOGFAVORITEEDITTITLE = 58;

  private static final int LAYOUT_DIALOGFRAGMENTDETAILEDERROR = 59;

  private static final int LAYOUT_DIALOGITEMDESCRIPTION = 60;

  private static final int LAYOUT_DIALOGMAPCLUSTER = 61;

  private static final int LAYOUT_DIALOGMODALTEXTFIELD = 62;

  private static final int LAYOUT_DIALOGNAMESIGNATUREBOTTOMSHEET = 63;

  private static final int LAYOUT_DIALOGPROGRESS = 64;

  private static final int LAYOUT_DIALOGSIGNBOTTOMSHEET = 65;

  private static final int LAYOUT_DIALOGUPLOADMANAGER = 66;

  private static final int LAYOUT_DIALOGUPLOADPROCESSING = 67;

  private static final int LAYOUT_DOUNTCATEGORYFILTER = 68;

  private static final int LAYOUT_DOWNLOADDATAPROGRESS = 69;

  private static final int LAYOUT_DOWNLOADPROGRESS = 70;

  private static final int LAYOUT_DRAGRANKINGITEM = 71;

  private static final int LAYOUT_EMPTYSEARCHRESULT = 72;

  private static final int LAYOUT_ENABLENOTIFICATIONSSWITCH = 73;

  private static final int LAYOUT_ENVIRONMENTEDITITEM = 74;

  private static final int LAYOUT_FOOTERBUTTON = 75;

  private static final int LAYOUT_FOOTERBUTTONPARAMETER = 76;

  private static final int LAYOUT_FRAGMENTACTIONSBOTTOMSHEETDIALOG = 77;

  private static final int LAYOUT_FRAGMENTACTIVITYSTREAM = 78;

  private static final int LAYOUT_FRAGMENTALERTS = 79;

  private static final int LAYOUT_FRAGMENTALP = 80;

  private static final int LAYOUT_FRAGMENTAPPLIST = 81;

  private static final int LAYOUT_FRAGMENTAPPSEESETTINGS = 82;

  private static final int LAYOUT_FRAGMENTAPPSEETOOLBAR = 83;

  private static final int LAYOUT_FRAGMENTATTACHMENTOPTIONS = 84;

  private static final int LAYOUT_FRAGMENTCABRILLO = 85;

  private static final int LAYOUT_FRAGMENTCALENDAR2TEMPLATE = 86;

  private static final int LAYOUT_FRAGMENTCALENDARFILTER = 87;

  private static final int LAYOUT_FRAGMENTCALENDARTEMPLATE = 88;

  private static final int LAYOUT_FRAGMENTCELLS = 89;

  private static final int LAYOUT_FRAGMENTCHARTNAVIGATOR = 90;

  private static final int LAYOUT_FRAGMENTCHARTTEMPLATE = 91;

  private static final int LAYOUT_FRAGMENTCUSTOMMAP = 92;

  private static final int LAYOUT_FRAGMENTCUSTOMMAPEDITLOCATION = 93;

  private static final int LAYOUT_FRAGMENTCUSTOMMAPERROR = 94;

  private static final int LAYOUT_FRAGMENTCUSTOMMAPTEMPLATE = 95;

  private static final int LAYOUT_FRAGMENTDEBUGDRAWEREXPANDEDTRACE = 96;

  private static final int LAYOUT_FRAGMENTDEBUGDRAWERTRANSACTIONDETAIL = 97;

  private static final int LAYOUT_FRAGMENTDOCUMENTDUMMY = 98;

  private static final int LAYOUT_FRAGMENTDOCUMENTGRID = 99;

  private static final int LAYOUT_FRAGMENTDURATIONPICKER = 100;

  /**
   * Group 1 method: getDataBinder sends indices 51 to 100 here. Its cases are the five values 51,
   * 71, 72, 75 and 76 that keyIds assigns in that range.
   */
  private final ViewDataBinding createDataBinding(DataBindingComponent bindingComponent, View v,
      int layoutId, Object tag) {
    // A switch label must be a compile-time constant; static final ints with literal initialisers
    // qualify, so the names above can stand in for the numbers keyIds stores.
    switch (layoutId) {
      case LAYOUT_DEBUGDRAWERTRACETITLELABELVALUELAYOUT: {
        if ("layout/debug_drawer_trace_title_label_value_layout_0".equals(tag)) {
          return new DebugDrawerTraceTitleLabelValueLayoutBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_trace_title_label_value_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DRAGRANKINGITEM: {
        if ("layout/drag_ranking_item_0".equals(tag)) {
          return new DragRankingItemBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for drag_ranking_item is invalid. Received: " + tag);
      }
      case LAYOUT_EMPTYSEARCHRESULT: {
        if ("layout/empty_search_result_0".equals(tag)) {
          // EmptySearchResultBinding is imported from the databinding package, not
          // app.databinding. No other import supplies that simple name, so it needs no package
          // here.
          return new EmptySearchResultBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for empty_search_result is invalid. Received: " + tag);
      }
      case LAYOUT_FOOTERBUTTON: {
        if ("layout/footer_button_0".equals(tag)) {
          return new FooterButtonBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for footer_button is invalid. Received: " + tag);
      }
      case LAYOUT_FOOTERBUTTONPARAMETER: {
        if ("layout/footer_button_parameter_0".equals(tag)) {
          return new FooterButtonParameterBinding(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for footer_button_parameter is invalid. Received: " + tag);
      }
    }
    // Reached for any other index from 51 to 100; getDataBinder returns this null as it is.
    return null;
  }


  /**
   * Maps a layout id and its tag to the matching generated binding; returns null for unknown ids.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Group 2 method (101 to 150). The index arrives as localizedLayoutId here, the same value the
    // other range methods call layoutId, layoutIndex or internalId.
    switch(localizedLayoutId) {
      case 102: {
        if ("layout/fragment_environment_add_0".equals(tag)) {
          return new EnvironmentAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment_add is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_global_search_0".equals(tag)) {
          return new GlobalSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_global_search_auto_complete_0".equals(tag)) {
          return new GlobalSearchAutoCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_auto_complete is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_global_search_results_0".equals(tag)) {
          return new GlobalSearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_results is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_global_search_suggestions_0".equals(tag)) {
          return new GlobalSearchSuggestionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_suggestions is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_instance_list_0".equals(tag)) {
          return new InstanceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instance_list is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_item_sections_0".equals(tag)) {
          return new FragmentItemSectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_sections is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_list_segment_0".equals(tag)) {
          return new ListSegmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_segment is invalid. Received: " + tag);
      }
      case 139: {
        // Two tags are accepted: the default file's and the landscape file's. LayoutIdLookup maps
        // both tags to the same resource id, so a root from either file reaches this case and is
        // bound as MaterialDatePickerBinding; any other variant's tag still throws.
        if ("layout/fragment_material_date_picker_0".equals(tag)
            || "layout-land/fragment_material_date_picker_0".equals(tag)) {
          return new MaterialDatePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_date_picker is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_now_data_visualization_0".equals(tag)) {
          return new FragmentNowDataVisualizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_data_visualization is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_now_pie_chart_0".equals(tag)) {
          return new NowPieChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_pie_chart is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_offline_settings_0".equals(tag)) {
          // OfflineSettingsBinding also comes from the databinding package through its import; the
          // package a class lives in has no bearing on the index or on the tag test.
          return new OfflineSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_settings is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/fragment_outbox_0".equals(tag)) {
          return new OutboxBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outbox is invalid. Received: " + tag);
      }
    }
    // Null for the indices 101 to 150 without a case, such as 101 or 103.
    return null;
  }

  /*
   * Data binder mapper: maps layout IDs to the matching view binding classes,
   * validating the layout tag for each one.
   */
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Every case block ends in a return or a throw, so control never falls through into the next
    // case. A new case must keep that shape, or a tag mismatch would fall into another layout's
    // checks. The ids handled here run from 151 to 200.
    switch (layoutId) {
      // No entry in keyIds takes 151 to 154, so the first case of group 3 is 155; an index from
      // that gap would leave the switch and reach the null at the end.
      case 155: {
        if ("layout/fragment_parameter_attachment_modal_0".equals(tag)) {
          return new FragmentParameterAttachmentModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_attachment_modal is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_parameter_barcode_single_scan_0".equals(tag)) {
          // keyIds gives 156 only to fragment_parameter_barcode_single_scan's resource id; the tag
          // test then confirms the root came from that file before BannerBinding is built.
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_barcode_single_scan is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_parameter_choice_modal_0".equals(tag)) {
          return new FragmentParameterChoiceModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_choice_modal is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_parameter_custom_map_template_0".equals(tag)) {
          return new FragmentParameterCustomMapTemplateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_custom_map_template is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_parameter_reference_list_modal_0".equals(tag)) {
          return new FragmentParameterReferenceListModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_reference_list_modal is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_parameter_string_modal_0".equals(tag)) {
          return new FragmentParameterStringModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_string_modal is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_phone_number_options_0".equals(tag)) {
          return new FragmentPhoneNumberOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_options is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/notifications_list_0".equals(tag)) {
          return new NotificationsListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notifications_list is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_redirection_list_0".equals(tag)) {
          return new FragmentRedirectionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redirection_list is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_settings_device_registration_0".equals(tag)) {
          return new ImageToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_device_registration is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_sources_bottom_sheet_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sources_bottom_sheet is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_temporary_banner_settings_0".equals(tag)) {
          return new SwitchDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temporary_banner_settings is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/include_error_state_0".equals(tag)) {
          // include_error_state at 200 is the upper end of group 3; (200 - 1) / 50 = 3 is why it
          // sits here and not in getDataBinder201To250.
          return new IncludeErrorStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_error_state is invalid. Received: " + tag);
      }
    }
    return null;
  }


  // Creates the binding for layout ids 201 to 250 after checking the root view's tag.
  private final ViewDataBinding getDataBinder201To250(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case block ends in a return or a throw, so no case can fall into the next even though
    // there is no break. A new case must keep that shape, or it would run into the following
    // layout's tag check. The layout id, tag literal, binding class and message name in one case
    // must all refer to the same layout. Ids run from 201 to 250.
    switch(layoutId) {
      // The first case of group 4. keyIds assigns nothing from 202 to 214, so after 201 the next
      // case is 215.
      case 201: {
        if ("layout/indicator_header_item_0".equals(tag)) {
          return new IndicatorHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for indicator_header_item is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_alp_navigation_basic_0".equals(tag)) {
          return new BasicNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_basic is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_alp_navigation_icon_tiles_0".equals(tag)) {
          return new IconTilesNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_icon_tiles is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_alp_navigation_icon_vertical_0".equals(tag)) {
          return new VerticalNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_icon_vertical is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_environment_add_0".equals(tag)) {
          return new ItemEnvironmentAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment_add is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_environment_custom_0".equals(tag)) {
          return new EnvironmentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment_custom is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_environment_predefined_0".equals(tag)) {
          return new EnvironmentItemBinding3(component, view);
        }
        // The binding class is fixed by this case, not derived from the tag. Here the tag names
        // item_folder but SingleTextBinding is built. The layout name alone does not tell which
        // class a given id produces, so read the case before changing either side. Example: id 231
        // with tag "layout/item_folder_0" returns a SingleTextBinding.
        throw new IllegalArgumentException("The tag for item_environment_predefined is invalid. Received: " + tag);
      }
      // A root tagged "layout/item_folder_0" is bound as SingleTextBinding. Any other tag,
      // including another item_ layout's tag, throws, since only this case's literal is compared.
      case 231: {
        if ("layout/item_folder_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_header_failed_upload_0".equals(tag)) {
          return new StatusTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_failed_upload is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_indoor_map_carousel_reservation_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indoor_map_carousel_reservation is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/item_indoor_map_reservation_selected_poi_0".equals(tag)) {
          return new CardGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indoor_map_reservation_selected_poi is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_map_attribution_0".equals(tag)) {
          return new ColorIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_attribution is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_map_attribution_header_0".equals(tag)) {
          return new StatusTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_attribution_header is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/item_more_actions_0".equals(tag)) {
          return new ColoredLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_actions is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/item_parameter_attachment_0".equals(tag)) {
          return new ParameterInputBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_attachment is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/item_parameter_attachment_file_attached_0".equals(tag)) {
          return new ItemParameterAttachmentFileAttachedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_attachment_file_attached is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/item_parameter_barcode_group_modal_opener_0".equals(tag)) {
          return new SectionParameterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_barcode_group_modal_opener is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/item_parameter_barcode_modal_opener_0".equals(tag)) {
          return new ParameterInputBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_barcode_modal_opener is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/item_parameter_barcode_multi_scan_0".equals(tag)) {
          return new MainScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_barcode_multi_scan is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/item_parameter_barcode_single_scan_0".equals(tag)) {
          return new OfflineBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_barcode_single_scan is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/item_parameter_barcode_single_scan_expanded_0".equals(tag)) {
          return new BarcodeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_barcode_single_scan_expanded is invalid. Received: " + tag);
      }
      // item_parameter_boolean at 248 is the highest case here; 249 and 250 are unassigned.
      case 248: {
        if ("layout/item_parameter_boolean_0".equals(tag)) {
          return new ParameterInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_boolean is invalid. Received: " + tag);
      }
    }
    return null;
  }


  // Creates the binding for layout ids 251 to 300 after checking the view's tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Group 5 method (251 to 300). The switch variable is called internalId, but it holds the same
    // keyIds index the other range methods receive.
    switch(internalId) {
      case  251: {
        if ("layout/item_parameter_custom_map_0".equals(tag)) {
          return new ItemParameterCustomMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_custom_map is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/item_parameter_custom_map_modal_opener_0".equals(tag)) {
          return new FormFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_custom_map_modal_opener is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/item_parameter_date_0".equals(tag)) {
          return new ParameterInputBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_date is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/item_parameter_modal_ranking_paging_0".equals(tag)) {
          return new ParameterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_modal_ranking_paging is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/item_parameter_number_0".equals(tag)) {
          return new ParameterInputBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_number is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/item_parameter_page_0".equals(tag)) {
          return new PageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_page is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/item_parameter_reference_list_modal_opener_0".equals(tag)) {
          return new ParameterInputItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_reference_list_modal_opener is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/item_parameter_string_0".equals(tag)) {
          return new ItemParameterStringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_string is invalid. Received: " + tag);
      }
      // 292 is the only case above 264 in this group, and its tag test works like the others.
      case  292: {
        if ("layout/parameter_barcode_item_0".equals(tag)) {
          return new ParameterBarcodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_barcode_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Constants for group 6 (301 to 350), in the same scheme as the 51 to 100 block.
   * LAYOUT_ROWACTIVITYSTREAMACTIVITYHIDDEN, LAYOUT_ROWCALENDARDATETITLE,
   * LAYOUT_ROWCALENDARV2SGVITEM, LAYOUT_ROWCHARTLINE, LAYOUT_ROWFAVORITE,
   * LAYOUT_ROWFAVORITECONTENT and LAYOUT_ROWGLOBALSEARCHSUGGESTION appear as case labels in
   * createLayoutBinding3.
   */
  private static final int LAYOUT_REFERENCELISTSINGLESELECTSELECTEDITEMVIEW = 301;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENT = 302;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENTIMAGE = 303;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENTVIDEO = 304;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYFIELDCHANGES = 305;

  /**
   * 306 equals the index keyIds assigns to row_activity_stream_activity_hidden.
   */
  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYHIDDEN = 306;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYNOTE = 307;

  private static final int LAYOUT_ROWACTIVITYSTREAMCOLLABCHATDISCUSSION = 308;

  private static final int LAYOUT_ROWACTIVITYSTREAMCOLLABCHATMULTIATTACHMENT = 309;

  private static final int LAYOUT_ROWACTIVITYSTREAMCOLLABCHATTEXTMESSAGE = 310;

  private static final int LAYOUT_ROWACTIVITYSTREAMEND = 311;

  private static final int LAYOUT_ROWACTIVITYSTREAMTITLE = 312;

  private static final int LAYOUT_ROWALERTHEADER = 313;

  private static final int LAYOUT_ROWALERTITEM = 314;

  private static final int LAYOUT_ROWALPCAROUSELSECTION = 315;

  private static final int LAYOUT_ROWALPLISTCHARTSECTION = 316;

  private static final int LAYOUT_ROWALPLISTMEDIASECTION = 317;

  private static final int LAYOUT_ROWALPLISTSECTION = 318;

  private static final int LAYOUT_ROWALPLISTSECTIONLOADING = 319;

  private static final int LAYOUT_ROWBOOLEANFILTER = 320;

  private static final int LAYOUT_ROWBOXFILTER = 321;

  private static final int LAYOUT_ROWCALENDARDATETITLE = 322;

  private static final int LAYOUT_ROWCALENDARV2LOADING = 323;

  private static final int LAYOUT_ROWCALENDARV2SGVITEM = 324;

  private static final int LAYOUT_ROWCATEGORYITEM = 325;

  private static final int LAYOUT_ROWCELLFILTER = 326;

  private static final int LAYOUT_ROWCHARTBAR = 327;

  private static final int LAYOUT_ROWCHARTDONUT = 328;

  private static final int LAYOUT_ROWCHARTLEGEND = 329;

  private static final int LAYOUT_ROWCHARTLINE = 330;

  private static final int LAYOUT_ROWCHARTMULTILINELEGEND = 331;

  private static final int LAYOUT_ROWCHARTPA = 332;

  private static final int LAYOUT_ROWCHARTPAHORIZONTAL = 333;

  private static final int LAYOUT_ROWCUSTOMMAPSTEP = 334;

  private static final int LAYOUT_ROWDATEFILTER = 335;

  private static final int LAYOUT_ROWDEBUGDRAWEREXPANDEDTRACETRANSACTION = 336;

  private static final int LAYOUT_ROWDEBUGDRAWERHISTORY = 337;

  private static final int LAYOUT_ROWDONUTCHARTLEGEND = 338;

  private static final int LAYOUT_ROWDURATIONFILTER = 339;

  /**
   * 340 is the index keyIds assigns to favorite_item, so this constant's name and the layout's
   * name differ while their values agree.
   */
  private static final int LAYOUT_ROWFAVORITE = 340;

  private static final int LAYOUT_ROWFAVORITECONTENT = 341;

  private static final int LAYOUT_ROWFIELDCHANGE = 342;

  private static final int LAYOUT_ROWFIELDCHANGEACCESSIBILITY = 343;

  private static final int LAYOUT_ROWFILTERVALUE = 344;

  private static final int LAYOUT_ROWFLOORSWITCHER = 345;

  private static final int LAYOUT_ROWGLOBALSEARCHAUTOCOMPLETEHEADER = 346;

  private static final int LAYOUT_ROWGLOBALSEARCHAUTOCOMPLETETERM = 347;

  private static final int LAYOUT_ROWGLOBALSEARCHRESULTS = 348;

  private static final int LAYOUT_ROWGLOBALSEARCHSUGGESTION = 349;

  private static final int LAYOUT_ROWGRIDHEADER = 350;

  // Creates the binding for a layout id in this range, after checking the view's tag.
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Group 6 method. Each label is one of the constants above, so reading a case means looking
    // its value up in that list: LAYOUT_ROWCHARTLINE is 330, for example.
    switch(layoutId) {
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYHIDDEN: {
        if ("layout/row_activity_stream_activity_hidden_0".equals(tag)) {
          // Binding class names do not always follow the layout name. Here
          // row_activity_stream_activity_hidden binds to HiddenAttachmentBinding. Take the pairing
          // from these cases, not from the names.
          return new databinding.HiddenAttachmentBindingImpl(component, view);
        }
        // The message names row_activity_stream_activity_hidden, the layout whose tag the test
        // expects, not the binding class, so a mismatch report points at the layout file.
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_hidden is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCALENDARDATETITLE: {
        if ("layout/row_calendar_date_title_0".equals(tag)) {
          return new RowCalendarDateTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_calendar_date_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCALENDARV2SGVITEM: {
        if ("layout/row_calendar_v2_sgv_item_0".equals(tag)) {
          return new RowCalendarV2SgvItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_calendar_v2_sgv_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTLINE: {
        // Only the default folder's line chart has a layout and a class here; a "layout-land/" or
        // "layout-sw540dp/" tag would therefore throw.
        if ("layout/row_chart_line_0".equals(tag)) {
          return new RowChartLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFAVORITE: {
        // The favorite row: the adapter inflates it as favorite_item.
        if ("layout/favorite_item_0".equals(tag)) {
          return new FavoriteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFAVORITECONTENT: {
        if ("layout/row_favorite_content_0".equals(tag)) {
          return new RowFavoriteContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_favorite_content is invalid. Received: " + tag);
      }
      // 349 is the last case here; 350, the top of the group, is unassigned.
      case  LAYOUT_ROWGLOBALSEARCHSUGGESTION: {
        if ("layout/row_global_search_suggestion_0".equals(tag)) {
          return new ColorLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_suggestion is invalid. Received: " + tag);
      }
    }
    return null;
  }


  // Creates the binding for layout indices 351 to 400 after checking the view's tag.
  private final ViewDataBinding createBindingForIds351To400(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 7 method (351 to 400). Unlike the earlier range methods this one returns null from a
    // default label inside the switch; the effect for an unmatched index is the same.
    switch(layoutIndex) {
      case 361: {
        if ("layout/row_multiselect_0".equals(tag)) {
          return new RowMultiselectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multiselect is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/row_network_metrics_history_0".equals(tag)) {
          return new TraceDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_network_metrics_history is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/row_outbox_action_0".equals(tag)) {
          return new FooterCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_outbox_action is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/notification_item_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/row_push_notification_content_0".equals(tag)) {
          return new RowPushNotificationContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_push_notification_content is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/row_redirection_list_0".equals(tag)) {
          return new RowRedirectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_redirection_list is invalid. Received: " + tag);
      }
      case 387: {
        // Both the default and the landscape tag of row_sgv_item are accepted; any other variant's
        // tag would still throw.
        if ("layout/row_sgv_item_0".equals(tag) || "layout-land/row_sgv_item_0".equals(tag)) {
          return new RowSgvItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_item is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/row_single_score_report_0".equals(tag)) {
          return new ScoreTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_single_score_report is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/row_visualization_bar_0".equals(tag)) {
          // BarChartBindingImpl without a package is the class from the databinding import at the
          // top. app.databinding has a class of the same simple name, which
          // createBindingForIds2851To2900 has to write out in full.
          return new BarChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_bar is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/row_visualization_donut_0".equals(tag)) {
          return new DonutChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_donut is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/row_visualization_line_0".equals(tag)) {
          return new LineChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_line is invalid. Received: " + tag);
      }
      case 400: {
        if ("layout/row_visualization_single_score_0".equals(tag)) {
          return new SingleScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_single_score is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Creates the binding for layout indices 401 to 422 after checking the view's tag.
  // Builds the bindings of indices 460..479 (the chart report's layout and its labels).
  private final ViewDataBinding createBindingForIds460To479(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 9 method (451 to 500). Six cases: 460 and 461, then 490 to 493, all of which give
    // (index - 1) / 50 = 9.
    switch(layoutIndex) {
      case 460: {
        if ("layout/chart_layout_0".equals(tag)) {
          return new ChartLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_layout is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/label_0".equals(tag)) {
          return new LabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for label is invalid. Received: " + tag);
      }
      // The applications list and the reports screen.
      case 490: {
        if ("layout/applications_0".equals(tag)) {
          return new ApplicationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for applications is invalid. Received: " + tag);
      }
      case 491: {
        if ("layout/application_item_0".equals(tag)) {
          return new ApplicationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for application_item is invalid. Received: " + tag);
      }
      case 492: {
        if ("layout/reports_fragment_0".equals(tag)) {
          return new ReportsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reports_fragment is invalid. Received: " + tag);
      }
      case 493: {
        if ("layout/report_item_0".equals(tag)) {
          return new ReportItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_item is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 540..559 (the calendar list).
  private final ViewDataBinding createBindingForIds540To559(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 10 method (501 to 550) with the single case 540; no other index keyIds holds reaches
    // it.
    switch(layoutIndex) {
      case 540: {
        if ("layout/fragment_calendar_list_0".equals(tag)) {
          return new FragmentCalendarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_list is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 551..600 (the banner settings' duration picker, the map list template's row).
  private final ViewDataBinding createBindingForIds551To600(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 11 method (551 to 600): 560 and 580 are the only indices keyIds assigns in this range.
    switch(layoutIndex) {
      case 560: {
        if ("layout/duration_picker_0".equals(tag)) {
          // DurationPickerBindingImpl is not imported, so it is written with its app.databinding
          // package; a fully qualified name needs no import statement.
          return new app.databinding.DurationPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for duration_picker is invalid. Received: " + tag);
      }
      case 580: {
        if ("layout/map_item_0".equals(tag)) {
          return new MapItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_item is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 951..1000 (the multi-entry parameter screens).
  private final ViewDataBinding createBindingForIds951To1000(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 19 method (951 to 1000): the contiguous cases 951 to 955, one for each multi-entry
    // layout.
    switch(layoutIndex) {
      case 951: {
        if ("layout/qr_param_0".equals(tag)) {
          // QrParamBindingImpl comes from the databinding package while the next case builds a
          // class from app.databinding; each is named in full, so the method needs no imports for
          // them.
          return new databinding.QrParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_param is invalid. Received: " + tag);
      }
      case 952: {
        if ("layout/params_multi_entry_layout_0".equals(tag)) {
          return new app.databinding.ParamsMultiEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for params_multi_entry_layout is invalid. Received: " + tag);
      }
      case 953: {
        if ("layout/params_multi_entry_review_0".equals(tag)) {
          return new databinding.ParamsMultiEntryReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for params_multi_entry_review is invalid. Received: " + tag);
      }
      case 954: {
        if ("layout/multi_entry_review_0".equals(tag)) {
          return new app.databinding.SwipeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_entry_review is invalid. Received: " + tag);
      }
      case 955: {
        if ("layout/string_param_value_item_0".equals(tag)) {
          return new databinding.StringParamValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for string_param_value_item is invalid. Received: " + tag);
      }
      // Null for 956 to 1000, which keyIds does not assign.
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2451..2500 (the form's signature row, signature screen and typed-name sheet; the acknowledgement sheet).
  private final ViewDataBinding createBindingForIds2451To2500(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 49 method (2451 to 2500): four cases, 2451 to 2454.
    switch(layoutIndex) {
      case 2451: {
        if ("layout/fragment_param_input_signature_0".equals(tag)) {
          return new app.databinding.ImageParameterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_signature is invalid. Received: " + tag);
      }
      case 2452: {
        if ("layout/parameter_name_signature_bottom_sheet_0".equals(tag)) {
          return new app.databinding.ParameterNameSignatureBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_name_signature_bottom_sheet is invalid. Received: " + tag);
      }
      case 2453: {
        if ("layout/plain_value_0".equals(tag)) {
          return new app.databinding.PlainValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plain_value is invalid. Received: " + tag);
      }
      case 2454: {
        if ("layout/fragment_acknowledgement_0".equals(tag)) {
          return new app.databinding.FragmentAcknowledgementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_acknowledgement is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1401..1450 (the signature param's input sheet).
  private final ViewDataBinding createBindingForIds1401To1450(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 28 method (1401 to 1450): fragment_signature at 1401 and signature_footer at 1402.
    switch(layoutIndex) {
      case 1401: {
        if ("layout/fragment_signature_0".equals(tag)) {
          return new app.databinding.FragmentSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signature is invalid. Received: " + tag);
      }
      case 1402: {
        if ("layout/signature_footer_0".equals(tag)) {
          return new app.databinding.SignatureFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signature_footer is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1751..1800 (the reservation map page's included rows, a form page's section).
  private final ViewDataBinding createBindingForIds1751To1800(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 35 method (1751 to 1800): five contiguous cases, 1751 to 1755.
    switch(layoutIndex) {
      case 1751: {
        if ("layout/list_footer_view_0".equals(tag)) {
          return new app.databinding.ListFooterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_footer_view is invalid. Received: " + tag);
      }
      case 1752: {
        if ("layout/list_footer_0".equals(tag)) {
          return new app.databinding.ListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_footer is invalid. Received: " + tag);
      }
      case 1753: {
        if ("layout/zoom_buttons_0".equals(tag)) {
          return new app.databinding.ZoomButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zoom_buttons is invalid. Received: " + tag);
      }
      case 1754: {
        if ("layout/more_actions_container_0".equals(tag)) {
          return new app.databinding.MoreActionsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_actions_container is invalid. Received: " + tag);
      }
      case 1755: {
        if ("layout/poi_navigation_buttons_0".equals(tag)) {
          return new app.databinding.PoiNavigationButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poi_navigation_buttons is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1951..2000 (the parameter form).
  private final ViewDataBinding createBindingForIds1951To2000(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 39 method (1951 to 2000). Only 1951 and 1952 are assigned; any other index in the
    // group reaches the default.
    switch(layoutIndex) {
      case 1951: {
        if ("layout/fragment_parameter_template_0".equals(tag)) {
          return new app.databinding.ParameterTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_template is invalid. Received: " + tag);
      }
      case 1952: {
        if ("layout/toolbar_parameter_0".equals(tag)) {
          // ToolbarBinding3Impl is a different class from the imported ToolbarBinding; similar
          // simple names do not clash as long as they differ.
          return new app.databinding.ToolbarBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2201..2250 (the data visualization's chart children).
  private final ViewDataBinding createBindingForIds2201To2250(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 44 method (2201 to 2250): the line and bar chart layouts at 2201 and 2202.
    switch(layoutIndex) {
      case 2201: {
        if ("layout/fragment_now_line_chart_0".equals(tag)) {
          return new app.databinding.ChartCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_line_chart is invalid. Received: " + tag);
      }
      case 2202: {
        if ("layout/fragment_now_bar_chart_0".equals(tag)) {
          return new app.databinding.NowBarChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_bar_chart is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2001..2050 (the landing page's sections, the action buttons sheet).
  private final ViewDataBinding createBindingForIds2001To2050(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 40 method (2001 to 2050): four cases, 2001 to 2004.
    switch(layoutIndex) {
      case 2001: {
        if ("layout/card_section_0".equals(tag)) {
          return new app.databinding.CardSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_section is invalid. Received: " + tag);
      }
      case 2002: {
        if ("layout/alp_card_0".equals(tag)) {
          return new app.databinding.CardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alp_card is invalid. Received: " + tag);
      }
      case 2003: {
        if ("layout/sort_dialog_0".equals(tag)) {
          return new app.databinding.SortDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sort_dialog is invalid. Received: " + tag);
      }
      case 2004: {
        if ("layout/action_button_0".equals(tag)) {
          // app.databinding.ActionButtonBindingImpl. A class with the same simple name in the
          // databinding package is built by createBindingForIds1851To1900; both are named in full,
          // so the two never collide in this file.
          return new app.databinding.ActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_button is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2101..2150 (an item sections page's sections and items).
  private final ViewDataBinding createBindingForIds2101To2150(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 42 method (2101 to 2150): cases 2101 to 2104.
    switch(layoutIndex) {
      case 2101: {
        if ("layout/section_0".equals(tag)) {
          return new app.databinding.SectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section is invalid. Received: " + tag);
      }
      case 2102: {
        if ("layout/shimmer_section_0".equals(tag)) {
          return new app.databinding.CardGroupBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_section is invalid. Received: " + tag);
      }
      case 2103: {
        if ("layout/alp_item_vertical_0".equals(tag)) {
          return new app.databinding.OfflineCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alp_item_vertical is invalid. Received: " + tag);
      }
      case 2104: {
        if ("layout/alp_item_0".equals(tag)) {
          return new app.databinding.AlpItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alp_item is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1851..1900 (the actions sheet and its buttons).
  private final ViewDataBinding createBindingForIds1851To1900(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 37 method (1851 to 1900): 1851 and 1852.
    switch(layoutIndex) {
      case 1851: {
        if ("layout/actions_bottom_sheet_0".equals(tag)) {
          return new databinding.ActionsBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actions_bottom_sheet is invalid. Received: " + tag);
      }
      case 1852: {
        if ("layout/actions_sheet_button_0".equals(tag)) {
          return new databinding.ActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actions_sheet_button is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1651..1700 (an image param's images).
  private final ViewDataBinding createBindingForIds1651To1700(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 33 method (1651 to 1700): a single case, 1651, for icon_row.
    switch(layoutIndex) {
      case 1651: {
        if ("layout/icon_row_0".equals(tag)) {
          return new app.databinding.IconRowBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_row is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1701..1750 (the wayfinding screen).
  private final ViewDataBinding createBindingForIds1701To1750(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 34 method (1701 to 1750): 1701 and 1702.
    switch(layoutIndex) {
      case 1701: {
        if ("layout/fragment_indoor_map_fentelin_0".equals(tag)) {
          return new app.databinding.IndoorMapFentelinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_fentelin is invalid. Received: " + tag);
      }
      case 1702: {
        if ("layout/button_row_0".equals(tag)) {
          return new app.databinding.ButtonRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_row is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1801..1850 (a document's cells page and the list screen).
  private final ViewDataBinding createBindingForIds1801To1850(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 36 method (1801 to 1850): 1801 and 1802.
    switch(layoutIndex) {
      case 1801: {
        if ("layout/cells_template_0".equals(tag)) {
          return new app.databinding.CellsTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cells_template is invalid. Received: " + tag);
      }
      case 1802: {
        if ("layout/activity_listtemplatedetails_0".equals(tag)) {
          return new app.databinding.ActivityListtemplatedetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_listtemplatedetails is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1601..1650 (the link routing screen).
  private final ViewDataBinding createBindingForIds1601To1650(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 32 method (1601 to 1650): only 1601.
    switch(layoutIndex) {
      case 1601: {
        if ("layout/fragment_link_routing_0".equals(tag)) {
          return new databinding.FragmentLinkRoutingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_routing is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2151..2200 (global search's grouped results and auto complete rows).
  private final ViewDataBinding createBindingForIds2151To2200(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 43 method (2151 to 2200): cases 2151 to 2154. getDataBinder lists this group's label
    // before lower ones, which has no effect on which method runs.
    switch(layoutIndex) {
      case 2151: {
        if ("layout/global_search_result_0".equals(tag)) {
          return new app.databinding.GlobalSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_search_result is invalid. Received: " + tag);
      }
      case 2152: {
        if ("layout/global_search_result_header_0".equals(tag)) {
          return new app.databinding.GlobalSearchResultHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_search_result_header is invalid. Received: " + tag);
      }
      case 2153: {
        if ("layout/item_text_0".equals(tag)) {
          return new app.databinding.ItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case 2154: {
        if ("layout/row_global_search_auto_complete_term_0".equals(tag)) {
          return new app.databinding.ItemTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_auto_complete_term is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1901..1950 (the media preview).
  private final ViewDataBinding createBindingForIds1901To1950(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 38 method (1901 to 1950): only 1901.
    switch(layoutIndex) {
      case 1901: {
        if ("layout/activity_preview_media_0".equals(tag)) {
          return new databinding.ActivityPreviewMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_media is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2351..2400 (the search's "see all" screen).
  private final ViewDataBinding createBindingForIds2351To2400(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 47 method (2351 to 2400): only 2351. Group 46, 2301 to 2350, has no entries and no
    // method.
    switch(layoutIndex) {
      case 2351: {
        if ("layout/fragment_global_search_see_all_0".equals(tag)) {
          return new app.databinding.FragmentGlobalSearchSeeAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_see_all is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2251..2300 (a photo search's label chips).
  private final ViewDataBinding createBindingForIds2251To2300(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 45 method (2251 to 2300): only 2251.
    switch(layoutIndex) {
      case 2251: {
        if ("layout/labels_fragment_0".equals(tag)) {
          return new app.databinding.LabelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for labels_fragment is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 3101..3150 (an instance's advanced settings sheet).
  private final ViewDataBinding createBindingForIds3101To3150(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 62 method (3101 to 3150): only 3101. Groups 59 to 61 have no method, because keyIds
    // assigns nothing from 2951 to 3100.
    switch(layoutIndex) {
      case 3101: {
        if ("layout/fragment_environment_advanced_settings_bottom_sheet_0".equals(tag)) {
          return new databinding.EnvironmentAdvancedSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment_advanced_settings_bottom_sheet is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2551..2600 (the instance rename dialog).
  private final ViewDataBinding createBindingForIds2551To2600(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 51 method (2551 to 2600): only 2551.
    switch(layoutIndex) {
      case 2551: {
        if ("layout/environment_edit_0".equals(tag)) {
          return new app.databinding.EnvironmentEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for environment_edit is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2501..2550 (the custom map's cards, the reservation map's carousel and selected place cards).
  private final ViewDataBinding createBindingForIds2501To2550(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 50 method (2501 to 2550): cases 2501 to 2504.
    switch(layoutIndex) {
      case 2501: {
        if ("layout/map_card_item_0".equals(tag)) {
          return new app.databinding.CheckBoxDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_card_item is invalid. Received: " + tag);
      }
      case 2502: {
        if ("layout/carousel_item_0".equals(tag)) {
          return new app.databinding.CarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_item is invalid. Received: " + tag);
      }
      case 2503: {
        if ("layout/item_indoor_map_carousel_reservation_0".equals(tag)) {
          // Case 233 in getDataBinder201To250 tests this same tag. Which of the two cases runs is
          // decided by the index keyIds holds for the resource id, since the tag alone is shared.
          return new app.databinding.CardItemBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indoor_map_carousel_reservation is invalid. Received: " + tag);
      }
      case 2504: {
        if ("layout/item_indoor_map_reservation_selected_poi_0".equals(tag)) {
          return new app.databinding.CardGroupBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indoor_map_reservation_selected_poi is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2651..2700 (the work note's @mention rows, the uploads sheet and its rows).
  private final ViewDataBinding createBindingForIds2651To2700(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 53 method (2651 to 2700): cases 2651 to 2653. Group 52 has no entries.
    switch(layoutIndex) {
      case 2651: {
        if ("layout/mention_item_0".equals(tag)) {
          return new app.databinding.MentionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mention_item is invalid. Received: " + tag);
      }
      case 2652: {
        if ("layout/upload_fragment_0".equals(tag)) {
          return new app.databinding.UploadFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_fragment is invalid. Received: " + tag);
      }
      case 2653: {
        if ("layout/fragment_document_0".equals(tag)) {
          return new app.databinding.FragmentDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2701..2750 (a form's reference list rows and its inline choice input).
  private final ViewDataBinding createBindingForIds2701To2750(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 54 method (2701 to 2750): cases 2701 to 2703.
    switch(layoutIndex) {
      case 2701: {
        if ("layout/radio_list_item_0".equals(tag)) {
          return new databinding.RadioItemBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_list_item is invalid. Received: " + tag);
      }
      case 2702: {
        if ("layout/parameter_multi_select_reference_list_item_0".equals(tag)) {
          return new app.databinding.CheckBoxItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_multi_select_reference_list_item is invalid. Received: " + tag);
      }
      case 2703: {
        if ("layout/multi_choice_0".equals(tag)) {
          return new app.databinding.MultiChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_choice is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2801..2850 (the landing page's carousel, chart and media sections; the full-screen video screen, the player's controls and header).
  private final ViewDataBinding createBindingForIds2801To2850(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 56 method (2801 to 2850): six contiguous cases, 2801 to 2806. Group 55 is empty.
    switch(layoutIndex) {
      case 2801: {
        if ("layout/carousel_section_0".equals(tag)) {
          return new app.databinding.CarouselSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_section is invalid. Received: " + tag);
      }
      case 2802: {
        if ("layout/chart_section_0".equals(tag)) {
          return new app.databinding.ChartSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_section is invalid. Received: " + tag);
      }
      case 2803: {
        if ("layout/media_section_0".equals(tag)) {
          return new app.databinding.MediaSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_section is invalid. Received: " + tag);
      }
      case 2804: {
        if ("layout/activity_full_screen_video_0".equals(tag)) {
          // This class and the next two come from app.bindings rather than app.databinding; the
          // package matters only for the qualified name, not for dispatch.
          return new app.bindings.ActivityFullScreenVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen_video is invalid. Received: " + tag);
      }
      case 2805: {
        if ("layout/player_controls_0".equals(tag)) {
          return new app.bindings.PlayerControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_controls is invalid. Received: " + tag);
      }
      case 2806: {
        if ("layout/video_header_0".equals(tag)) {
          return new app.bindings.VideoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_header is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2851..2900 (the landing page chart section's bar, donut, latest score, unknown chart and score card rows).
  private final ViewDataBinding createBindingForIds2851To2900(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 57 method (2851 to 2900): cases 2851 to 2856.
    switch(layoutIndex) {
      case 2851: {
        if ("layout/bar_chart_0".equals(tag)) {
          // Written in full because the unqualified BarChartBindingImpl already means the imported
          // databinding class, which createBindingForIds351To400 builds for row_visualization_bar;
          // DonutChartBindingImpl two cases below is qualified for the same reason.
          return new app.databinding.BarChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bar_chart is invalid. Received: " + tag);
      }
      case 2852: {
        if ("layout/donut_chart_0".equals(tag)) {
          return new app.databinding.DonutChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for donut_chart is invalid. Received: " + tag);
      }
      case 2853: {
        if ("layout/latest_score_0".equals(tag)) {
          return new app.databinding.LatestScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for latest_score is invalid. Received: " + tag);
      }
      case 2854: {
        if ("layout/latest_score_sized_0".equals(tag)) {
          return new app.databinding.LatestScoreSizedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for latest_score_sized is invalid. Received: " + tag);
      }
      case 2855: {
        if ("layout/unknown_chart_0".equals(tag)) {
          return new app.databinding.UnknownChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unknown_chart is invalid. Received: " + tag);
      }
      case 2856: {
        if ("layout/score_card_0".equals(tag)) {
          return new app.databinding.ScoreCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for score_card is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2901..2950 (the multi-scan screen's bottom sheet).
  private final ViewDataBinding createBindingForIds2901To2950(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 58 method (2901 to 2950): only 2901.
    switch(layoutIndex) {
      case 2901: {
        if ("layout/parameter_barcode_multi_bottom_sheet_0".equals(tag)) {
          return new app.databinding.ParameterBarcodeMultiBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_barcode_multi_bottom_sheet is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 3301..3350 (a cells page's header row, workflow steps and checklist items, a video
  // preview, the activity stream's rich message, discussion and attachment rows, the uploads sheet's notification rows).
  private final ViewDataBinding createBindingForIds3301To3350(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 66 method (3301 to 3350): the eleven contiguous cases 3301 to 3311. Group 67 is empty.
    switch(layoutIndex) {
      case 3301: {
        if ("layout/guideline_icon_0".equals(tag)) {
          return new app.databinding.GuidelineIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guideline_icon is invalid. Received: " + tag);
      }
      case 3302: {
        if ("layout/header_0".equals(tag)) {
          return new app.databinding.HeaderBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
      }
      case 3303: {
        if ("layout/checklist_item_0".equals(tag)) {
          return new app.databinding.ChecklistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checklist_item is invalid. Received: " + tag);
      }
      case 3304: {
        if ("layout/view_video_preview_0".equals(tag)) {
          return new app.databinding.VideoPreviewViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_preview is invalid. Received: " + tag);
      }
      case 3305: {
        if ("layout/row_activity_stream_collab_chat_multi_attachment_0".equals(tag)) {
          // RichMessageBindingImpl comes from the databinding package, while its neighbours come
          // from app.databinding; each is named in full.
          return new databinding.RichMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_collab_chat_multi_attachment is invalid. Received: " + tag);
      }
      case 3306: {
        if ("layout/row_activity_stream_collab_chat_discussion_0".equals(tag)) {
          return new app.databinding.CollabChatCardDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_collab_chat_discussion is invalid. Received: " + tag);
      }
      case 3307: {
        if ("layout/row_open_discussion_collab_card_0".equals(tag)) {
          return new app.databinding.OpenDiscussionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_open_discussion_collab_card is invalid. Received: " + tag);
      }
      case 3308: {
        if ("layout/row_activity_stream_activity_attachment_image_0".equals(tag)) {
          return new databinding.AttachmentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment_image is invalid. Received: " + tag);
      }
      case 3309: {
        if ("layout/row_activity_stream_activity_attachment_video_0".equals(tag)) {
          return new databinding.AttachmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment_video is invalid. Received: " + tag);
      }
      case 3310: {
        if ("layout/row_activity_stream_activity_attachment_0".equals(tag)) {
          return new app.databinding.AttachmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment is invalid. Received: " + tag);
      }
      case 3311: {
        if ("layout/session_notification_item_0".equals(tag)) {
          return new app.databinding.SessionNotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_notification_item is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 3201..3250 (a ranking input's inline row).
  private final ViewDataBinding createBindingForIds3201To3250(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 64 method (3201 to 3250): only 3201.
    switch(layoutIndex) {
      case 3201: {
        if ("layout/choice_0".equals(tag)) {
          return new app.databinding.ChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choice is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 3151..3200 (the attachment cell and its files' download view).
  private final ViewDataBinding createBindingForIds3151To3200(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 63 method (3151 to 3200): 3151 and 3152.
    switch(layoutIndex) {
      case 3151: {
        if ("layout/cell_attachment_0".equals(tag)) {
          return new app.databinding.AttachmentCellBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_attachment is invalid. Received: " + tag);
      }
      case 3152: {
        if ("layout/view_download_file_0".equals(tag)) {
          return new app.databinding.DownloadFileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_download_file is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 3251..3300 (the chart legend rows and the card of a visualization the app can't draw).
  private final ViewDataBinding createBindingForIds3251To3300(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 65 method (3251 to 3300): cases 3251 to 3254.
    switch(layoutIndex) {
      case 3251: {
        if ("layout/basic_legend_0".equals(tag)) {
          return new app.databinding.BasicLegendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_legend is invalid. Received: " + tag);
      }
      case 3252: {
        if ("layout/dashed_legend_0".equals(tag)) {
          return new app.databinding.DashedLegendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashed_legend is invalid. Received: " + tag);
      }
      case 3253: {
        if ("layout/chart_legend_0".equals(tag)) {
          return new app.databinding.ChartLegendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_legend is invalid. Received: " + tag);
      }
      case 3254: {
        if ("layout/row_visualization_empty_0".equals(tag)) {
          return new databinding.EmptyVisualizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_empty is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 3401..3450 (the landing page's icon and image navigation entries, the carousel's campaigns and
  // the video campaign's preview card).
  private final ViewDataBinding createBindingForIds3401To3450(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 68 method (3401 to 3450): seven contiguous cases, 3401 to 3407.
    switch(layoutIndex) {
      case 3401: {
        if ("layout/item_alp_navigation_icon_detail_0".equals(tag)) {
          return new app.databinding.CardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_icon_detail is invalid. Received: " + tag);
      }
      case 3402: {
        if ("layout/item_alp_navigation_image_0".equals(tag)) {
          return new app.databinding.CardItemBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_image is invalid. Received: " + tag);
      }
      case 3403: {
        if ("layout/item_alp_navigation_image_vertical_0".equals(tag)) {
          return new app.databinding.CardItemBinding4Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_image_vertical is invalid. Received: " + tag);
      }
      case 3404: {
        if ("layout/campaign_image_0".equals(tag)) {
          // From 3404 on the classes in this method come from app.bindings rather than
          // app.databinding.
          return new app.bindings.CampaignImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campaign_image is invalid. Received: " + tag);
      }
      case 3405: {
        if ("layout/plain_image_0".equals(tag)) {
          return new app.bindings.PlainImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plain_image is invalid. Received: " + tag);
      }
      case 3406: {
        if ("layout/campaign_video_0".equals(tag)) {
          return new app.bindings.CampaignVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campaign_video is invalid. Received: " + tag);
      }
      case 3407: {
        if ("layout/media_card_0".equals(tag)) {
          return new app.bindings.MediaCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_card is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 3501..3550 (the map floor rows and more-actions sheet, the route preferences rows,
  // the location time dialog, the search's loading section and sources rows, the trace rows and the stack trace screen).
  private final ViewDataBinding createBindingForIds3501To3550(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 70 method (3501 to 3550), the highest group getDataBinder dispatches: nine cases, 3501
    // to 3509.
    switch(layoutIndex) {
      case 3501: {
        if ("layout/floor_selector_item_0".equals(tag)) {
          return new app.databinding.ThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for floor_selector_item is invalid. Received: " + tag);
      }
      case 3502: {
        if ("layout/abstract_image_text_0".equals(tag)) {
          return new app.databinding.AbstractImageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for abstract_image_text is invalid. Received: " + tag);
      }
      case 3503: {
        if ("layout/more_actions_0".equals(tag)) {
          return new app.databinding.MoreActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_actions is invalid. Received: " + tag);
      }
      case 3504: {
        if ("layout/item_header_0".equals(tag)) {
          return new app.databinding.ItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
      }
      case 3505: {
        if ("layout/geolocation_time_0".equals(tag)) {
          return new app.databinding.GeolocationTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for geolocation_time is invalid. Received: " + tag);
      }
      case 3506: {
        if ("layout/loading_section_0".equals(tag)) {
          return new databinding.LoadingSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_section is invalid. Received: " + tag);
      }
      case 3507: {
        if ("layout/action_button_item_0".equals(tag)) {
          return new app.databinding.ActionButtonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_button_item is invalid. Received: " + tag);
      }
      case 3508: {
        if ("layout/labelled_value_0".equals(tag)) {
          return new app.databinding.LabelledValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for labelled_value is invalid. Received: " + tag);
      }
      case 3509: {
        if ("layout/activity_stack_trace_0".equals(tag)) {
          return new databinding.ActivityStackTraceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stack_trace is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 3451..3500 (a form's inputs alone on their page, a reference list's picked values, the
  // filter panel, its search and value rows, and the typed-name and text entry sheets).
  private final ViewDataBinding createBindingForIds3451To3500(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 69 method (3451 to 3500): eleven contiguous cases, 3451 to 3461.
    switch(layoutIndex) {
      case 3451: {
        if ("layout/reference_list_value_item_0".equals(tag)) {
          return new app.databinding.ReferenceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reference_list_value_item is invalid. Received: " + tag);
      }
      case 3452: {
        if ("layout/list_layout_0".equals(tag)) {
          return new app.databinding.ListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_layout is invalid. Received: " + tag);
      }
      case 3453: {
        if ("layout/reference_list_summary_0".equals(tag)) {
          return new databinding.ReferenceListSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reference_list_summary is invalid. Received: " + tag);
      }
      case 3454: {
        if ("layout/reference_list_label_0".equals(tag)) {
          return new databinding.ReferenceListLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reference_list_label is invalid. Received: " + tag);
      }
      case 3455: {
        if ("layout/item_parameter_inline_reference_list_0".equals(tag)) {
          return new databinding.ReferenceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_inline_reference_list is invalid. Received: " + tag);
      }
      case 3456: {
        if ("layout/item_parameter_paging_header_0".equals(tag)) {
          return new app.databinding.ParameterInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_paging_header is invalid. Received: " + tag);
      }
      case 3457: {
        if ("layout/filter_host_0".equals(tag)) {
          return new app.databinding.FilterHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_host is invalid. Received: " + tag);
      }
      case 3458: {
        if ("layout/filter_search_0".equals(tag)) {
          return new app.databinding.FilterSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_search is invalid. Received: " + tag);
      }
      case 3459: {
        if ("layout/filter_item_0".equals(tag)) {
          return new app.databinding.FilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
      }
      case 3460: {
        if ("layout/fragment_signature_name_0".equals(tag)) {
          return new app.databinding.FragmentSignatureNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signature_name is invalid. Received: " + tag);
      }
      case 3461: {
        if ("layout/fragment_text_entry_0".equals(tag)) {
          return new app.databinding.FragmentTextEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_entry is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2401..2450 (the favourite title dialog).
  private final ViewDataBinding createBindingForIds2401To2450(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 48 method (2401 to 2450): only 2401.
    switch(layoutIndex) {
      case 2401: {
        if ("layout/favorite_edit_0".equals(tag)) {
          return new app.databinding.FavoriteEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_edit is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1551..1600 (the browser screen and the portal web view).
  private final ViewDataBinding createBindingForIds1551To1600(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 31 method (1551 to 1600): 1551 and 1552.
    switch(layoutIndex) {
      case 1551: {
        if ("layout/browser_fragment_0".equals(tag)) {
          return new app.databinding.BrowserFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browser_fragment is invalid. Received: " + tag);
      }
      case 1552: {
        if ("layout/fragment_velvirex_web_view_0".equals(tag)) {
          return new app.databinding.VelvirexWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_velvirex_web_view is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1451..1500 (the activity stream's field-changes rows).
  private final ViewDataBinding createBindingForIds1451To1500(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 29 method (1451 to 1500): 1451 to 1453.
    switch(layoutIndex) {
      case 1451: {
        if ("layout/row_activity_stream_activity_field_changes_0".equals(tag)) {
          return new databinding.FieldChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_field_changes is invalid. Received: " + tag);
      }
      case 1452: {
        if ("layout/row_field_change_0".equals(tag)) {
          return new databinding.FieldChangeDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_field_change is invalid. Received: " + tag);
      }
      case 1453: {
        if ("layout/row_field_change_accessibility_0".equals(tag)) {
          return new databinding.FieldChangeLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_field_change_accessibility is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1301..1350 (the parameter input screens).
  private final ViewDataBinding createBindingForIds1301To1350(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 26 method (1301 to 1350): 1301 to 1303.
    switch(layoutIndex) {
      case 1301: {
        if ("layout/dialog_text_input_0".equals(tag)) {
          return new app.databinding.TextInputDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_text_input is invalid. Received: " + tag);
      }
      case 1302: {
        if ("layout/dialog_time_picker_0".equals(tag)) {
          return new app.databinding.TimePickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
      }
      case 1303: {
        if ("layout/filter_duration_0".equals(tag)) {
          return new app.databinding.FilterDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_duration is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 851..900 (the parameter rows, the list filter and backend filter screens).
  private final ViewDataBinding createBindingForIds851To900(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 17 method (851 to 900): twenty-one contiguous cases, 851 to 871.
    switch(layoutIndex) {
      case 851: {
        if ("layout/check_box_param_0".equals(tag)) {
          return new databinding.CheckBoxParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_box_param is invalid. Received: " + tag);
      }
      case 852: {
        if ("layout/list_picker_param_0".equals(tag)) {
          return new databinding.ListPickerParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_picker_param is invalid. Received: " + tag);
      }
      case 853: {
        if ("layout/inline_text_param_0".equals(tag)) {
          return new databinding.InlineTextParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inline_text_param is invalid. Received: " + tag);
      }
      case 854: {
        if ("layout/image_param_0".equals(tag)) {
          return new databinding.ImageParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_param is invalid. Received: " + tag);
      }
      case 855: {
        if ("layout/signature_param_0".equals(tag)) {
          return new databinding.SignatureParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signature_param is invalid. Received: " + tag);
      }
      case 856: {
        if ("layout/multi_entry_0".equals(tag)) {
          return new databinding.MultiEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_entry is invalid. Received: " + tag);
      }
      case 857: {
        if ("layout/param_item_0".equals(tag)) {
          return new app.databinding.ParamItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for param_item is invalid. Received: " + tag);
      }
      case 858: {
        if ("layout/progress_param_0".equals(tag)) {
          return new app.databinding.ProgressParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_param is invalid. Received: " + tag);
      }
      case 859: {
        if ("layout/param_list_0".equals(tag)) {
          return new databinding.ParamListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for param_list is invalid. Received: " + tag);
      }
      case 860: {
        if ("layout/fragment_server_filter_0".equals(tag)) {
          // bindings is a package apart from app.bindings and app.databinding; this case and the
          // next name it in full.
          return new bindings.BackendFilterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_filter is invalid. Received: " + tag);
      }
      case 861: {
        if ("layout/filter_toolbar_0".equals(tag)) {
          return new bindings.FilterToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_toolbar is invalid. Received: " + tag);
      }
      case 862: {
        if ("layout/row_list_filter_0".equals(tag)) {
          return new app.databinding.ListFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_list_filter is invalid. Received: " + tag);
      }
      case 863: {
        if ("layout/row_text_filter_0".equals(tag)) {
          return new app.databinding.TextFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_text_filter is invalid. Received: " + tag);
      }
      case 864: {
        if ("layout/row_slider_filter_0".equals(tag)) {
          return new app.databinding.SliderFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_slider_filter is invalid. Received: " + tag);
      }
      case 865: {
        if ("layout/row_date_filter_0".equals(tag)) {
          return new app.databinding.DateFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_date_filter is invalid. Received: " + tag);
      }
      case 866: {
        if ("layout/row_box_filter_0".equals(tag)) {
          return new app.databinding.BoxFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_box_filter is invalid. Received: " + tag);
      }
      case 867: {
        if ("layout/row_duration_filter_0".equals(tag)) {
          return new app.databinding.DurationFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_duration_filter is invalid. Received: " + tag);
      }
      case 868: {
        if ("layout/row_boolean_filter_0".equals(tag)) {
          return new app.databinding.BooleanFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_boolean_filter is invalid. Received: " + tag);
      }
      case 869: {
        if ("layout/row_sort_filter_0".equals(tag)) {
          return new app.databinding.SortingFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sort_filter is invalid. Received: " + tag);
      }
      case 870: {
        if ("layout/row_cell_filter_0".equals(tag)) {
          return new app.databinding.FallbackFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cell_filter is invalid. Received: " + tag);
      }
      case 871: {
        if ("layout/row_category_item_0".equals(tag)) {
          return new app.databinding.CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_category_item is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 801..850 (the map template screen).
  private final ViewDataBinding createBindingForIds801To850(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 16 method (801 to 850): only 801.
    switch(layoutIndex) {
      case 801: {
        if ("layout/map_display_0".equals(tag)) {
          return new app.databinding.MapDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_display is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 701..750 (the Settings tab, impersonation, the debug drawer's history).
  private final ViewDataBinding createBindingForIds701To750(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 14 method (701 to 750): six contiguous cases, 701 to 706.
    switch(layoutIndex) {
      case 701: {
        if ("layout/settings_fragment_0".equals(tag)) {
          // databinding.SettingsBindingImpl here and app.databinding.SettingsBindingImpl in
          // createBindingForIds1201To1250 share a simple name; writing both with their packages
          // lets one file construct both.
          return new databinding.SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      case 702: {
        if ("layout/fragment_impersonate_list_users_0".equals(tag)) {
          return new app.databinding.ParamsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_impersonate_list_users is invalid. Received: " + tag);
      }
      case 703: {
        if ("layout/impersonate_menu_0".equals(tag)) {
          return new app.databinding.ImpersonationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for impersonate_menu is invalid. Received: " + tag);
      }
      case 704: {
        if ("layout/title_subtitle_0".equals(tag)) {
          return new app.databinding.TitleSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_subtitle is invalid. Received: " + tag);
      }
      case 705: {
        if ("layout/activity_debug_drawer_history_0".equals(tag)) {
          return new databinding.ActivityDebugDrawerHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_drawer_history is invalid. Received: " + tag);
      }
      case 706: {
        if ("layout/activity_debug_drawer_trace_0".equals(tag)) {
          return new databinding.ActivityDebugDrawerTraceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_drawer_trace is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 751..800 (the calendar template).
  private final ViewDataBinding createBindingForIds751To800(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 15 method (751 to 800): only 751.
    switch(layoutIndex) {
      case 751: {
        if ("layout/fragment_calendar_2_template_0".equals(tag)) {
          return new app.databinding.FragmentCalendar2TemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_2_template is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 901..950 (the debug drawer's expanded trace and transaction details).
  private final ViewDataBinding createBindingForIds901To950(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 18 method (901 to 950): eight contiguous cases, 901 to 908.
    switch(layoutIndex) {
      case 901: {
        if ("layout/fragment_debug_drawer_expanded_trace_0".equals(tag)) {
          return new app.databinding.ListLayoutBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_drawer_expanded_trace is invalid. Received: " + tag);
      }
      case 902: {
        if ("layout/debug_drawer_transaction_detail_0".equals(tag)) {
          return new databinding.DebugDrawerTransactionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail is invalid. Received: " + tag);
      }
      case 903: {
        if ("layout/transaction_item_0".equals(tag)) {
          return new databinding.TransactionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_item is invalid. Received: " + tag);
      }
      case 904: {
        if ("layout/metric_row_0".equals(tag)) {
          return new app.databinding.MetricRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for metric_row is invalid. Received: " + tag);
      }
      case 905: {
        if ("layout/metric_legend_0".equals(tag)) {
          return new app.databinding.MetricLegendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for metric_legend is invalid. Received: " + tag);
      }
      case 906: {
        if ("layout/rest_call_item_0".equals(tag)) {
          return new app.databinding.RestCallItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rest_call_item is invalid. Received: " + tag);
      }
      case 907: {
        if ("layout/fragment_rest_call_explorer_0".equals(tag)) {
          return new databinding.FragmentRestCallExplorerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rest_call_explorer is invalid. Received: " + tag);
      }
      case 908: {
        if ("layout/fragment_rest_call_details_0".equals(tag)) {
          return new databinding.RestCallDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rest_call_details is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1001..1050 (the custom map template screen).
  private final ViewDataBinding createBindingForIds1001To1050(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 20 method (1001 to 1050): 1001 to 1003.
    switch(layoutIndex) {
      case 1001: {
        if ("layout/custom_map_0".equals(tag)) {
          // CustomMapBindingImpl lives in app.custommap, a package apart from the other binding
          // classes.
          return new app.custommap.CustomMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_map is invalid. Received: " + tag);
      }
      case 1002: {
        if ("layout/bottom_sheet_0".equals(tag)) {
          return new app.databinding.BottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
      }
      case 1003: {
        if ("layout/item_map_step_0".equals(tag)) {
          return new app.databinding.ItemMapStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_step is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1201..1250 (the debug settings screen).
  private final ViewDataBinding createBindingForIds1201To1250(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 24 method (1201 to 1250): 1201 and 1202.
    switch(layoutIndex) {
      case 1201: {
        if ("layout/fragment_settings_debug_0".equals(tag)) {
          return new databinding.FragmentSettingsDebugBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_debug is invalid. Received: " + tag);
      }
      case 1202: {
        if ("layout/fragment_maps_settings_0".equals(tag)) {
          return new app.databinding.SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps_settings is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1251..1300.
  private final ViewDataBinding createBindingForIds1251To1300(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 25 method (1251 to 1300): 1251 and 1252.
    switch(layoutIndex) {
      case 1251: {
        if ("layout/fragment_environment_action_bottomsheet_0".equals(tag)) {
          return new app.databinding.EnvironmentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment_action_bottomsheet is invalid. Received: " + tag);
      }
      case 1252: {
        if ("layout/signature_layout_0".equals(tag)) {
          return new app.databinding.InputItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for signature_layout is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 2051..2100 (the PIN screens and their keypad).
  private final ViewDataBinding createBindingForIds2051To2100(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 41 method (2051 to 2100): cases 2051 to 2054.
    switch(layoutIndex) {
      case 2051: {
        if ("layout/activity_create_pin_0".equals(tag)) {
          return new app.databinding.ChartFragmentImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_pin is invalid. Received: " + tag);
      }
      case 2052: {
        if ("layout/activity_auth_pin_0".equals(tag)) {
          return new app.databinding.AuthenticatedWebViewProviderImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_pin is invalid. Received: " + tag);
      }
      case 2053: {
        if ("layout/activity_lock_screen_0".equals(tag)) {
          return new app.databinding.AppseeWrapperImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
      }
      case 2054: {
        if ("layout/table_base_0".equals(tag)) {
          return new app.databinding.TableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for table_base is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1501..1550 (the activity stream screen and its rows).
  private final ViewDataBinding createBindingForIds1501To1550(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 30 method (1501 to 1550): cases 1501 to 1505.
    switch(layoutIndex) {
      case 1501: {
        if ("layout/base_activity_stream_item_0".equals(tag)) {
          return new app.databinding.ActivityStreamItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_stream_item is invalid. Received: " + tag);
      }
      case 1502: {
        if ("layout/row_activity_stream_activity_note_0".equals(tag)) {
          return new app.databinding.NoteActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_note is invalid. Received: " + tag);
      }
      case 1503: {
        if ("layout/row_activity_stream_collab_chat_text_message_0".equals(tag)) {
          return new app.databinding.ActivityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_collab_chat_text_message is invalid. Received: " + tag);
      }
      case 1504: {
        if ("layout/layout_participant_0".equals(tag)) {
          return new databinding.DefaultParticipantDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_participant is invalid. Received: " + tag);
      }
      case 1505: {
        if ("layout/layout_participant_accessibility_0".equals(tag)) {
          return new app.databinding.ParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_participant_accessibility is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1351..1400 (the list sheet and its toolbar).
  private final ViewDataBinding createBindingForIds1351To1400(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 27 method (1351 to 1400): 1351 and 1352.
    switch(layoutIndex) {
      case 1351: {
        if ("layout/recycler_list_0".equals(tag)) {
          return new app.databinding.RecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_list is invalid. Received: " + tag);
      }
      case 1352: {
        if ("layout/recycler_list_toolbar_0".equals(tag)) {
          return new app.databinding.ToolbarBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_list_toolbar is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1151..1200 (the reservation map's error views and row, the custom map's floor switcher rows).
  private final ViewDataBinding createBindingForIds1151To1200(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 23 method (1151 to 1200): cases 1151 to 1154. Group 22 has no method.
    switch(layoutIndex) {
      case 1151: {
        if ("layout/fragment_indoor_map_error_0".equals(tag)) {
          return new app.databinding.IndoorMapErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_error is invalid. Received: " + tag);
      }
      case 1152: {
        if ("layout/fragment_indoor_map_no_reservable_items_0".equals(tag)) {
          return new app.databinding.IndoorMapNoReservableItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_no_reservable_items is invalid. Received: " + tag);
      }
      case 1153: {
        if ("layout/floor_switcher_item_0".equals(tag)) {
          return new app.databinding.FloorSwitcherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for floor_switcher_item is invalid. Received: " + tag);
      }
      case 1154: {
        if ("layout/parameter_progress_0".equals(tag)) {
          return new app.databinding.ParameterProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_progress is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 1051..1100 (the settings list's sub-screens).
  private final ViewDataBinding createBindingForIds1051To1100(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 21 method (1051 to 1100): eight contiguous cases, 1051 to 1058.
    switch(layoutIndex) {
      case 1051: {
        if ("layout/theme_traversal_0".equals(tag)) {
          return new app.databinding.ThemeTraversalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theme_traversal is invalid. Received: " + tag);
      }
      case 1052: {
        if ("layout/radio_option_0".equals(tag)) {
          return new app.databinding.RadioOptionBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_option is invalid. Received: " + tag);
      }
      case 1053: {
        if ("layout/fragment_language_preferences_0".equals(tag)) {
          return new databinding.FragmentLanguagePreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_preferences is invalid. Received: " + tag);
      }
      case 1054: {
        if ("layout/settings_language_0".equals(tag)) {
          return new app.databinding.SettingsLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_language is invalid. Received: " + tag);
      }
      case 1055: {
        if ("layout/radio_option_item_0".equals(tag)) {
          return new app.databinding.RadioOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_option_item is invalid. Received: " + tag);
      }
      case 1056: {
        if ("layout/group_settings_detail_row_0".equals(tag)) {
          return new app.databinding.ButtonRowBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_settings_detail_row is invalid. Received: " + tag);
      }
      case 1057: {
        if ("layout/swipe_from_edge_fragment_0".equals(tag)) {
          return new databinding.SwipeFromEdgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swipe_from_edge_fragment is invalid. Received: " + tag);
      }
      case 1058: {
        if ("layout/agreement_fragment_0".equals(tag)) {
          return new app.databinding.AgreementFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agreement_fragment is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 651..700 (the settings list).
  private final ViewDataBinding createBindingForIds651To700(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 13 method (651 to 700): only 651.
    switch(layoutIndex) {
      case 651: {
        if ("layout/theme_settings_0".equals(tag)) {
          return new app.databinding.ThemeSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theme_settings is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Builds the bindings of indices 601..650 (the form screen).
  private final ViewDataBinding createBindingForIds601To650(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Group 12 method (601 to 650): only 601.
    switch(layoutIndex) {
      case 601: {
        // The key for this layout came from ResourceIdsPrimary.DOCUMENT_SCREEN_LAYOUT, but the
        // root's tag is still the file-name form tested here.
        if ("layout/document_screen_0".equals(tag)) {
          return new app.databinding.DocumentScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_screen is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  /**
   * Group 8 method (401 to 450). keyIds assigns 401, 404, 406, 408 to 411, 413 to 415 and 423 to
   * 426 in that range, and each of them has a case here.
   */
  private final ViewDataBinding createBindingForIds401To422(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Indices 401 to 424 continue the same scheme as the previous method. Adding a new layout
    // index past 422 needs its own case here, or it falls to the default and yields null.
    switch(layoutIndex) {
      // SizedScoreBindingImpl comes from the databinding import at the top; the horizontal single
      // score row is the only group 8 case from that package.
      case 401: {
        if ("layout/row_visualization_single_score_horizontal_0".equals(tag)) {
          return new SizedScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_single_score_horizontal is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/simple_header_item_0".equals(tag)) {
          return new SimpleHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_header_item is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/subtitle_header_item_0".equals(tag)) {
          return new SubtitleHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subtitle_header_item is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/toolbar_parameter_custom_map_0".equals(tag)) {
          return new ToolbarParameterCustomMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter_custom_map is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/toolbar_parameter_modal_0".equals(tag)) {
          return new ToolbarParameterModalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter_modal is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/toolbar_post_0".equals(tag)) {
          return new ToolbarPostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_post is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/toolbar_reference_list_0".equals(tag)) {
          return new ToolbarReferenceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_reference_list is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/toolbar_search_0".equals(tag)) {
          return new ToolbarSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/toolbar_simple_0".equals(tag)) {
          return new ToolbarSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_simple is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/video_unavailable_view_0".equals(tag)) {
          return new VideoUnavailableViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_unavailable_view is invalid. Received: " + tag);
      }
      // 423 lies past video_unavailable_view at 415 but is still in group 8, since (423 - 1) / 50
      // = 8; item_environment's case therefore belongs here.
      case 423: {
        if ("layout/item_environment_0".equals(tag)) {
          return new ItemEnvironmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/toolbar_title_0".equals(tag)) {
          return new ToolbarTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_title is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/loader_item_0".equals(tag)) {
          return new LoaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loader_item is invalid. Received: " + tag);
      }
      case 426: {
        if ("layout/total_header_item_0".equals(tag)) {
          return new TotalHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for total_header_item is invalid. Received: " + tag);
      }
      // Reached for 402, 403, 405, 407, 412, 416 to 422 and 427 to 450, none of which keyIds
      // assigns.
      default:
        return null;
    }
  }

  /**
   * Returns further mappers for layouts this one does not cover. A new list with new mapper
   * instances is built on each call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 5 matches the five adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the data binding library's own base adapters mapper; the other four are
    // mappers of further packages, added in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennetec.adaptive_auth.DataBinderMapperImpl());
    result.add(new com.zennetec.barcode.DataBinderMapperImpl());
    result.add(new com.zennetec.nowviews.DataBinderMapperImpl());
    result.add(new com.zennetec.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the variable name for a binding variable id with one SparseArray lookup. The first
   * call initializes BindingNameLookup, which fills the table.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for an absent key, and that null is passed on; no default name
    // is substituted.
    String tmpVal = BindingNameLookup.names.get(localizedId);
    return tmpVal;
  }

  /**
   * Reverse of getDataBinder's first step: from a root's tag string to the resource id of its
   * layout, with 0 for anything unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so a call with null does not force
    // LayoutIdLookup to initialize.
    if (tag == null) {
      return 0;
    }
    // The first read of LayoutIdLookup.layoutIds initializes that nested class, running its static
    // block once; later calls only look up. The value is a boxed Integer, so a missing tag comes
    // back as null.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a tag absent from the map is
    // turned into 0 here, the same answer as for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }


  /*
   * Data-binding mapper for this package. The table of tags and layout ids sits in a nested holder
   * class, so its 105 puts run only when the table is first used, not when DataBinderMapperImpl
   * itself loads.
   */

    // Maps each generated layout tag to its layout resource id.
    private static class LayoutIdLookup {
        /**
         * The capacity 456 was the number of put calls when every tag of the first commit was
         * listed; the 105 puts below (the tags whose layout and binding class stand) fit without a
         * resize. The capacity is only a sizing hint: adding or removing a tag works the same
         * whether or not this number is updated.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<>(456);

        static {
            // Each key must be the exact text the matching case compares against. Worked example:
            // getLayoutId("layout/cell_text_0") returns LayoutIds.cell_text, which keyIds maps to
            // 42, whose case in createLayoutBinding tests that same string.
            layoutIds.put("layout/activity_add_work_notes_0", LayoutIds.activity_add_work_notes);
            layoutIds.put("layout/activity_environment_management_0", LayoutIds.activity_environment_management);
            layoutIds.put("layout/activity_geolocation_settings_0", LayoutIds.activity_geolocation_settings);
            layoutIds.put("layout/activity_multiselect_0", LayoutIds.activity_multiselect);
            layoutIds.put("layout/activity_parameter_0", LayoutIds.activity_parameter);
            layoutIds.put("layout/activity_pdf_view_0", LayoutIds.activity_pdf_view);
            layoutIds.put("layout/fragment_pin_0", LayoutIds.fragment_pin);
            layoutIds.put("layout/attachment_item_file_0", LayoutIds.attachment_item_file);
            layoutIds.put("layout/attachment_item_image_0", LayoutIds.attachment_item_image);
            layoutIds.put("layout/attachment_item_video_0", LayoutIds.attachment_item_video);
            layoutIds.put("layout/cell_boolean_0", LayoutIds.cell_boolean);
            layoutIds.put("layout/cell_checklist_0", LayoutIds.cell_checklist);
            layoutIds.put("layout/cell_image_0", LayoutIds.cell_image);
            layoutIds.put("layout/cell_location_0", LayoutIds.cell_location);
            layoutIds.put("layout/cell_media_html_0", LayoutIds.cell_media_html);
            layoutIds.put("layout/cell_media_image_0", LayoutIds.cell_media_image);
            layoutIds.put("layout/cell_media_pdf_0", LayoutIds.cell_media_pdf);
            layoutIds.put("layout/cell_media_video_0", LayoutIds.cell_media_video);
            layoutIds.put("layout/cell_rating_0", LayoutIds.cell_rating);
            layoutIds.put("layout/cell_text_0", LayoutIds.cell_text);
            layoutIds.put("layout/cell_workflow_0", LayoutIds.cell_workflow);
            layoutIds.put("layout/debug_drawer_trace_title_label_value_layout_0", LayoutIds.debug_drawer_trace_title_label_value_layout);
            layoutIds.put("layout/drag_ranking_item_0", LayoutIds.drag_ranking_item);
            layoutIds.put("layout/empty_search_result_0", LayoutIds.empty_search_result);
            layoutIds.put("layout/footer_button_0", LayoutIds.footer_button);
            layoutIds.put("layout/footer_button_parameter_0", LayoutIds.footer_button_parameter);
            layoutIds.put("layout/fragment_environment_add_0", LayoutIds.fragment_environment_add);
            layoutIds.put("layout/fragment_favorites_0", LayoutIds.fragment_favorites);
            layoutIds.put("layout/fragment_global_search_0", LayoutIds.fragment_global_search);
            layoutIds.put("layout/fragment_global_search_auto_complete_0", LayoutIds.fragment_global_search_auto_complete);
            layoutIds.put("layout/fragment_global_search_results_0", LayoutIds.fragment_global_search_results);
            layoutIds.put("layout/fragment_global_search_suggestions_0", LayoutIds.fragment_global_search_suggestions);
            layoutIds.put("layout/fragment_instance_list_0", LayoutIds.fragment_instance_list);
            layoutIds.put("layout/fragment_item_sections_0", LayoutIds.fragment_item_sections);
            layoutIds.put("layout/fragment_list_segment_0", LayoutIds.fragment_list_segment);
            layoutIds.put("layout/fragment_material_date_picker_0", LayoutIds.fragment_material_date_picker);
            // A second key for the same resource id: the landscape file's root carries this tag,
            // and getLayoutId maps it to the same id as the default tag above.
            layoutIds.put("layout-land/fragment_material_date_picker_0", LayoutIds.fragment_material_date_picker);
            layoutIds.put("layout/fragment_now_data_visualization_0", LayoutIds.fragment_now_data_visualization);
            layoutIds.put("layout/fragment_now_pie_chart_0", LayoutIds.fragment_now_pie_chart);
            layoutIds.put("layout/fragment_offline_settings_0", LayoutIds.fragment_offline_settings);
            layoutIds.put("layout/fragment_outbox_0", LayoutIds.fragment_outbox);
            layoutIds.put("layout/fragment_parameter_attachment_modal_0", LayoutIds.fragment_parameter_attachment_modal);
            layoutIds.put("layout/fragment_parameter_barcode_single_scan_0", LayoutIds.fragment_parameter_barcode_single_scan);
            layoutIds.put("layout/fragment_parameter_choice_modal_0", LayoutIds.fragment_parameter_choice_modal);
            layoutIds.put("layout/fragment_parameter_custom_map_template_0", LayoutIds.fragment_parameter_custom_map_template);
            layoutIds.put("layout/fragment_parameter_reference_list_modal_0", LayoutIds.fragment_parameter_reference_list_modal);
            layoutIds.put("layout/fragment_parameter_string_modal_0", LayoutIds.fragment_parameter_string_modal);
            layoutIds.put("layout/fragment_phone_number_options_0", LayoutIds.fragment_phone_number_options);
            layoutIds.put("layout/notifications_list_0", LayoutIds.notifications_list);
            layoutIds.put("layout/fragment_redirection_list_0", LayoutIds.fragment_redirection_list);
            layoutIds.put("layout/fragment_settings_device_registration_0", LayoutIds.fragment_settings_device_registration);
            layoutIds.put("layout/fragment_sources_bottom_sheet_0", LayoutIds.fragment_sources_bottom_sheet);
            layoutIds.put("layout/fragment_temporary_banner_settings_0", LayoutIds.fragment_temporary_banner_settings);
            layoutIds.put("layout/include_error_state_0", LayoutIds.include_error_state);
            layoutIds.put("layout/indicator_header_item_0", LayoutIds.indicator_header_item);
            layoutIds.put("layout/item_alp_navigation_basic_0", LayoutIds.item_alp_navigation_basic);
            layoutIds.put("layout/item_alp_navigation_icon_tiles_0", LayoutIds.item_alp_navigation_icon_tiles);
            layoutIds.put("layout/item_alp_navigation_icon_vertical_0", LayoutIds.item_alp_navigation_icon_vertical);
            // HashMap keeps no insertion order, so putting item_environment before
            // item_environment_add changes nothing; only the key text and the value matter.
            layoutIds.put("layout/item_environment_0", LayoutIds.item_environment);
            layoutIds.put("layout/item_environment_add_0", LayoutIds.item_environment_add);
            layoutIds.put("layout/item_environment_custom_0", LayoutIds.item_environment_custom);
            layoutIds.put("layout/item_environment_predefined_0", LayoutIds.item_environment_predefined);
            layoutIds.put("layout/item_folder_0", LayoutIds.item_folder);
            layoutIds.put("layout/item_header_failed_upload_0", LayoutIds.item_header_failed_upload);
            // This key is put again further down with the app.resources2.R.layout constant of the
            // same name. HashMap.put replaces an existing key's value, so after the static block
            // getLayoutId returns the later constant for this tag.
            layoutIds.put("layout/item_indoor_map_carousel_reservation_0", LayoutIds.item_indoor_map_carousel_reservation);
            // This key is also put a second time further down, and the later value is again the
            // one kept.
            layoutIds.put("layout/item_indoor_map_reservation_selected_poi_0", LayoutIds.item_indoor_map_reservation_selected_poi);
            layoutIds.put("layout/item_map_attribution_0", LayoutIds.item_map_attribution);
            layoutIds.put("layout/item_map_attribution_header_0", LayoutIds.item_map_attribution_header);
            layoutIds.put("layout/item_more_actions_0", LayoutIds.item_more_actions);
            layoutIds.put("layout/item_parameter_attachment_0", LayoutIds.item_parameter_attachment);
            layoutIds.put("layout/item_parameter_attachment_file_attached_0", LayoutIds.item_parameter_attachment_file_attached);
            layoutIds.put("layout/item_parameter_barcode_group_modal_opener_0", LayoutIds.item_parameter_barcode_group_modal_opener);
            layoutIds.put("layout/item_parameter_barcode_modal_opener_0", LayoutIds.item_parameter_barcode_modal_opener);
            layoutIds.put("layout/item_parameter_barcode_multi_scan_0", LayoutIds.item_parameter_barcode_multi_scan);
            layoutIds.put("layout/item_parameter_barcode_single_scan_0", LayoutIds.item_parameter_barcode_single_scan);
            layoutIds.put("layout/item_parameter_barcode_single_scan_expanded_0", LayoutIds.item_parameter_barcode_single_scan_expanded);
            layoutIds.put("layout/item_parameter_boolean_0", LayoutIds.item_parameter_boolean);
            layoutIds.put("layout/item_parameter_custom_map_0", LayoutIds.item_parameter_custom_map);
            layoutIds.put("layout/item_parameter_custom_map_modal_opener_0", LayoutIds.item_parameter_custom_map_modal_opener);
            layoutIds.put("layout/item_parameter_date_0", LayoutIds.item_parameter_date);
            layoutIds.put("layout/item_parameter_modal_ranking_paging_0", LayoutIds.item_parameter_modal_ranking_paging);
            layoutIds.put("layout/item_parameter_number_0", LayoutIds.item_parameter_number);
            layoutIds.put("layout/item_parameter_page_0", LayoutIds.item_parameter_page);
            layoutIds.put("layout/item_parameter_reference_list_modal_opener_0", LayoutIds.item_parameter_reference_list_modal_opener);
            layoutIds.put("layout/item_parameter_string_0", LayoutIds.item_parameter_string);
            layoutIds.put("layout/parameter_barcode_item_0", LayoutIds.parameter_barcode_item);
            layoutIds.put("layout/row_activity_stream_activity_hidden_0", LayoutIds.row_activity_stream_activity_hidden);
            layoutIds.put("layout/row_calendar_date_title_0", LayoutIds.row_calendar_date_title);
            layoutIds.put("layout/row_calendar_v2_sgv_item_0", LayoutIds.row_calendar_v2_sgv_item);
            layoutIds.put("layout/row_chart_line_0", LayoutIds.row_chart_line);
            // The layout-land and layout-sw540dp tags for row_chart_line map to the same resource
            // id as the default tag, so getLayoutId resolves any of the three.
            layoutIds.put("layout-land/row_chart_line_0", LayoutIds.row_chart_line);
            layoutIds.put("layout-sw540dp/row_chart_line_0", LayoutIds.row_chart_line);
            layoutIds.put("layout/favorite_item_0", LayoutIds.favorite_item);
            layoutIds.put("layout/row_favorite_content_0", LayoutIds.row_favorite_content);
            layoutIds.put("layout/row_global_search_suggestion_0", LayoutIds.row_global_search_suggestion);
            layoutIds.put("layout/row_multiselect_0", LayoutIds.row_multiselect);
            layoutIds.put("layout/row_network_metrics_history_0", LayoutIds.row_network_metrics_history);
            layoutIds.put("layout/row_outbox_action_0", LayoutIds.row_outbox_action);
            layoutIds.put("layout/notification_item_0", LayoutIds.notification_item);
            layoutIds.put("layout/row_push_notification_content_0", LayoutIds.row_push_notification_content);
            layoutIds.put("layout/row_redirection_list_0", LayoutIds.row_redirection_list);
            layoutIds.put("layout/row_sgv_item_0", LayoutIds.row_sgv_item);
            // The landscape tag of row_sgv_item maps to the same id as the default one; case 387
            // accepts this tag too.
            layoutIds.put("layout-land/row_sgv_item_0", LayoutIds.row_sgv_item);
            layoutIds.put("layout/row_single_score_report_0", LayoutIds.row_single_score_report);
            layoutIds.put("layout/row_visualization_bar_0", LayoutIds.row_visualization_bar);
            layoutIds.put("layout/row_visualization_donut_0", LayoutIds.row_visualization_donut);
            layoutIds.put("layout/row_visualization_line_0", LayoutIds.row_visualization_line);
            layoutIds.put("layout/row_visualization_single_score_0", LayoutIds.row_visualization_single_score);
            layoutIds.put("layout/row_visualization_single_score_horizontal_0", LayoutIds.row_visualization_single_score_horizontal);
            layoutIds.put("layout/simple_header_item_0", LayoutIds.simple_header_item);
            layoutIds.put("layout/subtitle_header_item_0", LayoutIds.subtitle_header_item);
            layoutIds.put("layout/toolbar_parameter_custom_map_0", LayoutIds.toolbar_parameter_custom_map);
            layoutIds.put("layout/toolbar_parameter_modal_0", LayoutIds.toolbar_parameter_modal);
            layoutIds.put("layout/toolbar_post_0", LayoutIds.toolbar_post);
            layoutIds.put("layout/toolbar_reference_list_0", LayoutIds.toolbar_reference_list);
            layoutIds.put("layout/toolbar_search_0", LayoutIds.toolbar_search);
            layoutIds.put("layout/toolbar_simple_0", LayoutIds.toolbar_simple);
            layoutIds.put("layout/total_header_item_0", LayoutIds.total_header_item);
            layoutIds.put("layout/video_unavailable_view_0", LayoutIds.video_unavailable_view);
            layoutIds.put("layout/toolbar_title_0", LayoutIds.toolbar_title);
            layoutIds.put("layout/loader_item_0", LayoutIds.loader_item);
            layoutIds.put("layout/chart_layout_0", LayoutIds.chart_layout);
            layoutIds.put("layout/label_0", LayoutIds.label);
            layoutIds.put("layout/applications_0", LayoutIds.applications);
            layoutIds.put("layout/application_item_0", LayoutIds.application_item);
            layoutIds.put("layout/reports_fragment_0", LayoutIds.reports_fragment);
            layoutIds.put("layout/report_item_0", LayoutIds.report_item);
            layoutIds.put("layout/map_item_0", LayoutIds.map_item);
            layoutIds.put("layout/fragment_calendar_list_0", LayoutIds.fragment_calendar_list);
            layoutIds.put("layout/duration_picker_0", LayoutIds.duration_picker);
            layoutIds.put("layout/map_display_0", LayoutIds.map_display);
            // From here on the values come from app.resources2 classes; the map stores whatever
            // int each constant holds, and getLayoutId hands it back unchanged.
            layoutIds.put("layout/theme_settings_0", app.resources2.ResourceIdsPrimary.theme_settings);
            layoutIds.put("layout/document_screen_0", app.resources2.ResourceIdsPrimary.DOCUMENT_SCREEN_LAYOUT);
            layoutIds.put("layout/settings_fragment_0", app.resources2.R.layout.settings_fragment);
            layoutIds.put("layout/fragment_impersonate_list_users_0", app.resources2.R.layout.fragment_impersonate_list_users);
            layoutIds.put("layout/impersonate_menu_0", app.resources2.R.layout.impersonate_menu);
            layoutIds.put("layout/title_subtitle_0", app.resources2.R.layout.title_subtitle);
            layoutIds.put("layout/activity_debug_drawer_history_0", app.resources2.R.layout.activity_debug_drawer_history);
            layoutIds.put("layout/activity_debug_drawer_trace_0", app.resources2.R.layout.activity_debug_drawer_trace);
            layoutIds.put("layout/fragment_calendar_2_template_0", app.resources2.R.layout.fragment_calendar_2_template);
            // resources.LayoutIds is written in full here though it is the class the top-level
            // import already names, so this value is the same constant the unqualified LayoutIds
            // would give.
            layoutIds.put("layout/qr_param_0", resources.LayoutIds.qr_param);
            layoutIds.put("layout/params_multi_entry_layout_0", app.resources2.R.layout.params_multi_entry_layout);
            layoutIds.put("layout/params_multi_entry_review_0", app.resources2.ResourceIdsPrimary.paramsMultiEntryReview);
            // app.resources2.LayoutIds is a different class from the imported resources.LayoutIds
            // and must be written with its package.
            layoutIds.put("layout/multi_entry_review_0", app.resources2.LayoutIds.multi_entry_review);
            layoutIds.put("layout/string_param_value_item_0", app.resources2.LayoutIds.string_param_value_item);
            layoutIds.put("layout/check_box_param_0", app.resources2.R.layout.check_box_param);
            layoutIds.put("layout/list_picker_param_0", app.resources2.R.layout.list_picker_param);
            layoutIds.put("layout/inline_text_param_0", app.resources2.R.layout.inline_text_param);
            layoutIds.put("layout/image_param_0", app.resources2.R.layout.image_param);
            layoutIds.put("layout/signature_param_0", app.resources2.R.layout.signature_param);
            layoutIds.put("layout/multi_entry_0", app.resources2.R.layout.multi_entry);
            layoutIds.put("layout/param_item_0", app.resources2.R.layout.param_item);
            layoutIds.put("layout/progress_param_0", app.resources2.R.layout.progress_param);
            layoutIds.put("layout/param_list_0", app.resources2.R.layout.param_list);
            layoutIds.put("layout/fragment_server_filter_0", app.resources2.R.layout.fragment_server_filter);
            layoutIds.put("layout/filter_toolbar_0", app.resources2.R.layout.filter_toolbar);
            layoutIds.put("layout/row_list_filter_0", app.resources2.R.layout.row_list_filter);
            layoutIds.put("layout/row_text_filter_0", app.resources2.R.layout.row_text_filter);
            layoutIds.put("layout/row_slider_filter_0", app.resources2.R.layout.row_slider_filter);
            layoutIds.put("layout/row_date_filter_0", app.resources2.R.layout.row_date_filter);
            layoutIds.put("layout/row_box_filter_0", app.resources2.R.layout.row_box_filter);
            layoutIds.put("layout/row_duration_filter_0", app.resources2.R.layout.row_duration_filter);
            layoutIds.put("layout/row_boolean_filter_0", app.resources2.R.layout.row_boolean_filter);
            layoutIds.put("layout/row_sort_filter_0", app.resources2.R.layout.row_sort_filter);
            layoutIds.put("layout/row_cell_filter_0", app.resources2.R.layout.row_cell_filter);
            layoutIds.put("layout/row_category_item_0", app.resources2.R.layout.row_category_item);
            layoutIds.put("layout/custom_map_0", app.resources2.R.layout.custom_map);
            layoutIds.put("layout/bottom_sheet_0", app.resources2.R.layout.bottom_sheet);
            layoutIds.put("layout/item_map_step_0", app.resources2.R.layout.item_map_step);
            layoutIds.put("layout/theme_traversal_0", app.resources2.R.layout.theme_traversal);
            layoutIds.put("layout/radio_option_0", app.resources2.R.layout.radio_option);
            layoutIds.put("layout/fragment_language_preferences_0", app.resources2.R.layout.fragment_language_preferences);
            layoutIds.put("layout/settings_language_0", app.resources2.R.layout.settings_language);
            layoutIds.put("layout/radio_option_item_0", app.resources2.R.layout.radio_option_item);
            layoutIds.put("layout/group_settings_detail_row_0", app.resources2.R.layout.group_settings_detail_row);
            layoutIds.put("layout/swipe_from_edge_fragment_0", app.resources2.R.layout.swipe_from_edge_fragment);
            layoutIds.put("layout/agreement_fragment_0", app.resources2.R.layout.agreement_fragment);
            layoutIds.put("layout/fragment_debug_drawer_expanded_trace_0", app.resources2.R.layout.fragment_debug_drawer_expanded_trace);
            layoutIds.put("layout/debug_drawer_transaction_detail_0", app.resources2.R.layout.debug_drawer_transaction_detail);
            layoutIds.put("layout/transaction_item_0", app.resources2.R.layout.transaction_item);
            layoutIds.put("layout/metric_row_0", app.resources2.R.layout.metric_row);
            layoutIds.put("layout/metric_legend_0", app.resources2.R.layout.metric_legend);
            layoutIds.put("layout/rest_call_item_0", app.resources2.R.layout.rest_call_item);
            layoutIds.put("layout/fragment_rest_call_explorer_0", app.resources2.R.layout.fragment_rest_call_explorer);
            layoutIds.put("layout/fragment_rest_call_details_0", app.resources2.R.layout.fragment_rest_call_details);
            layoutIds.put("layout/fragment_settings_debug_0", app.resources2.R.layout.fragment_settings_debug);
            layoutIds.put("layout/fragment_maps_settings_0", app.resources2.R.layout.fragment_maps_settings);
            layoutIds.put("layout/dialog_text_input_0", app.resources2.R.layout.dialog_text_input);
            layoutIds.put("layout/dialog_time_picker_0", app.resources2.ResourceIdsPrimary.dialog_time_picker);
            layoutIds.put("layout/filter_duration_0", app.resources2.R.layout.filter_duration);
            layoutIds.put("layout/fragment_signature_0", app.resources2.R.layout.fragment_signature);
            layoutIds.put("layout/signature_footer_0", app.resources2.R.layout.signature_footer);
            layoutIds.put("layout/fragment_param_input_signature_0", app.resources2.R.layout.fragment_param_input_signature);
            layoutIds.put("layout/parameter_name_signature_bottom_sheet_0", app.resources2.R.layout.parameter_name_signature_bottom_sheet);
            layoutIds.put("layout/plain_value_0", app.resources2.R.layout.plain_value);
            layoutIds.put("layout/fragment_acknowledgement_0", app.resources2.R.layout.fragment_acknowledgement);
            layoutIds.put("layout/fragment_environment_action_bottomsheet_0", app.resources2.R.layout.fragment_environment_action_bottomsheet);
            layoutIds.put("layout/signature_layout_0", app.resources2.R.layout.signature_layout);
            layoutIds.put("layout/fragment_indoor_map_error_0", app.resources2.R.layout.fragment_indoor_map_error);
            layoutIds.put("layout/fragment_indoor_map_no_reservable_items_0", app.resources2.R.layout.fragment_indoor_map_no_reservable_items);
            layoutIds.put("layout/floor_switcher_item_0", app.resources2.R.layout.floor_switcher_item);
            layoutIds.put("layout/parameter_progress_0", app.resources2.R.layout.parameter_progress);
            layoutIds.put("layout/base_activity_stream_item_0", app.resources2.R.layout.base_activity_stream_item);
            layoutIds.put("layout/row_activity_stream_activity_note_0", app.resources2.R.layout.row_activity_stream_activity_note);
            layoutIds.put("layout/row_activity_stream_collab_chat_text_message_0", app.resources2.R.layout.row_activity_stream_collab_chat_text_message);
            layoutIds.put("layout/layout_participant_0", app.resources2.R.layout.layout_participant);
            layoutIds.put("layout/layout_participant_accessibility_0", app.resources2.R.layout.layout_participant_accessibility);
            layoutIds.put("layout/row_activity_stream_activity_field_changes_0", app.resources2.R.layout.row_activity_stream_activity_field_changes);
            layoutIds.put("layout/row_field_change_0", app.resources2.R.layout.row_field_change);
            layoutIds.put("layout/row_field_change_accessibility_0", app.resources2.R.layout.row_field_change_accessibility);
            layoutIds.put("layout/browser_fragment_0", app.resources2.R.layout.browser_fragment);
            layoutIds.put("layout/fragment_velvirex_web_view_0", app.resources2.R.layout.fragment_velvirex_web_view);
            layoutIds.put("layout/activity_preview_media_0", app.resources2.R.layout.activity_preview_media);
            layoutIds.put("layout/recycler_list_0", app.resources2.R.layout.recycler_list);
            layoutIds.put("layout/recycler_list_toolbar_0", app.resources2.R.layout.recycler_list_toolbar);
            layoutIds.put("layout/icon_row_0", app.resources2.R.layout.icon_row);
            layoutIds.put("layout/cells_template_0", app.resources2.R.layout.cells_template);
            layoutIds.put("layout/activity_listtemplatedetails_0", app.resources2.R.layout.activity_listtemplatedetails);
            layoutIds.put("layout/fragment_link_routing_0", app.resources2.R.layout.fragment_link_routing);
            layoutIds.put("layout/global_search_result_0", app.resources2.R.layout.global_search_result);
            layoutIds.put("layout/global_search_result_header_0", app.resources2.R.layout.global_search_result_header);
            layoutIds.put("layout/item_text_0", app.resources2.R.layout.item_text);
            layoutIds.put("layout/row_global_search_auto_complete_term_0", app.resources2.R.layout.row_global_search_auto_complete_term);
            layoutIds.put("layout/list_footer_view_0", app.resources2.R.layout.list_footer_view);
            layoutIds.put("layout/list_footer_0", app.resources2.R.layout.list_footer);
            layoutIds.put("layout/zoom_buttons_0", app.resources2.R.layout.zoom_buttons);
            layoutIds.put("layout/more_actions_container_0", app.resources2.R.layout.more_actions_container);
            layoutIds.put("layout/favorite_edit_0", app.resources2.R.layout.favorite_edit);
            layoutIds.put("layout/poi_navigation_buttons_0", app.resources2.R.layout.poi_navigation_buttons);
            layoutIds.put("layout/fragment_parameter_template_0", app.resources2.R.layout.fragment_parameter_template);
            layoutIds.put("layout/toolbar_parameter_0", app.resources2.R.layout.toolbar_parameter);
            layoutIds.put("layout/card_section_0", app.resources2.R.layout.card_section);
            layoutIds.put("layout/alp_card_0", app.resources2.R.layout.alp_card);
            layoutIds.put("layout/sort_dialog_0", app.resources2.R.layout.sort_dialog);
            layoutIds.put("layout/action_button_0", app.resources2.R.layout.action_button);
            layoutIds.put("layout/activity_create_pin_0", app.resources2.R.layout.activity_create_pin);
            layoutIds.put("layout/activity_auth_pin_0", app.resources2.R.layout.activity_auth_pin);
            layoutIds.put("layout/activity_lock_screen_0", app.resources2.R.layout.activity_lock_screen);
            layoutIds.put("layout/table_base_0", app.resources2.R.layout.table_base);
            layoutIds.put("layout/actions_bottom_sheet_0", app.resources2.R.layout.actions_bottom_sheet);
            layoutIds.put("layout/actions_sheet_button_0", app.resources2.R.layout.actions_sheet_button);
            layoutIds.put("layout/fragment_indoor_map_fentelin_0", app.resources2.R.layout.fragment_indoor_map_fentelin);
            layoutIds.put("layout/section_0", app.resources2.R.layout.section);
            layoutIds.put("layout/shimmer_section_0", app.resources2.R.layout.shimmer_section);
            layoutIds.put("layout/alp_item_vertical_0", app.resources2.R.layout.alp_item_vertical);
            layoutIds.put("layout/alp_item_0", app.resources2.R.layout.alp_item);
            layoutIds.put("layout/fragment_now_line_chart_0", app.resources2.R.layout.fragment_now_line_chart);
            layoutIds.put("layout/fragment_now_bar_chart_0", app.resources2.R.layout.fragment_now_bar_chart);
            layoutIds.put("layout/map_card_item_0", app.resources2.R.layout.map_card_item);
            layoutIds.put("layout/carousel_item_0", app.resources2.R.layout.carousel_item);
            // Second put of a key already in the map; HashMap.put replaces the earlier value, so
            // this constant is what getLayoutId returns for
            // "layout/item_indoor_map_carousel_reservation_0".
            layoutIds.put("layout/item_indoor_map_carousel_reservation_0", app.resources2.R.layout.item_indoor_map_carousel_reservation);
            layoutIds.put("layout/item_indoor_map_reservation_selected_poi_0", app.resources2.R.layout.item_indoor_map_reservation_selected_poi);
            layoutIds.put("layout/button_row_0", app.resources2.R.layout.button_row);
            layoutIds.put("layout/fragment_global_search_see_all_0", app.resources2.R.layout.fragment_global_search_see_all);
            layoutIds.put("layout/labels_fragment_0", app.resources2.R.layout.labels_fragment);
            layoutIds.put("layout/radio_list_item_0", app.resources2.R.layout.radio_list_item);
            layoutIds.put("layout/parameter_multi_select_reference_list_item_0", app.resources2.R.layout.parameter_multi_select_reference_list_item);
            layoutIds.put("layout/multi_choice_0", app.resources2.R.layout.multi_choice);
            layoutIds.put("layout/carousel_section_0", app.resources2.R.layout.carousel_section);
            layoutIds.put("layout/chart_section_0", app.resources2.R.layout.chart_section);
            layoutIds.put("layout/media_section_0", app.resources2.R.layout.media_section);
            layoutIds.put("layout/activity_full_screen_video_0", app.resources2.R.layout.activity_full_screen_video);
            layoutIds.put("layout/player_controls_0", app.resources2.R.layout.player_controls);
            layoutIds.put("layout/video_header_0", app.resources2.R.layout.video_header);
            layoutIds.put("layout/mention_item_0", app.resources2.R.layout.mention_item);
            layoutIds.put("layout/upload_fragment_0", app.resources2.R.layout.upload_fragment);
            layoutIds.put("layout/fragment_document_0", app.resources2.R.layout.fragment_document);
            layoutIds.put("layout/environment_edit_0", app.resources2.R.layout.environment_edit);
            layoutIds.put("layout/bar_chart_0", app.resources2.R.layout.bar_chart);
            layoutIds.put("layout/donut_chart_0", app.resources2.R.layout.donut_chart);
            layoutIds.put("layout/latest_score_0", app.resources2.R.layout.latest_score);
            layoutIds.put("layout/latest_score_sized_0", app.resources2.R.layout.latest_score_sized);
            layoutIds.put("layout/unknown_chart_0", app.resources2.R.layout.unknown_chart);
            layoutIds.put("layout/score_card_0", app.resources2.R.layout.score_card);
            layoutIds.put("layout/parameter_barcode_multi_bottom_sheet_0", app.resources2.R.layout.parameter_barcode_multi_bottom_sheet);
            layoutIds.put("layout/choice_0", app.resources2.R.layout.choice);
            layoutIds.put("layout/fragment_environment_advanced_settings_bottom_sheet_0", app.resources2.R.layout.fragment_environment_advanced_settings_bottom_sheet);
            layoutIds.put("layout/cell_attachment_0", app.resources2.R.layout.cell_attachment);
            layoutIds.put("layout/view_download_file_0", app.resources2.R.layout.view_download_file);
            layoutIds.put("layout/basic_legend_0", app.resources2.R.layout.basic_legend);
            layoutIds.put("layout/dashed_legend_0", app.resources2.R.layout.dashed_legend);
            layoutIds.put("layout/chart_legend_0", app.resources2.R.layout.chart_legend);
            layoutIds.put("layout/row_visualization_empty_0", app.resources2.R.layout.row_visualization_empty);
            layoutIds.put("layout/item_alp_navigation_icon_detail_0", app.resources2.R.layout.item_alp_navigation_icon_detail);
            layoutIds.put("layout/item_alp_navigation_image_0", app.resources2.R.layout.item_alp_navigation_image);
            layoutIds.put("layout/item_alp_navigation_image_vertical_0", app.resources2.R.layout.item_alp_navigation_image_vertical);
            layoutIds.put("layout/campaign_image_0", app.resources2.R.layout.campaign_image);
            layoutIds.put("layout/plain_image_0", app.resources2.R.layout.plain_image);
            layoutIds.put("layout/campaign_video_0", app.resources2.R.layout.campaign_video);
            layoutIds.put("layout/media_card_0", app.resources2.R.layout.media_card);
            layoutIds.put("layout/floor_selector_item_0", app.resources2.R.layout.floor_selector_item);
            layoutIds.put("layout/abstract_image_text_0", app.resources2.R.layout.abstract_image_text);
            layoutIds.put("layout/more_actions_0", app.resources2.R.layout.more_actions);
            layoutIds.put("layout/item_header_0", app.resources2.R.layout.item_header);
            layoutIds.put("layout/geolocation_time_0", app.resources2.R.layout.geolocation_time);
            layoutIds.put("layout/loading_section_0", app.resources2.R.layout.loading_section);
            layoutIds.put("layout/action_button_item_0", app.resources2.R.layout.action_button_item);
            layoutIds.put("layout/labelled_value_0", app.resources2.R.layout.labelled_value);
            layoutIds.put("layout/activity_stack_trace_0", app.resources2.R.layout.activity_stack_trace);
            layoutIds.put("layout/reference_list_value_item_0", app.resources2.R.layout.reference_list_value_item);
            layoutIds.put("layout/list_layout_0", app.resources2.R.layout.list_layout);
            layoutIds.put("layout/reference_list_summary_0", app.resources2.R.layout.reference_list_summary);
            layoutIds.put("layout/reference_list_label_0", app.resources2.R.layout.reference_list_label);
            layoutIds.put("layout/item_parameter_inline_reference_list_0", app.resources2.R.layout.item_parameter_inline_reference_list);
            layoutIds.put("layout/item_parameter_paging_header_0", app.resources2.R.layout.item_parameter_paging_header);
            layoutIds.put("layout/filter_host_0", app.resources2.R.layout.filter_host);
            layoutIds.put("layout/filter_search_0", app.resources2.R.layout.filter_search);
            layoutIds.put("layout/filter_item_0", app.resources2.R.layout.filter_item);
            layoutIds.put("layout/fragment_signature_name_0", app.resources2.R.layout.fragment_signature_name);
            layoutIds.put("layout/fragment_text_entry_0", app.resources2.R.layout.fragment_text_entry);
            layoutIds.put("layout/guideline_icon_0", app.resources2.R.layout.guideline_icon);
            layoutIds.put("layout/header_0", app.resources2.R.layout.header);
            layoutIds.put("layout/checklist_item_0", app.resources2.R.layout.checklist_item);
            layoutIds.put("layout/view_video_preview_0", app.resources2.R.layout.view_video_preview);
            layoutIds.put("layout/row_activity_stream_collab_chat_multi_attachment_0", app.resources2.R.layout.row_activity_stream_collab_chat_multi_attachment);
            layoutIds.put("layout/row_activity_stream_collab_chat_discussion_0", app.resources2.R.layout.row_activity_stream_collab_chat_discussion);
            layoutIds.put("layout/row_open_discussion_collab_card_0", app.resources2.R.layout.row_open_discussion_collab_card);
            layoutIds.put("layout/row_activity_stream_activity_attachment_image_0", app.resources2.R.layout.row_activity_stream_activity_attachment_image);
            layoutIds.put("layout/row_activity_stream_activity_attachment_video_0", app.resources2.R.layout.row_activity_stream_activity_attachment_video);
            layoutIds.put("layout/row_activity_stream_activity_attachment_0", app.resources2.R.layout.row_activity_stream_activity_attachment);
            // Last put of the block. The block runs once, during the first initialization of
            // LayoutIdLookup, and later calls read the finished map.
            layoutIds.put("layout/session_notification_item_0", app.resources2.R.layout.session_notification_item);
        }
    }


  // Maps binding variable ids to their variable names.
  private static class BindingNameLookup {
    /**
     * Capacity 179 matches the keys 0 to 178 put below, so the array does not need to grow while
     * the static block fills it.
     */
    static final SparseArray<String> names = new SparseArray<>(179);

    static {
      // Id 0 is the data binding library's _all id, which stands for every variable at once;
      // keeping it in the table lets convertBrIdToString(0) return "_all" like any other id.
      names.put(0, "_all");
      // The ids from 1 follow the alphabetical order of the names and run without gaps up to 178,
      // so convertBrIdToString returns null only for ids outside 0 to 178. For example, 87 gives
      // "item" and 176 gives "viewModel".
      names.put(1, "actionHandler");
      names.put(2, "activityModel");
      names.put(3, "activityType");
      names.put(4, "affectedInput");
      names.put(5, "affectedInputBox");
      names.put(6, "affectedInputLine");
      names.put(7, "affectedInputs");
      names.put(8, "alertModel");
      names.put(9, "apiCount");
      names.put(10, "attachedFile");
      names.put(11, "attachmentCellModel");
      names.put(12, "attachmentModel");
      names.put(13, "backButtonIsVisible");
      names.put(14, "backgroundColor");
      names.put(15, "barcodeItem");
      names.put(16, "bgColor");
      names.put(17, "borderColor");
      names.put(18, "boxFilter");
      names.put(19, "brandColor");
      names.put(20, "buttonModel");
      names.put(21, "cellFilter");
      names.put(22, "checked");
      names.put(23, "choiceActionHandler");
      names.put(24, "code");
      names.put(25, "collabChatDiscussionModel");
      names.put(26, "collabChatModel");
      names.put(27, "color");
      names.put(28, "count");
      names.put(29, "currentUser");
      names.put(30, "customMapTemplateItem");
      names.put(31, "dateFilter");
      names.put(32, "defaultValue");
      names.put(33, "disabled");
      names.put(34, "disabledBackgroundColor");
      names.put(35, "disabledTextColor");
      names.put(36, "doesSearchBarHaveFocus");
      names.put(37, "duration");
      names.put(38, "durationFilter");
      names.put(39, "enableOkButton");
      names.put(40, "environmentAdvancedSettings");
      names.put(41, "environmentModel");
      names.put(42, "environmentType");
      names.put(43, "environmentsLiveData");
      names.put(44, "fileVault");
      names.put(45, "filtersModel");
      names.put(46, "floorSwitcherItem");
      names.put(47, "footerText");
      names.put(48, "fv");
      names.put(49, "hasError");
      names.put(50, "header");
      names.put(51, "initialRequestsLoaded");
      names.put(52, "input");
      names.put(53, "isAccessibilityEnabled");
      names.put(54, "isActiveInstance");
      names.put(55, "isAdvancedSettingsVisible");
      names.put(56, "isAllSegmentSelected");
      names.put(57, "isApplyEnabled");
      names.put(58, "isAscending");
      names.put(59, "isAttachmentAllowForExtUsers");
      names.put(60, "isBottomProgressVisible");
      names.put(61, "isClearEnabled");
      names.put(62, "isDarkTheme");
      names.put(63, "isDocumentModifiedOffline");
      names.put(64, "isDynamicForm");
      names.put(65, "isEditTextFocusable");
      names.put(66, "isEnabled");
      names.put(67, "isFailed");
      names.put(68, "isFinished");
      names.put(69, "isFirstSegmentSticky");
      names.put(70, "isHorizontal");
      names.put(71, "isLoading");
      names.put(72, "isLoggedIn");
      names.put(73, "isMandatory");
      names.put(74, "isMapDisplay");
      names.put(75, "isMultiselect");
      names.put(76, "isNonPDF");
      names.put(77, "isNotInline");
      names.put(78, "isOffline");
      names.put(79, "isRange");
      names.put(80, "isSearchEnabled");
      names.put(81, "isSectionBig");
      names.put(82, "isSelected");
      names.put(83, "isSingleCell");
      names.put(84, "isSortingFragment");
      names.put(85, "isThemeSupported");
      names.put(86, "isTimeEnabled");
      names.put(87, "item");
      names.put(88, "itemSectionModel");
      names.put(89, "itemSorting");
      names.put(90, "label");
      names.put(91, "legendColor");
      names.put(92, "legendTitle");
      names.put(93, "listFilter");
      names.put(94, "mapToListButtonTextColor");
      names.put(95, "maxLength");
      names.put(96, "mediaSectionModel");
      names.put(97, "mediaType");
      names.put(98, "message");
      names.put(99, "method");
      names.put(100, "metricLabel");
      names.put(101, "model");
      names.put(102, "multiBannerEnable");
      names.put(103, "multiInstanceEnabled");
      names.put(104, "name");
      names.put(105, "nameText");
      names.put(106, "navigationModel");
      names.put(107, "networkColor");
      names.put(108, "newUpdateMessage");
      names.put(109, "noneValueText");
      names.put(110, "notification");
      names.put(111, "numberOfSelectedMultiChoiceItems");
      names.put(112, "numberOfSelectedReferenceListItems");
      names.put(113, "offlineDisabled");
      names.put(114, "offlineModeTracker");
      names.put(115, "outboxItem");
      names.put(116, "paScoreModel");
      names.put(117, "page");
      names.put(118, "pagesCount");
      names.put(119, "param");
      names.put(120, "parameterCustomMapFloorSwitcherItem");
      names.put(121, "parameterTemplateModel");
      names.put(122, "parameterViewModel");
      names.put(123, "parentViewModel");
      names.put(124, "participant");
      names.put(125, "path");
      names.put(126, "position");
      names.put(127, "rankingActionHandler");
      names.put(128, "redirection");
      names.put(129, "referenceListActionHandler");
      names.put(130, "referenceListInputAvailable");
      names.put(131, "report");
      names.put(132, "request");
      names.put(133, "response");
      names.put(134, "responseTime");
      names.put(135, "responseV1");
      names.put(136, "resultCountMessage");
      names.put(137, "resultCountMessageVisible");
      names.put(138, "rippleColor");
      names.put(139, "scanType");
      names.put(140, "screenHeaderTextColor");
      names.put(141, "section");
      names.put(142, "sectionModel");
      names.put(143, "sectionTitle");
      names.put(144, "selectedChoiceSize");
      names.put(145, "selectedItemDisplayValue");
      names.put(146, "serverColor");
      names.put(147, "shouldShowEmptyState");
      names.put(148, "shouldShowErrorPage");
      names.put(149, "shouldShowMultiSelectSegmentButtons");
      names.put(150, "showDivider");
      names.put(151, "showToolbar");
      names.put(152, "singleScoreReportModel");
      names.put(153, "sliderFilter");
      names.put(154, "sqlCount");
      names.put(155, "startDragListener");
      names.put(156, "submitButtonEnabled");
      names.put(157, "tabsNeeded");
      names.put(158, "textColor");
      names.put(159, "textFilter");
      names.put(160, "theme");
      names.put(161, "themeColor");
      names.put(162, "themeColors");
      names.put(163, "themeColorsLiveDate");
      names.put(164, "time");
      names.put(165, "title");
      names.put(166, "titleText");
      names.put(167, "total");
      names.put(168, "traceDuration");
      names.put(169, "traceName");
      names.put(170, "transactionDetailWrapper");
      names.put(171, "uploadFile");
      names.put(172, "url");
      names.put(173, "user");
      names.put(174, "value");
      names.put(175, "valueFormatted");
      names.put(176, "viewModel");
      names.put(177, "vm");
      // 178 is the highest id; convertBrIdToString(179) finds no entry and returns null.
      names.put(178, "webColor");
    }
  }
}
