/*
 * Binds a video cell so that exactly one of three views is visible. The error layout shows when
 * the media, its URL model or its full video URL is missing or invalid, the offline view shows
 * when offline, and the video player shows otherwise. The player gets the URL model and a launch
 * listener that forwards the cell and URL to the link listener, if one was given.
 */
package app.cells;

import android.view.View;
import android.webkit.URLUtil;

import app.accessibility4.AccessibilityUtils;
import app.databinding.VideoMediaBinding;
import app.resources2.OfflineModeController;
import theme.ThemeColors;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;

public class VideoCellDelegate extends CellViewHolder<VideoMediaBinding, MediaCell> {
    private final DocumentCellsAdapter.LinkListener videoListener;
    private final OfflineModeController connectivity;

    VideoCellDelegate(
            VideoMediaBinding binding,
            DocumentCellsAdapter.LinkListener videoListener, DocumentRepository repository,
            OfflineModeController connectivity, javax.inject.Provider<ThemeColors> themeColorsProvider) {
        super(binding, repository, null, themeColorsProvider);
        this.videoListener = videoListener;
        this.connectivity = connectivity;
    }

    /**
     * Valid only when the media and its URL model exist and URLUtil.isValidUrl accepts
     * getFullVideoUrl().
     */
    private boolean hasValidVideoUrl(MediaCell item) {
        MediaModel media = item.getMedia();
        UrlModel urlModel;
        return media != null && (urlModel = media.getUrl()) != null && URLUtil.isValidUrl(urlModel.getFullVideoUrl());
    }

    /**
     * With a null listener, a launch does nothing.
     */
    private void dispatchVideoClick(MediaCell item, UrlModel urlModel) {
        if (videoListener != null) {
            videoListener.onLinkSelected(item, urlModel);
        }
    }

    @Override
    protected void bindCell(MediaCell item, VideoMediaBinding binding) {
        binding.setTheme(themeProvider.get());
        binding.errorLayout.setTheme(themeProvider.get());

        AccessibilityUtils.setMediaContentDescription(binding.mediaFrame, item.getMedia());

        // Validity is checked before connectivity, so a bad URL shows the error layout even when
        // offline.
        if (!hasValidVideoUrl(item)) {
            binding.videoPlayer.setVisibility(View.GONE);
            binding.offlineView.setVisibility(View.GONE);
            binding.errorLayout.errorContainer.setVisibility(View.VISIBLE);
            return;
        }

        if (connectivity.isOffline()) {
            binding.videoPlayer.setVisibility(View.GONE);
            binding.errorLayout.errorContainer.setVisibility(View.GONE);
            binding.offlineView.setVisibility(View.VISIBLE);
        } else {
            binding.errorLayout.errorContainer.setVisibility(View.GONE);
            binding.offlineView.setVisibility(View.GONE);
            binding.videoPlayer.setVisibility(View.VISIBLE);
            MediaModel media = item.getMedia();
            if (media != null) {
                UrlModel urlModel = media.getUrl();
                if (urlModel != null) {
                    binding.videoPlayer.setVideoURL(urlModel);

                    // The listener captures this bind's item and URL model.
                    binding.videoPlayer.setLaunchListener(() -> dispatchVideoClick(item, urlModel));

                }
            }
        }
    }
}
