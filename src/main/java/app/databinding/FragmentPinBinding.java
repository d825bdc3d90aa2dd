/*
 * Declares the views and variables of the PIN settings binding that FragmentPinBindingImpl fills.
 * Its constructor keeps the four views the Impl takes from the mapped layout slots, and the
 * protected fields hold the values each abstract setter stores before the Impl marks a dirty bit
 * and asks for a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.PinViewModel;
import theme.ThemeColors;

/**
 * Base binding for the PIN settings (fragment_pin; SecuritySettingsActivity, PinSettingsFragment):
 * the toolbar, the switch that requires the PIN, the change PIN button and the fingerprint switch.
 */
public abstract class FragmentPinBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout; the Impl registers it as a contained binding and
   * passes invalidation, pending checks and the lifecycle owner on to it.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  @NonNull
  public final SwitchCompat pinSwitch;

  @NonNull
  public final TextView changePinButton;

  @NonNull
  public final SwitchCompat fingerprintSwitch;

  /**
   * Read at each rebind and by the fingerprint switch's inverse listener, which writes the switch
   * state back into its touchIdState.
   */
  @Bindable
  protected PinViewModel mViewModel;

  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  @Bindable
  protected LiveData<Boolean> mPinEnabled;

  protected FragmentPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarSimpleBinding toolbarLayout, SwitchCompat pinSwitch, TextView changePinButton,
      SwitchCompat fingerprintSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.pinSwitch = pinSwitch;
    this.changePinButton = changePinButton;
    this.fingerprintSwitch = fingerprintSwitch;
  }

  public abstract void setViewModel(@Nullable PinViewModel viewModel);

  @Nullable
  public PinViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }

  public abstract void setPinEnabled(@Nullable LiveData<Boolean> pinEnabled);
}
