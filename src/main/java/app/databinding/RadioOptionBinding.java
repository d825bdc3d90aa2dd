/*
 * Declares the views and the theme LiveData of a radio option row, and leaves setValue and the
 * binding logic to a subclass. The static inflate methods build an instance from the radio option
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

public abstract class RadioOptionBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final AppCompatRadioButton radioButton;

  public final TextView subtitleText;

  public final TextView titleText;

  @Bindable
  protected LiveData<ThemeColors> value;

  protected RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatRadioButton radioButton, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setValue(LiveData<ThemeColors> value);

  @Nullable
  public LiveData<ThemeColors> getValue() {
    return value;
  }

  public static RadioOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type. attachToRoot
    // works as in LayoutInflater.inflate.
    return ViewDataBinding.<RadioOptionBinding>inflateInternal(inflater, ResourceIdsPrimary.radio_option_item, root, attachToRoot, component);
  }
}
