package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a layout whose root holds one frame (id frameContainer) that content is put in.
 */
public abstract class BaseFrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  protected BaseFrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }
}
