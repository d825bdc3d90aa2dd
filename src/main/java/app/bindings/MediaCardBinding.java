/*
 * Holds direct references to the seven views of the media card layout (a title, a video frame, two
 * images, a menu button and two containers), so callers reach them without lookups. The static
 * inflate methods create the layout and return its binding typed as this class. A concrete
 * subclass finds the views and passes them to the protected constructor, which only stores them.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class MediaCardBinding extends ViewDataBinding {
  public final TextView titleText;

  public final SixteenByNineFrameLayout videoFrame;

  public final ImageView thumbnail;

  public final NowImageView previewImage;

  public final AppCompatImageView menuButton;

  public final LinearLayout infoContainer;

  public final LinearLayout footerContainer;

  /**
   * Arguments must arrive in field order. Several share a type, for example the two LinearLayouts,
   * so swapping them would compile and quietly mix up the containers.
   */
  protected MediaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, SixteenByNineFrameLayout videoFrame, ImageView thumbnail,
      NowImageView previewImage, AppCompatImageView menuButton, LinearLayout infoContainer,
      LinearLayout footerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.videoFrame = videoFrame;
    this.thumbnail = thumbnail;
    this.previewImage = previewImage;
    this.menuButton = menuButton;
    this.infoContainer = infoContainer;
    this.footerContainer = footerContainer;
  }

  /**
   * Passes the app-wide default binding component, so callers needing no special component use
   * this overload.
   */
  public static MediaCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal inflates the mediaCard layout and builds its binding. parent only supplies
    // layout parameters unless attachToParent is true. The cast relies on that layout's binding
    // being this class.
    return (MediaCardBinding)ViewDataBinding.<MediaCardBinding>inflateInternal(inflater, videoplayer.Layouts.mediaCard, parent, attachToParent, component);
  }
}
