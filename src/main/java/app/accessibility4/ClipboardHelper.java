/*
 * Writes clips to the system clipboard through the ClipboardManager service, which is looked up
 * from the given Context on every call. Both methods do nothing when that service is unavailable.
 * setClip is static, while clearClipboard needs an instance.
 */
package app.accessibility4;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Helper class that provides common functions related to clipboard.
 */

public class ClipboardHelper {
    public static void setClip(Context context, ClipData clip) {
        ClipboardManager cm =
            (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (cm == null) {
            return;
        }

        cm.setPrimaryClip(clip);
    }

    public void clearClipboard(Context context) {
        ClipboardManager cm =
            (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (cm != null) {
            // Clearing replaces the primary clip with a plain-text clip whose label and text are
            // both null.
            final ClipData emptyData = ClipData.newPlainText(null, null);

            cm.setPrimaryClip(emptyData);
        }
    }
}
