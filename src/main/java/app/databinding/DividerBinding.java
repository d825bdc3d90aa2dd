package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the button rows that divide the parameter form (ParameterTemplateBinding's top,
 * middle and bottom dividers): the row's button, which pages back through the form.
 */
public abstract class DividerBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  protected DividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
