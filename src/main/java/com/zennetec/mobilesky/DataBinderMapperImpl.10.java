package com.zennetec.mobilesky;

import androidx.databinding.DataBinderMapper;

import java.util.HashMap;

import resources.LayoutIds;

/**
 * Data-binding mapper for this package. The table of tags and layout ids sits in a nested holder
 * class, so its 456 puts run only when the table is first used, not when DataBinderMapperImpl
 * itself loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each generated layout tag to its layout resource id.
    private static class LayoutIdLookup {
        /**
         * The capacity 456 equals the number of put calls in the static block below. HashMap
         * rounds it up to a 512-slot table, whose resize threshold at the default load factor of
         * 0.75 is 384 entries, so the table doubles to 1024 slots once while the block runs. The
         * capacity is only a sizing hint: adding or removing a tag works the same whether or not
         * this number is updated.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<>(456);

        static {
            // The JVM runs this static block once, on the first use of LayoutIdLookup. Any other
            // thread that reaches the class during that run waits until it finishes, so no reader
            // sees a half-filled map.
            layoutIds.put("layout/action_button_with_badge_layout_0", LayoutIds.action_button_with_badge_layout);
            layoutIds.put("layout/activity_add_work_notes_0", LayoutIds.activity_add_work_notes);
            layoutIds.put("layout/activity_alerts_0", LayoutIds.activity_alerts);
            layoutIds.put("layout/activity_appsee_preferences_0", LayoutIds.activity_appsee_preferences);
            layoutIds.put("layout/activity_appsee_toolbar_0", LayoutIds.activity_appsee_toolbar);
            layoutIds.put("layout/activity_debug_drawer_history_0", LayoutIds.activity_debug_drawer_history);
            layoutIds.put("layout/activity_debug_drawer_trace_0", LayoutIds.activity_debug_drawer_trace);
            layoutIds.put("layout/activity_environment_management_0", LayoutIds.activity_environment_management);
            layoutIds.put("layout/activity_environments_0", LayoutIds.activity_environments);
            layoutIds.put("layout/activity_filter_0", LayoutIds.activity_filter);
            layoutIds.put("layout/activity_geolocation_settings_0", LayoutIds.activity_geolocation_settings);
            layoutIds.put("layout/activity_image_upload_0", LayoutIds.activity_image_upload);
            layoutIds.put("layout/activity_legal_disclosures_0", LayoutIds.activity_legal_disclosures);
            layoutIds.put("layout/activity_lock_screen_0", LayoutIds.activity_lock_screen);
            layoutIds.put("layout/activity_multiselect_0", LayoutIds.activity_multiselect);
            // activity_parameter and activity_params are separate layouts with separate keys and
            // ids. Near-identical names must not be merged into one entry.
            layoutIds.put("layout/activity_parameter_0", LayoutIds.activity_parameter);
            layoutIds.put("layout/activity_params_0", LayoutIds.activity_params);
            layoutIds.put("layout/activity_pdf_view_0", LayoutIds.activity_pdf_view);
            // A key under a qualified folder such as "layout-land" is a separate entry from the
            // plain "layout" key for the same file, yet both map to the same id. The id names the
            // layout, while the tag also carries the folder. Removing either line leaves that
            // variant's tag unresolved.
            layoutIds.put("layout-land/activity_pin_auth_0", LayoutIds.activity_pin_auth);
            layoutIds.put("layout/activity_pin_auth_0", LayoutIds.activity_pin_auth);
            // Same pairing as activity_pin_auth: the land and default tags both resolve to
            // activity_pin_create.
            layoutIds.put("layout-land/activity_pin_create_0", LayoutIds.activity_pin_create);
            layoutIds.put("layout/activity_pin_create_0", LayoutIds.activity_pin_create);
            layoutIds.put("layout/activity_preview_image_0", LayoutIds.activity_preview_image);
            layoutIds.put("layout/activity_security_settings_0", LayoutIds.activity_security_settings);
            layoutIds.put("layout/activity_single_tab_0", LayoutIds.activity_single_tab);
            layoutIds.put("layout/activity_sso_return_0", LayoutIds.activity_sso_return);
            layoutIds.put("layout/activity_stack_trace_0", LayoutIds.activity_stack_trace);
            layoutIds.put("layout/activity_tab_bar_0", LayoutIds.activity_tab_bar);
            layoutIds.put("layout/activity_webview_0", LayoutIds.activity_webview);
            layoutIds.put("layout/alert_with_badge_layout_0", LayoutIds.alert_with_badge_layout);
            layoutIds.put("layout/attachment_item_file_0", LayoutIds.attachment_item_file);
            layoutIds.put("layout/attachment_item_image_0", LayoutIds.attachment_item_image);
            layoutIds.put("layout/attachment_item_video_0", LayoutIds.attachment_item_video);
            layoutIds.put("layout/cell_attachment_0", LayoutIds.cell_attachment);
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
            layoutIds.put("layout/chart_category_filter_0", LayoutIds.chart_category_filter);
            layoutIds.put("layout/chart_header_long_value_card_0", LayoutIds.chart_header_long_value_card);
            layoutIds.put("layout/chart_header_long_value_with_description_card_0", LayoutIds.chart_header_long_value_with_description_card);
            layoutIds.put("layout/chart_header_pa_value_0", LayoutIds.chart_header_pa_value);
            layoutIds.put("layout/chart_header_value_card_0", LayoutIds.chart_header_value_card);
            layoutIds.put("layout/checkbox_item_0", LayoutIds.checkbox_item);
            layoutIds.put("layout/custom_map_bottom_sheet_0", LayoutIds.custom_map_bottom_sheet);
            // Here the default tag comes before the land tag. The order within a pair has no
            // effect, because the keys differ, so neither put replaces the other, and HashMap does
            // not keep insertion order.
            layoutIds.put("layout-land/custom_map_bottom_sheet_0", LayoutIds.custom_map_bottom_sheet);
            layoutIds.put("layout/debug_drawer_trace_title_label_value_layout_0", LayoutIds.debug_drawer_trace_title_label_value_layout);
            layoutIds.put("layout/debug_drawer_transaction_detail_attribute_layout_0", LayoutIds.debug_drawer_transaction_detail_attribute_layout);
            layoutIds.put("layout/debug_drawer_transaction_detail_header_layout_0", LayoutIds.debug_drawer_transaction_detail_header_layout);
            layoutIds.put("layout/debug_drawer_transaction_detail_legend_layout_0", LayoutIds.debug_drawer_transaction_detail_legend_layout);
            layoutIds.put("layout/dialog_acknowledgement_bottom_sheet_0", LayoutIds.dialog_acknowledgement_bottom_sheet);
            layoutIds.put("layout/dialog_credentials_bottom_sheet_0", LayoutIds.dialog_credentials_bottom_sheet);
            // The land and default tags both resolve to dialog_date_time_picker.
            layoutIds.put("layout-land/dialog_date_time_picker_0", LayoutIds.dialog_date_time_picker);
            layoutIds.put("layout/dialog_date_time_picker_0", LayoutIds.dialog_date_time_picker);
            layoutIds.put("layout/dialog_favorite_edit_title_0", LayoutIds.dialog_favorite_edit_title);
            layoutIds.put("layout/dialog_fragment_detailed_error_0", LayoutIds.dialog_fragment_detailed_error);
            // The land and default tags both resolve to dialog_item_description.
            layoutIds.put("layout-land/dialog_item_description_0", LayoutIds.dialog_item_description);
            layoutIds.put("layout/dialog_item_description_0", LayoutIds.dialog_item_description);
            layoutIds.put("layout/dialog_map_cluster_0", LayoutIds.dialog_map_cluster);
            layoutIds.put("layout/dialog_modal_text_field_0", LayoutIds.dialog_modal_text_field);
            layoutIds.put("layout/dialog_name_signature_bottom_sheet_0", LayoutIds.dialog_name_signature_bottom_sheet);
            layoutIds.put("layout/dialog_progress_0", LayoutIds.dialog_progress);
            layoutIds.put("layout/dialog_sign_bottom_sheet_0", LayoutIds.dialog_sign_bottom_sheet);
            // The default and land tags both map to dialog_sign_bottom_sheet.
            layoutIds.put("layout-land/dialog_sign_bottom_sheet_0", LayoutIds.dialog_sign_bottom_sheet);
            // The land and default tags both map to dialog_upload_manager.
            layoutIds.put("layout-land/dialog_upload_manager_0", LayoutIds.dialog_upload_manager);
            layoutIds.put("layout/dialog_upload_manager_0", LayoutIds.dialog_upload_manager);
            layoutIds.put("layout/dialog_upload_processing_0", LayoutIds.dialog_upload_processing);
            layoutIds.put("layout/dount_category_filter_0", LayoutIds.dount_category_filter);
            layoutIds.put("layout/download_data_progress_0", LayoutIds.download_data_progress);
            layoutIds.put("layout/download_progress_0", LayoutIds.download_progress);
            layoutIds.put("layout/drag_ranking_item_0", LayoutIds.drag_ranking_item);
            layoutIds.put("layout/empty_search_result_0", LayoutIds.empty_search_result);
            layoutIds.put("layout/enable_notifications_switch_0", LayoutIds.enable_notifications_switch);
            layoutIds.put("layout/environment_edit_item_0", LayoutIds.environment_edit_item);
            layoutIds.put("layout/footer_button_0", LayoutIds.footer_button);
            layoutIds.put("layout/footer_button_parameter_0", LayoutIds.footer_button_parameter);
            layoutIds.put("layout/fragment_actions_bottom_sheet_dialog_0", LayoutIds.fragment_actions_bottom_sheet_dialog);
            layoutIds.put("layout/fragment_activity_stream_0", LayoutIds.fragment_activity_stream);
            layoutIds.put("layout/fragment_alerts_0", LayoutIds.fragment_alerts);
            layoutIds.put("layout/fragment_alp_0", LayoutIds.fragment_alp);
            layoutIds.put("layout/fragment_app_list_0", LayoutIds.fragment_app_list);
            layoutIds.put("layout/fragment_appsee_settings_0", LayoutIds.fragment_appsee_settings);
            layoutIds.put("layout/fragment_appsee_toolbar_0", LayoutIds.fragment_appsee_toolbar);
            layoutIds.put("layout/fragment_attachment_options_0", LayoutIds.fragment_attachment_options);
            layoutIds.put("layout/fragment_velvirex_0", LayoutIds.fragment_velvirex);
            layoutIds.put("layout/fragment_calendar_2_template_0", LayoutIds.fragment_calendar_2_template);
            // Second tag for fragment_calendar_2_template. The land variant needs its own key to
            // resolve.
            layoutIds.put("layout-land/fragment_calendar_2_template_0", LayoutIds.fragment_calendar_2_template);
            layoutIds.put("layout/fragment_calendar_filter_0", LayoutIds.fragment_calendar_filter);
            layoutIds.put("layout/fragment_calendar_template_0", LayoutIds.fragment_calendar_template);
            // Second tag for fragment_calendar_template, under the land folder.
            layoutIds.put("layout-land/fragment_calendar_template_0", LayoutIds.fragment_calendar_template);
            layoutIds.put("layout/fragment_cells_0", LayoutIds.fragment_cells);
            layoutIds.put("layout/fragment_chart_navigator_0", LayoutIds.fragment_chart_navigator);
            // The land and default tags both resolve to fragment_chart_template.
            layoutIds.put("layout-land/fragment_chart_template_0", LayoutIds.fragment_chart_template);
            layoutIds.put("layout/fragment_chart_template_0", LayoutIds.fragment_chart_template);
            layoutIds.put("layout/fragment_custom_map_0", LayoutIds.fragment_custom_map);
            layoutIds.put("layout/fragment_custom_map_edit_location_0", LayoutIds.fragment_custom_map_edit_location);
            // The land and default tags both resolve to fragment_custom_map_error.
            layoutIds.put("layout-land/fragment_custom_map_error_0", LayoutIds.fragment_custom_map_error);
            layoutIds.put("layout/fragment_custom_map_error_0", LayoutIds.fragment_custom_map_error);
            // The land and default tags both resolve to fragment_custom_map_template.
            layoutIds.put("layout-land/fragment_custom_map_template_0", LayoutIds.fragment_custom_map_template);
            layoutIds.put("layout/fragment_custom_map_template_0", LayoutIds.fragment_custom_map_template);
            layoutIds.put("layout/fragment_debug_drawer_expanded_trace_0", LayoutIds.fragment_debug_drawer_expanded_trace);
            layoutIds.put("layout/fragment_debug_drawer_transaction_detail_0", LayoutIds.fragment_debug_drawer_transaction_detail);
            layoutIds.put("layout/fragment_document_dummy_0", LayoutIds.fragment_document_dummy);
            layoutIds.put("layout/fragment_document_grid_0", LayoutIds.fragment_document_grid);
            layoutIds.put("layout/fragment_duration_picker_0", LayoutIds.fragment_duration_picker);
            // Land variant of fragment_duration_picker, mapped to the same id as the default tag
            // above.
            layoutIds.put("layout-land/fragment_duration_picker_0", LayoutIds.fragment_duration_picker);
            layoutIds.put("layout/fragment_environment_action_bottomsheet_0", LayoutIds.fragment_environment_action_bottomsheet);
            layoutIds.put("layout/fragment_environment_add_0", LayoutIds.fragment_environment_add);
            layoutIds.put("layout/fragment_environment_advanced_settings_bottom_sheet_0", LayoutIds.fragment_environment_advanced_settings_bottom_sheet);
            layoutIds.put("layout/fragment_environments_list_0", LayoutIds.fragment_environments_list);
            layoutIds.put("layout/fragment_favorites_0", LayoutIds.fragment_favorites);
            layoutIds.put("layout/fragment_filter_0", LayoutIds.fragment_filter);
            layoutIds.put("layout/fragment_filter_list_0", LayoutIds.fragment_filter_list);
            layoutIds.put("layout/fragment_filter_reference_list_0", LayoutIds.fragment_filter_reference_list);
            layoutIds.put("layout/fragment_filter_value_0", LayoutIds.fragment_filter_value);
            layoutIds.put("layout/fragment_filter_value_list_0", LayoutIds.fragment_filter_value_list);
            layoutIds.put("layout/fragment_first_day_of_week_0", LayoutIds.fragment_first_day_of_week);
            layoutIds.put("layout/fragment_folders_0", LayoutIds.fragment_folders);
            layoutIds.put("layout/fragment_form_screen_0", LayoutIds.fragment_form_screen);
            layoutIds.put("layout/fragment_general_list_dialog_0", LayoutIds.fragment_general_list_dialog);
            layoutIds.put("layout/fragment_global_search_0", LayoutIds.fragment_global_search);
            layoutIds.put("layout/fragment_global_search_auto_complete_0", LayoutIds.fragment_global_search_auto_complete);
            layoutIds.put("layout/fragment_global_search_results_0", LayoutIds.fragment_global_search_results);
            layoutIds.put("layout/fragment_global_search_see_all_0", LayoutIds.fragment_global_search_see_all);
            layoutIds.put("layout/fragment_global_search_suggestions_0", LayoutIds.fragment_global_search_suggestions);
            layoutIds.put("layout/fragment_image_picker_options_0", LayoutIds.fragment_image_picker_options);
            layoutIds.put("layout/fragment_impersonate_list_users_0", LayoutIds.fragment_impersonate_list_users);
            layoutIds.put("layout/fragment_impersonate_menu_0", LayoutIds.fragment_impersonate_menu);
            layoutIds.put("layout/fragment_indoor_map_edit_start_location_0", LayoutIds.fragment_indoor_map_edit_start_location);
            layoutIds.put("layout/fragment_indoor_map_error_0", LayoutIds.fragment_indoor_map_error);
            layoutIds.put("layout/fragment_indoor_map_no_reservable_items_0", LayoutIds.fragment_indoor_map_no_reservable_items);
            layoutIds.put("layout/fragment_indoor_map_reservations_0", LayoutIds.fragment_indoor_map_reservations);
            layoutIds.put("layout/fragment_indoor_map_settings_0", LayoutIds.fragment_indoor_map_settings);
            layoutIds.put("layout/fragment_indoor_map_fentelin_0", LayoutIds.fragment_indoor_map_fentelin);
            layoutIds.put("layout/fragment_indoor_map_fentelin_wrapper_0", LayoutIds.fragment_indoor_map_fentelin_wrapper);
            layoutIds.put("layout/fragment_instance_list_0", LayoutIds.fragment_instance_list);
            layoutIds.put("layout/fragment_item_sections_0", LayoutIds.fragment_item_sections);
            layoutIds.put("layout/fragment_json_view_0", LayoutIds.fragment_json_view);
            layoutIds.put("layout/fragment_language_preferences_0", LayoutIds.fragment_language_preferences);
            layoutIds.put("layout/fragment_link_routing_0", LayoutIds.fragment_link_routing);
            layoutIds.put("layout/fragment_list_segment_0", LayoutIds.fragment_list_segment);
            layoutIds.put("layout/fragment_list_template_0", LayoutIds.fragment_list_template);
            layoutIds.put("layout/fragment_location_tracking_duration_picker_0", LayoutIds.fragment_location_tracking_duration_picker);
            // Land variant of fragment_location_tracking_duration_picker, with the same id as its
            // default tag.
            layoutIds.put("layout-land/fragment_location_tracking_duration_picker_0", LayoutIds.fragment_location_tracking_duration_picker);
            layoutIds.put("layout/fragment_map_template_0", LayoutIds.fragment_map_template);
            layoutIds.put("layout/fragment_material_date_picker_0", LayoutIds.fragment_material_date_picker);
            // Land variant of fragment_material_date_picker, with the same id as its default tag.
            layoutIds.put("layout-land/fragment_material_date_picker_0", LayoutIds.fragment_material_date_picker);
            layoutIds.put("layout/fragment_material_time_picker_0", LayoutIds.fragment_material_time_picker);
            // Land variant of fragment_material_time_picker, with the same id as its default tag.
            layoutIds.put("layout-land/fragment_material_time_picker_0", LayoutIds.fragment_material_time_picker);
            layoutIds.put("layout/fragment_more_tab_0", LayoutIds.fragment_more_tab);
            layoutIds.put("layout/fragment_network_metrics_details_0", LayoutIds.fragment_network_metrics_details);
            layoutIds.put("layout/fragment_network_metrics_explorer_0", LayoutIds.fragment_network_metrics_explorer);
            layoutIds.put("layout/fragment_notification_preferences_0", LayoutIds.fragment_notification_preferences);
            layoutIds.put("layout/fragment_now_bar_chart_0", LayoutIds.fragment_now_bar_chart);
            layoutIds.put("layout/fragment_now_data_visualization_0", LayoutIds.fragment_now_data_visualization);
            // fragment_now_data_visualization has three tags (default, sw600dp and land), all
            // mapped to one id. Each folder the layout appears in needs its own key, so a layout
            // with three variants takes three lines.
            layoutIds.put("layout-sw600dp/fragment_now_data_visualization_0", LayoutIds.fragment_now_data_visualization);
            // Third tag for fragment_now_data_visualization.
            layoutIds.put("layout-land/fragment_now_data_visualization_0", LayoutIds.fragment_now_data_visualization);
            layoutIds.put("layout/fragment_now_line_chart_0", LayoutIds.fragment_now_line_chart);
            layoutIds.put("layout/fragment_now_pie_chart_0", LayoutIds.fragment_now_pie_chart);
            layoutIds.put("layout/fragment_offline_settings_0", LayoutIds.fragment_offline_settings);
            layoutIds.put("layout/fragment_outbox_0", LayoutIds.fragment_outbox);
            layoutIds.put("layout/fragment_param_input_edit_text_0", LayoutIds.fragment_param_input_edit_text);
            layoutIds.put("layout/fragment_param_input_list_0", LayoutIds.fragment_param_input_list);
            layoutIds.put("layout/fragment_param_input_search_list_0", LayoutIds.fragment_param_input_search_list);
            // The land and default tags both resolve to fragment_param_input_signature.
            layoutIds.put("layout-land/fragment_param_input_signature_0", LayoutIds.fragment_param_input_signature);
            layoutIds.put("layout/fragment_param_input_signature_0", LayoutIds.fragment_param_input_signature);
            layoutIds.put("layout/fragment_parameter_attachment_modal_0", LayoutIds.fragment_parameter_attachment_modal);
            layoutIds.put("layout/fragment_parameter_barcode_single_scan_0", LayoutIds.fragment_parameter_barcode_single_scan);
            layoutIds.put("layout/fragment_parameter_choice_modal_0", LayoutIds.fragment_parameter_choice_modal);
            layoutIds.put("layout/fragment_parameter_custom_map_template_0", LayoutIds.fragment_parameter_custom_map_template);
            layoutIds.put("layout/fragment_parameter_ranking_modal_0", LayoutIds.fragment_parameter_ranking_modal);
            layoutIds.put("layout/fragment_parameter_reference_list_modal_0", LayoutIds.fragment_parameter_reference_list_modal);
            layoutIds.put("layout/fragment_parameter_string_modal_0", LayoutIds.fragment_parameter_string_modal);
            layoutIds.put("layout/fragment_parameter_template_0", LayoutIds.fragment_parameter_template);
            // fragment_params and fragment_params_multi_entry are distinct keys. A tag that is a
            // prefix of another does not match it, because lookup is by the whole string.
            layoutIds.put("layout/fragment_params_0", LayoutIds.fragment_params);
            layoutIds.put("layout/fragment_params_multi_entry_0", LayoutIds.fragment_params_multi_entry);
            layoutIds.put("layout/fragment_params_multi_entry_review_0", LayoutIds.fragment_params_multi_entry_review);
            layoutIds.put("layout/fragment_phone_number_options_0", LayoutIds.fragment_phone_number_options);
            layoutIds.put("layout/fragment_push_notifications_list_0", LayoutIds.fragment_push_notifications_list);
            layoutIds.put("layout/fragment_quick_actions_0", LayoutIds.fragment_quick_actions);
            layoutIds.put("layout/fragment_redirection_list_0", LayoutIds.fragment_redirection_list);
            layoutIds.put("layout/fragment_search_template_0", LayoutIds.fragment_search_template);
            layoutIds.put("layout/fragment_server_filter_0", LayoutIds.fragment_server_filter);
            layoutIds.put("layout/fragment_settings_0", LayoutIds.fragment_settings);
            layoutIds.put("layout/fragment_settings_client_logs_0", LayoutIds.fragment_settings_client_logs);
            layoutIds.put("layout/fragment_settings_debug_0", LayoutIds.fragment_settings_debug);
            layoutIds.put("layout/fragment_settings_device_registration_0", LayoutIds.fragment_settings_device_registration);
            layoutIds.put("layout/fragment_settings_language_0", LayoutIds.fragment_settings_language);
            layoutIds.put("layout/fragment_settings_legal_0", LayoutIds.fragment_settings_legal);
            layoutIds.put("layout/fragment_settings_notifications_0", LayoutIds.fragment_settings_notifications);
            layoutIds.put("layout/fragment_settings_preferences_0", LayoutIds.fragment_settings_preferences);
            layoutIds.put("layout/fragment_settings_swipe_from_edge_0", LayoutIds.fragment_settings_swipe_from_edge);
            layoutIds.put("layout/fragment_settings_theme_0", LayoutIds.fragment_settings_theme);
            layoutIds.put("layout/fragment_sgv_mock_0", LayoutIds.fragment_sgv_mock);
            layoutIds.put("layout/fragment_sgv_mock_list_0", LayoutIds.fragment_sgv_mock_list);
            // The land and default tags both resolve to fragment_sign_modal.
            layoutIds.put("layout-land/fragment_sign_modal_0", LayoutIds.fragment_sign_modal);
            layoutIds.put("layout/fragment_sign_modal_0", LayoutIds.fragment_sign_modal);
            layoutIds.put("layout/fragment_sources_bottom_sheet_0", LayoutIds.fragment_sources_bottom_sheet);
            layoutIds.put("layout/fragment_temporary_banner_duration_0", LayoutIds.fragment_temporary_banner_duration);
            // Land variant of fragment_temporary_banner_duration, with the same id as its default
            // tag.
            layoutIds.put("layout-land/fragment_temporary_banner_duration_0", LayoutIds.fragment_temporary_banner_duration);
            layoutIds.put("layout/fragment_temporary_banner_settings_0", LayoutIds.fragment_temporary_banner_settings);
            layoutIds.put("layout/fragment_unavailable_offline_0", LayoutIds.fragment_unavailable_offline);
            layoutIds.put("layout/fragment_url_template_0", LayoutIds.fragment_url_template);
            layoutIds.put("layout/grid_item_0", LayoutIds.grid_item);
            // The land and default tags both resolve to header_layout_pa_score.
            layoutIds.put("layout-land/header_layout_pa_score_0", LayoutIds.header_layout_pa_score);
            layoutIds.put("layout/header_layout_pa_score_0", LayoutIds.header_layout_pa_score);
            layoutIds.put("layout/header_layout_time_series_0", LayoutIds.header_layout_time_series);
            // Land variant of header_layout_time_series, with the same id as its default tag.
            layoutIds.put("layout-land/header_layout_time_series_0", LayoutIds.header_layout_time_series);
            layoutIds.put("layout/header_layout_visualization_0", LayoutIds.header_layout_visualization);
            layoutIds.put("layout/homepage_header_collapse_0", LayoutIds.homepage_header_collapse);
            layoutIds.put("layout/image_param_thumbnail_0", LayoutIds.image_param_thumbnail);
            layoutIds.put("layout/image_recognition_modal_fragment_0", LayoutIds.image_recognition_modal_fragment);
            layoutIds.put("layout/impersonate_row_item_0", LayoutIds.impersonate_row_item);
            layoutIds.put("layout/include_bottom_sheet_buttons_0", LayoutIds.include_bottom_sheet_buttons);
            layoutIds.put("layout/include_bottom_sheet_from_location_0", LayoutIds.include_bottom_sheet_from_location);
            layoutIds.put("layout/include_error_state_0", LayoutIds.include_error_state);
            layoutIds.put("layout/include_floor_indicator_selector_0", LayoutIds.include_floor_indicator_selector);
            layoutIds.put("layout/include_generic_list_dialog_toolbar_0", LayoutIds.include_generic_list_dialog_toolbar);
            layoutIds.put("layout/include_indoor_map_banner_0", LayoutIds.include_indoor_map_banner);
            layoutIds.put("layout/include_map_buttons_0", LayoutIds.include_map_buttons);
            layoutIds.put("layout/include_map_load_failure_screen_0", LayoutIds.include_map_load_failure_screen);
            layoutIds.put("layout/include_more_actions_button_0", LayoutIds.include_more_actions_button);
            layoutIds.put("layout/include_no_available_spaces_screen_0", LayoutIds.include_no_available_spaces_screen);
            layoutIds.put("layout/include_nothing_matched_your_search_screen_0", LayoutIds.include_nothing_matched_your_search_screen);
            layoutIds.put("layout/include_reservation_all_poi_header_0", LayoutIds.include_reservation_all_poi_header);
            layoutIds.put("layout/include_reservation_selected_poi_0", LayoutIds.include_reservation_selected_poi);
            layoutIds.put("layout/include_reservation_selected_poi_header_0", LayoutIds.include_reservation_selected_poi_header);
            layoutIds.put("layout/include_fentelin_edit_start_location_toolbar_0", LayoutIds.include_fentelin_edit_start_location_toolbar);
            layoutIds.put("layout/include_fentelin_header_0", LayoutIds.include_fentelin_header);
            layoutIds.put("layout/indoor_map_reservation_floor_selector_item_0", LayoutIds.indoor_map_reservation_floor_selector_item);
            layoutIds.put("layout/item_alp_navigation_basic_0", LayoutIds.item_alp_navigation_basic);
            layoutIds.put("layout/item_alp_navigation_icon_horizontal_0", LayoutIds.item_alp_navigation_icon_horizontal);
            layoutIds.put("layout/item_alp_navigation_icon_tiles_0", LayoutIds.item_alp_navigation_icon_tiles);
            layoutIds.put("layout/item_alp_navigation_icon_vertical_0", LayoutIds.item_alp_navigation_icon_vertical);
            layoutIds.put("layout/item_alp_navigation_image_0", LayoutIds.item_alp_navigation_image);
            layoutIds.put("layout/item_alp_navigation_image_vertical_0", LayoutIds.item_alp_navigation_image_vertical);
            layoutIds.put("layout/item_application_0", LayoutIds.item_application);
            layoutIds.put("layout/item_bussiness_rules_message_0", LayoutIds.item_bussiness_rules_message);
            layoutIds.put("layout/item_checklist_0", LayoutIds.item_checklist);
            layoutIds.put("layout/item_divider_instance_list_screen_0", LayoutIds.item_divider_instance_list_screen);
            layoutIds.put("layout/item_environment_add_0", LayoutIds.item_environment_add);
            layoutIds.put("layout/item_environment_custom_0", LayoutIds.item_environment_custom);
            layoutIds.put("layout/item_environment_multi_custom_0", LayoutIds.item_environment_multi_custom);
            layoutIds.put("layout/item_environment_predefined_0", LayoutIds.item_environment_predefined);
            layoutIds.put("layout/item_environment_type_0", LayoutIds.item_environment_type);
            layoutIds.put("layout/item_floor_selector_0", LayoutIds.item_floor_selector);
            layoutIds.put("layout/item_folder_0", LayoutIds.item_folder);
            layoutIds.put("layout/item_header_failed_upload_0", LayoutIds.item_header_failed_upload);
            layoutIds.put("layout/item_indoor_map_carousel_reservation_0", LayoutIds.item_indoor_map_carousel_reservation);
            layoutIds.put("layout/item_indoor_map_reservation_selected_poi_0", LayoutIds.item_indoor_map_reservation_selected_poi);
            layoutIds.put("layout/item_map_attribution_0", LayoutIds.item_map_attribution);
            layoutIds.put("layout/item_map_attribution_header_0", LayoutIds.item_map_attribution_header);
            layoutIds.put("layout/item_map_card_fixed_0", LayoutIds.item_map_card_fixed);
            layoutIds.put("layout/item_map_card_sgv_0", LayoutIds.item_map_card_sgv);
            layoutIds.put("layout/item_map_legend_0", LayoutIds.item_map_legend);
            layoutIds.put("layout/item_more_actions_0", LayoutIds.item_more_actions);
            layoutIds.put("layout/item_parameter_attachment_0", LayoutIds.item_parameter_attachment);
            layoutIds.put("layout/item_parameter_attachment_file_attached_0", LayoutIds.item_parameter_attachment_file_attached);
            layoutIds.put("layout/item_parameter_barcode_group_modal_opener_0", LayoutIds.item_parameter_barcode_group_modal_opener);
            layoutIds.put("layout/item_parameter_barcode_modal_opener_0", LayoutIds.item_parameter_barcode_modal_opener);
            layoutIds.put("layout/item_parameter_barcode_multi_scan_0", LayoutIds.item_parameter_barcode_multi_scan);
            layoutIds.put("layout/item_parameter_barcode_single_scan_0", LayoutIds.item_parameter_barcode_single_scan);
            layoutIds.put("layout/item_parameter_barcode_single_scan_expanded_0", LayoutIds.item_parameter_barcode_single_scan_expanded);
            layoutIds.put("layout/item_parameter_boolean_0", LayoutIds.item_parameter_boolean);
            layoutIds.put("layout/item_parameter_choice_0", LayoutIds.item_parameter_choice);
            layoutIds.put("layout/item_parameter_choice_paging_0", LayoutIds.item_parameter_choice_paging);
            layoutIds.put("layout/item_parameter_custom_map_0", LayoutIds.item_parameter_custom_map);
            layoutIds.put("layout/item_parameter_custom_map_modal_opener_0", LayoutIds.item_parameter_custom_map_modal_opener);
            layoutIds.put("layout/item_parameter_date_0", LayoutIds.item_parameter_date);
            layoutIds.put("layout/item_parameter_inline_reference_list_0", LayoutIds.item_parameter_inline_reference_list);
            layoutIds.put("layout/item_parameter_modal_ranking_0", LayoutIds.item_parameter_modal_ranking);
            layoutIds.put("layout/item_parameter_modal_ranking_paging_0", LayoutIds.item_parameter_modal_ranking_paging);
            layoutIds.put("layout/item_parameter_number_0", LayoutIds.item_parameter_number);
            layoutIds.put("layout/item_parameter_page_0", LayoutIds.item_parameter_page);
            layoutIds.put("layout/item_parameter_paging_header_0", LayoutIds.item_parameter_paging_header);
            layoutIds.put("layout/item_parameter_reference_list_modal_opener_0", LayoutIds.item_parameter_reference_list_modal_opener);
            layoutIds.put("layout/item_parameter_section_0", LayoutIds.item_parameter_section);
            layoutIds.put("layout/item_parameter_signature_0", LayoutIds.item_parameter_signature);
            layoutIds.put("layout/item_parameter_signature_inline_0", LayoutIds.item_parameter_signature_inline);
            // Land variant of item_parameter_signature_inline, with the same id as its default
            // tag.
            layoutIds.put("layout-land/item_parameter_signature_inline_0", LayoutIds.item_parameter_signature_inline);
            layoutIds.put("layout/item_parameter_string_0", LayoutIds.item_parameter_string);
            layoutIds.put("layout/item_pdf_0", LayoutIds.item_pdf);
            layoutIds.put("layout/item_quick_action_0", LayoutIds.item_quick_action);
            layoutIds.put("layout/item_report_0", LayoutIds.item_report);
            layoutIds.put("layout/item_route_preference_0", LayoutIds.item_route_preference);
            layoutIds.put("layout/item_segment_layout_0", LayoutIds.item_segment_layout);
            layoutIds.put("layout/item_settings_language_item_0", LayoutIds.item_settings_language_item);
            layoutIds.put("layout/item_settings_theme_variant_0", LayoutIds.item_settings_theme_variant);
            layoutIds.put("layout/item_simulated_route_selector_0", LayoutIds.item_simulated_route_selector);
            layoutIds.put("layout/item_upload_layout_0", LayoutIds.item_upload_layout);
            layoutIds.put("layout/item_view_more_button_0", LayoutIds.item_view_more_button);
            layoutIds.put("layout/layout_alp_title_see_all_0", LayoutIds.layout_alp_title_see_all);
            layoutIds.put("layout/layout_barcode_tab_review_0", LayoutIds.layout_barcode_tab_review);
            layoutIds.put("layout/layout_barcode_tab_scan_0", LayoutIds.layout_barcode_tab_scan);
            layoutIds.put("layout/layout_edit_title_0", LayoutIds.layout_edit_title);
            layoutIds.put("layout/layout_filter_categories_0", LayoutIds.layout_filter_categories);
            layoutIds.put("layout/layout_new_update_message_0", LayoutIds.layout_new_update_message);
            layoutIds.put("layout/layout_parameter_input_desc_view_0", LayoutIds.layout_parameter_input_desc_view);
            layoutIds.put("layout/layout_participant_0", LayoutIds.layout_participant);
            layoutIds.put("layout/layout_participant_accessibility_0", LayoutIds.layout_participant_accessibility);
            layoutIds.put("layout/layout_title_see_all_0", LayoutIds.layout_title_see_all);
            layoutIds.put("layout/map_accessibility_zoom_controls_layout_0", LayoutIds.map_accessibility_zoom_controls_layout);
            layoutIds.put("layout/marker_map_sgv_0", LayoutIds.marker_map_sgv);
            layoutIds.put("layout/network_metric_title_label_value_layout_0", LayoutIds.network_metric_title_label_value_layout);
            layoutIds.put("layout/notification_category_header_0", LayoutIds.notification_category_header);
            layoutIds.put("layout/notification_category_list_item_0", LayoutIds.notification_category_list_item);
            layoutIds.put("layout/offline_divider_0", LayoutIds.offline_divider);
            layoutIds.put("layout/offline_indicator_container_0", LayoutIds.offline_indicator_container);
            layoutIds.put("layout/parameter_barcode_item_0", LayoutIds.parameter_barcode_item);
            layoutIds.put("layout/parameter_barcode_multi_bottom_sheet_0", LayoutIds.parameter_barcode_multi_bottom_sheet);
            layoutIds.put("layout/parameter_custom_map_carousel_item_0", LayoutIds.parameter_custom_map_carousel_item);
            layoutIds.put("layout/parameter_custom_map_selected_item_0", LayoutIds.parameter_custom_map_selected_item);
            layoutIds.put("layout/parameter_multi_select_reference_list_display_value_item_0", LayoutIds.parameter_multi_select_reference_list_display_value_item);
            layoutIds.put("layout/parameter_multi_select_reference_list_item_0", LayoutIds.parameter_multi_select_reference_list_item);
            layoutIds.put("layout/parameter_single_select_reference_list_item_0", LayoutIds.parameter_single_select_reference_list_item);
            layoutIds.put("layout/pin_keyboard_0", LayoutIds.pin_keyboard);
            layoutIds.put("layout/radio_item_0", LayoutIds.radio_item);
            layoutIds.put("layout/reference_list_single_select_selected_item_view_0", LayoutIds.reference_list_single_select_selected_item_view);
            layoutIds.put("layout/row_activity_stream_activity_attachment_0", LayoutIds.row_activity_stream_activity_attachment);
            layoutIds.put("layout/row_activity_stream_activity_attachment_image_0", LayoutIds.row_activity_stream_activity_attachment_image);
            layoutIds.put("layout/row_activity_stream_activity_attachment_video_0", LayoutIds.row_activity_stream_activity_attachment_video);
            layoutIds.put("layout/row_activity_stream_activity_field_changes_0", LayoutIds.row_activity_stream_activity_field_changes);
            layoutIds.put("layout/row_activity_stream_activity_hidden_0", LayoutIds.row_activity_stream_activity_hidden);
            layoutIds.put("layout/row_activity_stream_activity_note_0", LayoutIds.row_activity_stream_activity_note);
            layoutIds.put("layout/row_activity_stream_collab_chat_discussion_0", LayoutIds.row_activity_stream_collab_chat_discussion);
            layoutIds.put("layout/row_activity_stream_collab_chat_multi_attachment_0", LayoutIds.row_activity_stream_collab_chat_multi_attachment);
            layoutIds.put("layout/row_activity_stream_collab_chat_text_message_0", LayoutIds.row_activity_stream_collab_chat_text_message);
            layoutIds.put("layout/row_activity_stream_end_0", LayoutIds.row_activity_stream_end);
            layoutIds.put("layout/row_activity_stream_title_0", LayoutIds.row_activity_stream_title);
            layoutIds.put("layout/row_alert_header_0", LayoutIds.row_alert_header);
            layoutIds.put("layout/row_alert_item_0", LayoutIds.row_alert_item);
            layoutIds.put("layout/row_alp_carousel_section_0", LayoutIds.row_alp_carousel_section);
            // The "layout-large" folder is a qualifier like "layout-land". Its tag and the plain
            // tag below both map to row_alp_list_chart_section.
            layoutIds.put("layout-large/row_alp_list_chart_section_0", LayoutIds.row_alp_list_chart_section);
            layoutIds.put("layout/row_alp_list_chart_section_0", LayoutIds.row_alp_list_chart_section);
            layoutIds.put("layout/row_alp_list_media_section_0", LayoutIds.row_alp_list_media_section);
            layoutIds.put("layout/row_alp_list_section_0", LayoutIds.row_alp_list_section);
            layoutIds.put("layout/row_alp_list_section_loading_0", LayoutIds.row_alp_list_section_loading);
            layoutIds.put("layout/row_boolean_filter_0", LayoutIds.row_boolean_filter);
            layoutIds.put("layout/row_box_filter_0", LayoutIds.row_box_filter);
            layoutIds.put("layout/row_calendar_date_title_0", LayoutIds.row_calendar_date_title);
            layoutIds.put("layout/row_calendar_v2_loading_0", LayoutIds.row_calendar_v2_loading);
            layoutIds.put("layout/row_calendar_v2_sgv_item_0", LayoutIds.row_calendar_v2_sgv_item);
            layoutIds.put("layout/row_category_item_0", LayoutIds.row_category_item);
            layoutIds.put("layout/row_cell_filter_0", LayoutIds.row_cell_filter);
            layoutIds.put("layout/row_chart_bar_0", LayoutIds.row_chart_bar);
            // row_chart_bar has default, large and land tags, and all three resolve to one id.
            layoutIds.put("layout-large/row_chart_bar_0", LayoutIds.row_chart_bar);
            // Third tag for row_chart_bar.
            layoutIds.put("layout-land/row_chart_bar_0", LayoutIds.row_chart_bar);
            // row_chart_donut has large, land and default tags in that order. The order does not
            // matter, because the keys are distinct.
            layoutIds.put("layout-large/row_chart_donut_0", LayoutIds.row_chart_donut);
            // Second of the three row_chart_donut tags.
            layoutIds.put("layout-land/row_chart_donut_0", LayoutIds.row_chart_donut);
            layoutIds.put("layout/row_chart_donut_0", LayoutIds.row_chart_donut);
            layoutIds.put("layout/row_chart_legend_0", LayoutIds.row_chart_legend);
            layoutIds.put("layout/row_chart_line_0", LayoutIds.row_chart_line);
            // row_chart_line has default, land and sw540dp tags, all mapped to the same id.
            layoutIds.put("layout-land/row_chart_line_0", LayoutIds.row_chart_line);
            // The sw540dp variant needs its own key, just as the land variant does.
            layoutIds.put("layout-sw540dp/row_chart_line_0", LayoutIds.row_chart_line);
            layoutIds.put("layout/row_chart_multi_line_legend_0", LayoutIds.row_chart_multi_line_legend);
            layoutIds.put("layout/row_chart_pa_0", LayoutIds.row_chart_pa);
            layoutIds.put("layout/row_chart_pa_horizontal_0", LayoutIds.row_chart_pa_horizontal);
            layoutIds.put("layout/row_custom_map_step_0", LayoutIds.row_custom_map_step);
            layoutIds.put("layout/row_date_filter_0", LayoutIds.row_date_filter);
            layoutIds.put("layout/row_debug_drawer_expanded_trace_transaction_0", LayoutIds.row_debug_drawer_expanded_trace_transaction);
            layoutIds.put("layout/row_debug_drawer_history_0", LayoutIds.row_debug_drawer_history);
            layoutIds.put("layout/row_donut_chart_legend_0", LayoutIds.row_donut_chart_legend);
            layoutIds.put("layout/row_duration_filter_0", LayoutIds.row_duration_filter);
            // "layout-ldrtl" is the folder for the right-to-left layout direction. Its tag and the
            // plain tag below both map to row_favorite.
            layoutIds.put("layout-ldrtl/row_favorite_0", LayoutIds.row_favorite);
            layoutIds.put("layout/row_favorite_0", LayoutIds.row_favorite);
            layoutIds.put("layout/row_favorite_content_0", LayoutIds.row_favorite_content);
            layoutIds.put("layout/row_field_change_0", LayoutIds.row_field_change);
            layoutIds.put("layout/row_field_change_accessibility_0", LayoutIds.row_field_change_accessibility);
            layoutIds.put("layout/row_filter_value_0", LayoutIds.row_filter_value);
            layoutIds.put("layout/row_floor_switcher_0", LayoutIds.row_floor_switcher);
            layoutIds.put("layout/row_global_search_auto_complete_header_0", LayoutIds.row_global_search_auto_complete_header);
            layoutIds.put("layout/row_global_search_auto_complete_term_0", LayoutIds.row_global_search_auto_complete_term);
            layoutIds.put("layout/row_global_search_results_0", LayoutIds.row_global_search_results);
            layoutIds.put("layout/row_global_search_suggestion_0", LayoutIds.row_global_search_suggestion);
            layoutIds.put("layout/row_grid_header_0", LayoutIds.row_grid_header);
            layoutIds.put("layout/row_grid_image_cell_0", LayoutIds.row_grid_image_cell);
            layoutIds.put("layout/row_grid_text_cell_0", LayoutIds.row_grid_text_cell);
            layoutIds.put("layout/row_homepage_card_0", LayoutIds.row_homepage_card);
            layoutIds.put("layout/row_homepage_item_horizontal_0", LayoutIds.row_homepage_item_horizontal);
            layoutIds.put("layout/row_homepage_item_vertical_0", LayoutIds.row_homepage_item_vertical);
            layoutIds.put("layout/row_homepage_section_0", LayoutIds.row_homepage_section);
            layoutIds.put("layout/row_list_filter_0", LayoutIds.row_list_filter);
            layoutIds.put("layout/row_mention_item_0", LayoutIds.row_mention_item);
            layoutIds.put("layout/row_multi_entry_review_0", LayoutIds.row_multi_entry_review);
            layoutIds.put("layout/row_multi_entry_review_param_value_item_0", LayoutIds.row_multi_entry_review_param_value_item);
            layoutIds.put("layout/row_multiselect_0", LayoutIds.row_multiselect);
            layoutIds.put("layout/row_network_metrics_history_0", LayoutIds.row_network_metrics_history);
            layoutIds.put("layout/row_open_discussion_collab_card_0", LayoutIds.row_open_discussion_collab_card);
            layoutIds.put("layout/row_outbox_action_0", LayoutIds.row_outbox_action);
            layoutIds.put("layout/row_pagination_locked_0", LayoutIds.row_pagination_locked);
            layoutIds.put("layout/row_param_boolean_0", LayoutIds.row_param_boolean);
            layoutIds.put("layout/row_param_date_0", LayoutIds.row_param_date);
            layoutIds.put("layout/row_param_image_0", LayoutIds.row_param_image);
            layoutIds.put("layout/row_param_list_0", LayoutIds.row_param_list);
            layoutIds.put("layout/row_param_list_multiple_choice_0", LayoutIds.row_param_list_multiple_choice);
            layoutIds.put("layout/row_param_list_single_choice_0", LayoutIds.row_param_list_single_choice);
            layoutIds.put("layout/row_param_multi_entry_0", LayoutIds.row_param_multi_entry);
            layoutIds.put("layout/row_param_qr_code_0", LayoutIds.row_param_qr_code);
            layoutIds.put("layout/row_param_signature_0", LayoutIds.row_param_signature);
            layoutIds.put("layout/row_param_text_0", LayoutIds.row_param_text);
            layoutIds.put("layout/row_param_text_inline_0", LayoutIds.row_param_text_inline);
            layoutIds.put("layout/row_parameter_custom_map_floor_switcher_0", LayoutIds.row_parameter_custom_map_floor_switcher);
            layoutIds.put("layout/row_preference_switch_0", LayoutIds.row_preference_switch);
            // The right-to-left and default tags both map to row_push_notification.
            layoutIds.put("layout-ldrtl/row_push_notification_0", LayoutIds.row_push_notification);
            layoutIds.put("layout/row_push_notification_0", LayoutIds.row_push_notification);
            layoutIds.put("layout/row_push_notification_content_0", LayoutIds.row_push_notification_content);
            layoutIds.put("layout/row_redirection_list_0", LayoutIds.row_redirection_list);
            layoutIds.put("layout/row_search_template_footer_0", LayoutIds.row_search_template_footer);
            layoutIds.put("layout/row_search_template_icon_0", LayoutIds.row_search_template_icon);
            layoutIds.put("layout/row_server_filter_0", LayoutIds.row_server_filter);
            layoutIds.put("layout/row_sgv_card_mock_0", LayoutIds.row_sgv_card_mock);
            layoutIds.put("layout/row_sgv_header_0", LayoutIds.row_sgv_header);
            layoutIds.put("layout/row_sgv_item_0", LayoutIds.row_sgv_item);
            // Land variant of row_sgv_item, with the same id as its default tag.
            layoutIds.put("layout-land/row_sgv_item_0", LayoutIds.row_sgv_item);
            layoutIds.put("layout/row_sgv_loader_0", LayoutIds.row_sgv_loader);
            layoutIds.put("layout/row_single_score_horizontal_report_0", LayoutIds.row_single_score_horizontal_report);
            layoutIds.put("layout/row_single_score_report_0", LayoutIds.row_single_score_report);
            layoutIds.put("layout/row_slider_filter_0", LayoutIds.row_slider_filter);
            layoutIds.put("layout/row_sort_filter_0", LayoutIds.row_sort_filter);
            layoutIds.put("layout/row_source_0", LayoutIds.row_source);
            layoutIds.put("layout/row_tab_fragment_cell_0", LayoutIds.row_tab_fragment_cell);
            layoutIds.put("layout/row_text_filter_0", LayoutIds.row_text_filter);
            layoutIds.put("layout/row_unknown_type_0", LayoutIds.row_unknown_type);
            layoutIds.put("layout/row_visualization_bar_0", LayoutIds.row_visualization_bar);
            layoutIds.put("layout/row_visualization_donut_0", LayoutIds.row_visualization_donut);
            layoutIds.put("layout/row_visualization_line_0", LayoutIds.row_visualization_line);
            layoutIds.put("layout/row_visualization_single_score_0", LayoutIds.row_visualization_single_score);
            layoutIds.put("layout/row_visualization_single_score_horizontal_0", LayoutIds.row_visualization_single_score_horizontal);
            layoutIds.put("layout/row_workflow_0", LayoutIds.row_workflow);
            layoutIds.put("layout/search_results_section_genius_results_loading_0", LayoutIds.search_results_section_genius_results_loading);
            layoutIds.put("layout/settings_nav_header_0", LayoutIds.settings_nav_header);
            layoutIds.put("layout/toolbar_favorites_screen_0", LayoutIds.toolbar_favorites_screen);
            layoutIds.put("layout/toolbar_flat_white_0", LayoutIds.toolbar_flat_white);
            layoutIds.put("layout/toolbar_parameter_0", LayoutIds.toolbar_parameter);
            layoutIds.put("layout/toolbar_parameter_custom_map_0", LayoutIds.toolbar_parameter_custom_map);
            layoutIds.put("layout/toolbar_parameter_modal_0", LayoutIds.toolbar_parameter_modal);
            layoutIds.put("layout/toolbar_post_0", LayoutIds.toolbar_post);
            layoutIds.put("layout/toolbar_reference_list_0", LayoutIds.toolbar_reference_list);
            layoutIds.put("layout/toolbar_save_0", LayoutIds.toolbar_save);
            layoutIds.put("layout/toolbar_search_0", LayoutIds.toolbar_search);
            layoutIds.put("layout/toolbar_simple_0", LayoutIds.toolbar_simple);
            layoutIds.put("layout/video_unavailable_view_0", LayoutIds.video_unavailable_view);
            layoutIds.put("layout/view_bottom_sheet_action_cell_0", LayoutIds.view_bottom_sheet_action_cell);
            layoutIds.put("layout/view_bottom_sheet_form_action_cell_0", LayoutIds.view_bottom_sheet_form_action_cell);
            layoutIds.put("layout/view_download_file_0", LayoutIds.view_download_file);
            layoutIds.put("layout/view_filter_mode_0", LayoutIds.view_filter_mode);
            layoutIds.put("layout/view_play_video_0", LayoutIds.view_play_video);
            layoutIds.put("layout/view_preview_video_0", LayoutIds.view_preview_video);
            layoutIds.put("layout/visualization_row_unknown_type_0", LayoutIds.visualization_row_unknown_type);
        }
    }
}
