/*
 * Declares the media preview layout's views and bindable state for a generated subclass: the
 * constructor stores the image, the included title toolbar and the video view, and the getters
 * return whatever the subclass setters last stored.
 */
package databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ToolbarTitleBinding;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.sdk.ui.views.ZoomableNowImageView;
import theme.ThemeColors;

/**
 * Base binding of the media preview (activity_preview_media): the included toolbar, the zoomable
 * image and the video; the media type shows one of the two.
 */
public abstract class ActivityPreviewMediaBinding extends ViewDataBinding {
  @NonNull
  public final ZoomableNowImageView imageView;

  @NonNull
  public final ToolbarTitleBinding toolbarLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * Any value, null included, is accepted; the subclass only compares it with IMAGE and VIDEO to
   * pick each view's visibility.
   */
  @Bindable
  protected PreviewMediaActivity.MediaType mMediaType;

  /**
   * Set through setNetworkState, which the subclass also uses to observe it.
   */
  @Bindable
  protected LiveData<ThemeColors> mNetworkState;

  protected ActivityPreviewMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZoomableNowImageView imageView, ToolbarTitleBinding toolbarLayout, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.toolbarLayout = toolbarLayout;
    this.videoView = videoView;
  }

  public abstract void setMediaType(@Nullable PreviewMediaActivity.MediaType mediaType);

  @Nullable
  public PreviewMediaActivity.MediaType getMediaType() {
    return mMediaType;
  }

  public abstract void setNetworkState(@Nullable LiveData<ThemeColors> networkState);

  @Nullable
  public LiveData<ThemeColors> getNetworkState() {
    return mNetworkState;
  }
}
