/*
 * Declares the duration filter dialog's views and two bindable variables, whether a duration is
 * chosen and the theme colors. Both are plain values rather than LiveData. A generated subclass
 * implements the setters and repaints from them. The public fields give code holding the binding
 * the pickers and buttons, and the getters return the last values set, or null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeColors;

/**
 * Base for the binding of R.layout.filter_duration: the duration filter's dialog with its title,
 * the summary of the picked duration, the day, hour and minute pickers and the confirm, cancel and
 * reset buttons.
 */
public abstract class FilterDurationBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button resetButton;

  /**
   * Boxed; the subclass treats null the same as false.
   */
  @Bindable
  protected Boolean mHasDuration;

  /**
   * A plain object, not LiveData, so a changed theme reaches the views only through another call
   * to setThemeColors.
   */
  @Bindable
  protected ThemeColors mThemeColors;

  protected FilterDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView durationText, NumberPicker dayPicker, NumberPicker hourPicker,
      NumberPicker minutePicker, Button confirmButton, Button cancelButton, Button resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.durationText = durationText;
    this.dayPicker = dayPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.resetButton = resetButton;
  }

  public abstract void setHasDuration(@Nullable Boolean hasDuration);

  @Nullable
  public Boolean getHasDuration() {
    return mHasDuration;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }
}
