/*
 * Reacts to instance lifecycle callbacks and tears down session data. onReady checks expiry and
 * then starts the offline repository. requestBravoTec cancels sync, clears the agent schedule,
 * forces a geolocation upload and returns the push handler's Completable without subscribing it.
 * onInstanceChanged clears stores picked by the BravoTecReason subtype and subscribes a chain of
 * teardown steps, run on the io scheduler with the web cache clear on the main thread. It then
 * relaunches LaunchActivity unless the logout is async. handleUri resolves a link on the
 * computation scheduler and opens it on the main thread.
 */
package app.resources2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import app.accessibility4.PreferencesStore;
import app.di.factories.ThemeRepository;
import app.di.factories.VariantCache;
import app.document.model.UserClientStore;
import app.geolocation.GeolocationPreferences;
import app.geolocation.GeolocationRepository;
import app.geolocation.GeolocationUploader;
import app.injection.analytics.ImpersonationRepository;
import app.injection3.PushTokenManager;
import app.offline.BackgroundSyncManager;
import app.offline.CacheExpiryAlarmScheduler;
import app.offline.OfflineSettingsSync;
import app.offline2.OfflineRepository;
import app.offline2.OfflinePreferences;
import app.push.PushNotificationHandler;
import app.schedule.AgentScheduleResolver;
import app.servicenow.AppCallbacks;
import app.servicenow.ServiceComponent;
import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AsyncParcelableStore;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.LoginType;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.offline.OfflineStore;
import popups.PopupVisibilityTracker;
import ui.lifecycle.ErrorReporter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Provider;

public class BravoTecHandler implements AppCallbacks {
    private final Application application;
    private final RepositoryFacade sessionRepository;
    private final PushNotificationHandler uriHandler;
    private final GeolocationRepository instanceManager;
    private final Provider<OfflineRepository> activeInstanceProvider;
    private final OfflineModeController offlineModeController;
    private final AppPreferences preferences;
    private final PinManager pinManager;
    private final LinkManager uriResolver;
    private final GeolocationPreferences notificationManager;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final ThemeRepository sessionStore;
    private final AsyncParcelableStore storageCleaner;
    /**
     * A WebView is fetched only inside clearWebCache. onInstanceChanged's chain reaches that step
     * after switching to the main thread, since WebView must be used on the UI thread.
     */
    private final Provider<WebView> webViewProvider;
    private final BackgroundSyncManager logoutNotifier;
    private final PushTokenManager pushTokenManager;
    private final CacheExpiryAlarmScheduler navigationHelper;
    private final OfflineSettingsSync cacheManager;
    private final CookieManager cookieManager;
    private final DeepLinkNavigator deepLinkRouter;
    private final GeolocationUploader sessionState;
    private final UserClientStore sessionRemover;
    private final VariantCache databaseCleaner;
    private final PopupVisibilityTracker cleanupTask;

    public BravoTecHandler(
        Application application,
        RepositoryFacade sessionRepository,
        PushNotificationHandler uriHandler,
        GeolocationRepository instanceManager,
        Provider<OfflineRepository> activeInstanceProvider,
        OfflineModeController offlineModeController,
        AppPreferences preferences,
        PinManager pinManager,
        LinkManager uriResolver,
        GeolocationPreferences notificationManager,
        Provider<AnalyticsTracker> analyticsProvider,
        ThemeRepository sessionStore,
        AsyncParcelableStore storageCleaner,
        Provider<WebView> webViewProvider,
        BackgroundSyncManager logoutNotifier,
        PushTokenManager pushTokenManager,
        CacheExpiryAlarmScheduler navigationHelper,
        OfflineSettingsSync cacheManager,
        CookieManager cookieManager,
        DeepLinkNavigator deepLinkRouter,
        GeolocationUploader sessionState,
        UserClientStore sessionRemover,
        VariantCache databaseCleaner,
        PopupVisibilityTracker cleanupTask) {

        this.application = application;
        this.sessionRepository = sessionRepository;
        this.uriHandler = uriHandler;
        this.instanceManager = instanceManager;
        this.activeInstanceProvider = activeInstanceProvider;
        this.offlineModeController = offlineModeController;
        this.preferences = preferences;
        this.pinManager = pinManager;
        this.uriResolver = uriResolver;
        this.notificationManager = notificationManager;
        this.analyticsProvider = analyticsProvider;
        this.sessionStore = sessionStore;
        this.storageCleaner = storageCleaner;
        this.webViewProvider = webViewProvider;
        this.logoutNotifier = logoutNotifier;
        this.pushTokenManager = pushTokenManager;
        this.navigationHelper = navigationHelper;
        this.cacheManager = cacheManager;
        this.cookieManager = cookieManager;
        this.deepLinkRouter = deepLinkRouter;
        this.sessionState = sessionState;
        this.sessionRemover = sessionRemover;
        this.databaseCleaner = databaseCleaner;
        this.cleanupTask = cleanupTask;
    }

    /**
     * A null store is skipped, so a component without one passes through. shutdown is called right
     * after clearCache's subscribe call returns.
     */
    private static void clearInstanceState(ServiceComponent component) throws Throwable {

        OfflineRepository repository = component.getLocaleSource();

        if (repository != null) {
            // Success does nothing and failure goes to ErrorReporter.e, so a failed cache clear
            // never stops the rest of this cleanup.
            repository.clearCache()
                .subscribe(
                    () -> noop(),
                    ErrorReporter::e
                );

            repository.shutdown();
        }

        // The offline queue and the preferences are cleared even when the component has no
        // repository.
        OfflineStore store = component.getOfflineQueue();

        if (store != null) {
            store.clear();
        }

        OfflinePreferences prefs = component.getPrefs();

        if (prefs != null) {
            prefs.clear();
        }
    }

    private static void resetKeyState(ServiceComponent component) throws Throwable {

        ImpersonationRepository repository =
            component.getSessionStore();

        // A component without a session store is left unchanged.
        if (repository != null) {
            repository.reset();
        }
    }
    private static void clearSyncData(ServiceComponent component) throws Throwable {

        // Unlike the other static helpers, this one also accepts a null component.
        if (component != null) {

            PreferencesStore preferencesStore =
                component.getAuthFlow();

            if (preferencesStore != null) {
                preferencesStore.clear();
            }
        }
    }
    private void clearWebCache() throws Throwable {

        WebView webView = webViewProvider.get();
        webView.clearCache(true);
    }
    private void clearCookies() throws Throwable {
        // Passing null as the callback means the removal result is not reported back.
        cookieManager.removeAllCookies(null);
    }
    /**
     * Goes online only when the controller reports offline. Otherwise it returns Completable.complete().
     */
    private CompletableSource goOfflineIfPossible() throws Throwable {

        if (offlineModeController.isOffline()) {
            return offlineModeController.goOnlineAsync();
        }

        return Completable.complete();
    }

    private void handleUriResult(
        Context context,
        Uri uri,
        LinkManager.LinkHandlingResult linkResult)

        throws Throwable {

        // The link is opened from the resolved result together with the original uri as a string.
        deepLinkRouter.openLink(
            linkResult,
            context,
            uri.toString()
        );
    }
    private static void logLogout() throws Throwable {
        timber.log.Timber.d("Successfully logged out");
    }

  /**
   * Gives Completable.complete() in place of completable when condition is false. Java evaluates the completable
   * argument before this call, so the caller builds it either way.
   */
  private Completable completeIf(boolean condition, Completable completable) {

    if (!condition) {
      return Completable.complete();
    }

    return completable;
  }

  private Completable resetIfAllowed(
      ServiceComponent component,
      BravoTecReason reason)
  {

    // Example: a Logout or Impersonation reason makes allowed false, so completeIf returns
    // Completable.complete() and no impersonation is ended. For any other reason, impersonation
    // ends only if isImpersonating is true when the chain is assembled.
    boolean allowed =
        !(reason instanceof BravoTecReason.Logout)
            && !(reason instanceof BravoTecReason.Impersonation);

    ImpersonationRepository sessionStore =
        component.getSessionStore();

    // onErrorComplete turns a failed endImpersonation into completion, so the later steps of
    // onInstanceChanged's chain still run.
    return completeIf(
        allowed && sessionStore.isImpersonating(),
        sessionStore.endImpersonation().onErrorComplete()
    );
  }

  private void updateAnalyticsMam() {
    AnalyticsTracker tracker = analyticsProvider.get();
    // A null tracker skips both the session start and the login event.
    if (tracker != null) {
      tracker.trackSessionStarted();
      AnalyticsTracker.LoginType mamType;
      // BLACKBERRY and INTUNE map to their analytics counterparts; any other login type is
      // reported as NOMAM.
      switch (LoginType.getCurrent()) {
        case BLACKBERRY:
          mamType = AnalyticsTracker.LoginType.BLACKBERRY;
          break;
        case INTUNE:
          mamType = AnalyticsTracker.LoginType.INTUNE;
          break;
        default:
          mamType = AnalyticsTracker.LoginType.NOMAM;
          break;
      }
      tracker.trackLogin(mamType);
    }
  }

  private void trackUserLogout() {
    AnalyticsTracker tracker = analyticsProvider.get();
    if (tracker != null) {
      tracker.trackSessionEnded(AnalyticsTracker.SessionEndReason.USER_LOGOUT);
    }
  }

  private Completable scheduleDeviceReset(ServiceComponent component) {
    // fromAction defers the reset until the chain subscribes to this step, so it runs in sequence
    // on the io scheduler rather than when the Completable is built.
    return Completable.fromAction(() -> resetKeyState(component));
  }

  private Completable scheduleInstanceClear(ServiceComponent component) {
    return Completable.fromAction(() -> clearInstanceState(component));
  }

  private Completable clearWebCacheAsync() {
    return Completable.fromAction(() -> clearWebCache());
  }

  private Completable clearCookiesAsync() {
    return Completable.fromAction(() -> clearCookies());
  }

  private Completable goOfflineIfPossibleAsync() {
    // defer reads isOffline when this step is subscribed, after the session clear, not when the
    // chain is assembled.
    return Completable.defer(() -> goOfflineIfPossible());
  }
  private static void noop() throws Throwable {
  }

  @Override
  public void onReady(ServiceComponent component) {
    uriHandler.onReady(component);
    OfflineRepository offlineRepo = component.getLocaleSource();
    if (offlineRepo != null) {
      // An expired repository goes to handleExpiry instead of scheduling the expiry alarm; start
      // is called in both cases.
      if (offlineRepo.isExpired()) {
        offlineRepo.handleExpiry();
      } else {
        navigationHelper.scheduleExpiryAlarm();
      }
      offlineRepo.start();
    }
  }

  @Override
  public Completable requestBravoTec(
      ServiceComponent component,
      BravoTecReason reason) {

    boolean isActiveLogout =
        reason instanceof BravoTecReason.ActiveInstanceLogout;

    // Background sync is cancelled first, before any state is cleared.
    logoutNotifier.cancelSync();

    // Built before the local clearing but not subscribed here. The caller gets it as the return
    // value and owns its subscription.
    Completable uriClear = uriHandler.requestBravoTec(component, reason);

    if (isActiveLogout) {
      trackUserLogout();
    }

    AgentScheduleResolver agentScheduleRepository = component.getImageLoader();

    // A missing schedule resolver is only logged, and the rest of the method still runs.
    if (agentScheduleRepository != null) {
      agentScheduleRepository.clearSchedule();
    } else {
      timber.log.Timber.e("Unable to get agentScheduleRepository to clear it");
    }

    // Runs for every reason, not only for logouts.
    sessionState.performUpload(true);

    return uriClear;
  }

  @Override
  public void run() {
    // Each run reschedules the cache expiry alarm.
    navigationHelper.scheduleExpiryAlarm();
  }

  @Override
  public void onInstanceRemoved(ServiceComponent component) {
    uriHandler.onInstanceRemoved(component);
    // Pin state is reset, a new session and the login type are reported to analytics, and the
    // settings subscription starts again.
    pinManager.reset();
    updateAnalyticsMam();
    cacheManager.subscribeToSettings();
  }

  /**
   * Flag changes are ignored.
   */
  @Override
  public void onFlagChanged(boolean isEnabled) {
  }

  public Completable clearSyncDataAsync(ServiceComponent component) {
    return Completable.fromAction(() -> clearSyncData(component));
  }

  @SuppressLint("CheckResult")
  @Override
  public void onInstanceChanged(ServiceComponent component, BravoTecReason reason) {

    boolean isActive =
        reason instanceof BravoTecReason.ActiveInstanceLogout;

    boolean isSelection =
        reason instanceof BravoTecReason.InstanceSelected &&
            ((BravoTecReason.InstanceSelected) reason).isNewInstance();

    // Example: ActiveInstanceLogout, or InstanceSelected with isNewInstance true, enters this
    // block. Selecting an instance that is not new skips it.
    if (isActive || isSelection) {

      preferences.clearOfflineState();

      component.getEventTracker().onBravoTec(reason);

      pushTokenManager.clearToken();

      // A newly selected instance keeps the user client files
      String[] filesToRemove =
          isSelection
              ? new String[]{}
              : new String[]{"user_client", "alp_"};

      // For a new selection the array is empty, so nothing is removed, though the call is still
      // made.
      storageCleaner.removeAsync(filesToRemove);

      navigationHelper.cancelAlarm();

      // While the pin manager is suppressed, the pinned user id is kept.
      if (!pinManager.isSuppressed()) {
        pinManager.clearPinUserId();
      }

      component.getSettingsStore().clear();
      component.getRepository().clear();
      component.getSharedPrefs().clear();
    }

    // The push handler is told only after the local stores have been cleared.
    uriHandler.onInstanceChanged(component, reason);

    boolean isLogout = reason instanceof BravoTecReason.Logout;

    if (isLogout) {
      // Only a Logout reason clears the token store, plus the user client and variant data kept
      // under the component's app id.
      component.getTokenStore().clear();
      sessionRemover.clearUserClient(component.getAppId());
      databaseCleaner.clearVariant(component.getAppId());
    }

    boolean isAsyncLogout =
        reason instanceof BravoTecReason.AsyncInstanceLogout;

    // For AsyncInstanceLogout, Completable.complete() stands in for the session clear, and the relaunch below is
    // skipped.
    Completable logoutFlow =
        isAsyncLogout
            ? Completable.complete()
            : sessionRepository.clearSession(component, isLogout);

    // Steps are joined with andThen in this order: back online, end impersonation, instance clear, sync
    // data clear, cookies, key reset, web cache. Each gated step becomes Completable.complete() when its
    // condition fails. The web cache step is ungated and is added for every reason.
    logoutFlow
        .onErrorComplete()
        .observeOn(Schedulers.io())

        .andThen(goOfflineIfPossibleAsync())
        .andThen(resetIfAllowed(component, reason))
        .andThen(completeIf(isLogout || isSelection, scheduleInstanceClear(component)))
        .andThen(completeIf(isLogout, clearSyncDataAsync(component)))
        .andThen(completeIf(isLogout && isActive, clearCookiesAsync()))
        .andThen(
            completeIf(
                isLogout && isActive,
                scheduleDeviceReset(component)))

        .observeOn(AndroidSchedulers.mainThread())
        .andThen(clearWebCacheAsync())
        .doOnError(ErrorReporter::e)
        .subscribe(
                () -> logLogout(), ErrorReporter::e);

    // subscribe returns before the io steps finish, so the environment is cleared and the activity
    // launched while the cleanup may still be running.
    if (isActive) {
      preferences.clearEnvironment();
    }

    if (!isAsyncLogout) {
      LaunchActivity.start(application, reason);
    }

    // Popup visibility is cleared for every reason.
    cleanupTask.clear();
  }

  @Override
  public boolean handleUri(Uri uri, Context context) {

    // A null uri is refused. Any other uri returns true at once, before the link has been
    // resolved.
    if (uri == null) {
      return false;
    }

    // Errors while resolving the link are only logged through Timber.
    uriResolver
        .handleUri(context, uri)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(

            linkResult ->
                handleUriResult(
                    context,
                    uri,
                    linkResult
                ),

            timber.log.Timber::e
        );

    return true;
  }
}
