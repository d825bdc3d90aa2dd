/*
 * Abstract holder for the tracking duration dialog's five views and its two bound variables: the
 * theme colours as a plain object and the dark flag as a LiveData. The subclass implements both
 * setters, and the getters return the stored fields so that code can read back what was bound.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;

/**
 * Base for the binding of R.layout.geolocation_time: the manual tracking duration dialog with its
 * title, hours picker, "no limit" switch and save/cancel buttons.
 */
public abstract class GeolocationTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final NumberPicker hoursPicker;

  @NonNull
  public final SwitchCompat noLimitSwitch;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button cancelButton;

  /**
   * This is a plain object that nothing observes, so a new palette reaches the views only through
   * setThemeColors.
   */
  @Bindable
  protected ThemeColors mThemeColors;

  /**
   * The subclass observes this, so a change in its value recolours the title.
   */
  @Bindable
  protected LiveData<Boolean> mIsDark;

  protected GeolocationTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, NumberPicker hoursPicker, SwitchCompat noLimitSwitch, Button saveButton,
      Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.hoursPicker = hoursPicker;
    this.noLimitSwitch = noLimitSwitch;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }

  public abstract void setIsDark(@Nullable LiveData<Boolean> isDark);

  @Nullable
  public LiveData<Boolean> getIsDark() {
    return mIsDark;
  }
}
