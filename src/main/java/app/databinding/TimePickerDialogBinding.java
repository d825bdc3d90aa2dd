/*
 * Declares the three views the time-picker dialog binding exposes and the themeColors variable
 * that its subclass applies to them. The fields are final and filled once by the subclass
 * constructor; the colours are read back through getThemeColors.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeColors;

/**
 * Base for the binding of R.layout.dialog_time_picker: the container the time picker is added to,
 * and the OK and cancel buttons.
 */
public abstract class TimePickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout timePickerContainer;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnCancel;

  /**
   * Written by the subclass's setThemeColors and read in its executeBindings. It is null until
   * set.
   */
  @Bindable
  protected ThemeColors mThemeColors;

  protected TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout timePickerContainer, Button btnOk, Button btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timePickerContainer = timePickerContainer;
    this.btnOk = btnOk;
    this.btnCancel = btnCancel;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }
}
