/*
 * Abstract binding for a list with an included footer. The constructor stores the RecyclerView and
 * the footer's own binding, and subclasses must implement setLiveData for the bindable ThemeColors
 * LiveData held in liveData.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeColors;

public abstract class ListFooterBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ListFooterViewBinding footerView;

  @Bindable
  protected LiveData<ThemeColors> liveData;

  protected ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ListFooterViewBinding footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.footerView = footerView;
  }

  public abstract void setLiveData(LiveData<ThemeColors> liveData);

}
