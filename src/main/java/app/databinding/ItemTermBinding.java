/*
 * Base binding of one search suggestion row. It exposes the term text and the delete button, and
 * it declares two bindable variables: the TermSearchItem view model and a LiveData of theme
 * colours. Their setters are left to the implementing class, and the getters return the last
 * values stored. inflate builds the row from its layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.globalsearch.TermSearchItem;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Base for the binding of one search suggestion row
 * (R.layout.row_global_search_auto_complete_term): the term and the button that deletes it,
 * themed by the theme colors.
 */
public abstract class ItemTermBinding extends ViewDataBinding {
  @NonNull
  public final TextView termText;
  @NonNull
  public final ImageButton deleteButton;

  @Bindable
  protected TermSearchItem mViewModel;
  /**
   * Named result, but it holds the theme colours LiveData, whose current value is read when the
   * row binds.
   */
  @Bindable
  protected LiveData<ThemeColors> mResult;

  protected ItemTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termText, ImageButton deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termText = termText;
    this.deleteButton = deleteButton;
  }

  public abstract void setViewModel(@Nullable TermSearchItem viewModel);

  @Nullable
  public TermSearchItem getViewModel() {
    return mViewModel;
  }

  public abstract void setResult(@Nullable LiveData<ThemeColors> result);

  @Nullable
  public LiveData<ThemeColors> getResult() {
    return mResult;
  }

  @NonNull
  public static ItemTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // There is no overload that takes a component, so the default component is passed here
    // directly.
    return ViewDataBinding.<ItemTermBinding>inflateInternal(inflater,
        R.layout.row_global_search_auto_complete_term, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
