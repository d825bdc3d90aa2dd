package app.bindings;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The full-screen video's header (layout video_header): the toolbar, which is the layout root, and
 * its back button, painted in the header colours the screen sets.
 */
public abstract class VideoHeaderBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final Toolbar toolbar;

  @Bindable
  protected int mHeaderColor;

  @Bindable
  protected int mHeaderTextColor;

  protected VideoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbar = toolbar;
  }

  public abstract void setHeaderColor(int headerColor);

  public abstract void setHeaderTextColor(int headerTextColor);
}
