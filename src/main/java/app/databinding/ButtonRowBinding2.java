/*
 * Holds the toolbar and title of the group_settings_detail_row layout, with a LiveData of
 * ThemeColors as its one bindable variable. Instances come from inflate, which inflates the
 * layout, or from bind, which attaches to a view already inflated from it. Both reach the concrete
 * binding through ViewDataBinding's static helpers.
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
import androidx.lifecycle.LiveData;

import app.resources2.LayoutIds;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * A settings detail screen's toolbar (group_settings_detail_row): the toolbar and its title.
 */
public abstract class ButtonRowBinding2 extends ViewDataBinding {
  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final TextView title;

  /**
   * Set by setThemeColors; getThemeColors returns the LiveData itself, not its current value.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  /**
   * The subclass passes the root toolbar and the title it found in the layout.
   */
  protected ButtonRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.title = title;
  }

  /**
   * Implementations store the LiveData and request a rebind.
   */
  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static ButtonRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout named by LayoutIds.group_settings_detail_row and returns
    // its binding.
    return ViewDataBinding.<ButtonRowBinding2>inflateInternal(inflater, LayoutIds.group_settings_detail_row, root, attachToRoot, component);
  }

  public static ButtonRowBinding2 bind(@NonNull View view) {
    // Binds an existing view tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonRowBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a group_settings_detail_row layout, since the cast to
    // ButtonRowBinding2 relies on that.
    return (ButtonRowBinding2)bind(component, view, LayoutIds.group_settings_detail_row);
  }
}
