/*
 * File helpers for saving and sharing. They create files named by a timestamp and an optional
 * extension, copy an InputStream into a cache file inside an RxJava Single, and look up display
 * names and extensions for URIs. shareFile drives the sharing path: it loads the file from
 * FileVault, wraps it in a FileProvider content URI, asks IntentFactory for an open-file intent
 * and shows an error snackbar at each failure point.
 */
package com.zennetec.mobilesky.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.resources2.ResourceIds;
import app.storage.FileVault;
import theme.ThemeColors;
import app.ui.common.Severity;
import ui.lifecycle.ErrorReporter;


import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.io.ByteStreamsKt;
import timber.log.Timber;

public class FileShareUtils {

    /**
     * SimpleDateFormat is not thread-safe, so this shared instance is used only inside the
     * synchronized block below; it produces 14 digits, from year down to second.
     */
    private static final DateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    private static String formatTimestamp() {
        synchronized (timestampFormat) {
            return timestampFormat.format(new Date());
        }
    }

    public static Single<File> saveStream(InputStream stream, String fileName, File cacheDir) {
        // The copy runs only when the Single is subscribed, on the subscriber's scheduler; each
        // new subscription runs the write again.
        return Single.create(emitter -> writeStreamToFile(fileName, cacheDir, stream, emitter));
    }

    public static File createTimestampedFile(File outputDir) {
        // With a null suffix, the file name is the bare timestamp with no dot.
        return createFile(formatTimestamp(), null, outputDir);
    }

    public static File createFileWithSuffix(File outputDir, String extension) {
        return createFile(formatTimestamp(), extension, outputDir);
    }

    public static File createFile(String fileName, String suffix, File outputDir) {
        // A null name falls back to the current timestamp.
        if (fileName == null) {
            fileName = formatTimestamp();
        }
        if (suffix != null) {
            // For example, name "photo" with suffix "jpg" becomes photo.jpg; a null suffix adds
            // nothing.
            fileName = fileName + "." + suffix;
        }
        return new File(outputDir, fileName);
    }

    public static File createFileForMimeType(File outputDir, String mimeType) {
        // getExtensionFromMimeType returns null for unmapped types, and the result is then a
        // timestamp file with no extension.
        String suffix = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        return createFileWithSuffix(outputDir, suffix);
    }

    private static String getFileExtension(ContentResolver contentResolver, Uri uri) {
        try {
            String displayName = getDisplayName(uri, contentResolver);
            // Takes everything after the last dot; a name with no dot is returned whole, because
            // lastIndexOf gives -1 and the substring starts at 0. A null display name throws
            // inside the try, and null is returned.
            return displayName.substring(displayName.lastIndexOf(".") + 1);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDisplayName(Uri uri, ContentResolver contentResolver) {
        String queriedName = queryDisplayName(uri, contentResolver);
        // Falls back to the last path segment when the resolver query yields no name.
        return queriedName == null ? getNameFromPath(uri) : queriedName;
    }

    private static String getNameFromPath(Uri uri) {
        if (uri == null) {
            return null;
        } else {
            String path = uri.getPath();
            // Only paths containing a slash yield a name; for example, /files/a.pdf gives a.pdf.
            return (path != null && path.contains("/")) ? path.substring(path.lastIndexOf('/') + 1) : null;
        }
    }

    private static String queryDisplayName(Uri uri, ContentResolver resolver) {
        if (uri == null) {
            return null;
        }

        String scheme = uri.getScheme();
        if (scheme != null && scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameColumnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameColumnIndex >= 0) {
                        return cursor.getString(nameColumnIndex);
                    }
                }

            } catch (SecurityException | IllegalArgumentException e) {
                // Permission and argument errors are reported and treated as "no name."
                ErrorReporter.report(e);
            }
        }
        return null;
    }

    /**
     * downstream receives the file only after the copy returns. An exception thrown before that
     * propagates out instead.
     */
    private static void writeStreamToFile(String fileName, File cacheDir, InputStream stream, SingleEmitter<File> downstream) throws Throwable {
        // With a null suffix, fileName is used as is, or a timestamp when fileName is null.
        File file = createFile(fileName, null, cacheDir);

        // Try-with-resources closes both streams even when the copy fails; the stream passed in is
        // closed too, so callers must not reuse it.
        try (FileOutputStream out = new FileOutputStream(file); InputStream input = stream) {
            Objects.requireNonNull(stream);
            // Copies in 8 KiB chunks.
            ByteStreamsKt.copyTo(stream, out, 8 * 1024);
        }
        downstream.onSuccess(file);
    }

    //Common helper code to share a stored file through android intents.
    public static void shareFile(Context context, FileVault fileVault, IntentFactory intentFactory, String fileId, String mimeType, View defaultParent, ThemeColors colors) {
        File fileToShare;
        try {
            // A missing file shows an error snackbar on defaultParent and returns before any URI
            // is built.
            fileToShare = fileVault.getFile(fileId);
        } catch (FileNotFoundException e) {
            Timber.e(e);
            CustomSnackbar.makeWithText(context.getString(ResourceIds.resId2132017752), Severity.ERROR, colors).showOnView(defaultParent);
            return;
        }

        // The authority string must match a FileProvider declared in the app manifest, or
        // getUriForFile throws.
        Uri fileUri = FileProvider.getUriForFile(
                context,
                "com.zennetec.public.peoplecentral.requestor.fileprovider",
                fileToShare);
        Intent viewDocumentIntent;
        try {
            viewDocumentIntent = intentFactory.createOpenFileIntent(mimeType, fileUri, context.getPackageManager());
        } catch (IntentFactory.MAMBlockedException e) {
            // A blocked intent gets an indefinite error snackbar with a dismiss action, and
            // nothing is launched.
            CustomSnackbar.makeIndefiniteWithResId(ResourceIds.resId2132017535, Severity.ERROR, colors)
                    .withAction(ResourceIds.resId2132017627, BaseTransientBottomBar::dismiss).withDuration(3).showOnView(defaultParent);
            return;
        }

        if (viewDocumentIntent != null) {
            // A chooser makes the user pick an app each time instead of going to a default
            // handler.
            Intent chooser = Intent.createChooser(viewDocumentIntent, context.getString(ResourceIds.resId2132017453));
            context.startActivity(chooser);
        } else {
            // A null intent from createOpenFileIntent leads to an error snackbar that names the
            // file's extension.
            String fileExtension = getFileExtension(context.getContentResolver(), fileUri);
            // When the URI yields no extension, the MIME type is shown in its place.
            fileExtension = fileExtension != null ? fileExtension : mimeType;
            CustomSnackbar.makeWithText(context.getString(ResourceIds.resId2132017732, fileExtension), Severity.ERROR, colors)
                    .showOnView(defaultParent);
        }
    }
}
