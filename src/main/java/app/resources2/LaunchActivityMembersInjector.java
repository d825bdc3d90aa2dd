/*
 * Dagger members injector that fills fifteen fields of a LaunchActivity. The constructor, or
 * create, stores one Provider per dependency and resolves none of them. injectMembers then calls
 * get() on each provider in a fixed order and hands the result to a public static setter that
 * assigns a single field. The analytics tracker is the exception: its Provider itself is stored,
 * so the activity fetches the tracker when it chooses. Provider and field names often differ from
 * the types they carry, so match them by type.
 */
package app.resources2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.accessibility4.NetworkStateMonitor;
import factories.AllowedAppsHelper;
import app.deeplink.ReferrerChecker;
import app.emptystate.NetworkSettingsPrompt;
import app.injection3.PerformanceTrackerFacade;
import app.servicenow.ServiceNowManager;
import theme.ActionHandler;
import theme.ThemeColors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LaunchActivityMembersInjector implements MembersInjector<LaunchActivity> {
  /**
   * Providers are kept instead of resolved values, so every injectMembers call asks each one
   * again; whether that yields a new object or a shared one depends on the provider's binding.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ServiceNowManager> serviceNowProvider;

  private final Provider<AppPreferences> appUtilsProvider;

  private final Provider<PinManager> pinManagerProvider;

  private final Provider<OfflineModeController> offlineModeTrackerProvider;

  /**
   * Never resolved here: injectMembers passes this provider to injectG unchanged, so injection
   * creates no AnalyticsEventTracker.
   */
  private final Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider;

  private final Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider;

  /**
   * Named for a logger, but it supplies the NetworkSettingsPrompt that injectI puts in the
   * activity's logger field.
   */
  private final Provider<NetworkSettingsPrompt> loggerProvider;

  /**
   * Supplies a NetworkStateMonitor, which injectJ stores in the sessionManager field.
   */
  private final Provider<NetworkStateMonitor> sessionManagerProvider;

  private final Provider<LinkManager> appPreferencesProvider;

  private final Provider<DeepLinkNavigator> deepLinkHandlerProvider;

  private final Provider<LiveData<ThemeColors>> appStateProvider;

  private final Provider<ActionHandler> sessionStateProvider;

  private final Provider<AllowedAppsHelper> configStoreProvider;

  private final Provider<ReferrerChecker> installReferrerCheckerProvider;

  /**
   * Only stores the fifteen providers, and nothing is resolved until injectMembers. Each parameter
   * has a different provided type, so passing two in the wrong order fails to compile instead of
   * wiring the wrong object into a field.
   */
  public LaunchActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ServiceNowManager> serviceNowProvider,
      Provider<AppPreferences> appUtilsProvider,
      Provider<PinManager> pinManagerProvider,
      Provider<OfflineModeController> offlineModeTrackerProvider,
      Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider,
      Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider,
      Provider<NetworkSettingsPrompt> loggerProvider,
      Provider<NetworkStateMonitor> sessionManagerProvider,
      Provider<LinkManager> appPreferencesProvider,
      Provider<DeepLinkNavigator> deepLinkHandlerProvider,
      Provider<LiveData<ThemeColors>> appStateProvider,
      Provider<ActionHandler> sessionStateProvider,
      Provider<AllowedAppsHelper> configStoreProvider,
      Provider<ReferrerChecker> installReferrerCheckerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.serviceNowProvider = serviceNowProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.appStateProvider = appStateProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.configStoreProvider = configStoreProvider;
    this.installReferrerCheckerProvider = installReferrerCheckerProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor, returning the injector as
   * the MembersInjector interface.
   */
  public static MembersInjector<LaunchActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ServiceNowManager> serviceNowProvider,
      Provider<AppPreferences> appUtilsProvider,
      Provider<PinManager> pinManagerProvider,
      Provider<OfflineModeController> offlineModeTrackerProvider,
      Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider,
      Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider,
      Provider<NetworkSettingsPrompt> loggerProvider,
      Provider<NetworkStateMonitor> sessionManagerProvider,
      Provider<LinkManager> appPreferencesProvider,
      Provider<DeepLinkNavigator> deepLinkHandlerProvider,
      Provider<LiveData<ThemeColors>> appStateProvider,
      Provider<ActionHandler> sessionStateProvider,
      Provider<AllowedAppsHelper> configStoreProvider,
      Provider<ReferrerChecker> installReferrerCheckerProvider) {
    return new LaunchActivityMembersInjector(viewModelFactoryProvider, serviceNowProvider, appUtilsProvider, pinManagerProvider, offlineModeTrackerProvider, appseeAnalyticsTrackerProvider, performanceTraceRepositoryProvider, loggerProvider, sessionManagerProvider, appPreferencesProvider, deepLinkHandlerProvider, appStateProvider, sessionStateProvider, configStoreProvider, installReferrerCheckerProvider);
  }

  /**
   * Assigns every field on each call, so injecting the same activity twice replaces all fifteen
   * with values just fetched from the providers. If one provider's get() throws, the fields set
   * before it keep their new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(LaunchActivity instance) {
    injectB5(instance, viewModelFactoryProvider.get());
    injectC(instance, serviceNowProvider.get());
    injectD(instance, appUtilsProvider.get());
    injectE3(instance, pinManagerProvider.get());
    injectF3(instance, offlineModeTrackerProvider.get());
    // Passes the provider object, not provider.get(), so the activity decides when and how often
    // the tracker is fetched.
    injectG(instance, appseeAnalyticsTrackerProvider);
    injectH3(instance, performanceTraceRepositoryProvider.get());
    injectI(instance, loggerProvider.get());
    injectJ(instance, sessionManagerProvider.get());
    injectK(instance, appPreferencesProvider.get());
    injectL(instance, deepLinkHandlerProvider.get());
    injectN(instance, appStateProvider.get());
    injectO(instance, sessionStateProvider.get());
    injectP(instance, configStoreProvider.get());
    injectQ(instance, installReferrerCheckerProvider.get());
  }

  /**
   * Like every setter below, assigns one field with no check, so a null argument leaves the field
   * null. Because each is public and static, a single field can be set without building the whole
   * injector.
   */
  public static void injectP(LaunchActivity instance, AllowedAppsHelper p) {
    instance.configStore = p;
  }

  public static void injectD(LaunchActivity instance, AppPreferences d) {
    instance.appUtils = d;
  }

  /**
   * The field's type is Provider<AnalyticsEventTracker>, so code that reads it must call get() to
   * reach the tracker.
   */
  public static void injectG(LaunchActivity instance,
      Provider<AnalyticsEventTracker> g) {
    instance.appseeAnalyticsTracker = g;
  }

  public static void injectI(LaunchActivity instance, NetworkSettingsPrompt i) {
    instance.logger = i;
  }

  public static void injectJ(LaunchActivity instance, NetworkStateMonitor j) {
    instance.sessionManager = j;
  }

  public static void injectQ(LaunchActivity instance, ReferrerChecker q) {
    instance.installReferrerChecker = q;
  }

  public static void injectL(LaunchActivity instance, DeepLinkNavigator l) {
    instance.deepLinkHandler = l;
  }

  /**
   * The LinkManager goes into a field named appPreferences. AppPreferences itself goes into
   * appUtils through injectD.
   */
  public static void injectK(LaunchActivity instance, LinkManager k) {
    instance.appPreferences = k;
  }

  public static void injectF3(LaunchActivity instance, OfflineModeController f3) {
    instance.offlineModeTracker = f3;
  }

  public static void injectH3(LaunchActivity instance, PerformanceTrackerFacade h3) {
    instance.performanceTraceRepository = h3;
  }

  public static void injectE3(LaunchActivity instance, PinManager e3) {
    instance.pinManager = e3;
  }

  public static void injectC(LaunchActivity instance, ServiceNowManager c) {
    instance.serviceNow = c;
  }

  /**
   * Stores the LiveData holder itself rather than a ThemeColors value read from it, so the field
   * keeps the same holder while the value inside it changes.
   */
  public static void injectN(LaunchActivity instance, LiveData<ThemeColors> n) {
    instance.appState = n;
  }

  public static void injectO(LaunchActivity instance, ActionHandler o) {
    instance.sessionState = o;
  }

  /**
   * Runs first in injectMembers, so viewModelFactory is in place before any later setter runs; the
   * setters as shown do not read each other's fields.
   */
  public static void injectB5(LaunchActivity instance, ViewModelProvider.Factory b5) {
    instance.viewModelFactory = b5;
  }
}
