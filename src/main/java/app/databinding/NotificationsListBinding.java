/*
 * Abstract binding for the notifications screen: the included toolbar, the pull to refresh frame
 * and the list, all set once in the constructor. The view model and the theme LiveData are
 * bindable values whose setters and binding logic are left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notifications.NotificationSettingsViewModel;
import theme.ThemeColors;

/**
 * Base binding for the push notification list (notifications_list, NotificationsFragment): the
 * toolbar, the pull to refresh frame and the list of notifications.
 */
public abstract class NotificationsListBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout; its views are reached through this binding.
   */
  @NonNull
  public final ToolbarTitleBinding toolbarLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held for the subclass, which reads its refresh state when binding.
   */
  @Bindable
  protected NotificationSettingsViewModel mViewModel;

  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  protected NotificationsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarTitleBinding toolbarLayout, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable NotificationSettingsViewModel viewModel);

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);
}
