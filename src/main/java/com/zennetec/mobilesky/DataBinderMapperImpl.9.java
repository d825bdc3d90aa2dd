package com.zennetec.mobilesky;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.RowListFilterBinding;
import app.databinding.RowParamListMultipleChoiceBinding;
import app.databinding.RowSearchTemplateFooterBinding;
import app.databinding.RowTextFilterBinding;
import app.databinding.ToolbarParameterCustomMapBinding;
import app.databinding.ViewPreviewVideoBinding;
import app.databinding.RowMentionItemBinding;
import app.databinding.RowParamListSingleChoiceBinding;
import app.databinding.RowSearchTemplateIconBinding;
import app.databinding.RowUnknownTypeBinding;
import app.databinding.ToolbarParameterModalBinding;
import app.databinding.VisualizationRowUnknownTypeBinding;
import app.databinding.RowMultiEntryReviewBinding;
import app.databinding.RowParamMultiEntryBinding;
import app.databinding.RowServerFilterBinding;
import app.databinding.RowVisualizationBarBinding;
import app.databinding.ToolbarPostBinding;
import app.databinding.RowMultiEntryReviewParamValueItemBinding;
import app.databinding.RowParamQrCodeBinding;
import app.databinding.RowSgvCardMockBinding;
import app.databinding.RowVisualizationDonutBinding;
import app.databinding.ToolbarReferenceListBinding;
import app.databinding.RowMultiselectBinding;
import app.databinding.RowSgvHeaderBinding;
import app.databinding.RowParamSignatureBinding;
import app.databinding.RowVisualizationLineBinding;
import app.databinding.ToolbarSaveBinding;
import app.databinding.TraceDrawerBinding;
import app.databinding.RowSgvItemBinding;
import app.databinding.RowParamTextBinding;
import app.databinding.RowSgvItemLandBinding;
import app.databinding.RowVisualizationSingleScoreBinding;
import app.databinding.ToolbarSearchBinding;
import app.databinding.RowOpenDiscussionCollabCardBinding;
import app.databinding.RowParamTextInlineBinding;
import app.databinding.RowSgvLoaderBinding;
import app.databinding.RowVisualizationSingleScoreHorizontalBinding;
import app.databinding.ToolbarSimpleBinding;
import app.databinding.SingleImageBinding;
import app.databinding.FooterCardBinding;
import app.databinding.RowParameterCustomMapFloorSwitcherBinding;
import app.databinding.RowSingleScoreHorizontalReportBinding;
import app.databinding.RowWorkflowBinding;
import app.databinding.VideoUnavailableViewBinding;
import app.databinding.RowGridTextCellBinding;
import app.databinding.RowPaginationLockedBinding;
import app.databinding.RowPreferenceSwitchBinding;
import app.databinding.RowSingleScoreReportBinding;
import app.databinding.SearchResultsSectionGeniusResultsLoadingBinding;
import app.databinding.ViewBottomSheetActionCellBinding;
import app.databinding.RowHomepageCardBinding;
import app.databinding.RowParamBooleanBinding;
import app.databinding.RowPushNotificationBinding;
import app.databinding.RowSliderFilterBinding;
import app.databinding.SettingsNavHeaderBinding;
import app.databinding.ViewBottomSheetFormActionCellBinding;
import app.databinding.RowHomepageItemHorizontalBinding;
import app.databinding.RowParamDateBinding;
import app.databinding.RowPushNotificationRtlBinding;
import app.databinding.RowSortFilterBinding;
import app.databinding.ToolbarFavoritesScreenBinding;
import app.databinding.ViewDownloadFileBinding;
import app.databinding.RowHomepageItemVerticalBinding;
import app.databinding.RowParamImageBinding;
import app.databinding.RowPushNotificationContentBinding;
import app.databinding.RowSourceBinding;
import app.databinding.ToolbarFlatWhiteBinding;
import app.databinding.ViewFilterModeBinding;
import app.databinding.RowHomepageSectionBinding;
import app.databinding.RowParamListBinding;
import app.databinding.RowRedirectionListBinding;
import app.databinding.RowTabFragmentCellBinding;
import app.databinding.ToolbarParameterBinding;
import app.databinding.ViewPlayVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps a layout index together with the inflated view's tag to the binding class for that layout.
 * A known index whose view carries the wrong tag raises IllegalArgumentException. Indices outside
 * the shown ranges give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout indices 351 to 400 after checking the view's tag.
  private final ViewDataBinding createBindingForIds351To400(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Indices 351 to 400 each map to exactly one layout name. An index is checked here only by the
    // switch, and anything outside this range falls to the default branch.
    switch(layoutIndex) {
      case 351: {
        // The string literal is the receiver of equals, so a null tag compares false instead of
        // throwing NullPointerException. That null then reaches the exception message as
        // "Received: null".
        if ("layout/row_grid_image_cell_0".equals(tag)) {
          return new SingleImageBinding(component, view);
        }
        // A known index with a tag that does not match throws instead of returning null. The
        // caller therefore cannot mistake a bad tag for an index this mapper does not own.
        throw new IllegalArgumentException("The tag for row_grid_image_cell is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/row_grid_text_cell_0".equals(tag)) {
          return new RowGridTextCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_grid_text_cell is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/row_homepage_card_0".equals(tag)) {
          return new RowHomepageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homepage_card is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/row_homepage_item_horizontal_0".equals(tag)) {
          return new RowHomepageItemHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homepage_item_horizontal is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/row_homepage_item_vertical_0".equals(tag)) {
          return new RowHomepageItemVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homepage_item_vertical is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/row_homepage_section_0".equals(tag)) {
          return new RowHomepageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homepage_section is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/row_list_filter_0".equals(tag)) {
          return new RowListFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_list_filter is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/row_mention_item_0".equals(tag)) {
          return new RowMentionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_mention_item is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/row_multi_entry_review_0".equals(tag)) {
          return new RowMultiEntryReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_entry_review is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/row_multi_entry_review_param_value_item_0".equals(tag)) {
          return new RowMultiEntryReviewParamValueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_entry_review_param_value_item is invalid. Received: " + tag);
      }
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
      case 363: {
        if ("layout/row_open_discussion_collab_card_0".equals(tag)) {
          return new RowOpenDiscussionCollabCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_open_discussion_collab_card is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/row_outbox_action_0".equals(tag)) {
          return new FooterCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_outbox_action is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/row_pagination_locked_0".equals(tag)) {
          return new RowPaginationLockedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_pagination_locked is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/row_param_boolean_0".equals(tag)) {
          return new RowParamBooleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_boolean is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/row_param_date_0".equals(tag)) {
          return new RowParamDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_date is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/row_param_image_0".equals(tag)) {
          return new RowParamImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_image is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/row_param_list_0".equals(tag)) {
          return new RowParamListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_list is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/row_param_list_multiple_choice_0".equals(tag)) {
          return new RowParamListMultipleChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_list_multiple_choice is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/row_param_list_single_choice_0".equals(tag)) {
          return new RowParamListSingleChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_list_single_choice is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/row_param_multi_entry_0".equals(tag)) {
          return new RowParamMultiEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_multi_entry is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/row_param_qr_code_0".equals(tag)) {
          return new RowParamQrCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_qr_code is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/row_param_signature_0".equals(tag)) {
          return new RowParamSignatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_signature is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/row_param_text_0".equals(tag)) {
          return new RowParamTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_text is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/row_param_text_inline_0".equals(tag)) {
          return new RowParamTextInlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_text_inline is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/row_parameter_custom_map_floor_switcher_0".equals(tag)) {
          return new RowParameterCustomMapFloorSwitcherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_parameter_custom_map_floor_switcher is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/row_preference_switch_0".equals(tag)) {
          return new RowPreferenceSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_preference_switch is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout-ldrtl/row_push_notification_0".equals(tag)) {
          return new RowPushNotificationRtlBinding(component, view);
        }
        if ("layout/row_push_notification_0".equals(tag)) {
          return new RowPushNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_push_notification is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/row_push_notification_content_0".equals(tag)) {
          return new RowPushNotificationContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_push_notification_content is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/row_redirection_list_0".equals(tag)) {
          return new RowRedirectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_redirection_list is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/row_search_template_footer_0".equals(tag)) {
          return new RowSearchTemplateFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_template_footer is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/row_search_template_icon_0".equals(tag)) {
          return new RowSearchTemplateIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_template_icon is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/row_server_filter_0".equals(tag)) {
          return new RowServerFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_server_filter is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/row_sgv_card_mock_0".equals(tag)) {
          return new RowSgvCardMockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_card_mock is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/row_sgv_header_0".equals(tag)) {
          return new RowSgvHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_header is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/row_sgv_item_0".equals(tag)) {
          return new RowSgvItemBinding(component, view);
        }
        if ("layout-land/row_sgv_item_0".equals(tag)) {
          return new RowSgvItemLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_item is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/row_sgv_loader_0".equals(tag)) {
          return new RowSgvLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_loader is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/row_single_score_horizontal_report_0".equals(tag)) {
          return new RowSingleScoreHorizontalReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_single_score_horizontal_report is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/row_single_score_report_0".equals(tag)) {
          return new RowSingleScoreReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_single_score_report is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/row_slider_filter_0".equals(tag)) {
          return new RowSliderFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_slider_filter is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/row_sort_filter_0".equals(tag)) {
          return new RowSortFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sort_filter is invalid. Received: " + tag);
      }
      case 393: {
        // The binding class name does not follow the layout name, so the tag check is the only
        // link between them. Renaming the layout changes the tag string this case expects, while
        // renaming the class does not.
        if ("layout/row_source_0".equals(tag)) {
          return new RowSourceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_source is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/row_tab_fragment_cell_0".equals(tag)) {
          return new RowTabFragmentCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_tab_fragment_cell is invalid. Received: " + tag);
      }
      // As with 351 and 364, the class is not named after the layout. Keep this tag string and
      // this class paired if either is renamed.
      case 395: {
        if ("layout/row_text_filter_0".equals(tag)) {
          return new RowTextFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_text_filter is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/row_unknown_type_0".equals(tag)) {
          return new RowUnknownTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_unknown_type is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/row_visualization_bar_0".equals(tag)) {
          return new RowVisualizationBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_bar is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/row_visualization_donut_0".equals(tag)) {
          return new RowVisualizationDonutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_donut is invalid. Received: " + tag);
      }
      case 399: {
        // The default and landscape variants of row_sgv_item share index 387 but produce different
        // binding classes. The tag prefix ("layout/" versus "layout-land/") is the only thing that
        // tells them apart.
        if ("layout/row_visualization_line_0".equals(tag)) {
          return new RowVisualizationLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_line is invalid. Received: " + tag);
      }
      case 400: {
        if ("layout/row_visualization_single_score_0".equals(tag)) {
          return new RowVisualizationSingleScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_single_score is invalid. Received: " + tag);
      }
      // Null here means only "index not in 351 to 400". A wrong tag for an index in the range
      // never reaches this branch, because each case throws instead.
      default:
        return null;
    }
  }

  // Creates the binding for layout indices 401 to 422 after checking the view's tag.
  private final ViewDataBinding createBindingForIds401To422(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Indices 401 to 422 continue the same scheme as the previous method. Adding a new layout
    // index past 422 needs its own case here, or it falls to the default and yields null.
    switch(layoutIndex) {
      case 401: {
        if ("layout/row_visualization_single_score_horizontal_0".equals(tag)) {
          return new RowVisualizationSingleScoreHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_single_score_horizontal is invalid. Received: " + tag);
      }
      // Cases 406 to 414 follow the same rule as the rest: one exact tag per index, and any other
      // tag throws with the received value in the message.
      case 402: {
        if ("layout/row_workflow_0".equals(tag)) {
          return new RowWorkflowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_workflow is invalid. Received: " + tag);
      }
      case 403: {
        // This binding's constructor takes an array of root views, so the single inflated view is
        // wrapped in a one-element array. Every other case passes the view directly, so copying
        // another case's shape here would not match this constructor.
        if ("layout/search_results_section_genius_results_loading_0".equals(tag)) {
          return new SearchResultsSectionGeniusResultsLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_section_genius_results_loading is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/settings_nav_header_0".equals(tag)) {
          return new SettingsNavHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_nav_header is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/toolbar_favorites_screen_0".equals(tag)) {
          return new ToolbarFavoritesScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_favorites_screen is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/toolbar_flat_white_0".equals(tag)) {
          return new ToolbarFlatWhiteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_flat_white is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/toolbar_parameter_0".equals(tag)) {
          return new ToolbarParameterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter is invalid. Received: " + tag);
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
      case 412: {
        if ("layout/toolbar_save_0".equals(tag)) {
          return new ToolbarSaveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_save is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/toolbar_search_0".equals(tag)) {
          return new ToolbarSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/toolbar_simple_0".equals(tag)) {
          return new ToolbarSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_simple is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/video_unavailable_view_0".equals(tag)) {
          return new VideoUnavailableViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_unavailable_view is invalid. Received: " + tag);
      }
      case 416: {
        if ("layout/view_bottom_sheet_action_cell_0".equals(tag)) {
          return new ViewBottomSheetActionCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_sheet_action_cell is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/view_bottom_sheet_form_action_cell_0".equals(tag)) {
          return new ViewBottomSheetFormActionCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_sheet_form_action_cell is invalid. Received: " + tag);
      }
      case 418: {
        if ("layout/view_download_file_0".equals(tag)) {
          return new ViewDownloadFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_download_file is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/view_filter_mode_0".equals(tag)) {
          return new ViewFilterModeBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_filter_mode is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/view_play_video_0".equals(tag)) {
          return new ViewPlayVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_play_video is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/view_preview_video_0".equals(tag)) {
          return new ViewPreviewVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preview_video is invalid. Received: " + tag);
      }
      case 422: {
        if ("layout/visualization_row_unknown_type_0".equals(tag)) {
          return new VisualizationRowUnknownTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for visualization_row_unknown_type is invalid. Received: " + tag);
      }
      // Null here means only "index not in 401 to 422". It is never the result of a bad tag for an
      // index in the range.
      default:
        return null;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 equals the number of mappers added below. Adding another entry
    // still works, since the list grows, but it gives up the exact sizing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each entry is the mapper of another module. Their bindings can only be found if their mapper
    // is listed here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennetec.adaptive_auth.DataBinderMapperImpl());
    result.add(new com.zennetec.barcode.DataBinderMapperImpl());
    result.add(new com.zennetec.nowviews.DataBinderMapperImpl());
    result.add(new com.zennetec.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // No default is substituted, so an id the lookup does not hold comes back as whatever that
    // lookup returns for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Callers get 0 for null, unknown and unmapped
    // tags alike, so 0 is the only "not found" signal this method gives.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before returning, because auto-unboxing a null Integer into the int
    // return type would throw NullPointerException. An unknown tag therefore yields 0, the same as
    // a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because the map is a static field of a nested class, it is created only when this class is
   * first used, on the first getLayoutId call, and not when the mapper is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 456 up to a 512-slot table. At the default 0.75
     * load factor, that table holds 384 entries before its first resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(456);
  }
}
