/*
 * Exposes string resource ids from app.resources2.R as public static, non-final fields, for
 * passing wherever a string resource id is expected.
 */
package resources;

import app.resources2.R;

/**
 * String ids read by name.
 */
public final class StringIds {
    /**
     * The camelCase form of the resource name logout_message_title.
     */
    public static int logoutMessageTitle = R.string.logout_message_title;
    public static int messages_pin_enable_success = R.string.messages_pin_enable_success;
    public static int settings_security_pin = R.string.settings_security_pin;
    public static int qr_format_error = R.string.qr_format_error;
    public static int setting_up = R.string.setting_up;
    public static int network_error = R.string.network_error;
    public static int ui_preview_media = R.string.ui_preview_media;
    public static int ui_share_failed = R.string.ui_share_failed;
    public static int ui_mam_share_no_apps = R.string.ui_mam_share_no_apps;
    public static int ui_blank_value = R.string.ui_blank_value;
    public static int ui_accessibility_share = R.string.ui_accessibility_share;
    public static int actions = R.string.actions;
    /**
     * The field name differs from the resource name navigate_up_content_description, so searching
     * by either name alone misses uses of the other.
     */
    public static int homeContentDescription = R.string.navigate_up_content_description;
}
