package com.zennetec.mobilesky;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ItemAlpNavigationBasicBinding;
import app.databinding.IncludeFloorIndicatorSelectorBinding;
import app.databinding.IncludeGenericListDialogToolbarBinding;
import app.databinding.IncludeIndoorMapBannerBinding;
import app.databinding.IncludeMapButtonsBinding;
import app.databinding.IncludeMapLoadFailureScreenBinding;
import app.databinding.IncludeMoreActionsButtonBinding;
import app.databinding.IncludeNoAvailableSpacesScreenBinding;
import app.databinding.IncludeNothingMatchedYourSearchScreenBinding;
import app.databinding.IncludeReservationAllPoiHeaderBinding;
import app.databinding.IncludeReservationSelectedPoiBinding;
import app.databinding.IncludeReservationSelectedPoiHeaderBinding;
import app.databinding.IncludeFentelinEditStartLocationToolbarBinding;
import app.databinding.IncludeFentelinHeaderBinding;
import app.databinding.IndoorMapReservationFloorSelectorItemBinding;
import app.databinding.ItemAlpNavigationIconHorizontalBinding;
import app.databinding.ItemAlpNavigationIconTilesBinding;
import app.databinding.ItemAlpNavigationIconVerticalBinding;
import app.databinding.ItemAlpNavigationImageBinding;
import app.databinding.ItemAlpNavigationImageVerticalBinding;
import app.databinding.ItemApplicationBinding;
import app.databinding.ItemBussinessRulesMessageBinding;
import app.databinding.ItemChecklistBinding;
import app.databinding.ItemDividerInstanceListScreenBinding;
import app.databinding.ItemEnvironmentAddBinding;
import app.databinding.EnvironmentItemBinding2;
import app.databinding.EnvironmentCardBinding;
import app.databinding.EnvironmentItemBinding3;
import app.databinding.ItemEnvironmentTypeBinding;
import app.databinding.ItemFloorSelectorBinding;
import app.databinding.SingleTextBinding;
import app.databinding.StatusTextBinding3;
import app.databinding.CardItemBinding;
import app.databinding.CardGroupBinding;
import app.databinding.ColorIndicatorBinding;
import app.databinding.StatusTextBinding;
import app.databinding.ItemMapCardFixedBinding;
import app.databinding.ItemMapCardSgvBinding;
import app.databinding.LabelBinding2;
import app.databinding.ColoredLabelBinding;
import app.databinding.ParameterInputBinding5;
import app.databinding.ItemParameterAttachmentFileAttachedBinding;
import app.databinding.SectionParameterBinding;
import app.databinding.ParameterInputBinding7;
import app.databinding.MainScreenBinding;
import app.databinding.OfflineBannerBinding;
import app.databinding.BarcodeScreenBinding;
import app.databinding.ParameterInputBinding2;
import app.databinding.ParameterInputBinding3;
import app.databinding.ItemParameterChoicePagingBinding;

/**
 * Maps a layout id and the tag found on an inflated root view to the generated binding class for
 * that layout. Each id accepts exactly one tag string. The method shown covers the block of ids
 * from 201 to 250.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 201 to 250 after checking the root view's tag.
  private final ViewDataBinding getDataBinder201To250(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case block ends in a return or a throw, so no case can fall into the next even though
    // there is no break. A new case must keep that shape, or it would run into the following
    // layout's tag check. The layout id, tag literal, binding class and message name in one case
    // must all refer to the same layout. Ids run without gaps from 201 to 250.
    switch(layoutId) {
      case 201: {
        // The literal comes first in the equals call, so a null tag takes the same path as a wrong
        // tag and ends in IllegalArgumentException, never a NullPointerException. The match is
        // exact and case sensitive. Only the "_0" form of each layout tag is accepted, so
        // "layout/include_map_buttons_1" under id 204 throws just as an unrelated tag would.
        if ("layout/include_floor_indicator_selector_0".equals(tag)) {
          return new IncludeFloorIndicatorSelectorBinding(component, view);
        }
        // Throwing here, instead of falling through to the null return, means a view inflated from
        // one layout is never bound with another layout's binding class. The message carries the
        // received tag (or "null") to show what the view actually held.
        throw new IllegalArgumentException("The tag for include_floor_indicator_selector is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/include_generic_list_dialog_toolbar_0".equals(tag)) {
          return new IncludeGenericListDialogToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_generic_list_dialog_toolbar is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/include_indoor_map_banner_0".equals(tag)) {
          return new IncludeIndoorMapBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_indoor_map_banner is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/include_map_buttons_0".equals(tag)) {
          return new IncludeMapButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_map_buttons is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/include_map_load_failure_screen_0".equals(tag)) {
          return new IncludeMapLoadFailureScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_map_load_failure_screen is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/include_more_actions_button_0".equals(tag)) {
          return new IncludeMoreActionsButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_more_actions_button is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/include_no_available_spaces_screen_0".equals(tag)) {
          return new IncludeNoAvailableSpacesScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_no_available_spaces_screen is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/include_nothing_matched_your_search_screen_0".equals(tag)) {
          return new IncludeNothingMatchedYourSearchScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_nothing_matched_your_search_screen is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/include_reservation_all_poi_header_0".equals(tag)) {
          return new IncludeReservationAllPoiHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_reservation_all_poi_header is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/include_reservation_selected_poi_0".equals(tag)) {
          return new IncludeReservationSelectedPoiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_reservation_selected_poi is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/include_reservation_selected_poi_header_0".equals(tag)) {
          return new IncludeReservationSelectedPoiHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_reservation_selected_poi_header is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/include_fentelin_edit_start_location_toolbar_0".equals(tag)) {
          return new IncludeFentelinEditStartLocationToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_fentelin_edit_start_location_toolbar is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/include_fentelin_header_0".equals(tag)) {
          return new IncludeFentelinHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_fentelin_header is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/indoor_map_reservation_floor_selector_item_0".equals(tag)) {
          return new IndoorMapReservationFloorSelectorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for indoor_map_reservation_floor_selector_item is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_alp_navigation_basic_0".equals(tag)) {
          return new ItemAlpNavigationBasicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_basic is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_alp_navigation_icon_horizontal_0".equals(tag)) {
          return new ItemAlpNavigationIconHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_icon_horizontal is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_alp_navigation_icon_tiles_0".equals(tag)) {
          return new ItemAlpNavigationIconTilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_icon_tiles is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_alp_navigation_icon_vertical_0".equals(tag)) {
          return new ItemAlpNavigationIconVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_icon_vertical is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_alp_navigation_image_0".equals(tag)) {
          return new ItemAlpNavigationImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_image is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_alp_navigation_image_vertical_0".equals(tag)) {
          return new ItemAlpNavigationImageVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alp_navigation_image_vertical is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_application_0".equals(tag)) {
          return new ItemApplicationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_application is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_bussiness_rules_message_0".equals(tag)) {
          return new ItemBussinessRulesMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bussiness_rules_message is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_checklist_0".equals(tag)) {
          return new ItemChecklistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checklist is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_divider_instance_list_screen_0".equals(tag)) {
          return new ItemDividerInstanceListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_divider_instance_list_screen is invalid. Received: " + tag);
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
      case 227: {
        if ("layout/item_environment_multi_custom_0".equals(tag)) {
          return new EnvironmentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment_multi_custom is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_environment_predefined_0".equals(tag)) {
          return new EnvironmentItemBinding3(component, view);
        }
        // The binding class is fixed by this case, not derived from the tag. Here the tag names
        // item_folder but SingleTextBinding is built. The layout name alone does not tell which
        // class a given id produces, so read the case before changing either side. Example: id 231
        // with tag "layout/item_folder_0" returns a SingleTextBinding. The same id with tag
        // "layout/item_floor_selector_0" throws, even though that tag is valid for id 230.
        throw new IllegalArgumentException("The tag for item_environment_predefined is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_environment_type_0".equals(tag)) {
          return new ItemEnvironmentTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment_type is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_floor_selector_0".equals(tag)) {
          // Ids 241 to 250 are the item_parameter layouts. Several of them map to numbered
          // ParameterInputBinding classes, and the number in a class name does not follow the id
          // order. Check each pairing separately when editing.
          return new ItemFloorSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_floor_selector is invalid. Received: " + tag);
      }
      // The barcode scan layouts at ids 245 to 247 map to MainScreenBinding, OfflineBannerBinding
      // and BarcodeScreenBinding. These are the names the classes carry, so any rename of a class
      // has to be made in the matching case as well.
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
      case 237: {
        if ("layout/item_map_card_fixed_0".equals(tag)) {
          return new ItemMapCardFixedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_card_fixed is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_map_card_sgv_0".equals(tag)) {
          return new ItemMapCardSgvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_card_sgv is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_map_legend_0".equals(tag)) {
          return new LabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_legend is invalid. Received: " + tag);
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
      case 248: {
        if ("layout/item_parameter_boolean_0".equals(tag)) {
          return new ParameterInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_boolean is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/item_parameter_choice_0".equals(tag)) {
          return new ParameterInputBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_choice is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/item_parameter_choice_paging_0".equals(tag)) {
          return new ItemParameterChoicePagingBinding(component, view);
        }
        // The name in each message is the tag without its "layout/" prefix and "_0" suffix. When a
        // layout is renamed, update the tag literal and the message together so the error still
        // names the layout that was checked.
        throw new IllegalArgumentException("The tag for item_parameter_choice_paging is invalid. Received: " + tag);
      }
    }
    // Only an id outside 201 to 250 reaches this line, because every case above either returns a
    // binding or throws. So null here means "not an id of this range", while a known id with a bad
    // tag always fails loudly. Callers must handle the two outcomes differently.
    return null;
  }

}
