/*
 * Abstract data binding base for the upload manager's header row. It holds a single text view and
 * a themeColors variable of type LiveData<ThemeColors>. Both inflate overloads end in
 * inflateInternal with item_header_failed_upload. The generated subclass implements the setter and
 * decides how changes from the LiveData reach the text.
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
 * Base binding of the upload manager's header row (layout item_header_failed_upload): one text,
 * coloured by themeColors.
 */
public abstract class HeaderItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textHeaderItem;

  /**
   * The variable holds the LiveData itself rather than a colour snapshot, so a subclass can watch
   * it for later colour changes.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  protected HeaderItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textHeaderItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textHeaderItem = textHeaderItem;
  }

  /**
   * This is implemented by the generated subclass, which records the new LiveData and schedules a
   * rebind.
   */
  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    // This returns the LiveData last passed to the setter, not its current value; it is null until
    // the setter is called.
    return themeColors;
  }

  @NonNull
  public static HeaderItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes DataBindingUtil's default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HeaderItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id comes from ResourceIdsPrimary, and inflateInternal returns the binding for
    // that layout.
    return ViewDataBinding.<HeaderItemBinding2>inflateInternal(inflater, ResourceIdsPrimary.item_header_failed_upload, root, attachToRoot, component);
  }
}
