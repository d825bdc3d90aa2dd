/*
 * Reads file metadata for a content URI. queryFileInfo asks the ContentResolver for the MIME type,
 * then reads the display name and size from the first row of a query. getFileName and getMimeType
 * each run that query and pick one field, each with its own fallback. Every helper call issues a
 * fresh query.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import ui.lifecycle.ErrorReporter;

public class ContentUtils {

    /**
     * Result of one query; the name is empty when the display-name column is missing, and the size
     * is 0 when it is unknown.
     */
    public static class FileInfo {
        public final String name;
        public final String mimeType;
        public final long size;

        FileInfo(String name, String mimeType, long size) {
            this.name = name;
            this.mimeType = mimeType;
            this.size = size;
        }
    }

    public static FileInfo queryFileInfo(Context context, Uri uri) {
        // The type comes from the resolver, not the cursor, so it is known even when the row has
        // no name or size columns.
        String mimeType = context.getContentResolver().getType(uri);

        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null)) {

            // A null cursor or an empty result skips to the final return null, rather than
            // yielding a FileInfo with defaults.
            if (cursor != null && cursor.moveToFirst()) {
                String name = "";
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }

                String size = null;
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                // A SQL null size stays null and becomes 0 below; otherwise a string such as
                // "12345" is parsed to 12345L.
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                    size = cursor.getString(sizeIndex);
                }

                return new FileInfo(
                        name,
                        mimeType,
                        size == null ? 0 : Long.valueOf(size)
                );
            }

        } catch (SecurityException | IllegalArgumentException e) {
            // Permission failures and rejected URIs are reported and treated as "no info," so the
            // method returns null.
            ErrorReporter.report(e);
        }

        return null;
    }

    //Get normal file name instead of Uri pattern
    public static String getFileName(Context context, Uri uri) {
        String fileName = uri.getLastPathSegment();
        FileInfo info4Content = queryFileInfo(context, uri);
        if (info4Content == null) {
            return fileName;
        } else {
            String queriedName = info4Content.name;
            // The queried name wins over the path segment; an empty display name is not null, so
            // "" is returned as is.
            return queriedName == null ? fileName : queriedName;
        }
    }

    public static String getMimeType(Context context, Uri uri) {
        FileInfo info = queryFileInfo(context, uri);
        // Null when the query failed or found no row, even if the resolver knew the type.
        if (info == null) return null;
        return info.mimeType;
    }

}
