/*
 * Declares the icon, title and subtitle views of a map step row and the themeColors variable, plus
 * helpers that inflate item_map_step through the data binding library. A subclass supplies the
 * views through the protected constructor and implements setThemeColors. getThemeColors returns
 * whatever value that setter last stored, or null before any call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeColors;

import app.resources2.R;

/**
 * Base binding of a step of the custom map's route (layout item_map_step, FloorSwitcherAdapter): its icon,
 * title and distance; variable themeColors.
 */
public abstract class ItemMapStepBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView subtitleView;

  @Bindable
  protected ThemeColors mThemeColors;

  protected ItemMapStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconView,
      android.widget.TextView titleView,
      android.widget.TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }

  @NonNull
  public static ItemMapStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component registered with DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMapStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it, cast
    // to this type; the component is passed on as an untyped Object.
    return ViewDataBinding.<ItemMapStepBinding>inflateInternal(inflater, R.layout.item_map_step, root, attachToRoot, component);
  }
}
