package app.auth.environments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.environments.EnvironmentsAdapter;
import com.zennetec.mobilesky.ui.environments.SignInFragment;

import app.core.AppController;

import theme.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fields of SignInFragment are written directly, and the fragment is in another package, so they
 * must remain public.
 */
public final class EnvironmentFragmentMembersInjector implements MembersInjector<SignInFragment> {
  public static void injectPresenter(SignInFragment instance, EnvironmentsAdapter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(SignInFragment instance, AppController router) {
    instance.router = router;
  }

  /**
   * Receives the wrapper, not a ThemeColors value, and no get() runs at injection. stateLiveData,
   * by contrast, is handed over as the LiveData itself.
   */
  public static void injectStateProvider(SignInFragment instance,
      Provider<ThemeColors> stateProvider) {
    instance.stateProvider = stateProvider;
  }

  public static void injectStateLiveData(SignInFragment instance,
      LiveData<ThemeColors> stateLiveData) {
    instance.stateLiveData = stateLiveData;
  }

  public static void injectViewModelFactory(SignInFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
