/*
 * Four static setters each write one dependency into the matching field of a CalendarListFragment.
 * No instance of this class is ever made, nothing fixes the order of the calls, and no value is
 * checked, so a null argument is stored as given.
 */
package app.calendar.selection;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.settings.props.CompactModeSettings;
import javax.inject.Provider;

/**
 * Sets the calendar list's own fields (CalendarListFragment).
 */
public final class CalendarListFragment_MembersInjector {
  /**
   * The private constructor leaves the class as a holder of static setters only.
   */
  private CalendarListFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(CalendarListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPolarisEnabled(CalendarListFragment instance, LiveData<Boolean> polarisEnabled) {
    instance.polarisEnabled = polarisEnabled;
  }

  /**
   * The provider itself is stored, so the fragment fetches a tracker from it whenever it needs one
   * rather than holding one tracker.
   */
  public static void injectAnalyticsTrackerProvider(CalendarListFragment instance, Provider<AnalyticsEventTracker> analyticsTrackerProvider) {
    instance.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static void injectCompactModeSettings(CalendarListFragment instance, CompactModeSettings compactModeSettings) {
    instance.compactModeSettings = compactModeSettings;
  }
}
