package app.resources;

import app.resources2.R;

/**
 * Text of the attachment upload messages.
 */
public final class Strings {
    public static int uploadFailed = R.string.upload_failed;
    public static int noNetwork = R.string.no_network;
    public static int fileNotFound = R.string.file_not_found;
}
