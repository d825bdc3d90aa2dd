/*
 * Declares the views and variables of the map list row layout and inflates that layout into a
 * binding of this type. A subclass supplies the mapped views and implements the setters. mItem can
 * be read back through getItem, while mThemeColors has no getter here. The first inflate delegates
 * to the second with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * Base binding of a map list template's row (layout map_item): the container the item's SGV card
 * goes in and the selection indicator, coloured by themeColors.
 */
public abstract class MapItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout sgvContainer;

  @NonNull
  public final View selectionIndicator;

  /**
   * getItem reads this field; the subclass's setItem writes it.
   */
  @Bindable
  protected ListTemplateItem mItem;

  /**
   * There is no getter for this field, unlike mItem; the subclass reads it to colour
   * selectionIndicator.
   */
  @Bindable
  protected ThemeColors mThemeColors;

  /**
   * Keeps the three views the subclass mapped, and passes the local field count through to
   * ViewDataBinding.
   */
  protected MapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, FrameLayout sgvContainer, View selectionIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.sgvContainer = sgvContainer;
    this.selectionIndicator = selectionIndicator;
  }

  public abstract void setItem(@Nullable ListTemplateItem item);

  @Nullable
  public ListTemplateItem getItem() {
    return mItem;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @NonNull
  public static MapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id held in ResourceIdsPrimary.mapItem and returns the binding created
    // for it.
    return ViewDataBinding.<MapItemBinding>inflateInternal(inflater, ResourceIdsPrimary.mapItem, root, attachToRoot, component);
  }
}
