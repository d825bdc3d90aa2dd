/*
 * Abstract binding base that exposes the inflated layout's navigation icon, close button, count
 * text and RecyclerView as final fields, plus a bindable themeColors that subclasses set. The
 * static inflate helpers call ViewDataBinding.inflateInternal with the layout id from
 * ResourceIdsPrimary. Callers therefore get the generated subclass for that layout without naming
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIdsPrimary;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base binding of the sources bottom sheet (layout fragment_sources_bottom_sheet): its icon, close
 * button, the sources count and the sources list, coloured by themeColors.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView sourcesList;

  /**
   * Set only by the subclass's setThemeColors. getThemeColors returns it, and it is null until
   * set.
   */
  @Bindable
  protected ThemeColors themeColors;

  protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navigationIcon, ImageButton closeButton, TextView countText,
      RecyclerView sourcesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationIcon = navigationIcon;
    this.closeButton = closeButton;
    this.countText = countText;
    this.sourcesList = sourcesList;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout's generated binding must extend
    // ToolbarBaseBinding. With attachToRoot false, adding the root view to a parent is left to the
    // caller.
    return ViewDataBinding.<ToolbarBaseBinding>inflateInternal(inflater, ResourceIdsPrimary.fragment_sources_bottom_sheet, root, attachToRoot, component);
  }
}
