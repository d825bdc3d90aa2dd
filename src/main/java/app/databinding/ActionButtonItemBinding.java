/*
 * Holds final references to one action button row's views, set once by the constructor, and the
 * theme colours in a protected field. A subclass implements setThemeColors, and getThemeColors
 * returns the stored value, which is null until set. inflate builds the row from
 * action_button_item through DataBinding's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base for the binding of one action button row (R.layout.action_button_item): the row, its
 * clickable button, icon and title, themed by the theme colors.
 */
public abstract class ActionButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final LinearLayout button;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView title;

  @Bindable
  protected ThemeColors mThemeColors;

  /**
   * Each view is stored once in a final field, so a binding keeps the same views for its whole
   * life.
   */
  protected ActionButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout button, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.button = button;
    this.icon = icon;
    this.title = title;
  }

  /**
   * The subclass decides how the colours are stored and applied to the row.
   */
  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }

  @NonNull
  public static ActionButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActionButtonItemBinding>inflateInternal(inflater,
        R.layout.action_button_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
