/*
 * Static setters that each store one dependency into a package-private field of a
 * ServiceNowManager. They keep no state and do no checks, so a later call or a null argument
 * replaces the field's value. Parameter names often match neither the field nor the type, so the
 * field on the left of each assignment decides where a value goes.
 */
package app.servicenow;

import app.accessibility4.TokenPreferences;
import api.mobile.VerifyInstanceRestClient;
import app.browser2.CustomTabsConfig;
import okhttp3.ConnectionSpec;
import app.lifecycle.TimedBackgroundObserver;
import app.metadata.MetadataRepository;
import app.registration.DeviceRegistrationManager;
import token.NetworkTokenHandler;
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
import dagger.Lazy;
import javax.inject.Provider;

/**
 * Injects the fields of {@link ServiceNowManager}.
 */
public final class ServiceConfigMembersInjector {

    /**
     * Stores the AccountStorage handle in authManager.
     */
    public static void injectAuthManager(ServiceNowManager serviceNowManager, Lazy<AccountStorage> authProvider) {
        serviceNowManager.authManager = authProvider;
    }

    /**
     * Stores the EnvironmentStatusStore itself, unwrapped, in the field named eventBus.
     */
    public static void injectEventBus(ServiceNowManager serviceNowManager, EnvironmentStatusStore environmentStatusStore) {
        serviceNowManager.eventBus = environmentStatusStore;
    }

    /**
     * A Provider, so each get() on sdkConfigProvider goes back to the graph for a
     * TimedBackgroundObserver.
     */
    public static void injectSdkConfigProvider(ServiceNowManager serviceNowManager, Provider<TimedBackgroundObserver> cacheProvider) {
        serviceNowManager.sdkConfigProvider = cacheProvider;
    }

    /**
     * Stores a RoomDatabaseFactory handle in the field named featureFlags.
     */
    public static void injectFeatureFlags(ServiceNowManager serviceNowManager, Lazy<RoomDatabaseFactory> cookieJar) {
        serviceNowManager.featureFlags = cookieJar;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through the field.
     */
    public static void injectObservers(ServiceNowManager serviceNowManager, List<ConnectionSpec> connectionSpecs) {
        serviceNowManager.observers = connectionSpecs;
    }

    public static void injectTaskExecutor(ServiceNowManager serviceNowManager, Provider<CustomTabsConfig> eventSink) {
        serviceNowManager.taskExecutor = eventSink;
    }

    public static void injectOfflineStoreProvider(ServiceNowManager serviceNowManager, Lazy<DeviceRegistrationManager> fileCache) {
        serviceNowManager.offlineStoreProvider = fileCache;
    }

    public static void injectSettingsProvider(ServiceNowManager serviceNowManager, Lazy<FileVault> connectionPool) {
        serviceNowManager.settingsProvider = connectionPool;
    }

    public static void injectFirebaseAnalytics(ServiceNowManager serviceNowManager, Lazy<FirebaseAnalytics> firebaseAnalytics) {
        serviceNowManager.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectGson(ServiceNowManager serviceNowManager, Lazy<com.google.gson.Gson> gson) {
        serviceNowManager.gson = gson;
    }

    public static void injectPushNotifier(ServiceNowManager serviceNowManager, Lazy<JsonDatabase> webSocketFactory) {
        serviceNowManager.pushNotifier = webSocketFactory;
    }

    public static void injectTokenStoreProvider(ServiceNowManager serviceNowManager, Lazy<MetadataRepository> secureStore) {
        serviceNowManager.tokenStoreProvider = secureStore;
    }

    /**
     * Stores the AppInfo object itself, so it must already exist when this runs.
     */
    public static void injectAppInfo(ServiceNowManager serviceNowManager, AppInfo trustManager) {
        serviceNowManager.appInfo = trustManager;
    }

    /**
     * The Lazy creates the ForegroundNotifier on first get() and returns that same one afterwards.
     */
    public static void injectUiProvider(ServiceNowManager serviceNowManager, Lazy<ForegroundNotifier> localConfig) {
        serviceNowManager.uiProvider = localConfig;
    }

    public static void injectLocaleProvider(ServiceNowManager serviceNowManager, Lazy<EnvironmentPreferencesProvider> networkInterceptor) {
        serviceNowManager.localeProvider = networkInterceptor;
    }

    public static void injectTokenProvider(ServiceNowManager serviceNowManager, Lazy<TokenPreferences> tokenProvider) {
        serviceNowManager.tokenProvider = tokenProvider;
    }

    public static void injectFeatureFlagProvider(ServiceNowManager serviceNowManager, Lazy<KeyStoreHelper2> requestBuilder) {
        serviceNowManager.featureFlagProvider = requestBuilder;
    }

    /**
     * The socket factory is stored directly, with no Lazy around it.
     */
    public static void injectSocketFactory(ServiceNowManager serviceNowManager, SocketFactory socketFactory) {
        serviceNowManager.socketFactory = socketFactory;
    }

    /**
     * The argument named baseUrl is what ends up in appVersion.
     */
    public static void injectAppVersion(ServiceNowManager serviceNowManager, String baseUrl) {
        serviceNowManager.appVersion = baseUrl;
    }

    public static void injectRestClientProvider(ServiceNowManager serviceNowManager, Lazy<VerifyInstanceRestClient> realtimeClient) {
        serviceNowManager.restClientProvider = realtimeClient;
    }

    /**
     * Takes a finished VirtualAgentManager, not a handle; ChatComponentFactory in turn needs a
     * ServiceNowManager to build one.
     */
    public static void injectSdkSettings(ServiceNowManager serviceNowManager, VirtualAgentManager chatComponent) {
        serviceNowManager.sdkSettings = chatComponent;
    }

    /**
     * Stores a NetworkTokenHandler handle in sqlStoreProvider, resolved only on its first get().
     */
    public static void injectSqlStoreProvider(ServiceNowManager serviceNowManager, Lazy<NetworkTokenHandler> uiConfig) {
        serviceNowManager.sqlStoreProvider = uiConfig;
    }
}
