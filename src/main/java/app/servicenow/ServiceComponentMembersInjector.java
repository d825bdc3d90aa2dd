/*
 * Static setters that each assign one package-private field of a ServiceComponent, one method per
 * injected field. They keep no state and check nothing, so a null or a second call simply
 * overwrites what the field held. The Lazy or Provider handle is stored as given and never
 * resolved here, so no dependency is created until a ServiceComponent getter calls get(). Method
 * names follow the field names, which often differ from the types they carry.
 */
package app.servicenow;

import app.accessstate.data.AccessStateRepository;
import api.mobile.ApiVersion;
import api.mobile.OAuthApi;
import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;
import app.clientscripts.ClientScriptEnvironment;
import app.document.DocumentRepository2;
import app.document.MobileScriptApi;
import app.document.MobileScriptCoordinator;
import app.document.ScriptRepository;
import app.environment2.DateTimePreferences;
import app.environment2.PopupsCache;
import okhttp3.OkHttpClient;
import app.injection.analytics.ImpersonationRepository;
import app.keyval.KeyValRepository;
import app.lifecycle.TimedBackgroundObserver;
import app.offline2.DatabaseSizeCalculator;
import app.offline2.DocumentFetcher;
import app.offline2.IncrementalDownloadClient;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import app.offline2.OfflineDocumentRepository;
import app.offline2.OfflinePreferences;
import app.offline2.OfflineRefreshedItemProvider;
import app.offline2.OfflineRepository;
import app.offline2.OfflineUserPreferences;
import app.offline2.OutboxScheduler;
import app.offline2.ReferenceListDocumentFetcher;
import app.routing.InstanceRouter;
import app.schedule.AgentScheduleResolver;
import app.token.TokenStore;
import app.misalio.DocumentRulesProcessor;
import logging.Logger;
import impersonation.ImpersonationLifecycleObserver;
import push.NotificationCountRepository;
import push.NotificationRepository;
import push.PushActionRepository;
import push.PushRegistrationManager;
import push2.CommonPushService;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePerformanceTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.analytics.EventTracker;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.offline.OfflineStore;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepo;

import java.util.Map;
import dagger.Lazy;
import javax.inject.Provider;

/**
 * Injects the fields of {@link ServiceComponent}.
 */
public final class ServiceComponentMembersInjector {

    /**
     * Read by getAnalyticsSink, which resolves the AccessStateRepository on first call.
     */
    public static void injectAnalyticsSink(ServiceComponent serviceComponent, Lazy<AccessStateRepository> analyticsSink) {
        serviceComponent.analyticsSink = analyticsSink;
    }

    /**
     * Read by getImageLoader; the Lazy carries an AgentScheduleResolver.
     */
    public static void injectImageLoader(ServiceComponent serviceComponent, Lazy<AgentScheduleResolver> imageLoader) {
        serviceComponent.imageLoader = imageLoader;
    }

    public static void injectAnalytics(ServiceComponent serviceComponent, Lazy<EventTracker> analytics) {
        serviceComponent.analytics = analytics;
    }

    /**
     * Read by getCrashReporter, which returns the AnalyticsTracker.
     */
    public static void injectCrashReporter(ServiceComponent serviceComponent, Lazy<AnalyticsTracker> crashReporter) {
        serviceComponent.crashReporter = crashReporter;
    }

    /**
     * Read by getEventTracker to return the AnalyticsEventTracker.
     */
    public static void injectEventTracker(ServiceComponent serviceComponent, Lazy<AnalyticsEventTracker> eventTracker) {
        serviceComponent.eventTracker = eventTracker;
    }

    /**
     * Read by the package-private getSessionTracker, so only this package reaches the
     * AppseePerformanceTracker.
     */
    public static void injectSessionTracker(ServiceComponent serviceComponent, Lazy<AppseePerformanceTracker> sessionTracker) {
        serviceComponent.sessionTracker = sessionTracker;
    }

    /**
     * Read by getPageTracker for the AppseePropertiesRepository.
     */
    public static void injectPageTracker(ServiceComponent serviceComponent, Lazy<AppseePropertiesRepository> pageTracker) {
        serviceComponent.pageTracker = pageTracker;
    }

    /**
     * Read by getInstanceRouter; the handle keeps the router uncreated until first use.
     */
    public static void injectInstanceRouter(ServiceComponent serviceComponent, Lazy<InstanceRouter> instanceRouter) {
        serviceComponent.instanceRouter = instanceRouter;
    }

    /**
     * The only setter here for a plain object rather than a handle. The manager is stored as is,
     * and the ServiceComponent constructor calls initialize() on it right after injection, so it
     * must be set by then.
     */
    public static void injectAuthClient(ServiceComponent serviceComponent, AuthenticationManager authClient) {
        serviceComponent.authClient = authClient;
    }

    /**
     * The TimedBackgroundObserver behind this handle is what resetCaches resolves and cancels the
     * timer on.
     */
    public static void injectHttpCache(ServiceComponent serviceComponent, Lazy<TimedBackgroundObserver> httpCache) {
        serviceComponent.httpCache = httpCache;
    }

    /**
     * Read by getPropertyStore, which returns the ChartAccessibilityRepo.
     */
    public static void injectPropertyStore(ServiceComponent serviceComponent, Lazy<ChartAccessibilityRepo> propertyStore) {
        serviceComponent.propertyStore = propertyStore;
    }

    /**
     * Read by getIconLoader, which returns the ClientScriptEnvironment.
     */
    public static void injectIconLoader(ServiceComponent serviceComponent, Lazy<ClientScriptEnvironment> iconLoader) {
        serviceComponent.iconLoader = iconLoader;
    }

    /**
     * One CookieStore2 handle serves both getTelemetry and flushTelemetry, so both reach the same
     * store.
     */
    public static void injectTelemetry(ServiceComponent serviceComponent, Lazy<CookieStore2> telemetry) {
        serviceComponent.telemetry = telemetry;
    }

    /**
     * Read by getTokenStore, which resolves the TokenStore on first call.
     */
    public static void injectTokenStore(ServiceComponent serviceComponent, Lazy<TokenStore> tokenStore) {
        serviceComponent.tokenStore = tokenStore;
    }

    /**
     * Read by getScheduler, which returns the MapDownloader.
     */
    public static void injectScheduler(ServiceComponent serviceComponent, Lazy<MapDownloader> scheduler) {
        serviceComponent.scheduler = scheduler;
    }

    /**
     * Takes a Provider, not a Lazy, so getPropertiesHolder asks it again on every call.
     */
    public static void injectPropertiesHolder(ServiceComponent serviceComponent, Provider<CustomPropertiesRepo> propertiesHolder) {
        serviceComponent.propertiesHolder = propertiesHolder;
    }

    /**
     * dataSync is public on ServiceComponent, so outside code can later replace what this sets.
     */
    public static void injectDataSync(ServiceComponent serviceComponent, Lazy<DataAdapter> dataSync) {
        serviceComponent.dataSync = dataSync;
    }

    public static void injectLogger(ServiceComponent serviceComponent, Lazy<Logger> logger) {
        serviceComponent.logger = logger;
    }

    /**
     * Read by getNavigator, which returns the ApiVersion.
     */
    public static void injectNavigator(ServiceComponent serviceComponent, Lazy<ApiVersion> navigator) {
        serviceComponent.navigator = navigator;
    }

    /**
     * Read by getAccountManager, which returns the DateTimePreferences.
     */
    public static void injectAccountManager(ServiceComponent serviceComponent, Lazy<DateTimePreferences> accountManager) {
        serviceComponent.accountManager = accountManager;
    }

    /**
     * Stores the observer itself, not a handle, so it already exists when injection runs.
     */
    public static void injectEventBus(ServiceComponent serviceComponent, ImpersonationLifecycleObserver eventBus) {
        serviceComponent.eventBus = eventBus;
    }

    /**
     * Read by getSessionStore for the ImpersonationRepository.
     */
    public static void injectSessionStore(ServiceComponent serviceComponent, Lazy<ImpersonationRepository> sessionStore) {
        serviceComponent.sessionStore = sessionStore;
    }

    /**
     * Read by getMainThread, which returns the OAuthApi.
     */
    public static void injectMainThread(ServiceComponent serviceComponent, Lazy<OAuthApi> mainThread) {
        serviceComponent.mainThread = mainThread;
    }

    /**
     * Read by getIoExecutor, which returns the HttpClientConfigurer.
     */
    public static void injectIoExecutor(ServiceComponent serviceComponent, Lazy<HttpClientConfigurer> ioExecutor) {
        serviceComponent.ioExecutor = ioExecutor;
    }

    /**
     * Read by getSharedPrefs for the KeyValRepository.
     */
    public static void injectSharedPrefs(ServiceComponent serviceComponent, Lazy<KeyValRepository> sharedPrefs) {
        serviceComponent.sharedPrefs = sharedPrefs;
    }

    /**
     * userSession is public on ServiceComponent and has no getter, so readers use the field
     * directly.
     */
    public static void injectUserSession(ServiceComponent serviceComponent, Lazy<MobileScriptApi> userSession) {
        serviceComponent.userSession = userSession;
    }

    /**
     * Read by getCookieStore, which returns the DocumentRepository2.
     */
    public static void injectCookieStore(ServiceComponent serviceComponent, Lazy<DocumentRepository2> cookieStore) {
        serviceComponent.cookieStore = cookieStore;
    }

    /**
     * networkClient is a public field; its DocumentRulesProcessor is reached through the field
     * itself.
     */
    public static void injectNetworkClient(ServiceComponent serviceComponent, Lazy<DocumentRulesProcessor> networkClient) {
        serviceComponent.networkClient = networkClient;
    }

    /**
     * Read by getKeyStore for the PushActionRepository.
     */
    public static void injectKeyStore(ServiceComponent serviceComponent, Lazy<PushActionRepository> keyStore) {
        serviceComponent.keyStore = keyStore;
    }

    /**
     * Read by getCryptoHelper for the NotificationCountRepository.
     */
    public static void injectCryptoHelper(ServiceComponent serviceComponent, Lazy<NotificationCountRepository> cryptoHelper) {
        serviceComponent.cryptoHelper = cryptoHelper;
    }

    /**
     * Read by getConfigStore for the NotificationRepository.
     */
    public static void injectConfigStore(ServiceComponent serviceComponent, Lazy<NotificationRepository> configStore) {
        serviceComponent.configStore = configStore;
    }

    /**
     * Read by the package-private getDatabase, which resolves the OfflineDatabase.
     */
    public static void injectDatabase(ServiceComponent serviceComponent, Lazy<OfflineDatabase> database) {
        serviceComponent.database = database;
    }

    /**
     * Read by getPrefs for the OfflinePreferences.
     */
    public static void injectPrefs(ServiceComponent serviceComponent, Lazy<OfflinePreferences> prefs) {
        serviceComponent.prefs = prefs;
    }

    /**
     * isFeatureEnabled resolves this DatabaseSizeCalculator and returns its hasPendingChanges()
     * result.
     */
    public static void injectFeatureFlags(ServiceComponent serviceComponent, Lazy<DatabaseSizeCalculator> featureFlags) {
        serviceComponent.featureFlags = featureFlags;
    }

    public static void injectClock(ServiceComponent serviceComponent, Lazy<OfflineDocumentRepository> clock) {
        serviceComponent.clock = clock;
    }

    public static void injectCache(ServiceComponent serviceComponent, Lazy<DocumentFetcher> cache) {
        serviceComponent.cache = cache;
    }

    public static void injectNetworkMonitor(ServiceComponent serviceComponent, Lazy<ReferenceListDocumentFetcher> networkMonitor) {
        serviceComponent.networkMonitor = networkMonitor;
    }

    public static void injectPushService(ServiceComponent serviceComponent, Lazy<OfflineRefreshedItemProvider> pushService) {
        serviceComponent.pushService = pushService;
    }

    /**
     * Read by getLocaleSource, which returns the OfflineRepository.
     */
    public static void injectLocaleSource(ServiceComponent serviceComponent, Lazy<OfflineRepository> localeSource) {
        serviceComponent.localeSource = localeSource;
    }

    /**
     * Read by getSessionManager for the IncrementalDownloadClient.
     */
    public static void injectSessionManager(ServiceComponent serviceComponent, Lazy<IncrementalDownloadClient> sessionManager) {
        serviceComponent.sessionManager = sessionManager;
    }

    /**
     * Read by getDeviceInfo, not by a getter of the same name.
     */
    public static void injectOfflineUserPreferences(ServiceComponent serviceComponent, Lazy<OfflineUserPreferences> offlineUserPreferences) {
        serviceComponent.offlineUserPreferences = offlineUserPreferences;
    }

    /**
     * Read by getStorage for the OutboxScheduler.
     */
    public static void injectStorage(ServiceComponent serviceComponent, Lazy<OutboxScheduler> storage) {
        serviceComponent.storage = storage;
    }

    /**
     * Read by getHttpClient; the OkHttpClient is built only when first requested.
     */
    public static void injectHttpClient(ServiceComponent serviceComponent, Lazy<OkHttpClient> httpClient) {
        serviceComponent.httpClient = httpClient;
    }

    /**
     * Read by getOfflineQueue for the OfflineStore.
     */
    public static void injectOfflineQueue(ServiceComponent serviceComponent, Lazy<OfflineStore> offlineQueue) {
        serviceComponent.offlineQueue = offlineQueue;
    }

    /**
     * Read by getAuthFlow, which returns the PopupsCache.
     */
    public static void injectAuthFlow(ServiceComponent serviceComponent, Lazy<PopupsCache> authFlow) {
        serviceComponent.authFlow = authFlow;
    }

    /**
     * Read by getTimeProvider; do not confuse it with injectTimeProvider, which sets the UserRepo
     * field.
     */
    public static void injectTimeProviderSource(ServiceComponent serviceComponent, Lazy<PushRegistrationManager> timeProviderSource) {
        serviceComponent.timeProviderSource = timeProviderSource;
    }

    /**
     * Read by getNotifier for the CommonPushService.
     */
    public static void injectNotifier(ServiceComponent serviceComponent, Lazy<CommonPushService> notifier) {
        serviceComponent.notifier = notifier;
    }

    /**
     * Read by getRestClient, so the RestClient is kept in a field named appContext.
     */
    public static void injectAppContext(ServiceComponent serviceComponent, Lazy<RestClient> appContext) {
        serviceComponent.appContext = appContext;
    }

    /**
     * Read by getSettingsStore for the ScriptRepository.
     */
    public static void injectSettingsStore(ServiceComponent serviceComponent, Lazy<ScriptRepository> settingsStore) {
        serviceComponent.settingsStore = settingsStore;
    }

    /**
     * Read by getRepository for the MobileScriptCoordinator.
     */
    public static void injectRepository(ServiceComponent serviceComponent, Lazy<MobileScriptCoordinator> repository) {
        serviceComponent.repository = repository;
    }

    /**
     * A Provider, so getPropertiesLoader may receive a new ServerPropertiesPreferences on each
     * call, depending on the binding's scope.
     */
    public static void injectPropertiesLoader(ServiceComponent serviceComponent, Provider<ServerPropertiesPreferences> propertiesLoader) {
        serviceComponent.propertiesLoader = propertiesLoader;
    }

    /**
     * Sets the field named timeProvider, which getPropertiesSource reads; getTimeProvider reads
     * timeProviderSource instead.
     */
    public static void injectTimeProvider(ServiceComponent serviceComponent, Lazy<UserRepo> timeProvider) {
        serviceComponent.timeProvider = timeProvider;
    }

    /**
     * Read by getExtras; the map is stored behind the handle, so it is built on first access.
     */
    public static void injectExtras(ServiceComponent serviceComponent, Lazy<Map<String, Object>> extras) {
        serviceComponent.extras = extras;
    }
}
