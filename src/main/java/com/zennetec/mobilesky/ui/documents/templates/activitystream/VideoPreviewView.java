/*
 * Shows a video attachment tile that tracks whether the file is cached, downloads it through the
 * REST client with progress on a DownloadProgressButton, and extracts a preview frame on an io
 * thread once the file is cached. bind clears the old frame, picks the vault key (the file name
 * online, the split resolved path offline), checks the cache by exact length, and loads the frame
 * on a hit. A tap opens a cached file, in PreviewMediaActivity when the policy blocks contact
 * collection and otherwise in an external app. A tap on a file that is not cached starts a
 * download, which the button can also start or cancel.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

import app.rest.RestCallback;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.ui.common.Severity;

import app.databinding.VideoPreviewViewBinding;

import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.disposables.Disposable;

import com.zennetec.mobilesky.utils.ContextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import app.browser2.CollectionPolicy;

import app.servicenow.ServiceNowManager;

import app.storage.FileVault;

import theme.ThemeColors;

public class VideoPreviewView extends ConstraintLayout implements DownloadProgressButton.ClickListener {

    /**
     * The layout reads these observables; statusText holds a string resource id rather than text.
     */
    static public class VideoPreviewViewState {
        // region Fields
        public final ObservableBoolean isDownloaded = new ObservableBoolean();
        public final ObservableInt statusText = new ObservableInt();
        public final ObservableBoolean isOffline = new ObservableBoolean();
        public final ObservableBoolean hasNoFile = new ObservableBoolean();
        // endregion
    }

    // region Fields
    private UrlModel urlModel;
    /**
     * These fields are package-private so the app component can inject them in init, and they are
     * null before that.
     */
    FileVault fileCache;
    /** Provides the REST client when needed */
    ServiceNowManager restClientProvider;

    CollectionPolicy deviceCapabilities;

    OfflineModeController connectivity;
    AttachmentHelper attachmentUrlResolver;
    /**
     * Builds the media data source that reads the video straight from the vault for frame
     * extraction.
     */
    FileVaultMediaDataSource.Factory dataSourceFactory;
    /**
     * Each view has one retriever, which gets a new data source on every frame load.
     */
    MediaMetadataRetriever frameRetriever;

    /**
     * This is the vault key, shared by the cache check, the download target, frame extraction and
     * opening.
     */
    private String[] filePaths;
    private String mimeType;

    VideoPreviewViewBinding binding;
    final VideoPreviewViewState viewState = new VideoPreviewViewState();
    private ThemeColors themeColors;
    /**
     * The subscription is kept so a new bind or frame load can cancel an extraction that is still
     * running, which stops a stale frame from landing on a reused view.
     */
    private Disposable frameSubscription;

    // endregion

    // region constructor
    public VideoPreviewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    // endregion

    @SuppressLint("CheckResult")
    public void bind(final UrlModel media, final long sizeInBytes, final String mimeType, final String fileName, final ThemeColors themeColors) {
        this.urlModel = media;
        this.mimeType = mimeType;
        this.themeColors = themeColors;

        // clear previous frame
        if (frameSubscription != null && !frameSubscription.isDisposed()) {
            // Disposing drops a frame still being extracted for the earlier binding, and the next
            // line clears the image.
            frameSubscription.dispose();
        }
        binding.previewImageView.setImageBitmap(null);

        viewState.statusText.set(ResourceIds.sn_mc_load);
        viewState.hasNoFile.set(false);
        // Online the key is the file name alone; offline the split resolved path replaces it.
        filePaths = new String[]{fileName};
        boolean isDownloaded;
        if (connectivity.isOffline()) {
            String userAttachmentPath = attachmentUrlResolver.getFullUrlResolved(media);
            // Offline with no resolved path, the file is marked missing, taps show the offline
            // error, and the cache check is skipped entirely.
            if (userAttachmentPath == null){
                viewState.hasNoFile.set(true);
                viewState.isDownloaded.set(false);
                setOnClickListener((View view) -> showErrorSnackbar(themeColors, view));
                return;
            }
            filePaths = attachmentUrlResolver.splitUrls(userAttachmentPath);
        }
        try {
            // The file counts as cached only if its length equals the expected size exactly. A
            // missing or unreadable file counts as not downloaded.
            isDownloaded = fileCache.hasKey(filePaths) && fileCache.getEntryLength(filePaths) == sizeInBytes;
        } catch (IOException ignore) {
            isDownloaded = false;
        }
        viewState.isDownloaded.set(isDownloaded);

        if (isDownloaded) {
            // Only a cached file gets a preview frame; otherwise the tile waits for a tap or the
            // button.
            loadFrame();
        }

        setOnClickListener((View view) ->onViewClick(view));
    }

    // region DownloadProgressButton.ClickListener implementation
    @Override
    public void onDownloadClick() {
        startDownload();
    }

    @Override
    public void onCancelClick() {
        cancelDownload();
    }
    // endregion

    @BindingAdapter("themeColors")
    public static void setThemeColors(VideoPreviewView v, ThemeColors colors) {
        v.binding.colorView.setBackgroundColor(colors.getBackgroundColor());
        v.binding.filenameTextView.setTextColor(colors.getTextColor());
        v.binding.downloadButton.setThemeColors(colors);
    }

    /**
     * The request is cancelled by model only when both a sync client and a model exist, but the
     * status text and the button are reset in every case.
     */
    private void cancelDownload() {
        if (restClientProvider.getSyncComponent() != null) {
            if (urlModel != null) {
                restClientProvider.getSyncComponent().cancel(urlModel);
            }
        }
        viewState.statusText.set(ResourceIds.sn_mc_load);
        binding.downloadButton.setIsLoading(false);

    }

    private void startDownload() {
        // Offline, this returns without any message. Without a sync client, it returns before
        // touching the button.
        if (connectivity.isOffline()) {
            Timber.d("Offline - no downloading the file");
            return;
        }

        if (restClientProvider.getSyncComponent() == null) {
            return;
        }

        viewState.statusText.set(ResourceIds.sdui_list_loading);
        binding.downloadButton.setIsLoading(true);

        // The sync client is fetched again here; the else branch runs only if it has become null
        // since the check above.
        if (restClientProvider.getSyncComponent() != null) {
            restClientProvider.getSyncComponent().download(false,
                    urlModel, new RestCallback<Map<String, String>>() {
                        @Override
                        public void onProgress(int currentProgressPercent) {
                            // A percent from 0 to 100, such as 42, sets determinate progress. Any
                            // other value, such as -1, switches the button to indeterminate.
                            if (currentProgressPercent >= 0 && currentProgressPercent <= 100) {
                                binding.downloadButton.setProgress(currentProgressPercent);
                                binding.downloadButton.setIndeterminate(false);
                                binding.executePendingBindings();
                            } else {
                                binding.downloadButton.setIndeterminate(true);
                            }

                        }

                        @Override
                        public void onSuccess(Map<String, String> headers) {
                            onDownloadSuccess();
                        }

                        @Override
                        public void onError(Exception error) {
                            onDownloadError(error);
                        }
                    }, filePaths);
        } else {
            Timber.d("Rest client is lost");
        }

    }

    @SuppressLint("CheckResult")
    private void onDownloadSuccess() {
        viewState.statusText.set(ResourceIds.sn_mc_load);
        viewState.isDownloaded.set(true);
        binding.downloadButton.setIsLoading(false);
        // The file is now in the vault, so the frame can be extracted.
        loadFrame();
    }

    private void onDownloadError(Exception error) {
        viewState.statusText.set(ResourceIds.sn_mc_load);
        viewState.isDownloaded.set(false);
        binding.downloadButton.setIsLoading(false);
        // The tile is reset to not downloaded so the next tap retries, and then the error is shown
        // on this view.
        CustomSnackbar.makeWithResId(ResourceIds.failed_download,
                Severity.ERROR, themeColors).showOnView(VideoPreviewView.this);
    }

    private void onFrameError(Throwable error) {
        // If the message contains "setDataSource failed" or "setDataSourceCallback failed", the
        // file stays marked downloaded and no snackbar appears, so a tap still opens it. Any other
        // error marks the file not downloaded, so the next tap downloads it again.
        if (isSamsungFrameError(error)){
            Timber.e("Error loading the frame on Samsung device.");
            viewState.isDownloaded.set(true);
            binding.downloadButton.setIsLoading(false);
        } else {
            Timber.e(error, "Error loading video frame");
            viewState.isDownloaded.set(false);
            binding.downloadButton.setIsLoading(false);
            CustomSnackbar.makeWithResId(ResourceIds.sdui_failed_error_load_video,
                    Severity.ERROR, themeColors).showOnView(VideoPreviewView.this);
        }

    }

    private boolean isSamsungFrameError(Throwable err){
        // The check is null-safe: a null error or a null message counts as no match.
        return (err != null) && (err.getMessage() != null) && (err.getMessage().contains("setDataSource failed") || err.getMessage().contains("setDataSourceCallback failed"));
    }

    // region Private Methods
    private void init(Context context) {
        // Injection runs before inflation, so connectivity is set by the time isOffline is read
        // below.
        final SkyNowApp app = (SkyNowApp) ContextUtils.findActivity(context).getApplication();
        app.getAppComponent().inject(this);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIdsPrimary.view_video_preview, this, true);
        // This value is read once here, and bind does not refresh it.
        viewState.isOffline.set(connectivity.isOffline());
        binding.setViewState(viewState);
        // Sends the button's download and cancel taps to onDownloadClick and onCancelClick.
        binding.downloadButton.setClickListener(this);
    }

    private void showErrorSnackbar(ThemeColors themeColors, View view) {
        CustomSnackbar.makeWithResId(ResourceIds.sdui_offline_failed_to_download, Severity.ERROR, themeColors).showOnView(this);
    }

    private void onViewClick(View view) {
        if (viewState.isDownloaded.get()) {
            openVideo();
        } else {
            startDownload();
        }
    }

    private void showFrame(Bitmap frame) {
        // In RxJava 3, a null returned from the Maybe callable completes it empty, so showFrame is
        // not called at all and the cleared image stays.
        if (frame != null) {
            binding.previewImageView.setImageBitmap(frame);
        }
    }

    private Bitmap extractFrame() throws FileNotFoundException {
        // A FileNotFoundException from the factory reaches onFrameError through the Maybe.
        FileVaultMediaDataSource dataSource = dataSourceFactory.create(fileCache, filePaths);
        frameRetriever.setDataSource(dataSource);
        return frameRetriever.getFrameAtTime();
    }

    private void openVideo() {
        final File file;
        try {
            file = fileCache.getFile(filePaths);
        } catch (FileNotFoundException e) {
            // If the vault file is gone, the tile drops back to not downloaded and downloads again
            // instead of showing an error.
            viewState.isDownloaded.set(false);
            startDownload();
            return;
        }
        Uri fileUri = FileProvider.getUriForFile(getContext(),
                "com.zennetec.public.peoplecentral.requestor.fileprovider", file);
        // When the policy blocks contact collection, the video plays in the in-app preview, passed
        // as a URI string, instead of in an external app.
        if(deviceCapabilities.isContactCollectionBlocked()) {
            PreviewMediaActivity.startForMediaPath(getContext(), fileUri.toString(), PreviewMediaActivity.MediaType.VIDEO);
        } else {
            openWithExternalApp(fileUri);
        }
    }

    private void openWithExternalApp(Uri fileUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the receiving app read the FileProvider content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(fileUri, mimeType);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        } else {
            // The extension comes from the last key element: "clips/demo.mp4" gives ".mp4", and a
            // name with no dot gives an empty string.
            String extension = filePaths[filePaths.length - 1];
            int dotIndex = extension.lastIndexOf(".");
            extension = dotIndex >= 0 ? extension.substring(dotIndex) : "";
            String text = getContext().getString(ResourceIds.sdui_download_unsupported_extension, extension);
            CustomSnackbar.makeWithText(text, Severity.ERROR, themeColors).showOnView(this);
        }
    }

    private void loadFrame() {
        if (frameSubscription != null && !frameSubscription.isDisposed()) {
            frameSubscription.dispose();
        }
        // Extraction runs on an io thread, and the frame or the error is handled on the main
        // thread.
        frameSubscription = Maybe.fromCallable(() -> extractFrame())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFrame, this::onFrameError);
    }
    // endregion


}
