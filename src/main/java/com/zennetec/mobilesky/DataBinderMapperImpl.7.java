package com.zennetec.mobilesky;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ItemParameterCustomMapBinding;
import databinding.ItemParameterCustomMapModalOpenerBinding;
import databinding.ItemParameterDateBinding;
import app.databinding.ItemParameterInlineReferenceListBinding;
import databinding.ItemParameterModalRankingBinding;
import databinding.ItemParameterModalRankingPagingBinding;
import databinding.ItemParameterNumberBinding;
import databinding.ItemParameterPageBinding;
import databinding.ItemParameterPagingHeaderBinding;
import databinding.ItemParameterReferenceListModalOpenerBinding;
import databinding.ItemParameterSectionBinding;
import app.databinding.ItemParameterSignatureBinding;
import app.databinding.ItemParameterSignatureInlineBinding;
import databinding.ItemParameterSignatureInlineLandBinding;
import app.databinding.ItemParameterStringBinding;
import app.databinding.ItemPdfBinding;
import app.databinding.ItemQuickActionBinding;
import app.databinding.ItemReportBinding;
import app.databinding.ItemRoutePreferenceBinding;
import app.databinding.ItemSegmentLayoutBinding;
import app.databinding.ItemSettingsLanguageItemBinding;
import app.databinding.ItemSettingsThemeVariantBinding;
import app.databinding.ItemSimulatedRouteSelectorBinding;
import app.databinding.ItemUploadLayoutBinding;
import app.databinding.ItemViewMoreButtonBinding;
import app.databinding.LayoutAlpTitleSeeAllBinding;
import databinding.LayoutBarcodeTabReviewBinding;
import app.databinding.LayoutBarcodeTabScanBinding;
import app.databinding.LayoutEditTitleBinding;
import databinding.LayoutFilterCategoriesBinding;
import databinding.LayoutNewUpdateMessageBinding;
import databinding.LayoutParameterInputDescViewBinding;
import databinding.LayoutParticipantAccessibilityBinding;
import databinding.LayoutParticipantBinding;
import databinding.LayoutTitleSeeAllBinding;
import databinding.MapAccessibilityZoomControlsLayoutBinding;
import databinding.MarkerMapSgvBinding;
import app.databinding.NetworkMetricTitleLabelValueLayoutBinding;
import app.databinding.NotificationCategoryHeaderBinding;
import app.databinding.NotificationCategoryListItemBinding;
import app.databinding.OfflineDividerBinding;
import app.databinding.OfflineIndicatorContainerBinding;
import app.databinding.ParameterBarcodeItemBinding;
import databinding.ParameterBarcodeMultiBottomSheetBinding;
import databinding.ParameterCustomMapCarouselItemBinding;
import databinding.ParameterCustomMapSelectedItemBinding;
import app.databinding.ParameterMultiSelectReferenceListDisplayValueItemBinding;
import databinding.ParameterMultiSelectReferenceListItemBinding;
import databinding.ParameterSingleSelectReferenceListItemBinding;
import databinding.PinKeyboardBinding;
import app.databinding.RadioItemBinding;

/**
 * Maps a numeric layout id and the tag found on an inflated view to the matching binding class.
 * This method covers only ids 251 to 300. Each id stands for one layout, and a tag must match
 * character for character, including the "layout/" or "layout-land/" prefix and the "_0" suffix.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 251 to 300 after checking the view's tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch has no default, so every id outside 251 to 300 falls through to the null return
    // below. Java rejects duplicate case labels, so each layout needs its own unused number and
    // its own tag string here.
    switch(internalId) {
      case  251: {
        // The literal is the receiver of equals, so a null tag is a plain non-match instead of a
        // NullPointerException. A view with no tag reaches the throw below with "Received: null".
        if ("layout/item_parameter_custom_map_0".equals(tag)) {
          // Every call builds a new binding object for the given view; nothing here caches or
          // reuses an earlier one.
          return new ItemParameterCustomMapBinding(component, view);
        }
        // A covered id with a wrong or missing tag throws instead of returning null. A mismatch
        // between the id and the view's real layout therefore fails at once rather than yielding a
        // binding for the wrong view hierarchy. The message names only this case's layout, which
        // identifies the layout to check.
        throw new IllegalArgumentException("The tag for item_parameter_custom_map is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/item_parameter_custom_map_modal_opener_0".equals(tag)) {
          return new ItemParameterCustomMapModalOpenerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_custom_map_modal_opener is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/item_parameter_date_0".equals(tag)) {
          return new ItemParameterDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_date is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/item_parameter_inline_reference_list_0".equals(tag)) {
          return new ItemParameterInlineReferenceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_inline_reference_list is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/item_parameter_modal_ranking_0".equals(tag)) {
          return new ItemParameterModalRankingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_modal_ranking is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/item_parameter_modal_ranking_paging_0".equals(tag)) {
          return new ItemParameterModalRankingPagingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_modal_ranking_paging is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/item_parameter_number_0".equals(tag)) {
          return new ItemParameterNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_number is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/item_parameter_page_0".equals(tag)) {
          return new ItemParameterPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_page is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/item_parameter_paging_header_0".equals(tag)) {
          return new ItemParameterPagingHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_paging_header is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/item_parameter_reference_list_modal_opener_0".equals(tag)) {
          return new ItemParameterReferenceListModalOpenerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_reference_list_modal_opener is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/item_parameter_section_0".equals(tag)) {
          return new ItemParameterSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_section is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/item_parameter_signature_0".equals(tag)) {
          return new ItemParameterSignatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_signature is invalid. Received: " + tag);
      }
      // This is the only id in the range with two layout variants. The same id can arrive with
      // either tag, and the tag alone decides which of the two binding classes is built.
      case  263: {
        if ("layout/item_parameter_signature_inline_0".equals(tag)) {
          return new ItemParameterSignatureInlineBinding(component, view);
        }
        // This is the tag of the landscape resource variant of the same layout, which gets its own
        // binding class. Both checks are exact matches, so their order does not change the result.
        // Any further resource qualifier for this layout needs its own branch here; otherwise its
        // tag falls through to the exception.
        if ("layout-land/item_parameter_signature_inline_0".equals(tag)) {
          return new ItemParameterSignatureInlineLandBinding(component, view);
        }
        // The message names only the base layout, not which variant was expected, because either
        // tag is valid for this id.
        throw new IllegalArgumentException("The tag for item_parameter_signature_inline is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/item_parameter_string_0".equals(tag)) {
          return new ItemParameterStringBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_string is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/item_pdf_0".equals(tag)) {
          return new ItemPdfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/item_quick_action_0".equals(tag)) {
          return new ItemQuickActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_action is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/item_report_0".equals(tag)) {
          return new ItemReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/item_route_preference_0".equals(tag)) {
          return new ItemRoutePreferenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_route_preference is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/item_segment_layout_0".equals(tag)) {
          return new ItemSegmentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_segment_layout is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/item_settings_language_item_0".equals(tag)) {
          return new ItemSettingsLanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_language_item is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/item_settings_theme_variant_0".equals(tag)) {
          return new ItemSettingsThemeVariantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_theme_variant is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/item_simulated_route_selector_0".equals(tag)) {
          return new ItemSimulatedRouteSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simulated_route_selector is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/item_upload_layout_0".equals(tag)) {
          return new ItemUploadLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upload_layout is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/item_view_more_button_0".equals(tag)) {
          return new ItemViewMoreButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_more_button is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/layout_alp_title_see_all_0".equals(tag)) {
          return new LayoutAlpTitleSeeAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alp_title_see_all is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/layout_barcode_tab_review_0".equals(tag)) {
          return new LayoutBarcodeTabReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_barcode_tab_review is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/layout_barcode_tab_scan_0".equals(tag)) {
          return new LayoutBarcodeTabScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_barcode_tab_scan is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/layout_edit_title_0".equals(tag)) {
          return new LayoutEditTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_title is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/layout_filter_categories_0".equals(tag)) {
          return new LayoutFilterCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_categories is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/layout_new_update_message_0".equals(tag)) {
          return new LayoutNewUpdateMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_update_message is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/layout_parameter_input_desc_view_0".equals(tag)) {
          return new LayoutParameterInputDescViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_parameter_input_desc_view is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/layout_participant_0".equals(tag)) {
          return new LayoutParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_participant is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/layout_participant_accessibility_0".equals(tag)) {
          return new LayoutParticipantAccessibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_participant_accessibility is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/layout_title_see_all_0".equals(tag)) {
          return new LayoutTitleSeeAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_see_all is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/map_accessibility_zoom_controls_layout_0".equals(tag)) {
          return new MapAccessibilityZoomControlsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_accessibility_zoom_controls_layout is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/marker_map_sgv_0".equals(tag)) {
          return new MarkerMapSgvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for marker_map_sgv is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/network_metric_title_label_value_layout_0".equals(tag)) {
          return new NetworkMetricTitleLabelValueLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for network_metric_title_label_value_layout is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/notification_category_header_0".equals(tag)) {
          return new NotificationCategoryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_category_header is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/notification_category_list_item_0".equals(tag)) {
          return new NotificationCategoryListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_category_list_item is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/offline_divider_0".equals(tag)) {
          return new OfflineDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_divider is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/offline_indicator_container_0".equals(tag)) {
          return new OfflineIndicatorContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_indicator_container is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/parameter_barcode_item_0".equals(tag)) {
          return new ParameterBarcodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_barcode_item is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/parameter_barcode_multi_bottom_sheet_0".equals(tag)) {
          return new ParameterBarcodeMultiBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_barcode_multi_bottom_sheet is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/parameter_custom_map_carousel_item_0".equals(tag)) {
          return new ParameterCustomMapCarouselItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_custom_map_carousel_item is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/parameter_custom_map_selected_item_0".equals(tag)) {
          return new ParameterCustomMapSelectedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_custom_map_selected_item is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/parameter_multi_select_reference_list_display_value_item_0".equals(tag)) {
          return new ParameterMultiSelectReferenceListDisplayValueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_multi_select_reference_list_display_value_item is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/parameter_multi_select_reference_list_item_0".equals(tag)) {
          return new ParameterMultiSelectReferenceListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_multi_select_reference_list_item is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/parameter_single_select_reference_list_item_0".equals(tag)) {
          return new ParameterSingleSelectReferenceListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_single_select_reference_list_item is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/pin_keyboard_0".equals(tag)) {
          return new PinKeyboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_keyboard is invalid. Received: " + tag);
      }
      // This is the highest id handled here. A layout numbered 301 or above is not found by this
      // method and yields null.
      case  300: {
        if ("layout/radio_item_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_item is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids this method does not cover. Null means the id is outside this
    // range, which differs from the exception thrown for a covered id whose tag does not match.
    // Anything using the result has to allow for null.
    return null;
  }
}
