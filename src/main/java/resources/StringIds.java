package resources;

import app.resources2.R;

/**
 * String ids read by name.
 */
public final class StringIds {
    public static int logoutMessageTitle = R.string.logout_message_title;
    public static int messages_pin_enable_success = R.string.messages_pin_enable_success;
    public static int settings_security_pin = R.string.settings_security_pin;
    public static int qr_format_error = R.string.qr_format_error;
    public static int setting_up = R.string.setting_up;
    public static int network_error = R.string.network_error;
}
