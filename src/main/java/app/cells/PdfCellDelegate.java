/*
 * Binds a PDF media cell: for PDF content it shows a preview of the first page, and for other
 * content types it shows a download button that saves the file and passes it to
 * FileShareUtils.shareFile. A preview comes from the first of three sources that works: a JPEG of
 * the first page stored by an earlier bind, the PDF already stored under the item's cached file
 * key, or a fresh download. Rendering loads the document with PdfBox, draws page 0 and posts the
 * bitmap to the main thread. One second later the bitmap is stored as a JPEG and its path is
 * recorded on the item, so a later bind can skip rendering.
 */
package app.cells;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.accessibility4.AccessibilityUtils;
import app.accessibility4.MimeCategory;
import app.databinding.PdfMediaBinding;
import app.download.DownloadCallback;
import app.download.Downloader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import app.resources2.OfflineModeController;
import app.resources2.R;
import app.storage.FileVault;
import theme.ThemeColors;
import app.ui.ColorUtils2;
import app.util.PdfPageRenderer;

import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.PdfMediaCell;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class PdfCellDelegate extends CellViewHolder<PdfMediaBinding, PdfMediaCell> {
    final FileVault fileStore;
    final IntentFactory intentFactory;
    final PdfPageRenderer pdfRenderer;
    private final OfflineModeController connectivity;
    private final Downloader downloader;
    final AssetManager assets;
    /**
     * Main-looper handler used only for the delayed cache-and-show step; bindCell clears its queue
     * so a page rendered for an earlier item is not cached or shown on the rebound views.
     */
    private final Handler cacheRenderHandler = new Handler(Looper.getMainLooper());

    PdfCellDelegate(
            PdfMediaBinding binding,
            Downloader downloader,
            OfflineModeController connectivity,
            javax.inject.Provider<ThemeColors> themeColorsProvider,
            IntentFactory intentFactory,
            FileVault fileStore,
            Context applicationContext,
            PdfPageRenderer pdfPageRenderer) {
        super(binding, null, themeColorsProvider);
        this.connectivity = connectivity;
        this.downloader = downloader;
        this.intentFactory = intentFactory;
        this.fileStore = fileStore;
        this.assets = applicationContext.getAssets();
        this.pdfRenderer = pdfPageRenderer;
    }

    /**
     * Posts through a new main-looper handler rather than cacheRenderHandler, so bindCell's
     * removeCallbacksAndMessages does not cancel it; the view updates run on the main thread
     * whichever thread called renderPdf.
     */
    private void postBitmap(ImageView i, Bitmap bitmap, PdfMediaBinding binding, PdfMediaCell item) {
        new Handler(Looper.getMainLooper()).post(() -> {
            showPreview(i, bitmap, binding, item);
        });
    }

    /**
     * True only when the owner's lifecycle is STARTED or RESUMED; a null owner counts as not
     * started.
     */
    final boolean isLifecycleStarted(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            return false;
        }

        Lifecycle.State currentState = lifecycleOwner.getLifecycle().getCurrentState();
        return currentState.isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Until the item has a cached file key, which onDownloaded sets, a tap on the container does
     * nothing.
     */
    private static void openPdf(PdfMediaCell item, MediaModel media, View view) {
        String cachedFilePath = item.getCachedFileKey();
        if (!TextUtils.isEmpty(cachedFilePath)) {
            int flag = 0;
            PdfViewActivity.start(view.getContext(), item.getTitle(), cachedFilePath, media.getContentType(), flag);
        }
    }

    /**
     * Used for non-PDF media: shows the spinner and hides the button before the download starts;
     * PdfDownloadCallback updates the flags when it finishes.
     */
    private void downloadAndOpen(final PdfMediaBinding binding, UrlModel urlModel,
                                 final String fileName, final MediaModel media, final View v) {
        binding.setLoading(true);
        binding.setShowDownload(false);

        downloader.download(urlModel, fileName, new PdfDownloadCallback(this, binding, v, fileName, media));
    }

    /**
     * Runs on the main thread via postBitmap; it displays the bitmap in the target view, ends
     * loading, then hands caching and the final layout to scheduleCacheRender.
     */
    private void showPreview(ImageView i, Bitmap bitmap, PdfMediaBinding binding, PdfMediaCell item) {
        i.setImageBitmap(bitmap);
        i.setMaxHeight(bitmap.getHeight());
        binding.setLoading(false);
        scheduleCacheRender(binding, bitmap, i, item);
    }

    /**
     * Removes the temporary render view, saves the bitmap under a name built from the redirect
     * URL, and records the path on the item so the next bindCell can decode it instead of
     * rendering. If saving fails, the recorded path is null and the next bind renders again.
     */
    private void cacheRenderedPage(final PdfMediaBinding binding, ImageView i, PdfMediaCell item, Bitmap bitmap) {
        binding.pageContainer.removeView(i);
        // Example: a redirect URL of a/b/c gives a_b_c, which is stored as
        // downloaded_pdf/a_b_c.jpg.
        String imagePath = item.getMedia().getUrl().getRedirectURL().replaceAll("/", "_");
        String[] cacheFile = saveBitmapToCache(bitmap, imagePath);
        item.setCachedFileImagePath(cacheFile);
        showRenderedPage(binding, bitmap, item);
    }

    /**
     * Preview taps go to the container, whose listener set in bindCell opens the PDF.
     */
    private static void forwardClick(final PdfMediaBinding binding, View v) {
        binding.container.performClick();
    }

    /**
     * The temporary ImageView is sized to the item's calculated page height and kept invisible; it
     * gives renderPdf a context and a target, and cacheRenderedPage later removes it and shows the
     * page in binding.preview.
     */
    private void renderCachedFile(final PdfMediaBinding binding, PdfMediaCell item) {
        ImageView i = new ImageView(binding.getRoot().getContext(), null);
        i.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.getCalculatedPageHeight()));
        i.setVisibility(View.INVISIBLE);
        binding.pageContainer.addView(i);
        try {
            renderPdf(fileStore.openFile(item.getCachedFileKey()), binding, i, item);
        } catch (FileNotFoundException e) {
            timber.log.Timber.e(e);
            binding.pageContainer.removeView(i);
            showError(binding);
        }
    }

    /**
     * The runnable captures this bind's binding and item; if bindCell runs again within the
     * one-second delay, its removeCallbacksAndMessages call discards the runnable.
     */
    private void scheduleCacheRender(final PdfMediaBinding binding, Bitmap bitmap, ImageView i, PdfMediaCell item) {
        Runnable runnable = () -> cacheRenderedPage(binding, i, item, bitmap);

        // The handler is bound to the main looper, so the delayed work runs there too.
        // Cache and show the rendered page after a short delay.
        cacheRenderHandler.postDelayed(runnable, 1000);
    }

    /**
     * Called after a successful download; the cached file key is set only once the downloaded file
     * opens, and the PDF then renders straight into binding.preview rather than into a temporary
     * view.
     */
    private void onDownloaded(final PdfMediaBinding binding, PdfMediaCell item, String fileName) {
        InputStream fileStream;
        try {
            fileStream = fileStore.openFile(fileName);
        } catch (FileNotFoundException e) {
            timber.log.Timber.e(e);
            return;
        }
        item.setCachedFileKey(fileName);
        renderPdf(fileStream, binding, binding.preview, item);
    }

    /**
     * Leaves only the error state visible.
     */
    private void showError(final PdfMediaBinding binding) {
        binding.setShowError(true);
        binding.setLoading(false);
        binding.setShowPreview(false);
        binding.setShowDownload(false);
    }

    /**
     * Final display step, used both for a freshly cached render and for a JPEG decoded in
     * bindCell. The count text always names page 1 because only the first page is rendered; with
     * 12 pages it reads "1 of 12".
     */
    private void showRenderedPage(final PdfMediaBinding binding, Bitmap bitmap, PdfMediaCell item) {
        String pagesCountText = "1" + " " + "of" + " " + item.getPagesCount();
        binding.setPageCountText(pagesCountText);

        final ImageView preview = binding.preview;
        preview.setImageBitmap(bitmap);
        preview.setOnClickListener(view -> forwardClick(binding, view));

        preview.setContentDescription(
                preview.getContext().getString(R.string.st_p_the_first_page));
        preview.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        Resources resources = binding.getRoot().getContext().getResources();
        // The frame grows from the default height set in bindCell to the rendered-preview height.
        binding.previewFrame.getLayoutParams().height = resources.getDimensionPixelSize(R.dimen.pdf_preview_rendered_height);

        binding.setShowError(false);
        binding.setLoading(false);
        binding.setShowPreview(true);
        binding.setShowDownload(false);
    }

    /**
     * Writes a full-quality JPEG into the vault's downloaded_pdf folder and returns the two-part
     * path that loadCachedBitmap reads back; any failure is logged and yields null.
     */
    private String[] saveBitmapToCache(Bitmap bitmap, String imagePath) {
        String folder = "downloaded_pdf";
        String fileName = imagePath + ".jpg";
        String[] path = {folder, fileName};
        try (FileOutputStream output = fileStore.openOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            return path;
        } catch (Exception e) {
            timber.log.Timber.e(e);
            return null;
        }
    }

    /**
     * Resets everything an earlier bind may have left behind before it chooses a path: the image,
     * the click listener, pending cache work, temporary render views, the frame height and the
     * state flags.
     */
    @Override
    protected void bindCell(final PdfMediaCell item, final PdfMediaBinding binding) {
        binding.setTheme(themeProvider.get());
        binding.progressBar.getIndeterminateDrawable().setTint(themeProvider.get().getAccentColor());
        binding.fileIcon.getDrawable().setTint(themeProvider.get().getForegroundColor());
        binding.pageCountText.setTextColor(themeProvider.get().getForegroundColor());
        final Drawable background = binding.container.getBackground();
        // mutate() gives this view its own drawable state, so the 65%-opacity filter does not tint
        // other views that share the same background.
        background.mutate().setColorFilter(
                ColorUtils2.withOpacity(themeProvider.get().getBackgroundColor(), 0.65f),
                PorterDuff.Mode.SRC);

        AccessibilityUtils.setMediaContentDescription(binding.previewFrame, item.getMedia());

        binding.preview.setImageBitmap(null);
        binding.preview.setOnClickListener(null);

        cacheRenderHandler.removeCallbacksAndMessages(null);
        binding.pageContainer.removeAllViews();

        Resources resources = binding.getRoot().getContext().getResources();
        binding.previewFrame.getLayoutParams().height = resources.getDimensionPixelSize(R.dimen.pdf_preview_default_height);

        binding.setLoading(false);
        binding.setShowError(false);
        binding.setShowPreview(false);
        binding.setShowDownload(false);

        MediaModel media = item.getMedia();
        // Missing media, a missing URL or offline mode each end the bind with only the error flag
        // set, because the reset above has already cleared loading.
        if (media == null) {
            binding.setShowError(true);
            return;
        }
        UrlModel urlModel = item.getMedia().getUrl();
        if (urlModel == null) {
            binding.setShowError(true);
            return;
        }

        if (connectivity.isOffline()) {
            binding.setShowError(true);
            return;
        }

        MimeCategory mime = MimeCategory.fromMimeType(media.getContentType());
        if (mime == MimeCategory.PDF) {
            binding.setLoading(true);

            // Lookup order is a decoded JPEG from an earlier cache step, then the stored PDF when
            // hasAllRequiredData is true, then a fresh download; a null path or an undecodable
            // image falls through to the later sources.
            String[] cachedFilePath = item.getCachedFileImagePath();
            Bitmap bitmap = cachedFilePath == null ? null : loadCachedBitmap(cachedFilePath);
            if (bitmap == null) {
                if (item.hasAllRequiredData()) {
                    renderCachedFile(binding, item);
                } else {
                    // Example: redirect URL a/b/c is saved as a_b_c.pdf, which matches the
                    // a_b_c.jpg name that cacheRenderedPage gives its preview.
                    String fileName = urlModel.getRedirectURL().replaceAll("/", "_") + ".pdf";
                    downloader.download(urlModel, fileName, new DownloadCallback() {
                        @Override
                        public void onError(Throwable error1) {
                            binding.setShowError(true);
                            binding.setLoading(false);
                            binding.setShowPreview(false);
                            binding.setShowDownload(false);
                        }

                        @Override
                        public void onSuccess() {
                            onDownloaded(binding, item, fileName);
                        }
                    });
                }
            } else {
                showRenderedPage(binding, bitmap, item);
            }
            // Set on every PDF path, including the download path, so a tap before the download
            // finishes finds no cached key and does nothing.
            binding.container.setOnClickListener(view -> openPdf(item, media, view));

        } else {
            binding.setShowDownload(true);

            // A random name per bind keeps downloads from different cells apart; repeated taps
            // within one bind reuse this name.
            final String fileName = UUID.randomUUID().toString() + ".tmp";

            binding.downloadButton.setOnClickListener(v ->
                    downloadAndOpen(binding, urlModel, fileName, media, v));
        }
    }

    /**
     * Returns null when the file can't be read or BitmapFactory can't decode it; bindCell then
     * renders the PDF or downloads it instead.
     */
    public Bitmap loadCachedBitmap(String[] cachedFilePath) {
        try (InputStream fileStream = fileStore.openFile(cachedFilePath)) {
            return BitmapFactory.decodeStream(fileStream);
        } catch (IOException e) {
            timber.log.Timber.e(e);
        }
        return null;
    }

    /**
     * Closes both the given stream and the document. Only page 0 is rendered, and the page count
     * is stored on the item first so showRenderedPage can show it. Any IOException, including one
     * from an unreadable PDF, puts the cell in the error state.
     */
    public void renderPdf(InputStream is, PdfMediaBinding binding, ImageView i, PdfMediaCell item) {
        String fileName = "pdf.jpg";
        // The JPEG copy in the app cache directory always uses the name pdf.jpg, so each render
        // overwrites the last one; the preview itself comes from the in-memory bitmap.
        String sampledImagePath = i.getContext().getApplicationContext().getCacheDir().getAbsolutePath() + "/" + fileName;
        try (InputStream input = is; PDDocument doc = PDDocument.load(input)) {
            item.setPagesCount(doc.getNumberOfPages());
            Bitmap bim;

            int RENDERED_PAGE_IDX = 0;
            bim = pdfRenderer.renderPage(i.getContext(), doc, RENDERED_PAGE_IDX);

            File file = new File(sampledImagePath);
            FileOutputStream fos = new FileOutputStream(file);
            bim.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            timber.log.Timber.d("Successfully rendered image to %s", sampledImagePath);

            postBitmap(i, bim, binding, item);
        } catch (IOException e) {
            timber.log.Timber.e(e, "PdfBox-Android-Sample Exception thrown while rendering file");

            showError(binding);
        }
    }
}
