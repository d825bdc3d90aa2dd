/*
 * Assigns ThemeRepository's six injectable fields through separate static setters, each storing
 * its argument directly. Two of them take Providers, for the release codename and the analytics
 * tracker, so the repository resolves those when it uses them. The network-state and theme
 * LiveData are stored as the stream objects themselves. The interface method throws, so callers
 * must call each setter they need.
 */
package app.analytics.wiring;

import androidx.lifecycle.LiveData;

import app.instance.InstanceManager;
import app.servicenow.ReleaseCodename;
import theme.ThemeColors;
import app.viewmodel.ViewModelFactory2;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReportMembersInjector implements MembersInjector<ThemeRepository> {
  public static void injectCache(
      ThemeRepository instance, Provider<ReleaseCodename> releaseCodenameProvider) {
    instance.releaseCodenameProvider = releaseCodenameProvider;
  }

  public static void injectAnalytics(
      ThemeRepository instance, Provider<AnalyticsEventTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  /**
   * Stores the LiveData holder rather than a Boolean value, so the repository can follow later
   * changes by observing it.
   */
  public static void injectNetworkState(
      ThemeRepository instance, LiveData<Boolean> networkState) {
    instance.networkState = networkState;
  }

  public static void injectClient(ThemeRepository instance, InstanceManager instanceManager) {
    instance.instanceManager = instanceManager;
  }

  public static void injectLiveData(ThemeRepository instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectNavigator(
      ThemeRepository instance, ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Throws on every call, so this injector cannot be used as a generic MembersInjector.
   */
  @Override
  public void injectMembers(ThemeRepository instance) {
    // Members are injected through the static methods only.
    throw new UnsupportedOperationException();
  }
}
