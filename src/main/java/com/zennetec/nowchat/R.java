package com.zennetec.nowchat;

public final class R {
    private R() {
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int preloaded_fonts = 2130903044;

        private array() {
        }
    }

    public static final class attr {
        public static int maxHeight = 2130969535;
        public static int nowchat_up_drawable = 2130969634;
        public static int tailDirection = 2130969976;
        public static int tailRadius = 2130969977;
        public static int tailStrokeEnabled = 2130969978;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099749;
        public static int chat_sub_header_banner_text = 2131099780;
        public static int neutral_15 = 2131100621;
        public static int nowchat_agent_bubble_background = 2131100632;
        public static int nowchat_agent_bubble_font = 2131100633;
        public static int nowchat_alertCritical0 = 2131100634;
        public static int nowchat_alertCritical3 = 2131100635;
        public static int nowchat_background = 2131100636;
        public static int nowchat_backgroundPrimary = 2131100637;
        public static int nowchat_backgroundPrimaryActionable = 2131100638;
        public static int nowchat_backgroundSecondary = 2131100639;
        public static int nowchat_backgroundSecondaryActionable = 2131100640;
        public static int nowchat_backgroundTertiary = 2131100641;
        public static int nowchat_blue = 2131100642;
        public static int nowchat_borderTertiary = 2131100643;
        public static int nowchat_bot_bubble_background = 2131100644;
        public static int nowchat_bot_bubble_font = 2131100645;
        public static int nowchat_brand = 2131100646;
        public static int nowchat_brandBackground = 2131100647;
        public static int nowchat_bubble_background = 2131100648;
        public static int nowchat_bubble_font = 2131100649;
        public static int nowchat_button_background = 2131100650;
        public static int nowchat_button_link = 2131100651;
        public static int nowchat_button_link_disabled = 2131100652;
        public static int nowchat_color_edge_effect = 2131100653;
        public static int nowchat_context_text = 2131100654;
        public static int nowchat_default_control_background = 2131100655;
        public static int nowchat_default_control_client_background = 2131100656;
        public static int nowchat_default_link = 2131100657;
        public static int nowchat_default_text = 2131100658;
        public static int nowchat_destructive = 2131100659;
        public static int nowchat_gray = 2131100660;
        public static int nowchat_header_background = 2131100661;
        public static int nowchat_header_font = 2131100662;
        public static int nowchat_input_background = 2131100663;
        public static int nowchat_input_underline = 2131100664;
        public static int nowchat_linkPrimary = 2131100665;
        public static int nowchat_linkSecondary = 2131100666;
        public static int nowchat_loading_animation = 2131100667;
        public static int nowchat_menu_font = 2131100668;
        public static int nowchat_menu_font_disabled = 2131100669;
        public static int nowchat_network_banner = 2131100670;
        public static int nowchat_notification = 2131100671;
        public static int nowchat_primary = 2131100672;
        public static int nowchat_screenHeaderText = 2131100673;
        public static int nowchat_secondary = 2131100674;
        public static int nowchat_selected_dot = 2131100675;
        public static int nowchat_separator = 2131100676;
        public static int nowchat_separatorTertiary = 2131100677;
        public static int nowchat_shadow = 2131100678;
        public static int nowchat_system_message = 2131100679;
        public static int nowchat_table_alternate_column = 2131100680;
        public static int nowchat_table_text = 2131100681;
        public static int nowchat_textActionable = 2131100682;
        public static int nowchat_textPrimary = 2131100683;
        public static int nowchat_textSecondary = 2131100684;
        public static int nowchat_textTertiary = 2131100685;
        public static int nowchat_text_input_background = 2131100686;
        public static int nowchat_text_input_font = 2131100687;
        public static int nowchat_text_input_underline = 2131100688;
        public static int nowchat_text_input_underline_typing = 2131100689;
        public static int nowchat_text_link = 2131100690;
        public static int nowchat_timestamp = 2131100691;
        public static int nowchat_topic = 2131100692;
        public static int nowchat_topic_picker_header_background = 2131100693;
        public static int nowchat_topic_picker_header_font = 2131100694;
        public static int nowchat_unread_message_separator = 2131100695;
        public static int nowchat_unselected_dot = 2131100696;

        private color() {
        }
    }

    public static final class dimen {
        public static int agent_loading_dot_padding = 2131165286;
        public static int agent_loading_dot_padding_top = 2131165287;
        public static int agent_waittime_top_padding = 2131165288;
        public static int banner_text_margin_end = 2131165299;
        public static int banner_text_margin_start = 2131165300;
        public static int banner_text_margin_top = 2131165301;
        public static int bubble_corner_radius = 2131165321;
        public static int button_corner_radius = 2131165322;
        public static int chat_paperclip_height = 2131165366;
        public static int chat_paperclip_width = 2131165367;
        public static int close_button_width = 2131165370;
        public static int control_text_input_icon_margin = 2131165382;
        public static int control_text_input_icon_size = 2131165383;
        public static int default_button_margin = 2131165393;
        public static int default_corner_radius = 2131165394;
        public static int inline_client_end_padding = 2131165558;
        public static int inline_client_start_padding = 2131165559;
        public static int inline_control_button_default_margin = 2131165560;
        public static int inline_control_corner_radius = 2131165561;
        public static int inline_control_end_padding = 2131165562;
        public static int inline_control_html_card_padding = 2131165563;
        public static int inline_control_margin = 2131165564;
        public static int inline_control_min_cell_height = 2131165565;
        public static int inline_control_min_cell_width = 2131165566;
        public static int inline_control_multipart_padding = 2131165567;
        public static int inline_control_padding = 2131165568;
        public static int inline_control_start_padding = 2131165569;
        public static int inline_control_tail_padding = 2131165570;
        public static int inline_layout_control_bottom_padding = 2131165571;
        public static int inline_layout_control_start_end_padding = 2131165572;
        public static int inline_layout_control_top_padding = 2131165573;
        public static int inline_server_end_padding = 2131165574;
        public static int inline_server_start_padding = 2131165575;
        public static int inline_top_bottom_padding = 2131165576;
        public static int inline_translation_padding = 2131165577;
        public static int inline_translation_padding_small = 2131165578;
        public static int input_layout_end_padding = 2131165579;
        public static int input_layout_input_end_padding = 2131165580;
        public static int input_layout_padding = 2131165581;
        public static int live_agent_avatar_margin_bottom = 2131165613;
        public static int live_agent_avatar_margin_top = 2131165614;
        public static int live_agent_avatar_size = 2131165615;
        public static int live_agent_avatar_start_margin = 2131165616;
        public static int loading_indicator_spinner_size = 2131165617;
        public static int multi_link_container_promoted_top_bottom_padding = 2131166379;
        public static int multi_link_container_start_end_padding = 2131166380;
        public static int multi_link_container_top_bottom_padding = 2131166381;
        public static int multi_select_peek_height = 2131166382;
        public static int network_status_banner_bottom_padding = 2131166385;
        public static int network_status_banner_top_padding = 2131166386;
        public static int network_status_end_padding = 2131166387;
        public static int network_status_start_padding = 2131166388;
        public static int network_status_text_size = 2131166389;
        public static int picker_option_height = 2131166420;
        public static int picker_show_more_padding = 2131166421;
        public static int picker_spinner = 2131166422;
        public static int picker_spinner_padding = 2131166423;
        public static int single_select_peek_height = 2131166480;
        public static int skip_button_margin = 2131166481;
        public static int tail_height = 2131166507;
        public static int tail_height_offset = 2131166508;
        public static int tail_stroke_width = 2131166509;
        public static int tail_tip_height = 2131166510;
        public static int tail_top_margin = 2131166511;
        public static int tail_width = 2131166512;
        public static int toolbar_icon_min_size = 2131166554;
        public static int topic_row_margin = 2131166563;
        public static int topic_text_size = 2131166564;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int avatar_default = 2131230855;
        public static int background_bottom_sheet = 2131230860;
        public static int banner_separator = 2131230866;
        public static int bg_choicepicker_search = 2131230872;
        public static int dot = 2131230940;
        public static int drag_handle = 2131230941;
        public static int fallback_edittext_cursor = 2131230946;
        public static int ic_add_attachment = 2131230956;
        public static int ic_ai_sparkle = 2131230963;
        public static int ic_checkmark_multiselect = 2131231050;
        public static int ic_copy = 2131231072;
        public static int ic_default_avatar_live_agent = 2131231078;
        public static int ic_expand_less_black_24dp = 2131231111;
        public static int ic_hide_mask = 2131231143;
        public static int ic_image_black_128dp = 2131231146;
        public static int ic_keyboard_dark_gray = 2131231151;
        public static int ic_new_chat = 2131231190;
        public static int ic_new_chat_close = 2131231191;
        public static int ic_paperclip = 2131231217;
        public static int ic_photo_size_select_large_black_24dp = 2131231223;
        public static int ic_search_black_24dp = 2131231247;
        public static int ic_show_mask = 2131231256;
        public static int ic_subtract = 2131231275;
        public static int ic_thumbs_down = 2131231278;
        public static int ic_thumbs_down_solid = 2131231279;
        public static int ic_thumbs_up = 2131231280;
        public static int ic_thumbs_up_solid = 2131231281;
        public static int ic_typing_dot = 2131231292;
        public static int ic_va_close = 2131231298;
        public static int ic_va_search = 2131231299;
        public static int inline_topic_selection_item = 2131231322;
        public static int overflow_menu_text_color = 2131231433;
        public static int password_toggle_selector = 2131231438;
        public static int recent_search_decoration = 2131231446;
        public static int search_edit_text_background = 2131231460;
        public static int search_ic_mic_black_24dp = 2131231468;
        public static int snowchat_ic_back_white = 2131231521;
        public static int topic_separator = 2131231532;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto = 2131296270;
        public static int roboto_light = 2131296271;
        public static int roboto_medium = 2131296272;

        private font() {
        }
    }

    public static final class ViewIds {
        public static int allButton = 2131361921;
        public static int allTopicsButton = 2131361924;
        public static int anchoredButtonsLayout = 2131361941;
        public static int anchoredControlContainer = 2131361942;
        public static int anchored_button = 2131361943;
        public static int attachFile = 2131361980;
        public static int avatarContainer = 2131361991;
        public static int avatarImageView = 2131361992;
        public static int backgroundContainer = 2131361995;
        public static int banners = 2131362011;
        public static int blockingView = 2131362035;
        public static int booleanContainer = 2131362039;
        public static int bottomSheetContainer = 2131362047;
        public static int bottomSheetFrame = 2131362050;
        public static int button = 2131362079;
        public static int carouselDotsView = 2131362131;
        public static int changeInputModeButton = 2131362154;
        public static int chat_banner_container = 2131362172;
        public static int chat_sub_header_banner = 2131362173;
        public static int checkbox = 2131362180;
        public static int checkmark = 2131362182;
        public static int clearSearchIcon = 2131362201;
        public static int closeButton = 2131362212;
        public static int composeView = 2131362239;
        public static int compose_avatar_view = 2131362240;
        public static int compose_view = 2131362241;
        public static int confirmButton = 2131362244;
        public static int contact_support_menu_item = 2131362249;
        public static int container = 2131362250;
        public static int contextTextView = 2131362262;
        public static int conversation_action_menu_item = 2131362267;
        public static int copy_menu_item = 2131362271;
        public static int dateTextView = 2131362312;
        public static int descriptionTextView = 2131362349;
        public static int divider = 2131362387;
        public static int dragHandle = 2131362425;
        public static int editText = 2131362451;
        public static int emptyView = 2131362465;
        public static int fragment_holder = 2131362610;
        public static int full_screen_video_layout = 2131362641;
        public static int headerTextView = 2131362682;
        public static int imageCarouselMaterialButton = 2131362730;
        public static int imageControlLayout = 2131362732;
        public static int imageView = 2131362738;
        public static int inlineControlContainer = 2131362764;
        public static int itemButton = 2131362800;
        public static int labelTextView = 2131362880;
        public static int latencyResponseText = 2131362902;
        public static int line_decoration = 2131362931;
        public static int linkButton = 2131362935;
        public static int linkContainer = 2131362936;
        public static int linkTextView = 2131362937;
        public static int live_agent_avatar = 2131362945;
        public static int loadingDotsIndicator = 2131362948;
        public static int logo_image_view = 2131362965;
        public static int mandatoryIndicator = 2131362977;
        public static int message = 2131363079;
        public static int mic = 2131363083;
        public static int multiLinkContainer = 2131363127;
        public static int multiLinkItem = 2131363128;
        public static int name = 2131363139;
        public static int network_status_banner = 2131363169;
        public static int network_status_text = 2131363170;
        public static int newMessagesButton = 2131363174;
        public static int noButton = 2131363182;
        public static int noResultsText = 2131363184;
        public static int noSearchResultsText = 2131363186;
        public static int openCamera = 2131363249;
        public static int openLibrary = 2131363254;
        public static int optionContainer = 2131363256;
        public static int optionSelectView = 2131363257;
        public static int optionsLayout = 2131363263;
        public static int optionsRecyclerView = 2131363264;
        public static int output_table = 2131363276;
        public static int paperClip = 2131363286;
        public static int password_toggle = 2131363327;
        public static int pickerAnchoredControlContainer = 2131363345;
        public static int pickerTitle = 2131363346;
        public static int progressBarContainer = 2131363379;
        public static int promotedTopicsContainer = 2131363391;
        public static int recyclerView = 2131363418;
        public static int root = 2131363455;
        public static int rowLayout = 2131363464;
        public static int rowTitle = 2131363465;
        public static int searchEditText = 2131363522;
        public static int searchIcon = 2131363523;
        public static int searchInput = 2131363525;
        public static int searchLayout = 2131363529;
        public static int seeAllTextView = 2131363591;
        public static int see_all_textview = 2131363593;
        public static int selectItems = 2131363600;
        public static int selectedButton = 2131363603;
        public static int selectedLayout = 2131363610;
        public static int selectionParent = 2131363615;
        public static int separator = 2131363618;
        public static int sheetContainer = 2131363633;
        public static int showMore = 2131363642;
        public static int sineVisualizerView = 2131363655;
        public static int skipButton = 2131363660;
        public static int skipQuestionButton = 2131363662;
        public static int snackbar_container = 2131363670;
        public static int spinner_container = 2131363688;
        public static int subTextView = 2131363723;
        public static int suggestionssRecyclerView = 2131363732;
        public static int syncStatus = 2131363761;
        public static int system_message_text_view = 2131363765;
        public static int table = 2131363770;
        public static int table_name_textview = 2131363771;
        public static int tailLinearLayout = 2131363786;
        public static int textLayout = 2131363801;
        public static int textView = 2131363808;
        public static int textViewAutofill = 2131363809;
        public static int thumbs_down_menu_item = 2131363836;
        public static int thumbs_up_menu_item = 2131363837;
        public static int titleLayout = 2131363846;
        public static int titleTextView = 2131363847;
        public static int title_text_view = 2131363851;
        public static int toolbar = 2131363863;
        public static int toolbar_layout = 2131363869;
        public static int topicCategoriesRecyclerView = 2131363887;
        public static int topicSearch = 2131363888;
        public static int topicSearchClear = 2131363889;
        public static int topic_selection_container = 2131363890;
        public static int topic_title_textView = 2131363891;
        public static int view_container = 2131364076;
        public static int voice_input = 2131364088;
        public static int waitTimeForAgentTextView = 2131364090;
        public static int waitingForAgentTextView = 2131364091;
        public static int webview = 2131364097;
        public static int yesButton = 2131364120;

        private ViewIds() {
        }
    }

    public static final class integer {
        public static int animation_duration = 2131427334;
        public static int nowchat_chooser_options_per_page = 2131427419;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_chat = 2131558434;
        public static int anchored_button_layout = 2131558467;
        public static int anchored_buttons_layout = 2131558468;
        public static int bottom_sheet_va_table = 2131558474;
        public static int cell_picture_carousel = 2131558488;
        public static int cell_topic = 2131558491;
        public static int chat_banners = 2131558499;
        public static int control_list_select = 2131558501;
        public static int control_text_input = 2131558502;
        public static int dialog_contact_support_cell = 2131558527;
        public static int dialog_file_type_selection = 2131558532;
        public static int dialog_large_image = 2131558535;
        public static int dialog_show_error = 2131558540;
        public static int fragment_chat = 2131558571;
        public static int fragment_citations = 2131558572;
        public static int fragment_full_screen_carousel = 2131558597;
        public static int fragment_list_picker = 2131558619;
        public static int fragment_topic_picker = 2131558677;
        public static int inline_composable_container_item = 2131558707;
        public static int inline_control_boolean_message = 2131558708;
        public static int inline_control_client_messsage = 2131558709;
        public static int inline_control_container = 2131558710;
        public static int inline_control_empty = 2131558711;
        public static int inline_control_html = 2131558712;
        public static int inline_control_html_card = 2131558713;
        public static int inline_control_image_output = 2131558714;
        public static int inline_control_image_response = 2131558715;
        public static int inline_control_link = 2131558716;
        public static int inline_control_loading_indicator = 2131558717;
        public static int inline_control_more_multipart = 2131558718;
        public static int inline_control_multi_link = 2131558719;
        public static int inline_control_multi_select_item_cell = 2131558720;
        public static int inline_control_option_select = 2131558721;
        public static int inline_control_option_select_more = 2131558722;
        public static int inline_control_option_select_page = 2131558723;
        public static int inline_control_picture_carousel = 2131558724;
        public static int inline_control_promoted_topics_message = 2131558725;
        public static int inline_control_select_cell = 2131558726;
        public static int inline_control_separator = 2131558727;
        public static int inline_control_server_message = 2131558728;
        public static int inline_control_single_link = 2131558729;
        public static int inline_control_single_select_item_cell = 2131558730;
        public static int inline_control_skip_question_message = 2131558731;
        public static int inline_control_system_action_message = 2131558732;
        public static int inline_control_table_output = 2131558733;
        public static int inline_control_topic_selection_message = 2131558734;
        public static int inline_control_typing_indicator = 2131558735;
        public static int inline_control_waiting_for_agent = 2131558736;
        public static int inline_unread_divider_control = 2131558737;
        public static int row_multi_link_item = 2131558981;
        public static int row_multi_select = 2131558982;
        public static int row_single_select = 2131559014;
        public static int row_topic_picker = 2131559020;
        public static int row_topic_picker_category = 2131559021;

        private layout() {
        }
    }

    public static final class menu {
        public static int chat_activity_menu = 2131689472;
        public static int chat_activity_selected_menu = 2131689473;

        private menu() {
        }
    }

    public static final class plurals {
        public static int expected_wait_time_in_minute = 2131886098;
        public static int sources_sheet_title = 2131886112;

        private plurals() {
        }
    }

    public static final class string {
        public static int action_blocked_message = 2132017221;
        public static int agent_typing_content_description = 2132017262;
        public static int all = 2132017266;
        public static int attachment = 2132017336;
        public static int attachment_name = 2132017337;
        public static int avatar_icon_content_description = 2132017342;
        public static int call_support = 2132017391;
        public static int chat_message_from_user_description = 2132017438;
        public static int chat_message_from_virtual_agent_content_description = 2132017439;
        public static int chat_message_input_content_description = 2132017440;
        public static int chat_message_timestamp_content_description = 2132017441;
        public static int choose_date = 2132017446;
        public static int choose_date_time = 2132017447;
        public static int choose_image = 2132017448;
        public static int choose_time = 2132017451;
        public static int connecting_network_connection = 2132017493;
        public static int contact_live_agent = 2132017500;
        public static int default_multipart_button_label = 2132017586;
        public static int default_time_query_label = 2132017591;
        public static int dismiss = 2132017627;
        public static int divider_content_description = 2132017633;
        public static int email_support = 2132017661;
        public static int end_conversation = 2132017677;
        public static int end_conversation_warning = 2132017678;
        public static int err_no_app_for_action = 2132017731;
        public static int err_no_email_available = 2132017735;
        public static int err_no_number_available = 2132017738;
        public static int error_dialog_message = 2132017768;
        public static int error_dialog_refresh_button = 2132017769;
        public static int error_dialog_title = 2132017770;
        public static int feedback_error = 2132017798;
        public static int feedback_success = 2132017800;
        public static int file_selection_attach_file = 2132017806;
        public static int file_selection_error = 2132017807;
        public static int file_selection_open_camera = 2132017808;
        public static int file_selection_open_library = 2132017809;
        public static int file_upload_button = 2132017818;
        public static int file_uploaded = 2132017819;
        public static int full_screen_image = 2132017861;
        public static int go = 2132017884;
        public static int image_content_description = 2132017926;
        public static int inline_control_image = 2132018005;
        public static int inline_control_image_response = 2132018006;
        public static int keyboard_button = 2132018053;
        public static int live_agent = 2132018112;
        public static int live_agent_avatar_content_description = 2132018113;
        public static int live_agent_no_agent_available = 2132018114;
        public static int loading_content_description = 2132018115;
        public static int logo_content_description = 2132018133;
        public static int main_image = 2132018156;
        public static int map_your_location = 2132018171;
        public static int menu_contact_support = 2132018248;
        public static int menu_copy = 2132018249;
        public static int menu_new_conversation = 2132018250;
        public static int menu_refresh_conversation = 2132018251;
        public static int menu_thumbs_down = 2132018252;
        public static int menu_thumbs_up = 2132018253;
        public static int microphone_button = 2132018256;
        public static int new_message_text = 2132018352;
        public static int new_messages = 2132018353;
        public static int no = 2132018358;
        public static int no_network_connection = 2132018375;
        public static int no_search_results = 2132018378;
        public static int not_selected = 2132018388;
        public static int number_selected = 2132018413;
        public static int picker_show_more = 2132018531;
        public static int please_choose_an_image = 2132018547;
        public static int please_choose_an_option = 2132018548;
        public static int please_enter_your_response = 2132018549;
        public static int please_select_your_choices = 2132018551;
        public static int please_upload_item = 2132018552;
        public static int prompting_geolocation = 2132018572;
        public static int recent_searches = 2132018590;
        public static int search = 2132018657;
        public static int see_all_table = 2132018674;
        public static int see_all_topics = 2132018675;
        public static int select = 2132018676;
        public static int selected = 2132018678;
        public static int send_choice = 2132018682;
        public static int send_choices = 2132018683;
        public static int show_less = 2132018740;
        public static int show_more = 2132018743;
        public static int showing_map_display = 2132018745;
        public static int skip_this_question = 2132018764;
        public static int start_new_conversation = 2132018774;
        public static int sync_error = 2132018791;
        public static int system_error = 2132018797;
        public static int table_content_description = 2132018808;
        public static int take_a_picture = 2132018809;
        public static int tap_to_speak = 2132018811;
        public static int topic_picker_close_content_description = 2132018835;
        public static int topic_picker_close_search_description = 2132018836;
        public static int topic_picker_see_all_topics = 2132018837;
        public static int topic_picker_title_all = 2132018838;
        public static int topic_search_clear_content_description = 2132018839;
        public static int unread_divider_content_description = 2132018874;
        public static int upload_file = 2132018891;
        public static int uploading = 2132018900;
        public static int view_sources = 2132018921;
        public static int virtual_agent = 2132018923;
        public static int virtual_agent_typing = 2132018924;
        public static int waiting_for_live_agent = 2132018941;
        public static int yes = 2132018950;

        private string() {
        }
    }

    public static final class style {
        public static int Dialog_FullScreen = 2132083027;
        public static int NowChat = 2132083077;
        public static int NowChat_AlertDialogTheme = 2132083078;
        public static int NowChat_Background_DatePicker_Style = 2132083079;
        public static int NowChat_Base = 2132083080;
        public static int NowChat_Button = 2132083081;
        public static int NowChat_Button_DatePicker_Style = 2132083082;
        public static int NowChat_Button_Inline = 2132083083;
        public static int NowChat_Button_Solid = 2132083084;
        public static int NowChat_Button_TextAppearance = 2132083085;
        public static int NowChat_DatePicker_Style = 2132083086;
        public static int NowChat_NegativeButtonStyle = 2132083087;
        public static int NowChat_PickerButtons = 2132083088;
        public static int NowChat_PopUp = 2132083089;
        public static int NowChat_PositiveButtonStyle = 2132083090;
        public static int NowChat_SkipButton = 2132083091;
        public static int NowChat_TextButton_Style = 2132083092;
        public static int NowChat_ToolbarTheme = 2132083093;
        public static int NowChat_Transparent = 2132083094;
        public static int TextInputLayoutAppearance = 2132083346;
        public static int TopicSearchTheme = 2132083567;
        public static int avatar_style = 2132083949;
        public static int hyperlink_text_padding = 2132083959;
        public static int inline_control_client_padding = 2132083961;
        public static int inline_control_server_padding = 2132083962;
        public static int inline_control_standard_cell_style = 2132083963;
        public static int inline_control_standard_client_cell_style = 2132083964;
        public static int inline_control_standard_margins = 2132083965;
        public static int inline_control_text_view_style = 2132083966;
        public static int multi_link_padding = 2132083979;
        public static int promoted_inline_control_standard_cell_style = 2132083981;
        public static int promoted_multi_link_padding = 2132083982;
        public static int single_select_item_style = 2132083985;

        private style() {
        }
    }

    public static final class styleable {
        public static int MaxHeightLinearLayout_maxHeight = 0;
        public static int MaxHeightRecyclerView_maxHeight = 0;
        public static int TailLinearLayout_tailDirection = 0;
        public static int TailLinearLayout_tailRadius = 1;
        public static int TailLinearLayout_tailStrokeEnabled = 2;
        public static int[] MaxHeightLinearLayout = {2130969535};
        public static int[] MaxHeightRecyclerView = {2130969535};
        public static int[] TailLinearLayout = {2130969976, 2130969977, 2130969978};

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132213762;

        private xml() {
        }
    }
}
