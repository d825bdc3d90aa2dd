/*
 * Base type of the full-screen video layout's binding: it holds the included header's own binding
 * and the player view, and leaves the dirty-flag logic to its subclass.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

/**
 * The full-screen video screen (layout activity_full_screen_video): the included header and the
 * player.
 */
public abstract class ActivityFullScreenVideoBinding extends ViewDataBinding {
  public final VideoHeaderBinding header;

  public final SuperVideoView videoView;

  protected ActivityFullScreenVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoHeaderBinding header, SuperVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.videoView = videoView;
  }
}
