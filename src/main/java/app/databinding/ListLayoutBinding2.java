/*
 * Abstract base for a list layout that holds a header view, a linear container and a recycler
 * view. It exposes two bindable inputs, a theme color LiveData and a count view model. Concrete
 * bindings implement the two setters, and the getters return the stored fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.injection2.SqlCountViewModel;
import theme.ThemeColors;

public abstract class ListLayoutBinding2 extends ViewDataBinding {

  @Bindable
  protected LiveData<ThemeColors> status;

  @Bindable
  protected SqlCountViewModel sql;

  protected ListLayoutBinding2(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      View header,
      LinearLayout container,
      RecyclerView list
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.container = container;
    this.list = list;
  }

  public final View header;
  public final LinearLayout container;
  public final RecyclerView list;

  public abstract void setStatus(LiveData<ThemeColors>s);

  public abstract void setItem(SqlCountViewModel s);

  public LiveData<ThemeColors> getStatus() {
    return status;
  }

  /**
   * The item accessor returns the sql field, which has the type setItem accepts.
   */
  public SqlCountViewModel getItem() {
    return sql;
  }
}
