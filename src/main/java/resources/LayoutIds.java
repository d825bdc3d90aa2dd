/*
 * Gathers generated ids from app.resources2.R under field names, mostly layouts but also two
 * integer resources (mentionsAlpha, build_number) despite the class name. Each field is public,
 * static and not final, so it is read at run time rather than inlined, cannot serve as a switch
 * case label, and can be reassigned by any code. Several ids appear under two names (environment
 * management, PDF view and multiselect). Each name is its own field, so reassigning one leaves the
 * other on the original id. Nothing here inflates a layout; callers pass these ids on.
 */
package resources;

import app.resources2.R;

/**
 * Layout ids read by name.
 */
public final class LayoutIds {
    /**
     * Holds the same id as activity_environment_management in the later block; the two are
     * separate fields, so reassigning one leaves the other unchanged.
     */
    public static int environmentManagementLayout = R.layout.activity_environment_management;
    /** The alpha (0-255) of the mention input's background (AddWorkNotesActivity). */
    public static int mentionsAlpha = R.integer.mentions_alpha;
    /**
     * Fields spelled like their layout file read the generated R.layout field of that name, so
     * renaming a layout file breaks this line at compile time until the field is renamed too.
     */
    public static int activity_scan_qr = R.layout.activity_scan_qr;
    public static int activity_add_work_notes = R.layout.activity_add_work_notes;
    public static int toolbar_post = R.layout.toolbar_post;
    /** The paging header a parameter list includes (ParameterListBinding). */
    public static int item_parameter_paging_header = R.layout.item_parameter_paging_header;
    /**
     * Same id as activity_pdf_view further down, held under a second name.
     */
    public static int layoutPdfView = R.layout.activity_pdf_view;
    /**
     * The only entry for activity_preview_media; unlike the PDF and multiselect layouts it has no
     * second field.
     */
    public static int layoutPreviewMedia = R.layout.activity_preview_media;
    /** The pick list (MultiselectActivity). */
    public static int layoutMultiselect = R.layout.activity_multiselect;
    /** The parameter modals that DataBinderMapperImpl binds (choice list, attached files), their toolbar and the files' rows. */
    public static int fragment_parameter_choice_modal = R.layout.fragment_parameter_choice_modal;
    public static int fragment_parameter_attachment_modal = R.layout.fragment_parameter_attachment_modal;
    public static int toolbar_parameter_modal = R.layout.toolbar_parameter_modal;
    /**
     * Not the same as item_parameter_attachment in the later block; the two names point at
     * different layouts.
     */
    public static int item_parameter_attachment_file_attached = R.layout.item_parameter_attachment_file_attached;
    /** The layouts DataBinderMapperImpl registers a binding for. */
    public static int activity_environment_management = R.layout.activity_environment_management;
    /**
     * From activity_environment_management to total_header_item the entries are in alphabetical
     * order, which makes a duplicate or missing name easy to spot; adding a new one in sorted
     * place keeps that.
     */
    public static int activity_geolocation_settings = R.layout.activity_geolocation_settings;
    /**
     * Same id as layoutMultiselect above.
     */
    public static int activity_multiselect = R.layout.activity_multiselect;
    public static int activity_parameter = R.layout.activity_parameter;
    /**
     * Same id as layoutPdfView above.
     */
    public static int activity_pdf_view = R.layout.activity_pdf_view;
    public static int attachment_item_file = R.layout.attachment_item_file;
    public static int attachment_item_image = R.layout.attachment_item_image;
    public static int attachment_item_video = R.layout.attachment_item_video;
    /**
     * The cell_ entries run from cell_boolean to cell_workflow, with four cell_media_ variants
     * among them; each is its own layout id.
     */
    public static int cell_boolean = R.layout.cell_boolean;
    public static int cell_checklist = R.layout.cell_checklist;
    public static int cell_image = R.layout.cell_image;
    public static int cell_location = R.layout.cell_location;
    public static int cell_media_html = R.layout.cell_media_html;
    public static int cell_media_image = R.layout.cell_media_image;
    public static int cell_media_pdf = R.layout.cell_media_pdf;
    public static int cell_media_video = R.layout.cell_media_video;
    public static int cell_rating = R.layout.cell_rating;
    public static int cell_text = R.layout.cell_text;
    public static int cell_workflow = R.layout.cell_workflow;
    public static int debug_drawer_trace_title_label_value_layout = R.layout.debug_drawer_trace_title_label_value_layout;
    public static int drag_ranking_item = R.layout.drag_ranking_item;
    public static int empty_search_result = R.layout.empty_search_result;
    public static int footer_button = R.layout.footer_button;
    public static int footer_button_parameter = R.layout.footer_button_parameter;
    public static int fragment_environment_add = R.layout.fragment_environment_add;
    /**
     * fragment_global_search and its auto_complete, results and suggestions variants are four
     * separate ids; row_global_search_suggestion is a fifth, listed with the row_ entries.
     */
    public static int fragment_global_search = R.layout.fragment_global_search;
    public static int fragment_global_search_auto_complete = R.layout.fragment_global_search_auto_complete;
    public static int fragment_global_search_results = R.layout.fragment_global_search_results;
    public static int fragment_global_search_suggestions = R.layout.fragment_global_search_suggestions;
    public static int fragment_instance_list = R.layout.fragment_instance_list;
    public static int fragment_item_sections = R.layout.fragment_item_sections;
    public static int fragment_list_segment = R.layout.fragment_list_segment;
    public static int fragment_material_date_picker = R.layout.fragment_material_date_picker;
    public static int fragment_now_data_visualization = R.layout.fragment_now_data_visualization;
    public static int fragment_now_pie_chart = R.layout.fragment_now_pie_chart;
    public static int fragment_offline_settings = R.layout.fragment_offline_settings;
    public static int fragment_outbox = R.layout.fragment_outbox;
    public static int fragment_parameter_barcode_single_scan = R.layout.fragment_parameter_barcode_single_scan;
    public static int fragment_parameter_custom_map_template = R.layout.fragment_parameter_custom_map_template;
    public static int fragment_parameter_reference_list_modal = R.layout.fragment_parameter_reference_list_modal;
    public static int fragment_parameter_string_modal = R.layout.fragment_parameter_string_modal;
    public static int fragment_phone_number_options = R.layout.fragment_phone_number_options;
    public static int fragment_redirection_list = R.layout.fragment_redirection_list;
    public static int fragment_settings_device_registration = R.layout.fragment_settings_device_registration;
    public static int fragment_sources_bottom_sheet = R.layout.fragment_sources_bottom_sheet;
    public static int fragment_temporary_banner_settings = R.layout.fragment_temporary_banner_settings;
    public static int include_error_state = R.layout.include_error_state;
    public static int indicator_header_item = R.layout.indicator_header_item;
    public static int item_alp_navigation_basic = R.layout.item_alp_navigation_basic;
    public static int item_alp_navigation_icon_tiles = R.layout.item_alp_navigation_icon_tiles;
    public static int item_alp_navigation_icon_vertical = R.layout.item_alp_navigation_icon_vertical;
    public static int item_environment = R.layout.item_environment;
    public static int item_environment_add = R.layout.item_environment_add;
    public static int item_environment_custom = R.layout.item_environment_custom;
    public static int item_environment_predefined = R.layout.item_environment_predefined;
    public static int item_folder = R.layout.item_folder;
    public static int item_header_failed_upload = R.layout.item_header_failed_upload;
    public static int item_indoor_map_carousel_reservation = R.layout.item_indoor_map_carousel_reservation;
    public static int item_indoor_map_reservation_selected_poi = R.layout.item_indoor_map_reservation_selected_poi;
    public static int item_map_attribution = R.layout.item_map_attribution;
    public static int item_map_attribution_header = R.layout.item_map_attribution_header;
    public static int item_more_actions = R.layout.item_more_actions;
    public static int item_parameter_attachment = R.layout.item_parameter_attachment;
    /**
     * The barcode layouts are spread out: five item_parameter_barcode_ entries here, plus
     * fragment_parameter_barcode_single_scan and parameter_barcode_item elsewhere in the sorted
     * run.
     */
    public static int item_parameter_barcode_group_modal_opener = R.layout.item_parameter_barcode_group_modal_opener;
    public static int item_parameter_barcode_modal_opener = R.layout.item_parameter_barcode_modal_opener;
    public static int item_parameter_barcode_multi_scan = R.layout.item_parameter_barcode_multi_scan;
    public static int item_parameter_barcode_single_scan = R.layout.item_parameter_barcode_single_scan;
    public static int item_parameter_barcode_single_scan_expanded = R.layout.item_parameter_barcode_single_scan_expanded;
    public static int item_parameter_boolean = R.layout.item_parameter_boolean;
    public static int item_parameter_custom_map = R.layout.item_parameter_custom_map;
    public static int item_parameter_custom_map_modal_opener = R.layout.item_parameter_custom_map_modal_opener;
    public static int item_parameter_date = R.layout.item_parameter_date;
    public static int item_parameter_modal_ranking_paging = R.layout.item_parameter_modal_ranking_paging;
    public static int item_parameter_number = R.layout.item_parameter_number;
    public static int item_parameter_page = R.layout.item_parameter_page;
    public static int item_parameter_reference_list_modal_opener = R.layout.item_parameter_reference_list_modal_opener;
    public static int item_parameter_string = R.layout.item_parameter_string;
    public static int parameter_barcode_item = R.layout.parameter_barcode_item;
    public static int row_activity_stream_activity_hidden = R.layout.row_activity_stream_activity_hidden;
    public static int row_calendar_date_title = R.layout.row_calendar_date_title;
    /**
     * Distinct from row_sgv_item further down; the two names point at different layouts.
     */
    public static int row_calendar_v2_sgv_item = R.layout.row_calendar_v2_sgv_item;
    public static int row_chart_line = R.layout.row_chart_line;
    public static int row_global_search_suggestion = R.layout.row_global_search_suggestion;
    public static int row_multiselect = R.layout.row_multiselect;
    public static int row_network_metrics_history = R.layout.row_network_metrics_history;
    public static int row_outbox_action = R.layout.row_outbox_action;
    public static int row_redirection_list = R.layout.row_redirection_list;
    public static int row_sgv_item = R.layout.row_sgv_item;
    public static int row_single_score_report = R.layout.row_single_score_report;
    /**
     * The row_visualization_ entries run through five layouts; row_chart_line above falls outside
     * this prefix.
     */
    public static int row_visualization_bar = R.layout.row_visualization_bar;
    public static int row_visualization_donut = R.layout.row_visualization_donut;
    public static int row_visualization_line = R.layout.row_visualization_line;
    public static int row_visualization_single_score = R.layout.row_visualization_single_score;
    public static int row_visualization_single_score_horizontal = R.layout.row_visualization_single_score_horizontal;
    public static int simple_header_item = R.layout.simple_header_item;
    public static int subtitle_header_item = R.layout.subtitle_header_item;
    public static int toolbar_parameter_custom_map = R.layout.toolbar_parameter_custom_map;
    public static int toolbar_reference_list = R.layout.toolbar_reference_list;
    public static int toolbar_search = R.layout.toolbar_search;
    public static int total_header_item = R.layout.total_header_item;
    /**
     * The alphabetical run ends above; entries from here on are appended in no sorted order, so
     * search the whole class for a name before adding it.
     */
    public static int chart_layout = R.layout.chart_layout;
    /**
     * A short, generic field name; searching for LayoutIds.label finds its uses more reliably than
     * label alone.
     */
    public static int label = R.layout.label;
    public static int video_unavailable_view = R.layout.video_unavailable_view;
    public static int fragment_favorites = R.layout.fragment_favorites;
    public static int favorite_item = R.layout.favorite_item;
    public static int row_favorite_content = R.layout.row_favorite_content;
    /**
     * One of several toolbar layouts here (toolbar_post, toolbar_parameter_modal,
     * toolbar_parameter_custom_map, toolbar_reference_list, toolbar_search, toolbar_title); each
     * is a separate id.
     */
    public static int toolbar_simple = R.layout.toolbar_simple;
    /** The push notification list, its rows and their content (NotificationsFragment). */
    public static int notifications_list = R.layout.notifications_list;
    public static int notification_item = R.layout.notification_item;
    public static int row_push_notification_content = R.layout.row_push_notification_content;
    public static int loader_item = R.layout.loader_item;
    /** The PIN settings (SecuritySettingsActivity) and the toolbars the screens include. */
    public static int fragment_pin = R.layout.fragment_pin;
    public static int toolbar_title = R.layout.toolbar_title;
    /** The applications list and the reports screen. */
    public static int applications = R.layout.applications;
    public static int application_item = R.layout.application_item;
    public static int reports_fragment = R.layout.reports_fragment;
    public static int report_item = R.layout.report_item;
    /** The map list template's row. */
    public static int map_item = R.layout.map_item;
    /** The calendar list. */
    public static int fragment_calendar_list = R.layout.fragment_calendar_list;
    /** The banner settings' duration picker. */
    public static int duration_picker = R.layout.duration_picker;
    /** The map template screen. */
    public static int map_display = R.layout.map_display;
    /** The build number the Settings tab's version shows. */
    public static int build_number = R.integer.buildNumber;
    // The params rows (ParamsAdapter).
    public static int image_param = R.layout.image_param;
    /**
     * Continues the params rows group started by image_param, which runs through signature_param.
     */
    public static int inline_text_param = R.layout.inline_text_param;
    public static int list_picker_param = R.layout.list_picker_param;
    public static int multi_entry = R.layout.multi_entry;
    public static int progress_param = R.layout.progress_param;
    public static int qr_param = R.layout.qr_param;
    /**
     * The last field of the class; new ids can be appended after it, since nothing here depends on
     * field order.
     */
    public static int signature_param = R.layout.signature_param;
}
