/*
 * Builds the header-row binding and exposes its title view and its themeColors variable. Callers
 * use inflate, which finds the layout through ResourceIdsPrimary and lets data binding create the
 * concrete subclass. They then call setThemeColors, which only a subclass implements. headerTitle
 * is final and set once by that subclass's constructor. themeColors holds whichever LiveData was
 * set last.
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

import app.resources2.ResourceIdsPrimary;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base binding of the map attributions' header row (layout item_map_attribution_header): its
 * title, coloured by themeColors.
 */
public abstract class TextColorBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView headerTitle;

  @Bindable
  protected LiveData<ThemeColors> themeColors;

  protected TextColorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static TextColorBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component registered with DataBindingUtil, or null if none
    // was set. The overload below accepts either.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TextColorBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextColorBindingBase>inflateInternal(inflater, ResourceIdsPrimary.item_map_attribution_header, root, attachToRoot, component);
  }
}
