/*
 * Renders a media cell as an image with a placeholder fallback and forwards taps on it to a media
 * listener. The first state comes from whether the media has a URL, and the image's load listener
 * then switches between the image and the placeholder.
 */
package app.cells;

import android.view.View;

import app.databinding.FileMediaBinding;

import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.ui.views.GlideImageDelegate;

import theme.ThemeColors;

import app.accessibility4.AccessibilityUtils;

public class ImageCellRenderer extends CellViewHolder<FileMediaBinding, MediaCell> {
    private final DocumentCellsAdapter.MediaListener mediaListener;

    ImageCellRenderer(FileMediaBinding binding, DocumentCellsAdapter.MediaListener mediaListener, javax.inject.Provider<ThemeColors> settingsProvider) {
        // No cell action listener is passed up; taps are handled here through mediaListener
        // instead.
        super(binding, null, settingsProvider);
        this.mediaListener = mediaListener;
    }

    /**
     * With error set, the image is hidden and both placeholder views are shown; otherwise the
     * reverse. Every call sets all three views.
     */
    private void updateLoadState(FileMediaBinding b, boolean error) {
        if( error ) {
            b.imageView.setVisibility(View.GONE);
            b.placeholderIcon.setVisibility(View.VISIBLE);
            b.placeholderView.setVisibility(View.VISIBLE);
        } else {
            b.placeholderView.setVisibility(View.GONE);
            b.placeholderIcon.setVisibility(View.GONE);
            b.imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindCell(MediaCell cell, FileMediaBinding b) {

        b.setCell(cell);
        b.setTheme(themeProvider.get());

        // show the placeholder when the media has no url
        boolean error = cell.getMedia().getUrl() == null || cell.getMedia().getUrl().isEmpty();
        updateLoadState(b, error);

        AccessibilityUtils.setMediaContentDescription(b.contentView, cell.getMedia());

        b.imageView.setLoadListener(new GlideImageDelegate.LoadListener() {
            @Override
            public void onError(Exception e) {
                // A failed or completed load overrides the URL-based state set above.
                updateLoadState(b, true);
            }

            @Override
            public void onComplete() {
                updateLoadState(b, false);
            }
        });

        b.getRoot().setOnClickListener((v) -> onMediaClick(cell, v));
    }

    // Passes the clicked media to the media listener, if any
    private void onMediaClick(MediaCell cell, View view) {
        if (mediaListener != null) {
            mediaListener.onMediaSelected(cell.getMedia());
        }
    }
}
