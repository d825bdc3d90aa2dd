/*
 * Exposes the label of a row_boolean_filter cell, its three radio buttons and the radio group
 * around them. It also holds one bindable ThemeColors value, which the subclass stores and flags
 * for rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.row_boolean_filter. A yes/no filter cell: its label and the all, yes and no radio buttons.
 */
public abstract class BooleanFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  /**
   * Set only through bindViewModel and read back by getViewModel, which returns null until a value
   * is bound.
   */
  @Bindable
  protected ThemeColors mViewModel;

  protected BooleanFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label,
      RadioGroup radioGroup1,
      RadioButton radio0,
      RadioButton radio1,
      RadioButton radio2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.radioGroup1 = radioGroup1;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void bindViewModel(@Nullable ThemeColors viewModel);

  @Nullable
  public ThemeColors getViewModel() {
    return mViewModel;
  }
}
