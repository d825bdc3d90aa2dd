/*
 * Shared base for the two image attachment sources. Subclasses only fix getId: 104 for picking and
 * 106 for capturing. resolveLabel uses that id both to choose between the capture and pick intents
 * and as the request code for startActivityForResult. getFileName reports a content URI's MIME
 * type and defaults to an image wildcard.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import app.resources2.ResourceIds;

import jaldanix.AttachmentOptionsController;

public abstract class ImagePickerSource implements AttachmentOptionsController.AttachmentHandler {

    private final Context context;
    private final IntentFactory factory;

    public ImagePickerSource(Context context, IntentFactory factory) {
        this.context = context;
        this.factory = factory;
    }

    @Override
    public String getFileName(Uri uri) {
        if (uri == null) return null;
        ContentUtils.getFileName(this.context, uri);
        String mimeType = ContentUtils.getMimeType(this.context, uri);
        return mimeType == null ? "image/*" : mimeType;
    }

    @Override
    public void perform(Fragment host, String[] permissions, int[] grantResults, Consumer<Integer> messageConsumer) { }

    @Override
    public String getTitle() {
        return "e106";
    }

    @Override
    public int getIconRes() {
        return ResourceIds.resId2132017238;
    }

    @Override
    public String resolveLabel(Fragment fragment, Consumer<Integer> messageConsumer) {
        Context context = fragment.getActivity();
        // A detached fragment has no activity, so nothing is launched.
        if (context == null) return null;
        Intent intent;
        try {
            // Only id 106 captures; any other id, including 104, picks an existing image.
            if (this.getId() == 106) {
                intent = this.factory.createCaptureImageIntent(fragment);
            } else {
                intent = this.factory.createPickImageIntent(fragment);
            }
        } catch (IntentFactory.MAMBlockedException e) {
            // A blocked intent is reported through the consumer as a message id, and nothing is
            // launched.
            messageConsumer.accept(ResourceIds.resId2132017535);
            return null;
        }
        // When no app resolves the intent, an error id goes to the consumer instead of a launch.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // The id doubles as the request code, so the fragment's result handler can match the
            // result back to this source.
            fragment.startActivityForResult(intent, this.getId());
        } else {
            messageConsumer.accept(ResourceIds.resId2132017731);
        }
        return null;
    }

    public static class PickImageSource extends ImagePickerSource {

        public PickImageSource(Context ctx, IntentFactory ifact) {
            super(ctx, ifact);
        }

        @Override
        public int getId() {
            return 104;
        }
    }

    public static class CaptureImageSource extends ImagePickerSource {

        public CaptureImageSource(Context ctx, IntentFactory ifact) {
            super(ctx, ifact);
        }

        @Override
        public int getId() {
            return 106;
        }
    }
}
