/*
 * Sets three fields of a ConfirmDialog from Dagger providers. injectMembers resolves each provider
 * once and passes the value to a static setter, which assigns one field directly. The setters can
 * also be called on their own to set a single field.
 */
package app.auth.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.ConfirmDialog;

import theme.ThemeColors;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.viewmodel.ViewModelFactory2;

public final class ConfirmDialogMembersInjector implements MembersInjector<ConfirmDialog> {
  private final Provider<LiveData<Boolean>> loadingProvider;

  private final Provider<LiveData<ThemeColors>> stateLiveDataProvider;

  private final Provider<ViewModelFactory2> trackerProvider;

  public ConfirmDialogMembersInjector(Provider<LiveData<Boolean>> loadingProvider,
      Provider<LiveData<ThemeColors>> stateLiveDataProvider,
      Provider<ViewModelFactory2> trackerProvider) {
    this.loadingProvider = loadingProvider;
    this.stateLiveDataProvider = stateLiveDataProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ConfirmDialog instance) {
    // Providers are resolved in the order loading, stateLiveData, tracker. If one get() throws,
    // the fields after it stay unset.
    injectLoading(instance, loadingProvider.get());
    injectStateLiveData(instance, stateLiveDataProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * ConfirmDialog lives in another package, so each field assigned here must stay public for these
   * setters to compile.
   */
  public static void injectLoading(ConfirmDialog instance, LiveData<Boolean> loading) {
    instance.loading = loading;
  }

  public static void injectStateLiveData(ConfirmDialog instance,
      LiveData<ThemeColors> stateLiveData) {
    instance.stateLiveData = stateLiveData;
  }

  public static void injectTracker(ConfirmDialog instance, ViewModelFactory2 tracker) {
    instance.tracker = tracker;
  }
}
