package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract class for data bindings interfaces that contain just a frame layout.
 */
public abstract class AbstractFrameBinding extends ViewDataBinding {

  public final FrameLayout frame;

  /**
   * localFieldCount is the number of observable slots the subclass may register. frame is the only
   * view exposed.
   */
  protected AbstractFrameBinding(Object bindingComponent, View view, int localFieldCount,
FrameLayout frame) {
    super(bindingComponent, view, localFieldCount);

    this.frame = frame;
  }
}
