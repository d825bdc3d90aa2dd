package com.zennetec.mobilesky;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionButtonWithBadgeLayoutBinding;
import app.databinding.ActivityAddWorkNotesBinding;
import app.databinding.ActivityAlertsBinding;
import app.databinding.ActivityAppseePreferencesBinding;
import app.databinding.ActivityAppseeToolbarBinding;
import app.databinding.ActivityDebugDrawerHistoryBinding;
import app.databinding.ActivityDebugDrawerTraceBinding;
import app.databinding.ActivityEnvironmentManagementBinding;
import app.databinding.ActivityEnvironmentsBinding;
import app.databinding.ActivityFilterBinding;
import app.databinding.ActivityGeolocationSettingsBinding;
import app.databinding.ActivityImageUploadBinding;
import app.databinding.ActivityLegalDisclosuresBinding;
import app.databinding.ActivityLockScreenBinding;
import app.databinding.ActivityMultiselectBinding;
import app.databinding.ActivityParameterBinding;
import app.databinding.ActivityParamsBinding;
import app.databinding.ActivityPdfViewBinding2;
import app.databinding.ActivityPinAuthLandBinding;
import app.databinding.ActivityPinAuthBinding;
import app.databinding.ActivityPinCreateLandBinding;
import app.databinding.PinPadBinding;
import app.databinding.ActivityPreviewImageBinding;
import app.databinding.ActivitySecuritySettingsBinding;
import app.databinding.ActivitySingleTabBinding;
import app.databinding.ActivitySsoReturnBinding;
import app.databinding.ActivityStackTraceBinding;
import app.databinding.ActivityTabBarBinding;
import app.databinding.ActivityWebviewBinding;
import app.databinding.AlertWithBadgeLayoutBinding;
import app.databinding.AttachmentItemFileBinding;
import app.databinding.AttachmentItemImageBinding;
import app.databinding.AttachmentItemVideoBinding;
import app.databinding.AttachmentCellBinding2;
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
import app.databinding.ChartCategoryFilterBinding;
import app.databinding.ChartHeaderLongValueCardBinding;
import app.databinding.ChartHeaderLongValueWithDescriptionCardBinding;
import app.databinding.ChartHeaderPaValueBinding;
import app.databinding.ChartHeaderValueCardBinding;
import app.databinding.CheckboxItemBinding;
import app.databinding.CustomMapBottomSheetBinding;
import app.databinding.CustomMapBottomSheetLandBinding;
import app.databinding.ViewFilterModeBinding;

/**
 * Turns a layout resource id, together with the tag on its root view, into the matching
 * ViewDataBinding subclass. Indices are split into groups of 50, and each group has its own
 * builder method.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to the internal index used by the switches in this class. The
   * constructor argument is only the initial capacity; the array grows if more keys are put.
   */
  private static final SparseIntArray keyIds = new SparseIntArray(422);
  
  // Builds the binding for the first group of internal layout indices (1..50).
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View root, int layoutId,
      Object tag) {
    // Each case accepts only the exact tag strings listed. A view with a known index but any other
    // tag throws IllegalArgumentException rather than getting a binding of the wrong class.
    switch(layoutId) {
      case 1: {
        if ("layout/action_button_with_badge_layout_0".equals(tag)) {
          return new ActionButtonWithBadgeLayoutBinding(bindingComponent, root);
        }
        // The message carries the received tag, so a mismatch between layout id and tag shows
        // which tag actually arrived.
        throw new IllegalArgumentException("The tag for action_button_with_badge_layout is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_work_notes_0".equals(tag)) {
          return new ActivityAddWorkNotesBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_add_work_notes is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_alerts_0".equals(tag)) {
          return new ActivityAlertsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_alerts is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_appsee_preferences_0".equals(tag)) {
          return new ActivityAppseePreferencesBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_appsee_preferences is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_appsee_toolbar_0".equals(tag)) {
          return new ActivityAppseeToolbarBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_appsee_toolbar is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_debug_drawer_history_0".equals(tag)) {
          return new ActivityDebugDrawerHistoryBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_debug_drawer_history is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_debug_drawer_trace_0".equals(tag)) {
          return new ActivityDebugDrawerTraceBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_debug_drawer_trace is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_environment_management_0".equals(tag)) {
          return new ActivityEnvironmentManagementBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_environment_management is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_environments_0".equals(tag)) {
          return new ActivityEnvironmentsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_environments is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_filter_0".equals(tag)) {
          return new ActivityFilterBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_geolocation_settings_0".equals(tag)) {
          return new ActivityGeolocationSettingsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_geolocation_settings is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_image_upload_0".equals(tag)) {
          return new ActivityImageUploadBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_image_upload is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_legal_disclosures_0".equals(tag)) {
          return new ActivityLegalDisclosuresBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_legal_disclosures is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_lock_screen_0".equals(tag)) {
          return new ActivityLockScreenBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_multiselect_0".equals(tag)) {
          return new ActivityMultiselectBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_multiselect is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_parameter_0".equals(tag)) {
          return new ActivityParameterBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_parameter is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_params_0".equals(tag)) {
          return new ActivityParamsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_params is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_pdf_view_0".equals(tag)) {
          return new ActivityPdfViewBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
      }
      // The layout-land and default folders share index 19 but produce different binding classes.
      // The check order has no effect, because equals can match only one of the two distinct
      // strings.
      case 19: {
        if ("layout-land/activity_pin_auth_0".equals(tag)) {
          return new ActivityPinAuthLandBinding(bindingComponent, root);
        }
        if ("layout/activity_pin_auth_0".equals(tag)) {
          return new ActivityPinAuthBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_pin_auth is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout-land/activity_pin_create_0".equals(tag)) {
          return new ActivityPinCreateLandBinding(bindingComponent, root);
        }
        if ("layout/activity_pin_create_0".equals(tag)) {
          return new PinPadBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_pin_create is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_preview_image_0".equals(tag)) {
          return new ActivityPreviewImageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_security_settings_0".equals(tag)) {
          return new ActivitySecuritySettingsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_security_settings is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_single_tab_0".equals(tag)) {
          return new ActivitySingleTabBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_single_tab is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_sso_return_0".equals(tag)) {
          return new ActivitySsoReturnBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_sso_return is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_stack_trace_0".equals(tag)) {
          return new ActivityStackTraceBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_stack_trace is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_tab_bar_0".equals(tag)) {
          return new ActivityTabBarBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/alert_with_badge_layout_0".equals(tag)) {
          return new AlertWithBadgeLayoutBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for alert_with_badge_layout is invalid. Received: " + tag);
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
      case 32: {
        if ("layout/cell_attachment_0".equals(tag)) {
          return new AttachmentCellBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for cell_attachment is invalid. Received: " + tag);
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
      case 44: {
        if ("layout/chart_category_filter_0".equals(tag)) {
          return new ChartCategoryFilterBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for chart_category_filter is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/chart_header_long_value_card_0".equals(tag)) {
          return new ChartHeaderLongValueCardBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for chart_header_long_value_card is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/chart_header_long_value_with_description_card_0".equals(tag)) {
          return new ChartHeaderLongValueWithDescriptionCardBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for chart_header_long_value_with_description_card is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/chart_header_pa_value_0".equals(tag)) {
          return new ChartHeaderPaValueBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for chart_header_pa_value is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/chart_header_value_card_0".equals(tag)) {
          return new ChartHeaderValueCardBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for chart_header_value_card is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/checkbox_item_0".equals(tag)) {
          return new CheckboxItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for checkbox_item is invalid. Received: " + tag);
      }
      // Here the default tag is checked before the landscape one. As in case 19, the order does
      // not matter because each tag is an exact match.
      case 50: {
        if ("layout/custom_map_bottom_sheet_0".equals(tag)) {
          return new CustomMapBottomSheetBinding(bindingComponent, root);
        }
        if ("layout-land/custom_map_bottom_sheet_0".equals(tag)) {
          return new CustomMapBottomSheetLandBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for custom_map_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1..50. getDataBinder sends only indices whose group is 0
    // here, so this return is not hit from that path.
    return null;
  }

  /**
   * Resolves a single root view to its binding in two steps: keyIds turns the resource id into an
   * internal index, then the view's tag picks the variant. Returns null for a layout id with no
   * entry in keyIds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so index 0 means "no binding for
    // this layout". That is why every real index starts at 1 and why only values above 0 go on.
    int localizedLayoutId = keyIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and layout the view was inflated from. One layout id can
      // have several folder variants, and only the tag tells them apart. A view without a tag
      // cannot be resolved, so this throws instead of guessing a variant.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal indices are split into groups of 50, each handled by its own method.
      switch((localizedLayoutId - 1) / 50) {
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
          return createBinding(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBinding2(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return createLayoutBinding3(component, view, localizedLayoutId, tag);
        }
        case 7: {
          return createRowBinding(component, view, localizedLayoutId, tag);
        }
        case 8: {
          return createViewBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Layout ids missing from keyIds, and indices beyond the nine groups above, both end here with
    // null.
    return null;
  }

  /**
   * Builds a binding that spans several root views instead of one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = keyIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked; the tags of the other views in the array
      // are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Index 419 is the only one with a multi-view binding. Every other known index skips this
      // switch and returns null.
      switch(localizedLayoutId) {
        case 419: {
          if ("layout/view_filter_mode_0".equals(tag)) {
            return new ViewFilterModeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_filter_mode is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
