package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.browser.BrowserViewModel;

import theme.ThemeColors;

/**
 * Base binding of the browser screen (browser_fragment): the container that holds the web view or
 * the offline notice, bound to BrowserViewModel and the toolbar's theme colors.
 */
public abstract class BrowserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @Bindable
  protected BrowserViewModel mViewModel;

  @Bindable
  protected LiveData<ThemeColors> mToolbarState;

  protected BrowserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
  }

  public abstract void setViewModel(@Nullable BrowserViewModel viewModel);

  public abstract void setToolbarState(@Nullable LiveData<ThemeColors> toolbarState);
}
