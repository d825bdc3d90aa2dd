package app.servicenow;

import android.content.Context;
import android.net.Uri;

/**
 * Handler for URIs.
 */
public interface UriHandler {

    /**
     * Attempts to handle the given URI.
     *
     * @param uri     The URI to handle
     * @param context The Android context
     * @return true if the URI was handled, false otherwise
     */
    boolean handleUri(Uri uri, Context context);
    
}
