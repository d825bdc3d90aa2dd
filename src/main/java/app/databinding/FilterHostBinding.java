/*
 * Holds the filter panel's views and its two bindable variables for FilterHostBindingImpl to act
 * on. The four view fields are resolved once by the subclass constructor and never change. The
 * view model and the theme-colour LiveData are kept in protected fields: the subclass's setters
 * write them and the getters here read them back. The setters are abstract so that each assignment
 * can also mark a dirty bit and schedule a rebind in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.filters.ui.FilterViewModel;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.filter_host: the container of the filter list or value list,
 * the count of items the filters match, and the apply and cancel buttons.
 */
public abstract class FilterHostBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final TextView itemsCountView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button cancelButton;

  @Bindable
  protected FilterViewModel mViewModel;

  /**
   * A LiveData rather than a plain value, so the subclass can observe it and recolour the buttons
   * whenever the theme value changes.
   */
  @Bindable
  protected LiveData<ThemeColors> mState;

  protected FilterHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout filterContainer, TextView itemsCountView, Button applyButton,
      Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContainer = filterContainer;
    this.itemsCountView = itemsCountView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
  }

  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setState(@Nullable LiveData<ThemeColors> state);

  @Nullable
  public LiveData<ThemeColors> getState() {
    return mState;
  }
}
