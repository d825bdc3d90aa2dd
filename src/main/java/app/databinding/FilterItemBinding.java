package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;

/**
 * Base for the binding of R.layout.filter_item: one value of a filter's value list as a check box
 * (the list's header row uses the same layout), themed by the state; a sortable row also marks
 * whether its order is the selected one.
 */
public abstract class FilterItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @Bindable
  protected Boolean mSortable;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected LiveData<ThemeColors> mState;

  protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setSortable(@Nullable Boolean sortable);

  @Nullable
  public Boolean getSortable() {
    return mSortable;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setState(@Nullable LiveData<ThemeColors> state);

  @Nullable
  public LiveData<ThemeColors> getState() {
    return mState;
  }
}
