/*
 * Declares the review screen's binding. The included toolbar's binding and the list are fixed at
 * construction. The view model and the theme colour LiveData are bindable variables with abstract
 * setters for a subclass; their getters return whatever was last set, or null before that.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ToolbarTitleBinding;
import com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragmentViewModel;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.params_multi_entry_review (ParamsMultiEntryReviewFragment): the toolbar and the entries.
 */
public abstract class ParamsMultiEntryReviewBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarTitleBinding toolbarInclude;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ParamsMultiEntryReviewFragmentViewModel mViewModel;

  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  /**
   * The toolbar argument is the included layout's binding object, not a view, so callers reach its
   * views through it.
   */
  protected ParamsMultiEntryReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarTitleBinding toolbarInclude, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ParamsMultiEntryReviewFragmentViewModel viewModel);

  @Nullable
  public ParamsMultiEntryReviewFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }

}
