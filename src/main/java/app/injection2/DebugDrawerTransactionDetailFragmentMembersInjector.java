/*
 * Injects a DebugDrawerTransactionDetailFragment with a ReleaseCodename, stored as apiVersion, and
 * a LiveData of ThemeColors. Both are resolved from their providers when injectMembers runs.
 */
package app.injection2;

import androidx.lifecycle.LiveData;

import app.servicenow.ReleaseCodename;

import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DebugDrawerTransactionDetailFragmentMembersInjector implements
    MembersInjector<DebugDrawerTransactionDetailFragment> {
  private final Provider<ReleaseCodename> apiVersionProvider;

  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  public DebugDrawerTransactionDetailFragmentMembersInjector(Provider<ReleaseCodename> apiVersionProvider, Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    this.apiVersionProvider = apiVersionProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  public static MembersInjector<DebugDrawerTransactionDetailFragment> create(Provider<ReleaseCodename> apiVersionProvider, Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    return new DebugDrawerTransactionDetailFragmentMembersInjector(apiVersionProvider, themeColorsLiveDataProvider);
  }

  /**
   * The release codename is resolved before the theme colors. Each helper writes only its own
   * field, so the resulting state does not depend on which runs first.
   */
  @Override
  public void injectMembers(DebugDrawerTransactionDetailFragment instance) {
    injectApiVersion(instance, apiVersionProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
  }

  /**
   * Public and static, so a caller can set apiVersion without running the whole injector.
   */
  public static void injectApiVersion(DebugDrawerTransactionDetailFragment instance,
      ReleaseCodename apiVersion) {
    instance.apiVersion = apiVersion;
  }

  public static void injectThemeColorsLiveData(DebugDrawerTransactionDetailFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }
}
