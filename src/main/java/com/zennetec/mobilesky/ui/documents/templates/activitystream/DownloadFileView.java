/*
 * Shows an attachment's name, type, size and icon, downloads the file into the file vault and
 * opens it. bind picks the vault key (the split offline path, otherwise the url string) and fills
 * the data-bound state. It then checks on an io thread for a cached entry of exactly the expected
 * length. A miss starts a download. A hit runs the isEncrypted check and reports a true result to
 * EncryptedFileListener. Tapping a downloaded file opens a JPEG in PreviewMediaActivity and any
 * other file through an intent, after the same check. Tapping a file that is not downloaded starts
 * a download that opens it when done.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.resources2.DrawableIds;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;

import app.rest.RestCallback;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.SnackbarFactory2;
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.ui.common.Severity;

import app.databinding.DownloadFileViewBinding;

import ui.lifecycle.ErrorReporter;


import com.zennetec.mobilesky.utils.ContextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Objects;

import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;

import app.storage.FileVault;

import app.accessibility4.MimeCategory;

import theme.ThemeColors;

public class DownloadFileView extends ConstraintLayout {
    /**
     * This is the model passed to the REST download call; bind sets it.
     */
    private UrlModel urlModel;
    private String contentType;
    /**
     * This is the vault key for the attachment. The cache check, the download target, the
     * isEncrypted check and the file lookup in openFile all share it.
     */
    private String[] filePaths;

    private DownloadFileViewBinding binding;
    /**
     * The field is volatile because RxJava and download callbacks set it and the click handler
     * reads it.
     */
    private volatile boolean downloaded;
    private final DownloadViewState viewState = new DownloadViewState();
    private EncryptedFileListener encryptedListener;

    /**
     * These fields are package-private so DownloadFileViewInjector can assign them. They stay null
     * until init has run the app component's inject.
     */
    OfflineModeController connectivity;
    ServiceNowManager restClientProvider;
    AttachmentHelper attachmentUrlResolver;
    FileVault fileCache;
    IntentFactory intentFactory;

    /**
     * The inflated layout reads these observable fields, so setting a value here updates the row
     * without touching views directly.
     */
    public static class DownloadViewState {
        // region Fields
        public final ObservableField<String> fileName = new ObservableField<>();
        public final ObservableField<String> fileType = new ObservableField<>();
        public final ObservableField<String> fileSize = new ObservableField<>();
        public final ObservableBoolean isDownloading = new ObservableBoolean();
        public final ObservableInt progress = new ObservableInt();
        public final ObservableBoolean isOfflineUnavailable = new ObservableBoolean();
        // endregion

        // region Methods
        public String getExtension() {
            // Returns the text from the last dot, dot included. For example, "report.final.pdf"
            // gives ".pdf", while a name with no dot, or no name yet, gives null.
            String fileName = this.fileName.get();
            if (fileName == null || !fileName.contains(".")) {
                return null;
            } else {
                return fileName.substring(fileName.lastIndexOf("."));
            }
        }
        // endregion
    }

    /**
     * Receives an EncryptedAttachmentException, on the main thread, whenever the isEncrypted check
     * on the vault key returns true.
     */
    public interface EncryptedFileListener {
        void onEncryptedFile(Exception error);
    }

    // region Constructor
    public DownloadFileView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection and inflation happen here, so the fields that bind uses are set before any
        // bind call.
        init(context);
    }
    // endregion

    // region Public Methods
    @SuppressLint("CheckResult")
    public void bind(final UrlModel model, String urlString, final long sizeInBytes, final String contentType, ThemeColors themeColors) {
        this.urlModel = model;
        this.contentType = contentType;
        binding.setThemeColors(themeColors);

        String fullPath = attachmentUrlResolver.getFullUrlResolved(model);
        // The key is reset so a key from an earlier bind of this view is not carried over.
        filePaths = null;
        // The key comes from the split resolved path only while offline and only when a resolved
        // path exists.
        if (connectivity.isOffline() && fullPath != null) {
            filePaths = attachmentUrlResolver.splitUrls(fullPath);
        }

        // filePaths is only filled here while it is null, so the offline key set above is kept.
        if (filePaths == null) {
            filePaths = new String[] { urlString };
        }

        try {
            // Decoding happens after the key is set, so the vault key keeps the raw url string
            // while the shown name is decoded. For example, "my%20notes.pdf" is shown as "my
            // notes.pdf". If decoding fails, the encoded text is shown.
            urlString = URLDecoder.decode(urlString, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }

        viewState.fileType.set(MimeCategory.fromMimeType(contentType).toString());
        viewState.fileName.set(urlString);
        // Cleared here; startDownload sets it again from the request handle.
        viewState.isDownloading.set(false);
        binding.thumbnail.setImageResource(iconForMimeType(contentType));

        // The lambda captures this bind's content type and model, and each bind replaces it.
        setOnClickListener(view -> onViewClick(contentType, model, view));

        // The length check runs on an io thread, and its result is handled on the main thread.
        checkDownloadedAsync(sizeInBytes).subscribe((isDownloaded) -> {
            downloaded = isDownloaded;
            if (!downloaded) {
                // When the file is missing or its length differs, it is downloaded without being
                // opened afterwards.
                startDownload(false);
            } else {
                getIsEncryptedSingle().subscribe((encrypted) -> onEncryptedResult(encrypted), ErrorReporter::report);
            }
            // while offline, show a static label instead of the size for files that are not downloaded
            if (connectivity.isOffline() && !downloaded) {
                viewState.fileSize.set(getContext().getString(ResourceIds.sdui_offline_worklist_attachment_not_downloaded));
                viewState.isOfflineUnavailable.set(true);
            } else {
                // Online, or offline with the file cached, the formatted size is shown; for
                // example, 1536 bytes shows as "1.5 KB".
                viewState.fileSize.set(formatFileSize(sizeInBytes));
                viewState.isOfflineUnavailable.set(false);
            }
        }, ErrorReporter::report);
    }

    public void setOnEncryptedFileListener(EncryptedFileListener listener) {
        this.encryptedListener = listener;
    }
    // endregion

    // region Private Methods
    private void init(Context context) {
        // The context must resolve to an Activity whose application is SkyNowApp; otherwise the
        // lookup or the cast fails before inflation.
        final SkyNowApp app = (SkyNowApp) ContextUtils.findActivity(context).getApplication();
        app.getAppComponent().inject(this);

        // Passing attachToParent as true makes the inflated layout a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIdsPrimary.view_download_file, this, true);
        binding.setViewState(viewState);
        setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onViewClick(String contentType, UrlModel content, View view) {
        if (downloaded) {
            // Only the exact string "image/jpeg" goes to the image preview. Every other type,
            // including null, goes through the isEncrypted check and an intent.
            if (Objects.equals(contentType, "image/jpeg")) {
                PreviewMediaActivity.startForImageUrl(getContext(), content, PreviewMediaActivity.MediaType.IMAGE);
            } else {
                checkEncryptedAndOpen();
            }
        } else {
            startDownload(true);
        }
    }

    /**
     * Declared to throw Throwable so it fits RxJava 3's Consumer, whose accept may throw.
     */
    private void onEncryptedResult(Boolean isEncryptedResult) throws Throwable {
        if (isEncryptedResult) {
            if (encryptedListener != null) {
                encryptedListener.onEncryptedFile(new EncryptedAttachmentException());
            }
        }
    }

    private Single<Boolean> checkDownloadedAsync(long contentLength) {
        return Single.fromCallable(() -> isDownloadedWithSize(contentLength))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Boolean isDownloadedWithSize(long sizeInBytes) throws Exception {
        // The check short-circuits, so the entry length is read only when the key exists. An entry
        // of 2000 bytes checked against an expected 2048 counts as not downloaded and leads to a
        // new download.
        return fileCache.hasKey(filePaths)
            && fileCache.getEntryLength(filePaths) == sizeInBytes;
    }

    @SuppressLint("CheckResult")
    private Single<Boolean> getIsEncryptedSingle() {
        // Each call builds a fresh Single, so every subscribe runs the vault check again.
        return Single.fromCallable(() -> isEncrypted())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Boolean isEncrypted() throws Exception {
        return fileCache.exists(filePaths);
    }

    @SuppressLint("CheckResult")
    private void checkEncryptedAndOpen() {
        Single<Boolean> isEncryptedSingle = getIsEncryptedSingle();
        isEncryptedSingle.subscribe((encrypted) -> openFile(encrypted), ErrorReporter::report);
    }

    private void openFile(Boolean isEncryptedResult) {
        // The result arrives asynchronously, so the view may have left the window by then; in that
        // case nothing is shown.
        if (!isAttachedToWindow()) {
            return;
        } else if (isEncryptedResult) {
            String text = getContext().getString(ResourceIds.file_encryption_txt);
            Activity activity = ContextUtils.findActivity(getContext());
            View contentView = activity.findViewById(ViewIds.snackbar_container);
            SnackbarFactory2.errorSnackbar(text, binding.getThemeColors()).showOnView(contentView);
            return;
        }
        final File file;
        try {
            // A missing vault file is only logged, and the user sees no message.
            file = fileCache.getFile(filePaths);
        } catch (FileNotFoundException e) {
            Timber.e(e);
            return;
        }
        // getUriForFile throws IllegalArgumentException unless this authority matches a
        // FileProvider declared in the manifest with a path that covers the file.
        Uri fileUri = FileProvider.getUriForFile(getContext(),
                "com.zennetec.public.peoplecentral.requestor.fileprovider", file);
        Intent intent;
        try {
            // Returns null when no app can handle the file, or throws MAMBlockedException when the
            // policy blocks opening it.
            intent = intentFactory.createOpenFileIntent(contentType, fileUri, getContext().getPackageManager());
        } catch (IntentFactory.MAMBlockedException e) {
            CustomSnackbar snackbar = CustomSnackbar.makeIndefiniteWithResId(ResourceIds.mam_app_blocked_from_opening,
                    Severity.ERROR, binding.getThemeColors())
                    .setAction(ResourceIds.action_dismiss, BaseTransientBottomBar::dismiss)
                    .withDuration(3);
            if (isAttachedToWindow()) {
                snackbar.showOnView(ContextUtils.findActivity(getContext()).findViewById(ViewIds.snackbar_container));
            }
            return;
        }
        if (intent != null) {
            getContext().startActivity(intent);
        } else {
            // When no app handles the file, the message names the extension, such as ".xyz", or
            // uses the missing-extension text when the name has no dot.
            String extension = viewState.getExtension();
            if (extension == null) {
                extension = getContext().getString(ResourceIds.sdui_download_unsupported_extension_missing);
            }
            if (isAttachedToWindow()) {
                Activity activity = ContextUtils.findActivity(getContext());
                CustomSnackbar.makeWithText(
                        getContext().getString(ResourceIds.sdui_download_unsupported_extension, extension),
                        Severity.ERROR, binding.getThemeColors())
                        .showOnView(activity.findViewById(ViewIds.snackbar_container));
            }
        }
    }

    private void startDownload(final boolean openAfterDownload) {
        // Offline, an automatic download only logs. A download started by a tap also shows a
        // message while the view is attached.
        if (connectivity.isOffline()) {
            Timber.d("Offline - no downloading the file");
            if (openAfterDownload && isAttachedToWindow()) {
                Activity activity = ContextUtils.findActivity(getContext());
                CustomSnackbar.makeWithResId(ResourceIds.sdui_offline_failed_to_download,
                        Severity.ERROR, binding.getThemeColors())
                        .showOnView(activity.findViewById(ViewIds.snackbar_container));
            }
            return;
        }
        // Without a sync client, the download is dropped with no message.
        RestClient restClient = restClientProvider.getSyncComponent();
        if (restClient == null) {
            Timber.d("Rest client is lost");
            return;
        }
        // The downloaded bytes are stored under filePaths, the same key that the length check and
        // openFile use.
        RestClient.RestRequestHandle handle = restClient.download(false, urlModel,
                new RestCallback<Map<String, String>>() {
                    @Override
                    public void onProgress(int currentProgressPercent) {
                        // The view is rebound only when the percent changes.
                        // executePendingBindings applies the change at once instead of waiting for
                        // the next frame.
                        if (viewState.progress.get() != currentProgressPercent) {
                            viewState.progress.set(currentProgressPercent);
                            binding.executePendingBindings();
                        }
                        Timber.d("Progress: %d percent", currentProgressPercent);
                    }

                    @Override
                    public void onError(Exception error) {
                        // The spinner is cleared. downloaded stays false, so a later tap retries.
                        viewState.isDownloading.set(false);
                        if (isAttachedToWindow()) {
                            Activity activity = ContextUtils.findActivity(getContext());
                            CustomSnackbar.makeWithResId(ResourceIds.failed_download,
                                    Severity.ERROR, binding.getThemeColors())
                                    .showOnView(activity.findViewById(ViewIds.snackbar_container));
                        }
                        Timber.d("Download error");
                        Timber.e(error);
                    }

                    @Override
                    @SuppressLint("CheckResult")
                    public void onSuccess(Map<String, String> headers) {
                        // This is set before the checks, so from now on a tap opens the file
                        // instead of downloading it.
                        downloaded = true;
                        viewState.isDownloading.set(false);
                        Timber.d("Download completed");
                        // This check feeds the listener. When opening was requested,
                        // checkEncryptedAndOpen runs a second check of its own.
                        Single<Boolean> isEncryptedSingle = getIsEncryptedSingle();
                        isEncryptedSingle.subscribe((isEncryptedResult) -> onEncryptedResult(isEncryptedResult), ErrorReporter::report);
                        if (isAttachedToWindow() && openAfterDownload) {
                            checkEncryptedAndOpen();
                        }
                    }
                }, filePaths);
        // The spinner reflects the handle's state right after the request is made.
        viewState.isDownloading.set(handle.isStarted() || handle.isRunning());
        Timber.d("Download started?: %s", handle.isStarted());
    }

    private int iconForMimeType(String mimeType) {
        if (mimeType != null) {
            // A null type, and any category other than the six listed, gets the generic icon.
            switch (MimeCategory.fromMimeType(mimeType)) {
                case WORD:      return DrawableIds.ic_word;
                case EXCEL:     return DrawableIds.ic_excel;
                case POWER_POINT: return DrawableIds.ic_powerpoint;
                case PDF:       return DrawableIds.ic_pdf;
                case MP4:       return DrawableIds.ic_mp4;
                case JPEG:      return DrawableIds.ic_jpg;
                default:        break;
            }
        }
        return DrawableIds.ic_unknown_file;
    }
    // endregion

    // region Helper Methods

    public static String formatFileSize(long size) {
        // Zero and negative sizes give "0" with no unit.
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};

        //---get unit, make sure it is within index bounds
        int unitIndex = (int) (Math.log10(size) / Math.log10(1024));
        // The unit index is the floor of log base 1024 of the size. For 1536 that is 1.058, so KB.
        // For 1,048,575 it is just under 2, so KB, shown as "1,024 KB". Sizes of 1024^5 and up
        // give index 5, which is past the table, so they are shown in plain bytes.
        if (unitIndex < 0 || unitIndex >= units.length) {
            return new DecimalFormat("#,##0.#").format(size) + " B";
        }
        // The pattern keeps at most one decimal and groups thousands by locale. In an English
        // locale, 1536/1024 gives "1.5 KB" and 1023 gives "1,023 B".
        return new DecimalFormat("#,##0.#")
                .format(size / Math.pow(1024, unitIndex)) + " " + units[unitIndex];
    }
    // endregion

    protected String getFileName() {
        // Returns the decoded name that bind set, or null before the first bind.
        return viewState.fileName.get();
    }
}
