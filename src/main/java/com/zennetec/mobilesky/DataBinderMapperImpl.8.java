package com.zennetec.mobilesky;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.RowChartPaBinding;
import app.databinding.RowCalendarDateTitleBinding;
import app.databinding.ActivityItemBinding;
import app.databinding.RowCalendarV2LoadingBinding;
import app.databinding.RowChartPaHorizontalBinding;
import app.databinding.RowFloorSwitcherBinding;
import app.databinding.ActivityStreamBinding;
import app.databinding.RowCalendarV2SgvItemBinding;
import app.databinding.RowGlobalSearchAutoCompleteHeaderBinding;
import app.databinding.RowActivityStreamTitleBinding;
import app.databinding.RowCustomMapStepBinding;
import app.databinding.RowCategoryItemBinding;
import app.databinding.RowGlobalSearchAutoCompleteTermBinding;
import app.databinding.RowAlertHeaderBinding;
import app.databinding.RowDateFilterBinding;
import app.databinding.RowCellFilterBinding;
import app.databinding.RowGlobalSearchResultsBinding;
import app.databinding.ReferenceListSingleSelectSelectedItemViewBinding;
import app.databinding.RowAlertItemBinding;
import app.databinding.RowDebugDrawerExpandedTraceTransactionBinding;
import app.databinding.ChartCardBinding2;
import app.databinding.ColorLabelBinding;
import app.databinding.RowActivityStreamActivityAttachmentBinding;
import app.databinding.RowAlpCarouselSectionBinding;
import app.databinding.RowChartBarLandBinding;
import app.databinding.RowDebugDrawerHistoryBinding;
import app.databinding.RowChartBarLargeBinding;
import app.databinding.RowGridHeaderBinding;
import app.databinding.RowActivityStreamActivityAttachmentImageBinding;
import app.databinding.RowAlpListChartSectionBinding;
import app.databinding.RowDonutChartLegendBinding;
import app.databinding.RowAlpListChartSectionLargeBinding;
import app.databinding.RowChartDonutBinding;
import app.databinding.RowActivityStreamActivityAttachmentVideoBinding;
import app.databinding.RowChartDonutLandBinding;
import app.databinding.RowDurationFilterBinding;
import app.databinding.RowAlpListMediaSectionBinding;
import app.databinding.RowChartDonutLargeBinding;
import app.databinding.RowActivityStreamActivityFieldChangesBinding;
import app.databinding.RowFavoriteBinding;
import app.databinding.RowAlpListSectionBinding;
import app.databinding.RowChartLegendBinding;
import app.databinding.RowFavoriteLdrtlBinding;
import app.databinding.SimpleConstraintBinding;
import app.databinding.RowAlpListSectionLoadingBinding;
import app.databinding.RowChartLineBinding;
import app.databinding.RowFavoriteContentBinding;
import app.databinding.NoteActivityBinding;
import app.databinding.RowChartLineLandBinding;
import app.databinding.RowBooleanFilterBinding;
import app.databinding.RowChartLineSw540dpBinding;
import app.databinding.RowFieldChangeAccessibilityBinding;
import app.databinding.CollabChatCardBinding;
import app.databinding.RowBoxFilterBinding;
import app.databinding.RowChartMultiLineLegendBinding;
import app.databinding.RowFieldChangeBinding;
import app.databinding.RowFilterValueBinding;
import app.databinding.RowActivityStreamCollabChatMultiAttachmentBinding;

/**
 * Maps the layout ids 301 to 350 to their binding classes. Each id stands for one layout name.
 * Through the view's tag, each resource folder variant of that layout gets its own class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The ids run from 301 to 350 without gaps, one per layout, in alphabetical order of layout
   * name. They serve as switch case labels, so each must be a distinct compile-time constant. Two
   * constants with the same value would fail to compile as duplicate case labels.
   */
  private static final int LAYOUT_REFERENCELISTSINGLESELECTSELECTEDITEMVIEW = 301;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENT = 302;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENTIMAGE = 303;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENTVIDEO = 304;

  private static final int LAYOUT_ROWACTIVITYSTREAMACTIVITYFIELDCHANGES = 305;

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

  /**
   * This is the last id of the range. A layout added to the range needs both a constant and a
   * matching case in createLayoutBinding3. An id with a constant but no case silently returns
   * null.
   */
  private static final int LAYOUT_ROWGRIDHEADER = 350;

  // Creates the binding for a layout id in this range, after checking the view's tag.
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every case checks the tag before constructing anything. A view whose tag names a different
    // layout is therefore rejected, rather than getting a binding built for another layout. The id
    // alone never decides the class when a layout has several folder variants.
    switch(layoutId) {
      case  LAYOUT_REFERENCELISTSINGLESELECTSELECTEDITEMVIEW: {
        // Tags take the form "folder/layout name_0", so the resource folder qualifier is part of
        // the match. The string literal is the receiver of equals, so a null tag does not raise
        // NullPointerException. It fails every comparison, and the exception below then reads
        // "Received: null".
        if ("layout/reference_list_single_select_selected_item_view_0".equals(tag)) {
          return new ReferenceListSingleSelectSelectedItemViewBinding(component, view);
        }
        // A tag from a folder variant not listed in its case is rejected here. This includes a
        // "layout-land" tag for a layout that only lists "layout".
        throw new IllegalArgumentException("The tag for reference_list_single_select_selected_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENT: {
        if ("layout/row_activity_stream_activity_attachment_0".equals(tag)) {
          return new RowActivityStreamActivityAttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENTIMAGE: {
        if ("layout/row_activity_stream_activity_attachment_image_0".equals(tag)) {
          return new RowActivityStreamActivityAttachmentImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYATTACHMENTVIDEO: {
        if ("layout/row_activity_stream_activity_attachment_video_0".equals(tag)) {
          return new RowActivityStreamActivityAttachmentVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYFIELDCHANGES: {
        if ("layout/row_activity_stream_activity_field_changes_0".equals(tag)) {
          return new RowActivityStreamActivityFieldChangesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_field_changes is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYHIDDEN: {
        if ("layout/row_activity_stream_activity_hidden_0".equals(tag)) {
          // Binding class names do not always follow the layout name. Here
          // row_activity_stream_activity_hidden binds to SimpleConstraintBinding. The note, collab
          // chat discussion, text message and stream end rows below do the same. Take the pairing
          // from these cases, not from the names.
          return new SimpleConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_hidden is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMACTIVITYNOTE: {
        if ("layout/row_activity_stream_activity_note_0".equals(tag)) {
          return new NoteActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMCOLLABCHATDISCUSSION: {
        if ("layout/row_activity_stream_collab_chat_discussion_0".equals(tag)) {
          // row_activity_stream_collab_chat_discussion binds to CollabChatCardBinding. It is a
          // separate class from RowActivityStreamCollabChatMultiAttachmentBinding, which is used
          // in the next case.
          return new CollabChatCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_collab_chat_discussion is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMCOLLABCHATMULTIATTACHMENT: {
        if ("layout/row_activity_stream_collab_chat_multi_attachment_0".equals(tag)) {
          return new RowActivityStreamCollabChatMultiAttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_collab_chat_multi_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMCOLLABCHATTEXTMESSAGE: {
        if ("layout/row_activity_stream_collab_chat_text_message_0".equals(tag)) {
          // row_activity_stream_collab_chat_text_message binds to ActivityItemBinding.
          // Row_activity_stream_end, in the next case, binds to ActivityStreamBinding. Neither
          // class name matches its layout.
          return new ActivityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_collab_chat_text_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMEND: {
        if ("layout/row_activity_stream_end_0".equals(tag)) {
          return new ActivityStreamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_end is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACTIVITYSTREAMTITLE: {
        if ("layout/row_activity_stream_title_0".equals(tag)) {
          return new RowActivityStreamTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALERTHEADER: {
        if ("layout/row_alert_header_0".equals(tag)) {
          return new RowAlertHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alert_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALERTITEM: {
        if ("layout/row_alert_item_0".equals(tag)) {
          return new RowAlertItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alert_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALPCAROUSELSECTION: {
        if ("layout/row_alp_carousel_section_0".equals(tag)) {
          return new RowAlpCarouselSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_carousel_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALPLISTCHARTSECTION: {
        // Two folders share this id, and each has its own binding class. Every check compares the
        // whole string, so the order of the checks does not change which class is returned.
        if ("layout-large/row_alp_list_chart_section_0".equals(tag)) {
          return new RowAlpListChartSectionLargeBinding(component, view);
        }
        if ("layout/row_alp_list_chart_section_0".equals(tag)) {
          return new RowAlpListChartSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_chart_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALPLISTMEDIASECTION: {
        if ("layout/row_alp_list_media_section_0".equals(tag)) {
          return new RowAlpListMediaSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_media_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALPLISTSECTION: {
        if ("layout/row_alp_list_section_0".equals(tag)) {
          return new RowAlpListSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALPLISTSECTIONLOADING: {
        if ("layout/row_alp_list_section_loading_0".equals(tag)) {
          return new RowAlpListSectionLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_section_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBOOLEANFILTER: {
        if ("layout/row_boolean_filter_0".equals(tag)) {
          return new RowBooleanFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_boolean_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBOXFILTER: {
        if ("layout/row_box_filter_0".equals(tag)) {
          return new RowBoxFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_box_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCALENDARDATETITLE: {
        if ("layout/row_calendar_date_title_0".equals(tag)) {
          return new RowCalendarDateTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_calendar_date_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCALENDARV2LOADING: {
        if ("layout/row_calendar_v2_loading_0".equals(tag)) {
          return new RowCalendarV2LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_calendar_v2_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCALENDARV2SGVITEM: {
        if ("layout/row_calendar_v2_sgv_item_0".equals(tag)) {
          return new RowCalendarV2SgvItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_calendar_v2_sgv_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCATEGORYITEM: {
        if ("layout/row_category_item_0".equals(tag)) {
          return new RowCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCELLFILTER: {
        if ("layout/row_cell_filter_0".equals(tag)) {
          return new RowCellFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cell_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTBAR: {
        // The default "layout" folder maps to ChartCardBinding2, not to a class named after
        // row_chart_bar. The large and land folders each have their own class. All three checks
        // must stay, or a view inflated from the dropped folder throws below.
        if ("layout/row_chart_bar_0".equals(tag)) {
          return new ChartCardBinding2(component, view);
        }
        if ("layout-large/row_chart_bar_0".equals(tag)) {
          return new RowChartBarLargeBinding(component, view);
        }
        // The land folder is checked last of the three, but the exact comparisons mean a land tag
        // can only match here.
        if ("layout-land/row_chart_bar_0".equals(tag)) {
          return new RowChartBarLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTDONUT: {
        // Donut charts have large, land and default folders. The default check comes last, but
        // since every comparison is exact, that order has no effect on the result.
        if ("layout-large/row_chart_donut_0".equals(tag)) {
          return new RowChartDonutLargeBinding(component, view);
        }
        if ("layout-land/row_chart_donut_0".equals(tag)) {
          return new RowChartDonutLandBinding(component, view);
        }
        if ("layout/row_chart_donut_0".equals(tag)) {
          return new RowChartDonutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_donut is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTLEGEND: {
        if ("layout/row_chart_legend_0".equals(tag)) {
          return new RowChartLegendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_legend is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTLINE: {
        // Line chart variants come from the default, land and sw540dp folders. Unlike
        // row_chart_bar and row_chart_donut, there is no large variant listed. A
        // "layout-large/row_chart_line_0" tag would therefore throw.
        if ("layout/row_chart_line_0".equals(tag)) {
          return new RowChartLineBinding(component, view);
        }
        if ("layout-land/row_chart_line_0".equals(tag)) {
          return new RowChartLineLandBinding(component, view);
        }
        // The sw540dp folder is a smallest-width qualifier. Its tag includes that qualifier
        // exactly, so "layout-sw540dp" must match character for character.
        if ("layout-sw540dp/row_chart_line_0".equals(tag)) {
          return new RowChartLineSw540dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTMULTILINELEGEND: {
        if ("layout/row_chart_multi_line_legend_0".equals(tag)) {
          return new RowChartMultiLineLegendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_multi_line_legend is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTPA: {
        if ("layout/row_chart_pa_0".equals(tag)) {
          return new RowChartPaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_pa is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARTPAHORIZONTAL: {
        if ("layout/row_chart_pa_horizontal_0".equals(tag)) {
          return new RowChartPaHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_pa_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCUSTOMMAPSTEP: {
        if ("layout/row_custom_map_step_0".equals(tag)) {
          return new RowCustomMapStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_custom_map_step is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDATEFILTER: {
        if ("layout/row_date_filter_0".equals(tag)) {
          return new RowDateFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_date_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDEBUGDRAWEREXPANDEDTRACETRANSACTION: {
        if ("layout/row_debug_drawer_expanded_trace_transaction_0".equals(tag)) {
          return new RowDebugDrawerExpandedTraceTransactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_debug_drawer_expanded_trace_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDEBUGDRAWERHISTORY: {
        if ("layout/row_debug_drawer_history_0".equals(tag)) {
          return new RowDebugDrawerHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_debug_drawer_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDONUTCHARTLEGEND: {
        if ("layout/row_donut_chart_legend_0".equals(tag)) {
          return new RowDonutChartLegendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_donut_chart_legend is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDURATIONFILTER: {
        if ("layout/row_duration_filter_0".equals(tag)) {
          return new RowDurationFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_duration_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFAVORITE: {
        // The ldrtl folder, used for right-to-left layout direction, has a separate binding class.
        // Without this check, views inflated from that folder would fail the tag test and throw.
        if ("layout-ldrtl/row_favorite_0".equals(tag)) {
          return new RowFavoriteLdrtlBinding(component, view);
        }
        if ("layout/row_favorite_0".equals(tag)) {
          return new RowFavoriteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFAVORITECONTENT: {
        if ("layout/row_favorite_content_0".equals(tag)) {
          return new RowFavoriteContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_favorite_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFIELDCHANGE: {
        if ("layout/row_field_change_0".equals(tag)) {
          return new RowFieldChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_field_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFIELDCHANGEACCESSIBILITY: {
        if ("layout/row_field_change_accessibility_0".equals(tag)) {
          return new RowFieldChangeAccessibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_field_change_accessibility is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFILTERVALUE: {
        if ("layout/row_filter_value_0".equals(tag)) {
          return new RowFilterValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_filter_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFLOORSWITCHER: {
        if ("layout/row_floor_switcher_0".equals(tag)) {
          return new RowFloorSwitcherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_floor_switcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGLOBALSEARCHAUTOCOMPLETEHEADER: {
        if ("layout/row_global_search_auto_complete_header_0".equals(tag)) {
          return new RowGlobalSearchAutoCompleteHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_auto_complete_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGLOBALSEARCHAUTOCOMPLETETERM: {
        if ("layout/row_global_search_auto_complete_term_0".equals(tag)) {
          return new RowGlobalSearchAutoCompleteTermBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_auto_complete_term is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGLOBALSEARCHRESULTS: {
        if ("layout/row_global_search_results_0".equals(tag)) {
          return new RowGlobalSearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGLOBALSEARCHSUGGESTION: {
        if ("layout/row_global_search_suggestion_0".equals(tag)) {
          // row_global_search_suggestion binds to ColorLabelBinding, another pairing that does not
          // follow the layout name.
          return new ColorLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGRIDHEADER: {
        if ("layout/row_grid_header_0".equals(tag)) {
          return new RowGridHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_grid_header is invalid. Received: " + tag);
      }
    }
    // Any id without a case, including every id outside 301 to 350, reaches this line and gets
    // null rather than an exception. Only a listed id with a tag that matches none of its strings
    // throws. A null result therefore means the id is not handled here, which is a different
    // outcome from a tag mismatch.
    return null;
  }

}
