/*
 * Exposes the four views of the map_card_item layout and a bindable themeColors field; the
 * implementing class supplies setThemeColors and the colour bindings. The inflate overloads
 * inflate that layout, taken from ResourceIdsPrimary, through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * Base binding of a custom map gallery card (layout map_card_item): the container the item's view
 * goes in, its selection check box and a divider, coloured by themeColors.
 */
public abstract class CheckBoxDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout cardContainer;

  /**
   * No getter is declared here; the subclass's bindings read it directly and do nothing while it
   * is null.
   */
  @Bindable
  protected ThemeColors themeColors;

  /**
   * Views arrive already resolved by the subclass and are final, so one binding always refers to
   * the same row views.
   */
  protected CheckBoxDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatCheckBox checkBox, View divider,
      FrameLayout cardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.divider = divider;
    this.cardContainer = cardContainer;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @NonNull
  public static CheckBoxDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CheckBoxDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its generated binding cast to this base type.
    return ViewDataBinding.<CheckBoxDataBinding>inflateInternal(inflater, ResourceIdsPrimary.map_card_item, root, attachToRoot, component);
  }
}
