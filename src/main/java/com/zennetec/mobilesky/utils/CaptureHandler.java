/*
 * Launches camera capture for an attachment picker and writes the result to a file in the given
 * directory. resolveLabel creates the output file and asks for camera permissions if they are
 * missing; otherwise it starts the capture activity, using getId() as the request code. perform is
 * called with a permission result and repeats resolveLabel once the permissions are held. The
 * pending outputFile carries over between those calls, so the retry writes to the same path.
 * Subclasses supply the MIME type, the permissions and the capture intent.
 */
package com.zennetec.mobilesky.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.accessibility4.MimeCategory;
import app.permissions.PermissionGroupsKt;
import app.permissions.PermissionManager;
import app.resources2.ResourceIds;

import java.io.File;

import jaldanix.AttachmentOptionsController;

public abstract class CaptureHandler implements AttachmentOptionsController.AttachmentHandler {
    protected final IntentFactory intentFactory;
    private final PermissionManager permissions;
    private final File directory;
    /**
     * Path of the capture in progress; null means the next resolveLabel call creates a new file.
     * It is package-private, so other classes in this package can read or reset it.
     */
    File outputFile;

    public CaptureHandler(PermissionManager permissions, File directory, IntentFactory intentFactory) {
        this.permissions = permissions;
        this.directory = directory;
        this.intentFactory = intentFactory;
    }

    @Override
    public String getFileName(Uri uri) {
        // Returns the MIME type whatever uri is passed.
        return getMimeType();
    }

    @Override
    public String resolveLabel(Fragment fragment, Consumer<Integer> errorHandler) {
        FragmentActivity ctx = fragment.getActivity();
        if (ctx == null) {
            return null;
        }

        // Set up the output file if none is pending
        if (this.outputFile == null) {
            // The suffix follows the MIME category: mp4 for MP4 and jpg for JPEG. Any other
            // category, or a null type, gets a timestamped file from FileShareUtils.
            if (getMimeType() != null) {
                switch (MimeCategory.fromMimeType(getMimeType())) {
                    case MP4:
                        this.outputFile = FileShareUtils.createFileWithSuffix(directory, "mp4");
                        break;
                    case JPEG:
                        this.outputFile = FileShareUtils.createFileWithSuffix(directory, "jpg");
                        break;
                    default:
                        this.outputFile = FileShareUtils.createTimestampedFile(directory);
                }
            } else {
                this.outputFile = FileShareUtils.createTimestampedFile(directory);
            }
        }

        // Have to ask for permissions first then fire intent
        if (!permissions.hasPermissions(getPermissions())) {
            // getId() doubles as the permission request code. The path is returned while
            // outputFile stays set, so the retry through perform reuses this file.
            permissions.requestPermissionsFromFragment(fragment, fragment.getString(ResourceIds.permission_rationale_camera), getPermissions(), getId());
            return this.outputFile.getAbsolutePath();
        }

        try {
            Intent intent = createIntent(ctx, outputFile);
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                fragment.startActivityForResult(intent, getId());
            } else {
                // No app can handle the intent: the error is reported, but the path is still
                // returned and outputFile is cleared below.
                errorHandler.accept(ResourceIds.error_no_activity_found);
            }
        } catch (IntentFactory.MAMBlockedException e) {
            errorHandler.accept(ResourceIds.error_party_decrypt);
            // outputFile is left set here, so the next call reuses the same file.
            return null;
        }

        // Null out for next capture call
        String outputFilePath = this.outputFile.getAbsolutePath();
        // Clearing it after a launch attempt makes the next capture start with a new file.
        this.outputFile = null;

        return outputFilePath;
    }

    @Override
    public void perform(Fragment fragment, String[] permissions, int[] grantResults, Consumer<Integer> errorHandler) {
        // Ignores the result arrays and re-checks the current permission state; if access is still
        // denied, nothing happens and outputFile stays pending.
        if (this.permissions.hasPermissions(getPermissions())) {
            resolveLabel(fragment, errorHandler);
        }
    }

    protected abstract String getMimeType();

    protected abstract String[] getPermissions();

    protected abstract Intent createIntent(FragmentActivity ctx, File outputFile) throws IntentFactory.MAMBlockedException;

    public static class ImageCapture extends CaptureHandler {
        public ImageCapture(PermissionManager permissions, File directory, IntentFactory intentFactory) {
            super(permissions, directory, intentFactory);
        }

        @Override
        public int getId() {
            // Request code for both the permission request and startActivityForResult.
            return 102;
        }

        @Override
        public String getTitle() {
            return "e107";
        }

        @Override
        public int getIconRes() {
            return ResourceIds.ic_camera_black_24dp;
        }

        @Override
        public String getMimeType() {
            return "image/jpeg";
        }

        @Override
        public String[] getPermissions() {
            return PermissionGroupsKt.cameraPermissions();
        }

        @Override
        protected Intent createIntent(FragmentActivity ctx, File outputFile) throws IntentFactory.MAMBlockedException {
            return intentFactory.createImageCaptureIntent(ctx, outputFile);
        }
    }

    public static class VideoCapture extends CaptureHandler {
        public VideoCapture(PermissionManager permissions, File directory, IntentFactory intentFactory) {
            super(permissions, directory, intentFactory);
        }

        @Override
        public int getId() {
            // Request code for both the permission request and startActivityForResult.
            return 103;
        }

        @Override
        public String getTitle() {
            return "e109";
        }

        @Override
        public int getIconRes() {
            return ResourceIds.ic_videocam_black_24dp;
        }

        @Override
        public String getMimeType() {
            return "video/mp4";
        }

        @Override
        public String[] getPermissions() {
            return PermissionGroupsKt.cameraPermissions();
        }

        @Override
        public Intent createIntent(FragmentActivity ctx, File outputFile) throws IntentFactory.MAMBlockedException {
            return intentFactory.createVideoCaptureIntent(ctx, outputFile);
        }
    }
}
