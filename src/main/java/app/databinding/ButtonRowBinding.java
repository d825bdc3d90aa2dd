/*
 * Holds the seven views of the button_row layout as final public fields, and lets a caller get
 * this binding for a view that is already inflated. The class only stores view references and
 * declares no bindable variables of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ButtonRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View divider;

  protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton button, TextView labelView, TextView valueView,
      ConstraintLayout container, TextView titleView, TextView subtitleView, View divider) {
    // The superclass receives the binding component, root and local field count before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.labelView = labelView;
    this.valueView = valueView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
  }

  public static ButtonRowBinding bind(@NonNull View view) {
    // Uses the process-wide default component, so bind(view) gives the same result as
    // bindWithComponent(view, DataBindingUtil.getDefaultComponent()).
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ButtonRowBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this view against the button_row layout id.
    // The cast holds only when the view was inflated from that layout.
    return (ButtonRowBinding) bind(component, view, ResourceIdsPrimary.button_row);
  }
}
