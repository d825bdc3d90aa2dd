/*
 * Holds one session's fixed settings and hands out its dependencies. The constructor stores the
 * plain settings, builds an AppComponent with this instance as its session and lets it fill the
 * package-private fields. It then initialises the authentication manager, so the getters are
 * usable once construction returns. Most dependencies arrive as dagger.Lazy, so a getter creates
 * its object on first call and returns that same object afterwards; the two Provider fields
 * instead ask the graph on each call. Several getters read a field whose name differs from the
 * getter's, so check the body before relying on a name.
 */
package app.servicenow;

import app.mock.MockEnvironment;
import push.CoroutineScopeHolder;
import app.accessstate.data.AccessStateRepository;
import api.mobile.ApiVersion;
import api.mobile.OAuthApi;
import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;
import app.clientscripts.ClientScriptEnvironment;
import app.di3.AppComponent;
import app.di3.AppComponent2;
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
 * Holds the SDK configuration and the injected dependencies.
 */
public class ServiceComponent {
    
    /**
     * False until setOffline(true) is called. The constructor never sets it, so a finished
     * constructor alone does not make isOffline() return true.
     */
    private boolean offline;
    
    /**
     * Package-private so the members injector in this package can assign it; each Lazy here stays
     * null until injection, so a getter called before injectSession finishes would throw
     * NullPointerException.
     */
    Lazy<AgentScheduleResolver> imageLoader;
    Lazy<AnalyticsTracker> crashReporter;
    Lazy<AccessStateRepository> analyticsSink;
    Lazy<EventTracker> analytics;
    Lazy<AnalyticsEventTracker> eventTracker;
    Lazy<AppseePerformanceTracker> sessionTracker;
    Lazy<AppseePropertiesRepository> pageTracker;
    Lazy<ChartAccessibilityRepo> propertyStore;
    Lazy<ClientScriptEnvironment> iconLoader;
    Lazy<CookieStore2> telemetry;
    Lazy<TokenStore> tokenStore;
    Lazy<NotificationRepository> configStore;
    Lazy<TimedBackgroundObserver> httpCache;
    Lazy<Logger> logger;
    Lazy<RestClient> appContext;
    
    Lazy<ApiVersion> navigator;
    Lazy<DocumentRepository2> cookieStore;
    Lazy<KeyValRepository> sharedPrefs;
    Lazy<DateTimePreferences> accountManager;
    Lazy<DatabaseSizeCalculator> featureFlags;
    Lazy<OAuthApi> mainThread;
    Lazy<OkHttpClient> httpClient;
    Lazy<HttpClientConfigurer> ioExecutor;
    Lazy<PopupsCache> authFlow;
    Lazy<UserRepo> timeProvider;
    Lazy<IncrementalDownloadClient> sessionManager;
    Lazy<InstanceRouter> instanceRouter;
    
    Lazy<PushActionRepository> keyStore;
    Lazy<NotificationCountRepository> cryptoHelper;
    
    Lazy<OfflineDocumentRepository> clock;
    Lazy<ReferenceListDocumentFetcher> networkMonitor;
    Lazy<DocumentFetcher> cache;
    
    Lazy<OfflineRepository> localeSource;
    Lazy<OfflineUserPreferences> offlineUserPreferences;
    /**
     * dataSync, networkClient and userSession are public, so code outside the package may read or
     * replace these Lazy handles directly rather than through a getter.
     */
    public Lazy<DataAdapter> dataSync;
    Lazy<OutboxScheduler> storage;
    Lazy<OfflineDatabase> database;
    Lazy<OfflineRefreshedItemProvider> pushService;
    Lazy<OfflinePreferences> prefs;
    Lazy<OfflineStore> offlineQueue;    
    Lazy<MapDownloader> scheduler;

    public Lazy<DocumentRulesProcessor> networkClient;
    public Lazy<MobileScriptApi> userSession;
    Lazy<MobileScriptCoordinator> repository;
    Lazy<ScriptRepository> settingsStore;
    
    Lazy<PushRegistrationManager> timeProviderSource;
    Lazy<CommonPushService> notifier;
    
    /**
     * Provider, not Lazy: getPropertiesLoader and getPropertiesHolder call get() each time, and
     * whether that returns the same object depends on how the graph scopes the binding.
     */
    Provider<ServerPropertiesPreferences> propertiesLoader;
    Provider<CustomPropertiesRepo> propertiesHolder;

    Lazy<Map<String, Object>> extras;
    
    /**
     * The settings from here to deviceId are final and set only by the constructor, so they never
     * change for the life of the session.
     */
    private final ReleaseCodename config;
    private final String appId;
    private final String appVersion;
    private final boolean debuggable;
    private final boolean offlineEnabled;
    private final String instanceName;
    private final boolean loggingEnabled;
    private final boolean strictMode;
    private final String deviceId;
    private final AppComponent component;
    /**
     * Created with the instance and never injected, so it exists before the component is built.
     */
    private final CoroutineScopeHolder coroutineScope = new CoroutineScopeHolder();

    // Dependency Injection modules provided by component.
    ImpersonationLifecycleObserver eventBus;
    Lazy<ImpersonationRepository> sessionStore;
    /**
     * Held directly rather than through Lazy, so the injected manager exists as soon as injection
     * ends; the constructor relies on that when it calls initialize().
     */
    AuthenticationManager authClient;

    /**
     * appId doubles as the instance URL: getEnvironmentURL returns it and skipsUpgradeCheck tests
     * it with MockEnvironment.isMockUrl.
     */
    public ServiceComponent(
            AppComponent2 appComponent,
            String appId,
            String appVersion,
            ReleaseCodename config,
            boolean debuggable,
            boolean offlineEnabled,
            String instanceName,
            boolean loggingEnabled,
            boolean strictMode, 
            String deviceId
    ) {
        // The plain settings are stored before this is handed to the component builder, so they
        // are already set once the component holds a reference to this instance.
        this.appId = appId;
        this.appVersion = appVersion;
        this.config = config;
        this.debuggable = debuggable;
        this.offlineEnabled = offlineEnabled;
        this.instanceName = instanceName;
        this.loggingEnabled = loggingEnabled;
        this.strictMode = strictMode;
        this.deviceId = deviceId;

        // Builds the component and injects the fields of this instance.
        component = appComponent.builder().session(this).build();
        // Must run before authClient is touched: until it runs, authClient and every Lazy field
        // are null.
        component.injectSession(this);
        // The one dependency used eagerly: authentication is set up during construction, so an
        // exception from initialize() propagates out of the constructor and no ServiceComponent is
        // returned.
        authClient.initialize();
    }

    public HttpClientConfigurer getIoExecutor() { return ioExecutor.get(); }

    public KeyValRepository getSharedPrefs() { return sharedPrefs.get(); }

    public DocumentRepository2 getCookieStore() { return cookieStore.get(); }

    public PushActionRepository getKeyStore() { return keyStore.get(); }

    public NotificationCountRepository getCryptoHelper() { return cryptoHelper.get(); }

    public NotificationRepository getConfigStore() { return configStore.get(); }

    /**
     * Package-private, so only code in this package can reach the OfflineDatabase through here.
     */
    OfflineDatabase getDatabase() { return database.get(); }

    public OfflinePreferences getPrefs() { return prefs.get(); }

    public OfflineRepository getLocaleSource() { return localeSource.get(); }

    public IncrementalDownloadClient getSessionManager() { return sessionManager.get(); }

    /**
     * Reads offlineUserPreferences; the getter name does not match the field.
     */
    public OfflineUserPreferences getDeviceInfo() { return offlineUserPreferences.get(); }

    public OutboxScheduler getStorage() { return storage.get(); }

    public OkHttpClient getHttpClient() { return httpClient.get(); }

    public OfflineStore getOfflineQueue() { return offlineQueue.get(); }

    public PopupsCache getAuthFlow() { return authFlow.get(); }

    /**
     * Returns the PushRegistrationManager from timeProviderSource; the field named timeProvider
     * holds a UserRepo and is read by getPropertiesSource.
     */
    public PushRegistrationManager getTimeProvider() { return timeProviderSource.get(); }

    public CommonPushService getNotifier() { return notifier.get(); }

    /**
     * Resolves the RestClient held in the field named appContext.
     */
    public RestClient getRestClient() { return appContext.get(); }

    public ScriptRepository getSettingsStore() { return settingsStore.get(); }

    public MobileScriptCoordinator getRepository() { return repository.get(); }

    public ServerPropertiesPreferences getPropertiesLoader() { return propertiesLoader.get(); }

    public UserRepo getPropertiesSource() { return timeProvider.get(); }

    public Map<String, Object> getExtras() { return extras.get(); }

    /**
     * Resolves the DatabaseSizeCalculator on first call and returns its hasPendingChanges()
     * result; no separate flag store is consulted.
     */
    public boolean isFeatureEnabled() { return featureFlags.get().hasPendingChanges(); }

    public boolean isOfflineEnabled() { return offlineEnabled; }

    public boolean isDebuggable() { return debuggable; }

    /**
     * Only cancels the timer on the TimedBackgroundObserver held in httpCache; no other cache is
     * cleared here.
     */
    public void resetCaches() {
        httpCache.get().cancelTimer();
    }

    public boolean isLoggingEnabled() { return loggingEnabled; }

    /**
     * Resolves the CookieStore2 in telemetry and clears its cookies; getTelemetry returns the same
     * store.
     */
    public void flushTelemetry() { telemetry.get().clearCookies(); }

    /**
     * Asks the injected AuthenticationManager each time, so the answer follows sign-in and
     * sign-out without any state kept here.
     */
    public boolean isSignedIn() { return authClient.isAuthenticated(); }

    public AccessStateRepository getAnalyticsSink() { return analyticsSink.get(); }

    public boolean isOffline() { return offline; }

    public AgentScheduleResolver getImageLoader() { return imageLoader.get(); }

    public boolean isStrictMode() { return strictMode; }

    /**
     * A mobile hop session (the flag passed as loggingEnabled) holds the token it was handed; it is
     * not refreshed at the token endpoint.
     */
    public boolean usesStoredToken() { return loggingEnabled; }

    public AnalyticsTracker getCrashReporter() { return crashReporter.get(); }

    /**
     * Overrides the offline flag with the given value; it has no link to offlineEnabled, which
     * stays as passed to the constructor.
     */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public ReleaseCodename getConfig() { return config; }

    public AnalyticsEventTracker getEventTracker() { return eventTracker.get(); }

    AppseePerformanceTracker getSessionTracker() { return sessionTracker.get(); }

    public AppseePropertiesRepository getPageTracker() { return pageTracker.get(); }

    public InstanceRouter getInstanceRouter() { return instanceRouter.get(); }

    /**
     * Returns the field itself, not through Lazy, so this is the same instance the constructor
     * initialised.
     */
    public AuthenticationManager getAuthClient() { return authClient; }

    public ChartAccessibilityRepo getPropertyStore() { return propertyStore.get(); }

    public ClientScriptEnvironment getIconLoader() { return iconLoader.get(); }

    public CookieStore2 getTelemetry() { return telemetry.get(); }

    public TokenStore getTokenStore() { return tokenStore.get(); }

    public MapDownloader getScheduler() { return scheduler.get(); }

    public CustomPropertiesRepo getPropertiesHolder() { return propertiesHolder.get(); }

    public ApiVersion getNavigator() { return navigator.get(); }

    public String getInstanceName() { return instanceName; }

    /**
     * The AppComponent built in the constructor for this session; each ServiceComponent builds its
     * own.
     */
    public AppComponent getComponent() { return component; }

    public String getAppVersion() { return appVersion; }

    public String getAppId() { return appId; }

    /**
     * Returns appId, so it always equals getAppId().
     */
    public String getEnvironmentURL() { return appId; }

    /** A mock (demo) instance has no versions to compare, so the login skips the upgrade check. */
    public boolean skipsUpgradeCheck() { return MockEnvironment.isMockUrl(appId); }

    public CoroutineScopeHolder getCoroutineScope() { return coroutineScope; }

    public DateTimePreferences getAccountManager() { return accountManager.get(); }

    public String getDeviceId() { return deviceId; }

    public ImpersonationRepository getSessionStore() { return sessionStore.get(); }

    public OAuthApi getMainThread() { return mainThread.get(); }
    
}
