/*
 * Gives a NetworkMetricsFragment a theme colors LiveData, the isDark LiveData<Boolean>, a
 * RestCallHistoryViewModel and a DebugPreferences. injectMembers resolves all four providers on
 * every call and assigns each result through a static helper that only writes one field.
 */
package app.injection2;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment;
import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DebugFragmentMembersInjector implements MembersInjector<NetworkMetricsFragment> {
  private final Provider<LiveData<ThemeColors>> themeColorsProvider;

  private final Provider<LiveData<Boolean>> isDarkProvider;

  /**
   * This provider yields a RestCallHistoryViewModel, which ends up in the fragment's
   * networkMetricsRepository field.
   */
  private final Provider<RestCallHistoryViewModel> networkMetricsRepositoryProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  public DebugFragmentMembersInjector(Provider<LiveData<ThemeColors>> themeColorsProvider, Provider<LiveData<Boolean>> isDarkProvider, Provider<RestCallHistoryViewModel> networkMetricsRepositoryProvider, Provider<DebugPreferences> debugPreferencesProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.isDarkProvider = isDarkProvider;
    this.networkMetricsRepositoryProvider = networkMetricsRepositoryProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
  }

  public static MembersInjector<NetworkMetricsFragment> create(Provider<LiveData<ThemeColors>> themeColorsProvider, Provider<LiveData<Boolean>> isDarkProvider, Provider<RestCallHistoryViewModel> networkMetricsRepositoryProvider, Provider<DebugPreferences> debugPreferencesProvider) {
    return new DebugFragmentMembersInjector(themeColorsProvider, isDarkProvider, networkMetricsRepositoryProvider, debugPreferencesProvider);
  }

  /**
   * Runs once per fragment instance and queries all four providers each time. Objects are shared
   * between fragments only if the providers return shared ones.
   */
  @Override
  public void injectMembers(NetworkMetricsFragment instance) {
    injectThemeColors(instance, themeColorsProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    injectNetworkMetricsRepository(instance, networkMetricsRepositoryProvider.get());
    injectDebugPreferences(instance, debugPreferencesProvider.get());
  }

  public static void injectDebugPreferences(NetworkMetricsFragment instance,
      DebugPreferences debugPreferences) {
    instance.debugPreferences = debugPreferences;
  }

  /**
   * The fragment holds the LiveData itself, not a snapshot of its value, so it can follow later
   * changes.
   */
  public static void injectIsDark(NetworkMetricsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectNetworkMetricsRepository(NetworkMetricsFragment instance,
      RestCallHistoryViewModel networkMetricsRepository) {
    instance.networkMetricsRepository = networkMetricsRepository;
  }

  public static void injectThemeColors(NetworkMetricsFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
