/*
 * Receives the result of a non-PDF download started by PdfCellDelegate.downloadAndOpen, updates
 * the cell's flags and, on success, shares the saved file using the delegate's file store, intent
 * factory and theme.
 */
package app.cells;

import android.view.View;

import app.databinding.PdfMediaBinding;
import app.download.DownloadCallback;

import com.zennetec.mobilesky.utils.FileShareUtils;
import com.zennetec.sdk.rest.models.general.MediaModel;

class PdfDownloadCallback implements DownloadCallback {
    final PdfCellDelegate outer;
    final PdfMediaBinding binding;
    final View view;
    final String fileName;
    final MediaModel media;

    PdfDownloadCallback(PdfCellDelegate outer, PdfMediaBinding binding, View v, String fileName, MediaModel media) {
        this.outer = outer;
        this.binding = binding;
        view = v;
        this.fileName = fileName;
        this.media = media;
    }

    @Override
    public void onError(Throwable error) {
        binding.setShowError(true);
        binding.setLoading(false);
    }

    @Override
    public void onSuccess() {
        binding.setShowDownload(true);
        binding.setLoading(false);
        // Sharing starts only while the binding's lifecycle owner is at least STARTED; the
        // download button is shown again either way.
        if (outer.isLifecycleStarted(binding.getLifecycleOwner())) {
            FileShareUtils.shareFile(
                view.getContext(),
                outer.fileStore,
                outer.intentFactory,
                fileName,
                media.getContentType(),
                binding.getRoot(),
                outer.themeProvider.get());
        }
    }
}
