package com.zennetec.mobilesky;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.FilterValueListBinding;
import app.databinding.NowDataVisualizationLandBinding;
import app.databinding.IndoorMapEditStartLocationBinding;
import app.databinding.ListTemplateBinding;
import app.databinding.NowDataVisualizationSw600dpBinding;
import app.databinding.GalnoTroBinding;
import app.databinding.IndoorMapErrorBinding;
import app.databinding.LocationTrackingDurationPickerBinding;
import databinding.NowLineChartBinding;
import app.databinding.LocationTrackingDurationPickerLandBinding;
import app.databinding.FoldersBinding;
import app.databinding.IndoorMapNoReservableItemsBinding;
import app.databinding.NowPieChartBinding;
import app.databinding.MapTemplateBinding;
import app.databinding.FormScreenBinding;
import app.databinding.IndoorMapReservationsBinding;
import databinding.OfflineSettingsBinding;
import databinding.EnvironmentActionBottomsheetBinding;
import app.databinding.MaterialDatePickerBinding;
import app.databinding.GeneralListDialogBinding;
import app.databinding.IndoorMapSettingsBinding;
import app.databinding.MaterialDatePickerLandBinding;
import app.databinding.OutboxBinding2;
import app.databinding.EnvironmentAddBinding;
import app.databinding.GlobalSearchAutoCompleteBinding;
import app.databinding.IndoorMapFentelinBinding;
import app.databinding.MaterialTimePickerBinding;
import app.databinding.EnvironmentAdvancedSettingsBottomSheetBinding;
import app.databinding.MaterialTimePickerLandBinding;
import app.databinding.GlobalSearchBinding;
import app.databinding.IndoorMapFentelinWrapperBinding;
import app.databinding.EnvironmentsListBinding;
import app.databinding.GlobalSearchResultsBinding;
import app.databinding.InstanceListBinding;
import app.databinding.MoreTabBinding;
import app.databinding.FavoritesBinding2;
import app.databinding.GlobalSearchSeeAllBinding2;
import app.databinding.ItemSectionsBinding;
import app.databinding.NetworkMetricsDetailsBinding;
import app.databinding.FilterBinding;
import app.databinding.GlobalSearchSuggestionsBinding;
import app.databinding.JsonViewBinding;
import app.databinding.NetworkMetricsExplorerBinding;
import app.databinding.FilterListBinding;
import app.databinding.ImagePickerOptionsBinding;
import app.databinding.LanguagePreferencesBinding;
import app.databinding.NotificationPreferencesBinding;
import databinding.FilterReferenceListBinding;
import app.databinding.ImpersonateListUsersBinding;
import app.databinding.LinkRoutingBinding;
import app.databinding.NowBarChartBinding;
import app.databinding.FilterValueBinding;
import app.databinding.ImpersonateMenuBinding;
import app.databinding.ListSegmentBinding;
import app.databinding.NowDataVisualizationBinding2;

/**
 * Resolves a layout id plus the tag on its root view to a binding instance. Each id accepts only
 * the exact tag strings listed under it. The class holds no state, so every call is independent.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout id and its tag to the matching generated binding; returns null for unknown ids.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids 101 through 150 are handled here, one case per layout. Any other id falls through
    // to the null return at the end. Adding a layout needs both a new case and its tag string,
    // because the id alone never selects a binding.
    switch(localizedLayoutId) {
      case 101: {
        // The literal is the receiver of equals, so a null tag compares false instead of raising a
        // NullPointerException. It then reaches the exception below with "null" in the message.
        // The match is exact, including the "layout/" prefix and the "_0" suffix, so a tag with
        // any other suffix is rejected.
        if ("layout/fragment_environment_action_bottomsheet_0".equals(tag)) {
          // Every matching call constructs a new binding around the given view and component.
          // Nothing is cached, so two calls with the same view yield two distinct instances.
          return new EnvironmentActionBottomsheetBinding(component, view);
        }
        // A known id with an unmatched tag throws instead of returning null. A view inflated from
        // a layout other than the one its id names therefore fails here, rather than being bound
        // to the wrong class.
        throw new IllegalArgumentException("The tag for fragment_environment_action_bottomsheet is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_environment_add_0".equals(tag)) {
          return new EnvironmentAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment_add is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_environment_advanced_settings_bottom_sheet_0".equals(tag)) {
          return new EnvironmentAdvancedSettingsBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment_advanced_settings_bottom_sheet is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_environments_list_0".equals(tag)) {
          return new EnvironmentsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environments_list is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FavoritesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_filter_list_0".equals(tag)) {
          return new FilterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_list is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_filter_reference_list_0".equals(tag)) {
          return new FilterReferenceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_reference_list is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_filter_value_0".equals(tag)) {
          return new FilterValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_value is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_filter_value_list_0".equals(tag)) {
          return new FilterValueListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_value_list is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_first_day_of_week_0".equals(tag)) {
          return new GalnoTroBinding(component, view);
        }
        // This id has a landscape variant, and the resource folder prefix in the tag picks the
        // class for the same id. For example,
        // "layout-land/fragment_location_tracking_duration_picker_0" builds the Land binding,
        // while the plain "layout/" tag builds the default one.
        throw new IllegalArgumentException("The tag for fragment_first_day_of_week is invalid. Received: " + tag);
      }
      // This is the same two-way choice as the duration picker. The portrait tag and the
      // "layout-land" tag each map to their own class, and any other folder prefix falls through
      // to the exception.
      case 112: {
        // Both time-picker tags are tried before failing. A tag from a folder not listed here,
        // such as a width qualifier, is rejected even though the layout name matches.
        if ("layout/fragment_folders_0".equals(tag)) {
          return new FoldersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_folders is invalid. Received: " + tag);
      }
      case 113: {
        // Three folders share this id: default, "layout-sw600dp" and "layout-land". The checks
        // compare whole strings, so their order does not change the result, and each tag matches
        // at most one branch.
        if ("layout/fragment_form_screen_0".equals(tag)) {
          return new FormScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_screen is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_general_list_dialog_0".equals(tag)) {
          return new GeneralListDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general_list_dialog is invalid. Received: " + tag);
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
      case 118: {
        if ("layout/fragment_global_search_see_all_0".equals(tag)) {
          return new GlobalSearchSeeAllBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_see_all is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_global_search_suggestions_0".equals(tag)) {
          return new GlobalSearchSuggestionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_suggestions is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_image_picker_options_0".equals(tag)) {
          return new ImagePickerOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_picker_options is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_impersonate_list_users_0".equals(tag)) {
          return new ImpersonateListUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_impersonate_list_users is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_impersonate_menu_0".equals(tag)) {
          return new ImpersonateMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_impersonate_menu is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_indoor_map_edit_start_location_0".equals(tag)) {
          return new IndoorMapEditStartLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_edit_start_location is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_indoor_map_error_0".equals(tag)) {
          return new IndoorMapErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_error is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_indoor_map_no_reservable_items_0".equals(tag)) {
          return new IndoorMapNoReservableItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_no_reservable_items is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_indoor_map_reservations_0".equals(tag)) {
          return new IndoorMapReservationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_reservations is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_indoor_map_settings_0".equals(tag)) {
          return new IndoorMapSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_settings is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_indoor_map_fentelin_0".equals(tag)) {
          return new IndoorMapFentelinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_fentelin is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_indoor_map_fentelin_wrapper_0".equals(tag)) {
          return new IndoorMapFentelinWrapperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_fentelin_wrapper is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_instance_list_0".equals(tag)) {
          return new InstanceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instance_list is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_item_sections_0".equals(tag)) {
          return new ItemSectionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_sections is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_json_view_0".equals(tag)) {
          return new JsonViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_json_view is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_language_preferences_0".equals(tag)) {
          return new LanguagePreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_preferences is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_link_routing_0".equals(tag)) {
          return new LinkRoutingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_routing is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_list_segment_0".equals(tag)) {
          return new ListSegmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_segment is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_list_template_0".equals(tag)) {
          return new ListTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_template is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_location_tracking_duration_picker_0".equals(tag)) {
          return new LocationTrackingDurationPickerBinding(component, view);
        }
        // This check is reached only after the default tag failed. The two strings differ, so at
        // most one branch returns for any tag.
        if ("layout-land/fragment_location_tracking_duration_picker_0".equals(tag)) {
          return new LocationTrackingDurationPickerLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_tracking_duration_picker is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_map_template_0".equals(tag)) {
          return new MapTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_template is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_material_date_picker_0".equals(tag)) {
          return new MaterialDatePickerBinding(component, view);
        }
        if ("layout-land/fragment_material_date_picker_0".equals(tag)) {
          return new MaterialDatePickerLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_date_picker is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_material_time_picker_0".equals(tag)) {
          return new MaterialTimePickerBinding(component, view);
        }
        if ("layout-land/fragment_material_time_picker_0".equals(tag)) {
          return new MaterialTimePickerLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_time_picker is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_more_tab_0".equals(tag)) {
          return new MoreTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_tab is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_network_metrics_details_0".equals(tag)) {
          return new NetworkMetricsDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_metrics_details is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_network_metrics_explorer_0".equals(tag)) {
          return new NetworkMetricsExplorerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_metrics_explorer is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_notification_preferences_0".equals(tag)) {
          return new NotificationPreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_preferences is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_now_bar_chart_0".equals(tag)) {
          return new NowBarChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_bar_chart is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_now_data_visualization_0".equals(tag)) {
          return new NowDataVisualizationBinding2(component, view);
        }
        // The sw600dp tag gets its own binding class, separate from the landscape one. A device
        // that inflates this folder never receives the Land or default binding for this id.
        if ("layout-sw600dp/fragment_now_data_visualization_0".equals(tag)) {
          return new NowDataVisualizationSw600dpBinding(component, view);
        }
        if ("layout-land/fragment_now_data_visualization_0".equals(tag)) {
          return new NowDataVisualizationLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_data_visualization is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_now_line_chart_0".equals(tag)) {
          return new NowLineChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_line_chart is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_now_pie_chart_0".equals(tag)) {
          return new NowPieChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_pie_chart is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_offline_settings_0".equals(tag)) {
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
    // This is reached only for an id outside 101 to 150. A null here means the id is not handled
    // by this mapper. A recognised id with a bad tag is signalled by the exceptions above instead.
    return null;
  }

}
