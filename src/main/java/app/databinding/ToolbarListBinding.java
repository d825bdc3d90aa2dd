/*
 * Declares eleven views of a list screen and two bindable values. The views are an app bar,
 * collapsing toolbar, themed toolbar, search field, image, title, swipe refresh, nested scroll
 * view, recycler list, container and coordinator. The values are a list view model and LiveData of
 * theme colors. The constructor only stores the view references after the base binding is set up.
 * Both setters are abstract and left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import sources.ListViewModel;
import theme.ThemeColors;

public abstract class ToolbarListBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final NestedScrollView nestedScroll;

  public final RecyclerView list;

  public final EditText searchField;

  public final LinearLayout container;

  public final CoordinatorLayout coordinator;

  public final ImageView image;

  public final TextView titleView;

  public final SwipeRefreshLayout refresh;

  public final ThemedToolbar toolbar;

  /**
   * Protected so a concrete subclass can read the current values when it binds. Callers supply
   * them through setViewModel and setData.
   */
  @Bindable
  protected ListViewModel viewModel;

  @Bindable
  protected LiveData<ThemeColors> data;

  /**
   * The views arrive already looked up from the inflated layout, in this parameter order.
   * _localFieldCount tells the base binding how many observable fields the subclass tracks.
   */
  protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, NestedScrollView nestedScroll,
      RecyclerView list, EditText searchField, LinearLayout container,
      CoordinatorLayout coordinator, ImageView image, TextView titleView,
      SwipeRefreshLayout refresh, ThemedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.nestedScroll = nestedScroll;
    this.list = list;
    this.searchField = searchField;
    this.container = container;
    this.coordinator = coordinator;
    this.image = image;
    this.titleView = titleView;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ListViewModel viewModel);

  public abstract void setData(LiveData<ThemeColors> data);

}
