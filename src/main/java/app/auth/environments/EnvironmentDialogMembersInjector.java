/*
 * Fills a visibility flag and a theme-colour LiveData on an EnvironmentDialog, each from its own
 * provider. Static setters assign the fields directly.
 */
package app.auth.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentDialog;

import theme.ThemeColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentDialogMembersInjector implements MembersInjector<EnvironmentDialog> {
  private final Provider<Boolean> visibleProvider;

  private final Provider<LiveData<ThemeColors>> stateLiveDataProvider;

  public EnvironmentDialogMembersInjector(Provider<Boolean> visibleProvider,
      Provider<LiveData<ThemeColors>> stateLiveDataProvider) {
    this.visibleProvider = visibleProvider;
    this.stateLiveDataProvider = stateLiveDataProvider;
  }

  @Override
  public void injectMembers(EnvironmentDialog instance) {
    // The Boolean from visibleProvider is unboxed for injectVisible. A null throws
    // NullPointerException, and stateLiveData is then never set.
    injectVisible(instance, visibleProvider.get());
    injectStateLiveData(instance, stateLiveDataProvider.get());
  }
  public static void injectVisible(EnvironmentDialog instance, boolean visible) {
    instance.visible = visible;
  }

  /**
   * EnvironmentDialog is in another package, so both fields written here must be public.
   */
  public static void injectStateLiveData(EnvironmentDialog instance, LiveData<ThemeColors> stateLiveData) {
    instance.stateLiveData = stateLiveData;
  }
}
