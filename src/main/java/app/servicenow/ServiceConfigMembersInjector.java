package app.servicenow;

import app.accessibility4.TokenPreferences;
import api.mobile.PreAuthRestClient;
import app.browser2.CustomTabsConfig;
import app.graph.ConnectionSpec;
import app.lifecycle.TimedBackgroundObserver;
import app.metadata.MetadataRepository;
import app.registration.DeviceRegistrationManager;
import app.registration.SqlStore;
import app.storage.EnvironmentPreferencesProvider;
import app.storage.EnvironmentStatusStore;
import app.storage.FileVault;
import app.storage.JsonDatabase;
import app.storage.KeyStoreHelper2;
import app.storage.RoomDatabaseFactory;
import app.visualization.AppInfo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennetec.sdk.auth.AccountStorage;

import java.util.List;

import javax.net.SocketFactory;

/**
 * Injects the fields of {@link ServiceNowManager}.
 */
public final class ServiceConfigMembersInjector implements rt.b<ServiceNowManager> {

    /**
     * Parameter names in this class often differ from the field they set. The body decides which
     * field receives the value.
     */
    public static void injectAuthManager(ServiceNowManager serviceNowManager, rt.a<AccountStorage> authProvider) {
        serviceNowManager.authManager = authProvider;
    }

    /**
     * Stores an EnvironmentStatusStore in the field named eventBus.
     */
    public static void injectEventBus(ServiceNowManager serviceNowManager, EnvironmentStatusStore environmentStatusStore) {
        serviceNowManager.eventBus = environmentStatusStore;
    }

    /**
     * Takes gv.a, as injectTaskExecutor does, while most setters here take rt.a.
     */
    public static void injectSdkConfigProvider(ServiceNowManager serviceNowManager, gv.a<TimedBackgroundObserver> cacheProvider) {
        serviceNowManager.sdkConfigProvider = cacheProvider;
    }

    public static void injectFeatureFlags(ServiceNowManager serviceNowManager, rt.a<RoomDatabaseFactory> cookieJar) {
        serviceNowManager.featureFlags = cookieJar;
    }

    /**
     * The list reference is stored as passed. Later changes to that list are visible through
     * serviceNowManager.observers.
     */
    public static void injectObservers(ServiceNowManager serviceNowManager, List<ConnectionSpec> connectionSpecs) {
        serviceNowManager.observers = connectionSpecs;
    }

    public static void injectTaskExecutor(ServiceNowManager serviceNowManager, gv.a<CustomTabsConfig> eventSink) {
        serviceNowManager.taskExecutor = eventSink;
    }

    public static void injectOfflineStoreProvider(ServiceNowManager serviceNowManager, rt.a<DeviceRegistrationManager> fileCache) {
        serviceNowManager.offlineStoreProvider = fileCache;
    }

    public static void injectSettingsProvider(ServiceNowManager serviceNowManager, rt.a<FileVault> connectionPool) {
        serviceNowManager.settingsProvider = connectionPool;
    }

    public static void injectFirebaseAnalytics(ServiceNowManager serviceNowManager, rt.a<FirebaseAnalytics> firebaseAnalytics) {
        serviceNowManager.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectGson(ServiceNowManager serviceNowManager, rt.a<com.google.gson.f> gson) {
        serviceNowManager.gson = gson;
    }

    public static void injectPushNotifier(ServiceNowManager serviceNowManager, rt.a<JsonDatabase> webSocketFactory) {
        serviceNowManager.pushNotifier = webSocketFactory;
    }

    public static void injectTokenStoreProvider(ServiceNowManager serviceNowManager, rt.a<MetadataRepository> secureStore) {
        serviceNowManager.tokenStoreProvider = secureStore;
    }

    /**
     * Plain instances, not holders, are stored by this setter, injectEventBus, injectSocketFactory
     * and injectSdkSettings.
     */
    public static void injectAppInfo(ServiceNowManager serviceNowManager, AppInfo trustManager) {
        serviceNowManager.appInfo = trustManager;
    }

    public static void injectUiProvider(ServiceNowManager serviceNowManager, rt.a<ForegroundNotifier> localConfig) {
        serviceNowManager.uiProvider = localConfig;
    }

    public static void injectLocaleProvider(ServiceNowManager serviceNowManager, rt.a<EnvironmentPreferencesProvider> networkInterceptor) {
        serviceNowManager.localeProvider = networkInterceptor;
    }

    public static void injectTokenProvider(ServiceNowManager serviceNowManager, rt.a<TokenPreferences> tokenProvider) {
        serviceNowManager.tokenProvider = tokenProvider;
    }

    public static void injectFeatureFlagProvider(ServiceNowManager serviceNowManager, rt.a<KeyStoreHelper2> requestBuilder) {
        serviceNowManager.featureFlagProvider = requestBuilder;
    }

    public static void injectSocketFactory(ServiceNowManager serviceNowManager, SocketFactory socketFactory) {
        serviceNowManager.socketFactory = socketFactory;
    }

    /**
     * The argument named baseUrl ends up in the appVersion field.
     */
    public static void injectAppVersion(ServiceNowManager serviceNowManager, String baseUrl) {
        serviceNowManager.appVersion = baseUrl;
    }

    public static void injectRestClientProvider(ServiceNowManager serviceNowManager, rt.a<PreAuthRestClient> realtimeClient) {
        serviceNowManager.restClientProvider = realtimeClient;
    }

    public static void injectSdkSettings(ServiceNowManager serviceNowManager, VirtualAgentManager chatComponent) {
        serviceNowManager.sdkSettings = chatComponent;
    }

    public static void injectSqlStoreProvider(ServiceNowManager serviceNowManager, rt.a<SqlStore> uiConfig) {
        serviceNowManager.sqlStoreProvider = uiConfig;
    }
}
