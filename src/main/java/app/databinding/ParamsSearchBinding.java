/*
 * Abstract base for the parameter search layout. It holds the result list, its container and the
 * search view, along with a bindable theme color LiveData and a parameter list view model.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.paramlist.ParamListViewModel;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import theme.ThemeColors;

/**
 * Params Search List Layout
 */
public abstract class ParamsSearchBinding extends ViewDataBinding {

  @Bindable
  protected LiveData<ThemeColors> status;

  @Bindable
  protected ParamListViewModel params;

  protected ParamsSearchBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RecyclerView list,
      ConstraintLayout container,
      ParamsSearchView searchView
  ) {
    // The concrete subclass collects the views from the inflated layout, and they are kept here as
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.container = container;
    this.searchView = searchView;
  }

  public final RecyclerView list;
  public final ConstraintLayout container;
  public final ParamsSearchView searchView;

  /**
   * Concrete bindings implement this to store and observe the theme LiveData.
   */
  public abstract void setStatus(LiveData<ThemeColors>s);
}
