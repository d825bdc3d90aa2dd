/*
 * Holds the typed references for theme_traversal and inflates it through data binding, which
 * creates the concrete subclass. Two members are nested bindings rather than views, the toolbar
 * and themeItem, so their own views and variables are reached through them. The other members are
 * views fixed at construction. themeColors can be set only through a subclass's setThemeColors,
 * and there is no getter here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * Base binding for the theme settings screen (theme_traversal): its toolbar, the list of theme
 * variants, the snackbar container, and the theme item and anchor that set the accessibility
 * traversal order.
 */
public abstract class ThemeTraversalBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarSimpleBinding settingsThemeToolbar;

  @NonNull
  public final RecyclerView settingsThemeRecyclerView;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  /**
   * A nested binding for one radio option row, so its views and variables are reached through this
   * object.
   */
  @NonNull
  public final RadioOptionBinding2 themeItem;

  @NonNull
  public final View anchor;

  /**
   * Held as LiveData so the subclass can observe it. New values reach the views only while a
   * lifecycle owner is set on the binding.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  /**
   * The parameter order must match the subclass's casts from its slot array.
   */
  protected ThemeTraversalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarSimpleBinding settingsThemeToolbar, RecyclerView settingsThemeRecyclerView,
      CoordinatorLayout snackbarContainer, RadioOptionBinding2 themeItem, View anchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsThemeToolbar = settingsThemeToolbar;
    this.settingsThemeRecyclerView = settingsThemeRecyclerView;
    this.snackbarContainer = snackbarContainer;
    this.themeItem = themeItem;
    this.anchor = anchor;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @NonNull
  public static ThemeTraversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeTraversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view comes back unattached, and root only supplies layout
    // parameters.
    return ViewDataBinding.<ThemeTraversalBinding>inflateInternal(inflater, ResourceIdsPrimary.theme_traversal, root, attachToRoot, component);
  }
}
