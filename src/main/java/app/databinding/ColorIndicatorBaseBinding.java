/*
 * Declares the views of the map attribution row and its one bindable value for a subclass to bind.
 * The constructor stores the swatch, icon and title views already found, and setThemeColors is
 * left to the subclass. Both inflate overloads go through inflateInternal with
 * ResourceIdsPrimary.item_map_attribution.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base binding of a map attribution row (layout item_map_attribution): a colour swatch, an icon
 * and the attribution's title, coloured by themeColors.
 */
public abstract class ColorIndicatorBaseBinding extends ViewDataBinding {
  @NonNull
  public final View colorView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView attributionTitle;

  /**
   * Theme colours held as LiveData; getThemeColors returns whatever the subclass setter stored.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  protected ColorIndicatorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View colorView, ImageView iconView, TextView attributionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    this.iconView = iconView;
    this.attributionTitle = attributionTitle;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static ColorIndicatorBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ColorIndicatorBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ColorIndicatorBaseBinding, so a layout yielding another binding type
    // makes the call throw ClassCastException.
    return ViewDataBinding.<ColorIndicatorBaseBinding>inflateInternal(inflater, ResourceIdsPrimary.item_map_attribution, root, attachToRoot, component);
  }
}
