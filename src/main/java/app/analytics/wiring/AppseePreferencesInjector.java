/*
 * Assigns AppseePreferencesActivity's injectable fields one at a time through static setters, each
 * storing its argument directly on the activity. The interface entry point throws, so the caller
 * must invoke every setter it needs, and any it skips leaves that field unset. Method names differ
 * from the fields they set; for example, injectPreferences stores themeManager.
 */
package app.analytics.wiring;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import theme.ActionHandler;
import theme.ThemeColors;
import app.viewmodel.ViewModelFactory2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppseePreferencesInjector implements MembersInjector<AppseePreferencesActivity> {
  public static void injectAnalytics(
      AppseePreferencesActivity instance,
      Provider<AnalyticsEventTracker> appseeTrackerProvider) {
    // Stores the Provider itself rather than a tracker, so the activity resolves a tracker
    // whenever it asks for one.
    instance.appseeTrackerProvider = appseeTrackerProvider;
  }

  public static void injectLiveData(
      AppseePreferencesActivity instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectPreferences(
      AppseePreferencesActivity instance, ActionHandler themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectNavigator(
      AppseePreferencesActivity instance, ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Calling this always throws UnsupportedOperationException, so no field is ever set through the
   * MembersInjector interface.
   */
  @Override
  public void injectMembers(AppseePreferencesActivity instance) {
    // Members are injected through the static methods only.
    throw new UnsupportedOperationException();
  }
}
