package com.zennetec.mobilesky;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.FragmentParameterCustomMapTemplateBinding;
import app.databinding.FragmentServerFilterBinding;
import app.databinding.FragmentSignModalBinding;
import app.databinding.ImageParamThumbnailBinding;
import app.databinding.FragmentSignModalLandBinding;
import app.databinding.FragmentParameterRankingModalBinding;
import app.databinding.FragmentSettingsBinding;
import app.databinding.ImageRecognitionModalFragmentBinding;
import app.databinding.ToolbarBinding;
import app.databinding.FragmentParameterReferenceListModalBinding;
import app.databinding.FragmentSettingsClientLogsBinding;
import app.databinding.ImpersonateRowItemBinding;
import app.databinding.FragmentTemporaryBannerDurationBinding;
import app.databinding.FragmentParameterStringModalBinding;
import app.databinding.FragmentSettingsDebugBinding;
import app.databinding.FragmentTemporaryBannerDurationLandBinding;
import app.databinding.IncludeBottomSheetButtonsBinding;
import app.databinding.FragmentParameterTemplateBinding;
import app.databinding.ImageToolbarBinding;
import app.databinding.SwitchDetailBinding;
import app.databinding.ActionRowBinding;
import app.databinding.FragmentParamsBinding;
import app.databinding.FragmentSettingsLanguageBinding;
import app.databinding.FragmentUnavailableOfflineBinding;
import app.databinding.IncludeErrorStateBinding;
import app.databinding.FragmentParamInputEditTextBinding;
import app.databinding.FragmentParamsMultiEntryBinding;
import app.databinding.FragmentSettingsLegalBinding;
import app.databinding.FragmentUrlTemplateBinding;
import app.databinding.FragmentParamInputListBinding;
import app.databinding.FragmentParamsMultiEntryReviewBinding;
import app.databinding.FragmentSettingsNotificationsBinding;
import app.databinding.GridItemBinding;
import app.databinding.FragmentParamInputSearchListBinding;
import app.databinding.FragmentPhoneNumberOptionsBinding;
import app.databinding.FragmentSettingsPreferencesBinding;
import app.databinding.HeaderLayoutPaScoreBinding;
import app.databinding.FragmentParamInputSignatureBinding;
import app.databinding.StatusTextBinding2;
import app.databinding.FragmentParamInputSignatureLandBinding;
import app.databinding.FragmentPushNotificationsListBinding;
import app.databinding.FragmentSettingsSwipeFromEdgeBinding;
import app.databinding.HeaderLayoutTimeSeriesBinding;
import app.databinding.FragmentParameterAttachmentModalBinding;
import app.databinding.FragmentQuickActionsBinding;
import app.databinding.FragmentSettingsThemeBinding;
import app.databinding.HeaderLayoutTimeSeriesLandBinding;
import app.databinding.BannerBinding;
import app.databinding.FragmentRedirectionListBinding;
import app.databinding.FragmentSgvMockBinding;
import app.databinding.HeaderLayoutVisualizationBinding;
import app.databinding.FragmentParameterChoiceModalBinding;
import app.databinding.FragmentSearchTemplateBinding;
import app.databinding.FragmentSgvMockListBinding;
import app.databinding.HomepageHeaderCollapseBinding;

/**
 * Data binder mapper: maps layout IDs to the matching view binding classes,
 * validating the layout tag for each one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Chooses the binding class for an inflated layout from two keys: the numeric layoutId picks the
   * case, and the tag must then match that case's expected string exactly. A known id with a wrong
   * tag throws IllegalArgumentException. An id with no case returns null. The two outcomes let a
   * caller tell an unhandled id apart from a view that does not fit its id.
   */
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Every case block ends in a return or a throw, so control never falls through into the next
    // case. A new case must keep that shape, or a tag mismatch would fall into another layout's
    // checks. The ids handled here run without gaps from 151 to 200.
    switch (layoutId) {
      case 151: {
        // The string literal is the receiver of equals, so a null tag is just a non-match. It
        // reaches the throw below with "Received: null" instead of raising NullPointerException.
        // The match is exact and case-sensitive, and it includes both the folder prefix and the
        // "_0" suffix.
        if ("layout/fragment_param_input_edit_text_0".equals(tag)) {
          // A fresh binding object is built on every call from the given component and view.
          // Nothing is cached or reused between calls.
          return new FragmentParamInputEditTextBinding(bindingComponent, view);
        }
        // The message names the layout and appends the tag that actually arrived. When a view
        // reaches the wrong id, the log shows both sides of the mismatch.
        throw new IllegalArgumentException("The tag for fragment_param_input_edit_text is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_param_input_list_0".equals(tag)) {
          return new FragmentParamInputListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_list is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_param_input_search_list_0".equals(tag)) {
          return new FragmentParamInputSearchListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_search_list is invalid. Received: " + tag);
      }
      case 154: {
        // Two resource folders share this one id, so the tag's folder prefix ("layout-land/" or
        // "layout/") decides which binding class is built. The two strings are distinct, so at
        // most one check can pass. Swapping the order of the checks would not change which class
        // is returned.
        if ("layout-land/fragment_param_input_signature_0".equals(tag)) {
          return new FragmentParamInputSignatureLandBinding(bindingComponent, view);
        }
        // Default-folder variant of the same layout. A tag carrying any other prefix, such as a
        // folder not listed here, falls through to the throw.
        if ("layout/fragment_param_input_signature_0".equals(tag)) {
          return new FragmentParamInputSignatureBinding(bindingComponent, view);
        }
        // This is reached only when the tag matches neither variant, including a null tag.
        throw new IllegalArgumentException("The tag for fragment_param_input_signature is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_parameter_attachment_modal_0".equals(tag)) {
          return new FragmentParameterAttachmentModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_attachment_modal is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_parameter_barcode_single_scan_0".equals(tag)) {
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
      case 159: {
        if ("layout/fragment_parameter_ranking_modal_0".equals(tag)) {
          return new FragmentParameterRankingModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_ranking_modal is invalid. Received: " + tag);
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
      case 162: {
        if ("layout/fragment_parameter_template_0".equals(tag)) {
          return new FragmentParameterTemplateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_template is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragment_params_0".equals(tag)) {
          return new FragmentParamsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_params_multi_entry_0".equals(tag)) {
          return new FragmentParamsMultiEntryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_multi_entry is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_params_multi_entry_review_0".equals(tag)) {
          return new FragmentParamsMultiEntryReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_multi_entry_review is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_phone_number_options_0".equals(tag)) {
          return new FragmentPhoneNumberOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_options is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_push_notifications_list_0".equals(tag)) {
          return new FragmentPushNotificationsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notifications_list is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_quick_actions_0".equals(tag)) {
          return new FragmentQuickActionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_actions is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_redirection_list_0".equals(tag)) {
          return new FragmentRedirectionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redirection_list is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_search_template_0".equals(tag)) {
          return new FragmentSearchTemplateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_template is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_server_filter_0".equals(tag)) {
          return new FragmentServerFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_filter is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_settings_client_logs_0".equals(tag)) {
          return new FragmentSettingsClientLogsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_client_logs is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_settings_debug_0".equals(tag)) {
          return new FragmentSettingsDebugBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_debug is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_settings_device_registration_0".equals(tag)) {
          return new ImageToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_device_registration is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_settings_language_0".equals(tag)) {
          return new FragmentSettingsLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_language is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_settings_legal_0".equals(tag)) {
          return new FragmentSettingsLegalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_legal is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_settings_notifications_0".equals(tag)) {
          return new FragmentSettingsNotificationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_notifications is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_settings_preferences_0".equals(tag)) {
          return new FragmentSettingsPreferencesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_preferences is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_settings_swipe_from_edge_0".equals(tag)) {
          return new FragmentSettingsSwipeFromEdgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_swipe_from_edge is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_settings_theme_0".equals(tag)) {
          return new FragmentSettingsThemeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_theme is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_sgv_mock_0".equals(tag)) {
          return new FragmentSgvMockBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sgv_mock is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_sgv_mock_list_0".equals(tag)) {
          return new FragmentSgvMockListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sgv_mock_list is invalid. Received: " + tag);
      }
      case 184: {
        // Same two-variant pattern as the signature input: the landscape tag is checked first,
        // then the default one. Each tag builds its own class under the one id.
        if ("layout-land/fragment_sign_modal_0".equals(tag)) {
          return new FragmentSignModalLandBinding(bindingComponent, view);
        }
        if ("layout/fragment_sign_modal_0".equals(tag)) {
          return new FragmentSignModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_modal is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_sources_bottom_sheet_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sources_bottom_sheet is invalid. Received: " + tag);
      }
      case 186: {
        // Here the default tag is tested before the landscape tag, which is the reverse of the
        // signature and sign-modal cases. The order is arbitrary, since the two strings cannot
        // both equal the same tag.
        if ("layout/fragment_temporary_banner_duration_0".equals(tag)) {
          return new FragmentTemporaryBannerDurationBinding(bindingComponent, view);
        }
        if ("layout-land/fragment_temporary_banner_duration_0".equals(tag)) {
          return new FragmentTemporaryBannerDurationLandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temporary_banner_duration is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_temporary_banner_settings_0".equals(tag)) {
          return new SwitchDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temporary_banner_settings is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_unavailable_offline_0".equals(tag)) {
          return new FragmentUnavailableOfflineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unavailable_offline is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_url_template_0".equals(tag)) {
          return new FragmentUrlTemplateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_url_template is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/grid_item_0".equals(tag)) {
          return new GridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grid_item is invalid. Received: " + tag);
      }
      case 191: {
        // Landscape and default tags under this id build two different binding classes. Code that
        // uses the returned object must not assume which concrete type it gets without knowing the
        // tag.
        if ("layout-land/header_layout_pa_score_0".equals(tag)) {
          return new StatusTextBinding2(bindingComponent, view);
        }
        if ("layout/header_layout_pa_score_0".equals(tag)) {
          return new HeaderLayoutPaScoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_pa_score is invalid. Received: " + tag);
      }
      case 192: {
        // Default tag checked first, landscape second; the result is the same either way because
        // the tags are distinct.
        if ("layout/header_layout_time_series_0".equals(tag)) {
          return new HeaderLayoutTimeSeriesBinding(bindingComponent, view);
        }
        if ("layout-land/header_layout_time_series_0".equals(tag)) {
          return new HeaderLayoutTimeSeriesLandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_time_series is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/header_layout_visualization_0".equals(tag)) {
          return new HeaderLayoutVisualizationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_visualization is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/homepage_header_collapse_0".equals(tag)) {
          return new HomepageHeaderCollapseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for homepage_header_collapse is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/image_param_thumbnail_0".equals(tag)) {
          return new ImageParamThumbnailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_param_thumbnail is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/image_recognition_modal_fragment_0".equals(tag)) {
          return new ImageRecognitionModalFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_recognition_modal_fragment is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/impersonate_row_item_0".equals(tag)) {
          return new ImpersonateRowItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for impersonate_row_item is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/include_bottom_sheet_buttons_0".equals(tag)) {
          return new IncludeBottomSheetButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_bottom_sheet_buttons is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/include_bottom_sheet_from_location_0".equals(tag)) {
          return new ActionRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_bottom_sheet_from_location is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/include_error_state_0".equals(tag)) {
          return new IncludeErrorStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_error_state is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside the cases above, meaning anything below 151 or above 200. The
    // result is null rather than an exception, so callers must check for null before using the
    // binding.
    return null;
  }
}
