package app.resources;

import app.resources2.R;

/**
 * Text of messages: attachment uploads, the PIN-less device logout, section headers.
 */
public final class Strings {
    public static int uploadFailed = R.string.upload_failed;
    public static int noNetwork = R.string.no_network;
    public static int fileNotFound = R.string.file_not_found;
    public static int pinlessDeviceMessage = R.string.pinless_device_message;
    public static int header_content_description = R.string.header_content_description;
}
