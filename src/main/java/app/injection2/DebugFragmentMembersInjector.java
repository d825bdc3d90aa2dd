package app.injection2;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment;
import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel;

import dagger.MembersInjector;

/**
 * Each method writes one NetworkMetricsFragment field and reads nothing else, so they can run in
 * any order. Null arguments are stored unchanged.
 */
public final class DebugFragmentMembersInjector implements MembersInjector<NetworkMetricsFragment> {
  public static void injectDebugPreferences(NetworkMetricsFragment instance,
      DebugPreferences debugPreferences) {
    instance.debugPreferences = debugPreferences;
  }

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
