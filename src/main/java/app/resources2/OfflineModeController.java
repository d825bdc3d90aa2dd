/*
 * Holds the app's offline mode flag and switches it. The flag lives in AppPreferences and is
 * mirrored into a LiveData seeded from the preference at construction. goOffline, goOnline and
 * their async forms all lead to applyOfflineMode, which runs on the main thread. It updates the
 * network settings, the preference and the LiveData, reports to analytics and, when document v2 is
 * supported, notifies the location listener. The plain forms subscribe at once; the async forms
 * return a Completable that does nothing until subscribed.
 */
package app.resources2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import javax.inject.Provider;
import timber.log.Timber;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.accessibility4.CrashReportingLogger;
import app.servicenow.ServiceNowManager;
import attachment.CapabilityChecker;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import renvitec.LocationListener;
import java.util.HashMap;
import java.util.Map;
import livedata.ActivityViewModel;

public class OfflineModeController {
  private final AppPreferences preferences;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final ServiceNowManager networkSettings;
  private final Provider<AnalyticsEventTracker> trackerProvider;
  private final CrashReportingLogger offlineSyncManager;
  private final LocationListener syncScheduler;
  private final CapabilityChecker featureFlags;
  /**
   * Observable copy of the offline flag; isOffline reads this rather than the preference.
   */
  private final ActivityViewModel offlineState = new ActivityViewModel();

  public OfflineModeController(
      AppPreferences preferences,
      Provider<AnalyticsTracker> analyticsProvider,
      ServiceNowManager networkSettings,
      Provider<AnalyticsEventTracker> trackerProvider,
      CrashReportingLogger offlineSyncManager,
      LocationListener syncScheduler,
      CapabilityChecker featureFlags) {

    this.preferences = preferences;
    this.analyticsProvider = analyticsProvider;
    this.networkSettings = networkSettings;
    this.trackerProvider = trackerProvider;
    this.offlineSyncManager = offlineSyncManager;
    this.syncScheduler = syncScheduler;
    this.featureFlags = featureFlags;

    offlineState.setValue(preferences.isOfflineEnabled());
  }

  private static void logOfflineMode(boolean enabled) throws Throwable {
    Timber.i("Offline Mode: %s", enabled);
  }

  /**
   * With document v2 supported, going offline calls the listener's onFailure and going online
   * calls its onReady.
   */
  private void applyOfflineMode(boolean enabled) throws Throwable {
    networkSettings.setEnvironmentOffline(enabled);
    preferences.setOfflineEnabled(enabled);
    offlineState.setValue(enabled);
    notifyAnalytics(enabled);

    if (featureFlags.isDocumentV2Supported()) {
      if (enabled) {
        syncScheduler.onFailure();
      } else {
        syncScheduler.onReady();
      }
    }
  }

  @SuppressLint("CheckResult")
  private void scheduleOfflineMode(boolean enabled) {
    buildOfflineCompletable(enabled)
        .subscribe(
                () -> logOfflineMode(enabled), Timber::e);
  }

  @SuppressLint("CheckResult")
  private Completable buildOfflineCompletable(boolean enabled) {
    // subscribeOn the main thread makes applyOfflineMode run there whatever thread subscribes,
    // which LiveData.setValue requires.
    return Completable.fromAction(() -> applyOfflineMode(enabled))
        .subscribeOn(AndroidSchedulers.mainThread());
  }

  private void notifyAnalytics(boolean enabled) {
    offlineSyncManager.setOffline(enabled);

    Provider<AnalyticsTracker> provider = analyticsProvider;
    // A missing provider or tracker skips only the analytics events. The crash logger has already
    // been updated by then.
    if (provider == null) return;

    AnalyticsTracker tracker = provider.get();
    if (tracker == null) return;

    if (enabled) {
      tracker.trackOfflineModeActive();
    } else {
      tracker.trackOnlineModeActive();
    }
  }

  public boolean isOfflineCapable() {
    return preferences.wentOfflineManually();
  }

  public boolean isOfflineSupported() {
    return preferences.wentOfflineManuallyFromSnackbar();
  }

  public LiveData<Boolean> getOfflineState() {
    return offlineState;
  }

  public boolean isOffline() {
    return offlineState.booleanValue();
  }

  /** The app is not in offline mode (the screens' connectivity checks). */
  public boolean isOnline() {
    return !isOffline();
  }

  /**
   * fromMenu picks the MANUAL method, otherwise LOST_SERVICE, for the GO_OFFLINE_TAPPED event.
   * Both manual flags are stored before the mode changes.
   */
  public void goOffline(boolean fromMenu, boolean fromSnackbar) {
    preferences.setWentOfflineManually(fromMenu);
    preferences.setWentOfflineManuallyFromSnackbar(fromSnackbar);

    AnalyticsEventTracker eventTracker = trackerProvider.get();

    if (eventTracker != null) {
      Map<String, String> params = new HashMap<>();

      String method =
          fromMenu
              ? AnalyticsEventTracker.OfflineMethod.MANUAL.getStringValue()
              : AnalyticsEventTracker.OfflineMethod.LOST_SERVICE.getStringValue();

      params.put(AnalyticsEventTracker.EventKey.OFFLINE_METHOD.getKeyString(), method);

      eventTracker.queueOrTrackEvent(AnalyticsEventTracker.AnalyticsEvent.GO_OFFLINE_TAPPED.getEventString(), params);
    }

    scheduleOfflineMode(true);
  }

  /**
   * Records the same flags as goOffline but sends no analytics event, and changes nothing until
   * the result is subscribed.
   */
  public Completable goOfflineAsync(boolean fromMenu, boolean fromSnackbar) {
    preferences.setWentOfflineManually(fromMenu);
    preferences.setWentOfflineManuallyFromSnackbar(fromSnackbar);

    return buildOfflineCompletable(true);
  }

  /**
   * The manual offline flags are left as they were.
   */
  public void goOnline() {
    scheduleOfflineMode(false);
  }

  public Completable goOnlineAsync() {
    return buildOfflineCompletable(false);
  }
}
