/*
 * Lets the user attach any file. resolveLabel asks IntentFactory for a pick-file intent and
 * launches it from the given fragment with request code 105, the same value getId returns, so the
 * fragment's result callback can tell this source's results apart. getFileName reports the MIME
 * type of a returned content URI and falls back to a wildcard type.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import app.resources2.ResourceIds;

import java.io.File;

import jaldanix.AttachmentOptionsController;

public class AnyFileSource implements AttachmentOptionsController.AttachmentHandler {

    private final Context context;
    private final File file;
    private final IntentFactory intentFactory;

    public AnyFileSource(Context context, File file, IntentFactory intentFactory) {
        this.context = context;
        this.file = file;
        this.intentFactory = intentFactory;
    }

    @Override
    public String getFileName(Uri uri) {
        // A null URI yields null rather than a type.
        if (uri == null) return null;
        ContentUtils.getFileName(this.context, uri);
        String mimeType = ContentUtils.getMimeType(this.context, uri);
        return mimeType == null ? "*/*" : mimeType;
    }

    @Override
    public void perform(Fragment host, String[] permissions, int[] grantResults, Consumer<Integer> messageConsumer) {
    }

    @Override
    public int getId() {
        return 105;
    }

    @Override
    public String getTitle() {
        return "e108";
    }

    @Override
    public int getIconRes() {
        return ResourceIds.resId2132017218;
    }

    @Override
    public String resolveLabel(Fragment fragment, Consumer<Integer> messageConsumer) {
        Context context = fragment.getActivity();
        // A detached fragment has no activity, so nothing is launched and null is returned.
        if (context == null) return null;
        Intent intent;
        try {
            intent = this.intentFactory.createPickFileIntent(fragment);
        } catch (IntentFactory.MAMBlockedException e) {
            // A blocked intent is reported to the consumer as a message id, and no activity
            // starts.
            messageConsumer.accept(ResourceIds.resId2132017535);
            return null;
        }
        // resolveActivity is null when no installed app handles the intent; the consumer then gets
        // an error id instead of the launch failing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            fragment.startActivityForResult(intent, 105);
        } else {
            messageConsumer.accept(ResourceIds.resId2132017731);
        }
        // Every path returns null; the outcome reaches the caller only through the consumer or the
        // later activity result.
        return null;
    }
}
