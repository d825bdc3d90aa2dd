package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;

/**
 * Base for the binding of R.layout.fragment_global_search_see_all: the simple toolbar (included
 * layout toolbar_simple) over the container of the results fragment, themed by the theme colors.
 */
public abstract class FragmentGlobalSearchSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;
  @NonNull
  public final FrameLayout resultsContainer;

  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  protected FragmentGlobalSearchSeeAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarSimpleBinding toolbarLayout, FrameLayout resultsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.resultsContainer = resultsContainer;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }
}
