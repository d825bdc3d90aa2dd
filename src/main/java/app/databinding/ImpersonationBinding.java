/*
 * Declares the sheet's two button views as public fields and its two bindable variables, the view
 * model and the theme colors LiveData. The setters are abstract and left to the concrete binding;
 * the plain getters return whatever that setter last stored, or null before any call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.impersonate.ImpersonationViewModel;
import theme.ThemeColors;

/**
 * Base binding of the impersonation sheet (impersonate_menu, ImpersonationDialogFragment): the
 * button that opens the users' list and the one that ends the impersonation.
 */
public abstract class ImpersonationBinding extends ViewDataBinding {
  @NonNull
  public final TextView enableButton;

  @NonNull
  public final TextView retryButton;

  @Bindable
  protected ImpersonationViewModel mViewModel;

  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  /**
   * Stores the views looked up by the subclass; both variables stay null until their setters run.
   */
  protected ImpersonationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enableButton, TextView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableButton = enableButton;
    this.retryButton = retryButton;
  }

  public abstract void setViewModel(@Nullable ImpersonationViewModel viewModel);

  @Nullable
  public ImpersonationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }
}
