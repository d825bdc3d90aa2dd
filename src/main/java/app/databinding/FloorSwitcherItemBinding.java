/*
 * Holds the single text view of a floor switcher row and its two bindable variables, the floor
 * item and the theme colours, for FloorSwitcherItemBindingImpl to act on. The setters are abstract
 * so that the subclass can mark dirty bits and rebind. The static inflate inflates
 * floor_switcher_item through the data binding library's default component and returns the binding
 * created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.custommap.FloorSwitcherItem;
import theme.ThemeColors;

import app.resources2.R;

/**
 * Base binding of a floor of the custom map's floor switcher (layout floor_switcher_item, FloorSwitcherAdapter2):
 * the row (container) showing the floor's name; variables item and themeColors.
 */
public abstract class FloorSwitcherItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView container;

  @Bindable
  protected FloorSwitcherItem mItem;

  @Bindable
  protected ThemeColors mThemeColors;

  protected FloorSwitcherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setItem(@Nullable FloorSwitcherItem item);

  @Nullable
  public FloorSwitcherItem getItem() {
    return mItem;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }

  @NonNull
  public static FloorSwitcherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row comes back
    // unattached.
    return ViewDataBinding.<FloorSwitcherItemBinding>inflateInternal(inflater, R.layout.floor_switcher_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
