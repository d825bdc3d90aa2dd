/*
 * Keeps the process-wide singleton that owns the active ServiceComponent and forwards lifecycle
 * events to registered AppCallbacks listeners. initialize builds the dependency graph once.
 * changeEnvironment and buildEnvironment then create a component from a checked URL, and many
 * getters hand out parts of that component, returning null when none is active. Logout goes
 * through performLogout: it collects a completable from every listener, runs them as a chain on
 * the io scheduler, and, depending on the reason, drops the active component, clears stored
 * properties and credentials, and notifies listeners. The static instance and currentEnvironment
 * are the shared state, and getInstance returns null until initialize has run.
 */
package app.servicenow;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;

import access.AccessState;

import api.mobile.ApiVersion;
import api.mobile.CompletionListener;
import api.mobile.LogListener;
import api.mobile.VerifyInstanceRestClient;

import app.browser2.CookieStore2;
import app.browser2.CustomTabsConfig;
import app.clientscripts.ClientScriptEnvironment;
import logging.CrashLogger;
import app.registration.DeviceRegistrationManager;
import token.NetworkTokenHandler;
import app.di3.AppComponent2;
import app.di3.ComponentFactory;
import app.document.DocumentRepository2;
import app.document.MobileScriptApi;
import app.document.MobileScriptCoordinator;
import app.document.ScriptEnvironmentType;
import ui.lifecycle.ErrorReporter;
import app.injection.analytics.ImpersonationRepository;
import app.lifecycle.ComponentProvider;
import app.lifecycle.TimedBackgroundObserver;
import app.metadata.MetadataRepository;
import app.mock.MockEnvironment;
import app.offline2.DocumentFetcher;
import app.offline2.IncrementalDownloadClient;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import app.offline2.OfflineDocumentRepository;
import app.offline2.OfflinePreferences;
import app.offline2.OfflineRefreshedItemProvider;
import app.offline2.OfflineRepository;
import app.offline2.OutboxScheduler;
import app.routing.InstanceRouter;
import push.CoroutineScopeHolder;
import push.PushRegistrationManager;
import push2.CommonPushService;
import push2.PushComponent;
import pushservice.SGVListenerHost;
import app.schedule.AgentScheduleResolver;
import network.NetworkModule;
import app.token.TokenStore;
import app.accessstate.data.AccessStateRepository;
import app.storage.AppComponent;
import app.storage.Environment2;
import app.storage.EnvironmentPreferencesProvider;
import app.storage.EnvironmentStatusStore;
import app.storage.FileVault;
import app.storage.JsonDatabase;
import app.storage.KeyStoreHelper2;
import app.storage.RoomDatabaseFactory;
import app.session.SessionAccessTokenType;
import app.misalio.DocumentRulesProcessor;
import app.accessibility4.TokenPreferences;
import upload.UploadFormatter;
import app.accessibility4.UploadObserver;
import app.visualization.AppInfo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.zennetec.nowchat.network.StartSessionRequest;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePerformanceTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.auth.AccountStorage;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.offline.OfflineStore;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepo;
import com.zennetec.sdk.rest.responces.PreAuthResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.SocketFactory;

import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.UploadServiceConfig;
import net.gotev.uploadservice.observer.request.GlobalRequestObserver;
import dagger.Lazy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import javax.inject.Provider;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.ConnectionSpec;
import timber.log.Timber;

/**
 * Implements AppCallbacks itself so the graph has one object to call into; each callback override
 * passes the event on to every registered listener.
 */
public class ServiceNowManager implements AppCallbacks {

    /**
     * Set once by the first initialize call and never reset; getInstance returns null before that.
     */
    private static ServiceNowManager instance;

    /**
     * Of the package-private handles from here to sdkSettings, initialize's note ties only appInfo
     * to injectInstanceManager; this class reads the others but never assigns them itself.
     */
    Lazy<AccountStorage> authManager;

    Lazy<MetadataRepository> tokenStoreProvider;

    /**
     * A Provider, unlike the Lazy handles, promises no caching of its own; each getSdkConfig call
     * asks it again.
     */
    Provider<TimedBackgroundObserver> sdkConfigProvider;

    EnvironmentStatusStore eventBus;

    Lazy<com.google.gson.Gson> gson;

    Lazy<VerifyInstanceRestClient> restClientProvider;

    Lazy<KeyStoreHelper2> featureFlagProvider;

    SocketFactory socketFactory;

    /**
     * getObserverList returns this same list object, so every caller shares it.
     */
    List<ConnectionSpec> observers;

    Lazy<FileVault> settingsProvider;

    Lazy<EnvironmentPreferencesProvider> localeProvider;

    Lazy<RoomDatabaseFactory> featureFlags;

    String appVersion;

    AppInfo appInfo;

    Lazy<FirebaseAnalytics> firebaseAnalytics;

    Lazy<ForegroundNotifier> uiProvider;

    Lazy<DeviceRegistrationManager> offlineStoreProvider;

    Lazy<NetworkTokenHandler> sqlStoreProvider;

    Provider<CustomTabsConfig> taskExecutor;

    Lazy<JsonDatabase> pushNotifier;

    Lazy<TokenPreferences> tokenProvider;

    VirtualAgentManager sdkSettings;

    /**
     * Only the private constructor fills this; the no-argument constructor leaves it null.
     */
    private AuthMetaData serviceLocator;

    /**
     * Taken from the host app's FLAG_DEBUGGABLE bit. It is separate from the per-environment
     * debuggable flag that isSessionActive reports.
     */
    private boolean debugBuild;

    /**
     * The active environment, or null when none is selected or a logout has dropped it. It is
     * reassigned in replaceEnvironment, performLogout and changeEnvironment; almost every getter
     * below checks it for null first.
     */
    ServiceComponent currentEnvironment;

    private AppComponent2 environmentContext;

    /**
     * Both upload objects are created only in initUploadService, so every use of them below is
     * guarded against null.
     */
    private GlobalRequestObserver globalRequestObserver;

    private UploadObserver uploadRequestHandler;

    /**
     * Copy-on-write, so each notification loop iterates a snapshot: a listener may add or remove
     * listeners during a callback without breaking the loop, and the change takes effect from the
     * next notification.
     */
    private CopyOnWriteArrayList<AppCallbacks> listeners = new CopyOnWriteArrayList<>();

    /**
     * These hooks are only stored by their setters and returned by their getters; nothing in this
     * class calls them.
     */
    private HttpRecordListener networkHandler;

    private ApiTracker observer;

    private DurationTracker storageHandler;

    private ProgressViewProvider sessionListener;

    /** No file holds a video autoplay setting: videos start on their own, as the full-screen player's default. */
    public boolean isAutoPlayEnabled() { return true; }

    public static ServiceNowManager getInstance() {
        return instance;
    }

    public static boolean isTestMode() {
        return false;
    }

    /**
     * Example: a debuggable build has the FLAG_DEBUGGABLE bit set in flags, so the masked value is
     * nonzero and debugBuild becomes true.
     */
    private ServiceNowManager(Context applicationContext) {
        this.serviceLocator = new AuthMetaData(applicationContext);
        this.debugBuild = (applicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Leaves serviceLocator null and debugBuild false; only the private constructor fills them.
     */
    ServiceNowManager() {
    }

    /**
     * Only the first call builds the instance; later calls ignore the context and only refresh the
     * app and user ids. On the first call setUpEnvironment must run before those two lines,
     * because appInfo is filled in by environmentContext.injectInstanceManager(this).
     */
    public static void initialize(Context context, AppDependencies appDependencies) {
        if (instance == null) {
            instance = new ServiceNowManager(context);
            instance.setUpEnvironment(context, appDependencies);
        }
        // update app info
        instance.appInfo.setAppId(appDependencies.getAppId());
        instance.appInfo.setUserId(appDependencies.getUserId());

    }

    /**
     * Reads the notification channel id from resources, starts the upload library with it, and
     * wraps one UploadObserver (with a new UploadFormatter) in the global observer. Creating the
     * observer does not register it; registerGlobalRequestObserver does that.
     */
    private void initUploadService(Application application) {
        String configId = application.getString(UploadServiceStrings.uploadNotificationChannel);
        UploadServiceConfig.initialize(application, configId, false);
        uploadRequestHandler = new UploadObserver(application, new UploadFormatter());
        globalRequestObserver = new GlobalRequestObserver(application, uploadRequestHandler);
    }

    /**
     * The SDK graph is built with the host app's dependencies; the graph builds its own feature and
     * stats modules.
     */
    private void setUpEnvironment(Context context, AppDependencies appDependencies) {
        // A new push graph for this SDK graph. It must exist before the builder below takes it.
        PushComponent pushComponent = SGVListenerHost.builder().build();

        // Each host dependency goes into the builder slot it is paired with here. This manager is
        // passed in as the instance manager so the graph can call back into it.
        environmentContext = ComponentFactory.builder()
                .appComponent(AppComponent.getInstance())
                .componentProvider(ComponentProvider.getGlobalComponent())
                .pushComponent(pushComponent)
                .networkModule(new NetworkModule())
                .context(context.getApplicationContext())
                .instanceManager(this)
                .settingsProvider(appDependencies.getAnalyticsConfig())
                .intentReceiver(appDependencies.getNetworkClient())
                .crashReportingLogger(appDependencies.getRemoteConfig())
                .collectionPolicy(appDependencies.getEnvironment())
                .httpClientConfigurer(appDependencies.getCacheConfig())
                .instanceName(appDependencies.getDeviceId())
                .cookieStore(appDependencies.getSessionProvider())
                .build();
        // Fills this object's injected handles, appInfo among them; initialize reads appInfo right
        // after setUpEnvironment returns.
        environmentContext.injectInstanceManager(this);
        // Published as the global component so code outside this class reaches the same graph.
        injection.AppComponent.setInstance(environmentContext);
        // Takes the Application from the dependencies, not the context argument.
        initUploadService(appDependencies.getApplication());
    }

    /**
     * Delegates to the upload handler's fetchOngoingUploadTasks; before initUploadService has run
     * this does nothing.
     */
    public void cancelUploads(){
        if(uploadRequestHandler != null){
            uploadRequestHandler.fetchOngoingUploadTasks();
        }
    }

    public OfflineRefreshedItemProvider getSessionStore() {
        if (currentEnvironment != null) {
            return currentEnvironment.pushService.get();
        }
        return null;
    }

    /**
     * Tells every listener the current environment was removed; with no environment it only logs
     * an error.
     */
    public void triggerLogin() {
        if (currentEnvironment != null) {
            onInstanceRemoved(currentEnvironment);
        } else {
            Timber.e("Environment null - unable to trigger login");
        }
    }

    /**
     * Acts only when app_id equals the active environment's app id. A mismatch, a null app_id or
     * no environment leaves everything as it is.
     */
    public void forceLogout(String app_id ) {
        Timber.i("ForceLogout for %s",app_id);

        if(currentEnvironment != null && currentEnvironment.getAppId().equals(app_id)){
            logout();
        }
    }

    public OfflineRepository getAnalyticsComponent() {
        if (currentEnvironment != null) {
            return currentEnvironment.getLocaleSource();
        }
        return null;
    }

    /**
     * With no environment the single fails when subscribed instead of the method returning null,
     * unlike most getters here.
     */
    public Single<String> fetchAuthTokenAsync() {
        return currentEnvironment != null ? currentEnvironment.getAuthClient().fetchAuthToken() : Single.error(new Throwable("No environment!"));
    }

    /**
     * The device's push token (Firebase Cloud Messaging's), which the instance sends push
     * notifications to; a failure to get it fails the returned single.
     */
    public Single<String> getPushToken() {
        // The token request is made inside create, so each subscription asks Firebase again.
        return Single.create(emitter -> FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(emitter::onSuccess)
                .addOnFailureListener(emitter::onError));
    }

    /**
     * A new access token from the token endpoint: the current one is invalidated first, so the
     * fetch refreshes it. Without an environment it fails through the returned single, as
     * fetchAuthTokenAsync does.
     */
    public Single<String> refreshAccessToken() {
        if (currentEnvironment == null) {
            return Single.error(new Throwable("No environment!"));
        }
        currentEnvironment.getAuthClient().invalidateAccessToken();
        return currentEnvironment.getAuthClient().fetchAuthToken();
    }

    /**
     * The signed-in user's id, as initialize took it from the app's dependencies.
     */
    public String getUserId() {
        return appInfo.getUserId();
    }

    public AccessStateRepository getSettingsComponent() {
        return currentEnvironment != null ? currentEnvironment.getAnalyticsSink() : null;
    }

    public IncrementalDownloadClient getDeviceComponent() {
        if (currentEnvironment != null) {
            return currentEnvironment.getSessionManager();
        }
        return null;
    }

    /**
     * An IllegalArgumentException from registering is logged, not rethrown. Without an observer
     * the call does nothing.
     */
    public void registerGlobalRequestObserver() {
        Timber.d("#registerGlobalRequestObserver");
        if (globalRequestObserver != null) {
            try {
                globalRequestObserver.register();
            } catch (IllegalArgumentException ex) {
                Timber.e(ex);
            }
        }
    }

    /**
     * Returns null, not a failing single, when no environment is active, so callers must check for
     * null before subscribing.
     */
    public Single<String> getSessionId() {
        return currentEnvironment != null ? currentEnvironment.getAuthClient().getSessionId() : null;
    }

    public OutboxScheduler getPushComponent() {
        if (currentEnvironment != null) {
            return currentEnvironment.getStorage();
        }
        return null;
    }

    /**
     * Removing a listener that was never added changes nothing.
     */
    public void removeListener(AppCallbacks listener) {
        listeners.remove(listener);
    }

    /**
     * A Lazy handle: the instance is created on the first get and the same one is returned
     * afterwards.
     */
    public AccountStorage getAuthManager(){
        return authManager.get();
    }

    public OfflineStore getOfflineComponent() {
        if (currentEnvironment != null) {
            return currentEnvironment.getOfflineQueue();
        }
        return null;
    }

    public void refreshSession() {
        if (currentEnvironment != null) {
            currentEnvironment.getAuthClient().refreshSession();
        }
    }

    public ServiceComponent getEnvironment() {
        return currentEnvironment;
    }

    public EnvironmentPreferencesProvider getLocaleProvider() {
        return localeProvider.get();
    }

    public void setObserver(ApiTracker observer) {
        this.observer = observer;
    }

    public AgentScheduleResolver getComponentSupplier() {
        return currentEnvironment != null ? currentEnvironment.getImageLoader() : null;
    }

    public PushRegistrationManager getLoggingComponent() {
        return currentEnvironment != null ? currentEnvironment.getTimeProvider() : null;
    }

    public void setStorageHandler(DurationTracker storageHandler) {
        this.storageHandler = storageHandler;
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return currentEnvironment != null ? currentEnvironment.getCrashReporter() : null;
    }

    public CommonPushService getAppSettings() {
        return currentEnvironment != null ? currentEnvironment.getNotifier() : null;
    }

    /**
     * The analytics session is captured from the environment active at call time, or null if there
     * is none. A later environment change is not picked up until this method or
     * setRequestInterceptor runs again.
     */
    public void setAuthHeader(CompletionListener completionListener) {
        if (uploadRequestHandler != null) {
            uploadRequestHandler.setCompletionListener(completionListener);
            uploadRequestHandler.setAnalyticsSession(getCacheComponent());
        }
    }

    public ApiTracker getObserver() {
        return observer;
    }

    public String getInstanceName() {
        return currentEnvironment != null ? currentEnvironment.getAuthClient().getInstanceName() : null;
    }

    public void setNetworkHandler(HttpRecordListener networkHandler) {
        this.networkHandler = networkHandler;
    }

    /**
     * Falls back to the codename's default when no environment is active instead of returning
     * null.
     */
    public ReleaseCodename getEnvironmentOrDefault() {
        return currentEnvironment == null ? ReleaseCodename.defaultValue() : currentEnvironment.getConfig();
    }

    public RestClient getSyncComponent() {
        return currentEnvironment != null ? currentEnvironment.getRestClient() : null;
    }

    /**
     * Stores the JSON's serialized text on sdkSettings; json must not be null.
     */
    public void setConfigJson(JsonElement json) {
        sdkSettings.setStartSessionInformation(json.toString());
    }

    public AnalyticsEventTracker getCacheComponent() {
        return currentEnvironment != null ? currentEnvironment.getEventTracker() : null;
    }

    public TokenPreferences getTokenProvider() {
        return tokenProvider.get();
    }

    public void setSessionListener(ProgressViewProvider sessionListener) {
        this.sessionListener = sessionListener;
    }

    public AppseePerformanceTracker getTrackingComponent() {
        return currentEnvironment != null ? currentEnvironment.getSessionTracker() : null;
    }

    public MobileScriptApi getFeatureComponent() {
        return currentEnvironment != null ? currentEnvironment.userSession.get() : null;
    }

    /**
     * Follows the same pattern as setAuthHeader: the analytics session is captured again from the
     * current environment on each call.
     */
    public void setRequestInterceptor(LogListener interceptor) {
        if (uploadRequestHandler != null) {
            uploadRequestHandler.setUploadListener(interceptor);
            uploadRequestHandler.setAnalyticsSession(getCacheComponent());
        }
    }


    public AppseePropertiesRepository getEventTracker() {
        return currentEnvironment != null ? currentEnvironment.getPageTracker() : null;
    }

    public MobileScriptCoordinator getEnvironmentLogger() {
        return currentEnvironment != null ? currentEnvironment.repository.get() : null;
    }

    public void unregisterGlobalRequestObserver() {
        Timber.d("#unregisterGlobalRequestObserver");
        if (globalRequestObserver != null) {
            try {
                globalRequestObserver.unregister();
            } catch (IllegalArgumentException ex) {
                Timber.e(ex);
            }
        }
    }

    public InstanceRouter getPaymentComponent() {
        return currentEnvironment != null ? currentEnvironment.getInstanceRouter() : null;
    }

    public AppComponent2 getEnvironmentContext() {
        return environmentContext;
    }

    /**
     * Rebuilds the component from the old one's values and swaps in only the config and the legacy
     * flag. Getters go into buildEnvironment's slots by position: app id as url, app version as
     * instance name, instance name as emailSysId, device id as taskNumber. No status is posted and
     * no listener is told. If the rebuild returns null, the active environment becomes null.
     */
    public void replaceEnvironment(ServiceComponent oldEnvironment, boolean isLegacyEnvironment,
                                   ReleaseCodename config) {
        currentEnvironment = buildEnvironment(
                oldEnvironment.getAppId(),
                oldEnvironment.getAppVersion(),
                config,
                oldEnvironment.isOffline(),
                oldEnvironment.isDebuggable(),
                isLegacyEnvironment,
                oldEnvironment.getInstanceName(),
                oldEnvironment.isLoggingEnabled(),
                oldEnvironment.isStrictMode(),
                oldEnvironment.getDeviceId());
    }

   public AuthenticationManager getAuthContext() {
        if (currentEnvironment == null) {
            return null;
        }
        return currentEnvironment.getAuthClient();
    }

    public ServerPropertiesPreferences getPropertiesStore() {
        return currentEnvironment != null ? currentEnvironment.getPropertiesLoader() : null;
    }

    /**
     * Sets the active component's offline flag, the same flag isRefreshing reports; it does
     * nothing without an environment.
     */
    public void setEnvironmentOffline(boolean offline) {
        if (currentEnvironment != null) {
            currentEnvironment.setOffline(offline);
        }
    }

    public TimedBackgroundObserver getSdkConfig() {
        return sdkConfigProvider.get();
    }

    public SocketFactory getSocketFactory() {
        return socketFactory;
    }

    public RoomDatabaseFactory getFeatureFlags() {
        return featureFlags.get();
    }

    public StartSessionRequest getStartSessionRequest() {
        return sdkSettings.getStartSessionRequest();
    }

    /**
     * Optional keeps both null cases in one chain: no environment and a null icon loader both give
     * null.
     */
    public ClientScriptEnvironment getClientScriptEnvironment() {
        return Optional.ofNullable(currentEnvironment)
                .map(ServiceComponent::getIconLoader)
                .orElse(null);
    }

    /**
     * doOnError only logs, so the error still reaches the subscriber.
     */
    public Single<PreAuthResponse> requestPreAuth(String id) {
        return restClientProvider.get().getSupportedClients(id).doOnError(Timber::e);
    }

    public List<ConnectionSpec> getObserverList() {
        return observers;
    }

    public ProgressViewProvider getSessionListener() {
        return sessionListener;
    }

    public AuthMetaData getServiceLocator() {
        return serviceLocator;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Unlike the getters around it, this reads currentEnvironment without a null check, so call it
     * only while an environment is active.
     */
    public CookieStore2 getTaskManager() {
        return currentEnvironment.telemetry.get();
    }

    public UserRepo getPropertiesAccessor() {
        return currentEnvironment != null ? currentEnvironment.getPropertiesSource() : null;
    }

    public TokenStore getSessionSettings() {
        return currentEnvironment != null ? currentEnvironment.getTokenStore() : null;
    }

    public VerifyInstanceRestClient getRestClientProvider() {
        return restClientProvider.get();
    }

    public String getEnvironmentName() {
        return currentEnvironment != null ? currentEnvironment.authClient.getEnvironmentName() : null;
    }

    public VirtualAgentManager getSdkSettings() {
        return sdkSettings;
    }

    public MapDownloader getWebComponent() {
        return currentEnvironment != null ? currentEnvironment.getScheduler() : null;
    }

    public NetworkTokenHandler getSqlStore() {
        return sqlStoreProvider.get();
    }

    public CustomPropertiesRepo getProperties() {
        return currentEnvironment != null ? currentEnvironment.getPropertiesHolder() : null;
    }

    public CustomTabsConfig getTaskExecutor() {
        return taskExecutor.get();
    }


    public DataAdapter getLocalStore() {
        return currentEnvironment != null ? currentEnvironment.dataSync.get() : null;
    }

    /**
     * As in every forwarding override below, listeners are called in the order they were added,
     * and an exception from one stops the loop for the rest.
     */
    @Override
    public void onAuthenticated(ServiceComponent serviceComponent, AccessState accessState, SessionAccessTokenType sessionAccessTokenType) {
        for (AppCallbacks listener : listeners) {

            listener.onAuthenticated(serviceComponent, accessState, sessionAccessTokenType);
        }
    }


    /** The login's post-login work is done: the session's listeners are told the environment is ready. */
    public void completeLogin() {
        onReady(currentEnvironment);
    }

    public DurationTracker getStorageHandler() {
        return storageHandler;
    }

    @Override
    public void onReady(ServiceComponent environment) {
        // With nothing to announce, completeLogin before any environment exists does nothing.
        if (environment == null) {
            return;
        }
        for (AppCallbacks listener : listeners) {
            listener.onReady(environment);
        }
    }

    public DeviceRegistrationManager getOfflineStoreProvider() {
        return offlineStoreProvider.get();
    }

    /**
     * Compares with the component's app id, the value it was built with as its URL; a null
     * environmentId never matches.
     */
    public boolean isActiveEnvironment(String environmentId) {
        return (currentEnvironment != null && currentEnvironment.getAppId().equals(environmentId));
    }

    public ApiVersion getPolicyComponent() {
        return currentEnvironment != null ? currentEnvironment.getNavigator() : null;
    }

    public boolean isAuthenticated() {
        // A mock URL counts as authenticated without asking the auth client. Example: an
        // environment built from a URL that isMockUrl accepts reports true even before any login.
        return (currentEnvironment != null && MockEnvironment.isMockUrl(currentEnvironment.getAppId())) ||
                (currentEnvironment != null && currentEnvironment.getAuthClient().isAuthenticated());
    }

    public app.di3.AppComponent getEnvironmentComponent() {
        if (currentEnvironment != null) {
            return currentEnvironment.getComponent();
        }
        // Writes the missing environment to the crash log before returning null, so a later
        // failure can be traced back to this call.
        CrashLogger.log("environment null in ServiceNow.getEnvironmentComponent()");
        return null;
    }

    public boolean isSessionActive() {
        // Reports the debuggable flag given to the component at build time, not debugBuild.
        return currentEnvironment != null && currentEnvironment.isDebuggable();
    }

    /**
     * A session that another app hopped into (a mobile hop) keeps its task when a notification
     * opens a screen; other sessions start that screen's task afresh. The component holds the hop
     * flag in isLoggingEnabled (buildEnvironment passes isMobileHop there).
     */
    public boolean shouldPreserveTask() {
        return currentEnvironment != null && currentEnvironment.isLoggingEnabled();
    }

    public String getTaskNumber() {
        // The component's device id holds the taskNumber passed to buildEnvironment;
        // replaceEnvironment passes it back in that slot.
        return currentEnvironment != null ? currentEnvironment.getDeviceId() : null;
    }

    public boolean isDebugBuild() {
        return debugBuild;
    }

    @Override
    public void onInstanceChanged(ServiceComponent environment, BravoTecReason bravoTecReason) {
        for (AppCallbacks listener : listeners) {
            listener.onInstanceChanged(environment, bravoTecReason);

        }
    }

    @Override
    public void run() {
        for (AppCallbacks listener : listeners) {
            listener.run();
        }
    }

    @Override
    public void onInstanceRemoved(ServiceComponent environment) {
        for (AppCallbacks listener : listeners) {
            listener.onInstanceRemoved(environment);

        }
    }

    @Override
    public Completable requestBravoTec(ServiceComponent environment, BravoTecReason bravoTecReason) {
        // Each listener's completable is created here on the calling thread. Merging subscribes to
        // all of them together, completes when all have completed, and fails as soon as one fails;
        // with no listeners it completes at once.
        List<Completable> completableList = new ArrayList<>(listeners.size());
        for (AppCallbacks listener : listeners) {
            completableList.add(listener.requestBravoTec(environment, bravoTecReason));
        }
        return Completable.merge(completableList);
    }

    @Override
    public boolean handleUri(Uri url, Context context) {
        // The first listener that returns true claims the URI and later listeners are not asked.
        // false means no listener handled it.
        for (AppCallbacks listener : listeners) {
            if (listener.handleUri(url, context)) {
                return true;
            }
        }
        return false;
    }

    public boolean isReadWriteMode() {
        // Reads the same strict-mode flag as isSessionRestricted; both come from the isReadWrite
        // argument given to buildEnvironment.
        return currentEnvironment != null && currentEnvironment.isStrictMode();
    }

    public boolean isRefreshing() {
        if (currentEnvironment != null) {
            // Reports the offline flag set by buildEnvironment or setEnvironmentOffline.
            return currentEnvironment.isOffline();
        }

        return false;
    }

    public boolean isSessionRestricted() {
        return currentEnvironment != null && currentEnvironment.isStrictMode();
    }

    public boolean isOfflineCapable() {
        return currentEnvironment != null && currentEnvironment.getAuthClient().isOfflineCapable();
    }

    public String getEnvironmentUrl(){
        return currentEnvironment != null ? currentEnvironment.getAppId() : null;
    }

    public boolean hasPendingUploads() {
        // Counts every task the upload library tracks in the process, not only those of the
        // current environment.
        return UploadService.getTaskList().size() > 0;
    }

    public String getEnvironmentId() {
        return currentEnvironment != null ? currentEnvironment.getAppId() : null;
    }

    public FileVault getSettingsProvider() {
        return settingsProvider.get();
    }

    @Override
    public void onFlagChanged(boolean isOffline) {
        for (AppCallbacks listener : listeners) {
            listener.onFlagChanged(isOffline);
        }
    }


    public com.google.gson.Gson getGson() {
        return gson.get();
    }

    public ImpersonationRepository getDataStore() {
        return currentEnvironment != null ? currentEnvironment.getSessionStore() : null;
    }

    public long getSessionTimeout() {
        // A timeout of 0 stands for no active environment.
        return currentEnvironment != null ? currentEnvironment.getAuthClient().getSessionTimeout() : 0;
    }

    public boolean isLoggedIn() {
        return currentEnvironment != null && currentEnvironment.getAuthClient().isLoggedIn();
    }

    public JsonDatabase getPushNotifier () {
        return pushNotifier.get();
    }

    /**
     * Unlike the getters, this takes any component and does not check it for null.
     */
    public boolean hasSession(ServiceComponent environment) {
        return environment.getAuthClient().isLoggedIn();
    }

    public MetadataRepository getTokenStore() {
        return tokenStoreProvider.get();
    }

    public void addListener(AppCallbacks accountSwitchListener) {
        // addIfAbsent compares with equals, so adding the same listener twice keeps one entry and
        // it is notified once.
        listeners.addIfAbsent(accountSwitchListener);
    }


    public DocumentRepository2 getCacheStatus() {
        return currentEnvironment != null ? currentEnvironment.getCookieStore() : null;
    }


    public void logout() {
        // Logs out the active environment with the ActiveInstanceLogout reason.
        logoutActive(new BravoTecReason.ActiveInstanceLogout());
    }


    public ServiceComponent createEnvironment(EnvironmentModel environmentModel, boolean offline, boolean debuggable, boolean forceNew) {
        // Maps the model onto buildEnvironment: URL and name first, then a codename from the
        // model's minimum version. forceNew goes into the legacy slot and the hop task number
        // becomes taskNumber. Returns null for a URL that buildEnvironment rejects.
        ReleaseCodename config = ReleaseCodename.fromVersionPrefix(environmentModel.getMinVersion());
        return buildEnvironment(environmentModel.getUrl(), environmentModel.getName(), config, offline, debuggable, forceNew, environmentModel.getEmailSysId(),
                environmentModel.isMobileHop(), environmentModel.isReadWriteMode(), environmentModel.getHopTaskNumber());
    }


    public DocumentRulesProcessor getImageLoader() {
        return currentEnvironment != null ? currentEnvironment.networkClient.get() : null;
    }


    public void logoutActive(BravoTecReason reason) {

        Timber.i("Logout active environment with reason %s", reason.toString());
        // With no environment, only the log line above runs.
        if (currentEnvironment == null) {
            return;
        }

        performLogout(reason, currentEnvironment);
    }

    @Override
    public void onInstanceSwitched(ServiceComponent environment, BravoTecReason bravoTecReason) {
        for (AppCallbacks listener : listeners) {
            listener.onInstanceSwitched(environment, bravoTecReason);
        }
    }

    public HttpRecordListener getNetworkHandler() {
        return networkHandler;
    }

    public void logoutActiveWithMessage(String deviceId){
        logoutActive(new BravoTecReason.ActiveInstanceLogout(deviceId));
    }

    public ServiceComponent buildEnvironment(String url, String instanceName,
                                             ReleaseCodename mobileAppConfig, boolean offline, boolean isDebugBuild, boolean isLegacyEnvironment
            , String emailSysId, boolean isMobileHop, boolean isReadWrite,String taskNumber) {
        Timber.d("Trying to build environment %s", url);

        // An empty or null URL is rejected before parsing.
        if (TextUtils.isEmpty(url)) {
            Timber.d("Did not create environment because of empty URL");
            return null;
        }

        try {
            Uri uri = Uri.parse(url);
            if (uri == null || !uri.getPathSegments().isEmpty() || ".service-now.com".equals(uri.getHost())) {
                Timber.d("Invalid URL");
                return null;
            }
        } catch (Exception ex) {
            Timber.e(ex, "Invalid URL");
            return null;
        }

        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1); // remove trailing slash from url
        }

        ServiceComponent serviceComponent =
                new ServiceComponent(environmentContext, url, instanceName, mobileAppConfig, isDebugBuild, isLegacyEnvironment
                        ,emailSysId,isMobileHop,isReadWrite,taskNumber);
        // The offline flag is not a constructor argument, so it is set right after
        // construction.
        serviceComponent.setOffline(offline);
        Timber.d("Environment successfully created for %s",url);

        return serviceComponent;
    }

    public CoroutineScopeHolder getCoroutine() {
        if (currentEnvironment != null) {
            return currentEnvironment.getCoroutineScope();
        }
        return null;
    }

    /**
     * For the active environment the live component is reused. Otherwise a new component is built
     * from the model, with offline, debuggable and legacy all false, only to log it out. A URL
     * that buildEnvironment rejects leads only to an error log.
     */
    public void logoutEnvironment(BravoTecReason reason, EnvironmentModel environment) {
        Timber.i("Logout environment %s with reason %s", environment.getUrl(), reason.toString());
        ServiceComponent component = isActiveEnvironment(environment.getUrl()) ? currentEnvironment : createEnvironment(environment, false, false, false);

        if (component != null) {
            performLogout(reason, component);
        } else {
            Timber.e("No environment to logout");
        }
    }

    public void refreshConfiguration() {
        final RestClient component = getSyncComponent();
        if (component != null) {
            component.refreshConfiguration();
        }
    }

    public ForegroundNotifier getDeviceInfoProvider() {
        return uiProvider.get();
    }


    public void performLogout(BravoTecReason reason, final ServiceComponent environment) {
        // An async logout aimed at the active environment is turned into an active logout, so the
        // step below that drops currentEnvironment is not skipped for it.
        if (reason instanceof BravoTecReason.AsyncInstanceLogout && environment == currentEnvironment) {
            reason = new BravoTecReason.ActiveInstanceLogout();
        }
        Timber.i("Logout environment %s with reason %s", environment.getAppId(), reason.toString());

        boolean idPresent = hasSession(environment);
        boolean hopSession = environment.isSignedIn();
        // Nothing happens, not even onInstanceSwitched, unless the auth client reports a login or
        // the component reports a sign-in.
        boolean shouldLogOut = idPresent || hopSession;

        // Read before any clearing below, since clearing the properties source may depend on it.
        // A mobile hop session (see ServiceComponent.usesStoredToken) is the mobile-only one.
        boolean mobileOnlyApp = environment.usesStoredToken();

        if (shouldLogOut) {

            final BravoTecReason finalReason = reason;
            final AuthenticationManager authClient = environment.getAuthClient();
            Completable completable = requestBravoTec(environment, finalReason);

            // defer builds the chain only when it is subscribed, on the io scheduler. Success
            // calls onOauthRevoked, which tells listeners the instance changed; an error goes to
            // ErrorReporter and that notice is skipped. The steps after this line run right away
            // on the calling thread and do not wait for the chain.
            Completable.defer(() -> buildLogoutChain(finalReason, completable, authClient, environment))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> onOauthRevoked(environment, finalReason), ErrorReporter::report);

            // If the user is impersonating, ignore this
            if (!(reason instanceof BravoTecReason.Impersonation)
                    && !(reason instanceof BravoTecReason.AsyncInstanceLogout)
                    && !(reason instanceof BravoTecReason.AppRefresh)
                    && !(reason instanceof BravoTecReason.InstanceSelected && ((BravoTecReason.InstanceSelected) reason).isDeepRefreshing())) {
                // Clears the active environment whichever component is being logged out, and posts
                // the default status. The reasons in the condition above keep the active
                // environment.
                currentEnvironment = null;
                eventBus.postEnvironmentStatus(Environment2.DefaultEnvironment.INSTANCE);
            }

            boolean isLogoutType = reason instanceof BravoTecReason.Logout;
            // Example: a mobile-hop component logged out for an app refresh still loses its
            // properties, while credentials are cleared only for a Logout reason.
            if (isLogoutType || mobileOnlyApp) {
                environment.getPropertiesSource().clear();
            }
           if(isLogoutType){
                authClient.clearCredentials();
            }

            // Listeners hear of the switch without waiting for the io chain above.
            onInstanceSwitched(environment, reason);
        }


    }

    private static CompletableSource buildLogoutChain(BravoTecReason reason, Completable baseChain,
                                          AuthenticationManager auth,
                                          ServiceComponent environment) throws Throwable {
        // For any other reason only the listeners' chain runs, so its errors reach ErrorReporter
        // and no tokens are revoked.
        if (!(reason instanceof BravoTecReason.Logout)) return baseChain;
        // For a Logout reason, listener errors and revocation errors are each swallowed, so the
        // local clearing step is still reached. wrapLogout then wraps the whole sequence.
        return auth.wrapLogout(
                baseChain
                        .onErrorComplete()
                        .andThen(auth.revokeTokens().onErrorComplete())
                        .andThen(Completable.fromAction(() -> logoutEnvironment(environment, auth)))
        );
    }

    /**
     * Runs on the io scheduler as the last step of buildLogoutChain, after listeners and token
     * revocation.
     */
    private static void logoutEnvironment(ServiceComponent environment, AuthenticationManager auth) throws Throwable {
        // make sure we don't have any data cached
        environment.telemetry.get().clearCookies();
        environment.resetCaches();
        auth.clearAccountData();
    }

    private static void logError(Throwable throwable) throws Throwable {
        Timber.e(throwable);
    }

    /**
     * Empty success callback for updateSession, where only errors are logged.
     */
    private static void onSuccess() throws Throwable {
    }


    /**
     * Success callback for the cache clear started in selectInstance.
     */
    private static void onCacheCleared() throws Throwable {
        CrashLogger.log("finish clearing cache after upgrading");
    }

    public void changeEnvironment(String url, String name,
                                  ReleaseCodename mobileAppConfig,
                                  boolean offline,
                                  boolean isDebugBuild,
                                  boolean isLegacyEnvironment,
                                  String emailSysId,
                                  boolean isMobileHop,
                                  boolean isReadWrite, String taskNumber) {

        CrashLogger.log(String.format("Trying to change environment. environment %s currently null", currentEnvironment == null ? "is" : "is not"));
        String cleanUrl = url;
        // Strips one trailing slash first, so the URL model and the status event below get the
        // same form that buildEnvironment stores.
        if(!TextUtils.isEmpty(cleanUrl) && cleanUrl.endsWith("/")) {
            cleanUrl = cleanUrl.substring(0, cleanUrl.length() - 1); // remove trailing slash from url
        }
        ServiceComponent serviceComponent =
                buildEnvironment(cleanUrl, name, mobileAppConfig, offline, isDebugBuild, isLegacyEnvironment,
                        emailSysId,isMobileHop,isReadWrite,taskNumber);

        // Null means buildEnvironment rejected the URL; the previous environment then stays active
        // and nothing is posted.
        if (serviceComponent == null) {
            CrashLogger.log("Did not change environment because of empty URL");
            return;
        }

        // Replaces the active component without logging the previous one out.
        currentEnvironment = serviceComponent;
        // Relative URLs the instance sends resolve against the instance now active.
        com.zennetec.sdk.rest.models.general.UrlModel.setEnvironmentUrl(cleanUrl);
        eventBus.postEnvironmentStatus(new Environment2.SelectedEnvironment(name, cleanUrl));

        CrashLogger.log("Environment successfully changed to " + cleanUrl);

        // Listeners then learn whether the new environment counts as authenticated, mock URLs
        // included.
        onFlagChanged(isAuthenticated());
    }

    public OfflineDatabase getAppSettingsOffline() {
        return currentEnvironment != null ? currentEnvironment.getDatabase() : null;
    }

    public void logoutAll(List<EnvironmentModel> environments) {
        // No scheduler is set, so this runs on the calling thread. Each model is logged out with
        // the async reason in list order, and accounts are removed only after the last one. If one
        // logout throws, ErrorReporter gets the error and neither the rest nor the account removal
        // run. An empty list removes the accounts at once.
        Observable
                .fromIterable(environments)
                .subscribe(
                        this::logoutEnvironmentAsync,
                        ErrorReporter::report,
                        this::onLogoutAllCompleted
                );
    }

    private void logoutEnvironmentAsync(EnvironmentModel environment) throws Throwable {
        Timber.d("Logging out = %s", environment.getUrl());
        logoutEnvironment(BravoTecReason.AsyncInstanceLogout.INSTANCE, environment);
    }

    private void onLogoutAllCompleted() throws Throwable {
        // Each performLogout's io chain may still be running when the accounts are removed here.
        if (authManager.get() != null) {
            authManager.get().removeAllAccounts();
        }
        Timber.d("LogoutAllCompleted!!");
    }

    /**
     * Reached only when the logout chain completed without error.
     */
    private void onOauthRevoked(ServiceComponent environment, BravoTecReason reason) throws Throwable {
        Timber.d("Oauth tokens revoked");
        onInstanceChanged(environment, reason);
    }

    public void selectInstance(BravoTecReason.InstanceSelected selected) {
        if (currentEnvironment != null) {
            // Cancels the active component's queued and running HTTP calls before its state is
            // wiped.
            currentEnvironment.httpClient.get().dispatcher().cancelAll();

            // The cache clear finishes on its own, with its callbacks on the io scheduler. The
            // offline queue, preferences and properties loader below are cleared right away, and
            // the logout does not wait for the cache.
            currentEnvironment.localeSource.get().clearCache()
                    .observeOn(Schedulers.io())
                    .subscribe(ServiceNowManager::onCacheCleared, ServiceNowManager::logError);

            currentEnvironment.offlineQueue.get().clear();
            currentEnvironment.getPrefs().clear();
            currentEnvironment.propertiesLoader.get().clear();
        }
        // Runs even with no environment; logoutActive then only logs.
        logoutActive(selected);
    }

    public OfflinePreferences getMetricsComponent() {
        return currentEnvironment != null ? currentEnvironment.getPrefs() : null;
    }


    /**
     * Fire and forget: success is ignored and errors are only logged.
     */
    public void updateSession(String sessionId) {
        if (currentEnvironment != null) {
            currentEnvironment.getAuthClient().updateSession(sessionId)
                    .subscribe(ServiceNowManager::onSuccess, ServiceNowManager::logError);
        }
    }

    public OfflineDocumentRepository getAccountComponent() {
        return currentEnvironment != null ? currentEnvironment.clock.get() : null;
    }

    public void initializeEnvironment(String url) {
        // Only when nothing is active is a component built from url with mock defaults and client
        // scripts enabled; url also serves as the display name. An existing environment is kept
        // and only its auth client is started.
        if (currentEnvironment == null) {
            ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS.setEnabled(true);
            MockEnvironment environment = MockEnvironment.INSTANCE;
            changeEnvironment(
                    url,
                    url,
                    environment.getDefaultEnvironment(),
                    false,
                    false,
                    false,
                    environment.getPrimaryConfigValue(),
                    false,
                    false,
                    environment.getSecondaryConfigValue());
        }

        // With no environment beforehand, url must pass buildEnvironment's checks, because this
        // line dereferences the component that changeEnvironment set.
        currentEnvironment.getAuthClient().start();
    }

    public void selectEnvironment(EnvironmentModel mobileEnvironment) {
        // A null model is ignored instead of triggering a logout.
        if (mobileEnvironment == null) {
            return;
        }

        selectInstance(new BravoTecReason.InstanceSelected(mobileEnvironment, null, true));
    }

    public DocumentFetcher getBuilderComponent() {
        return currentEnvironment != null ? currentEnvironment.cache.get() : null;
    }

    public void refreshActive(BravoTecReason.AppRefresh reason) {
        // Telemetry is flushed before the app-refresh logout, and that reason keeps
        // currentEnvironment in place.
        if(currentEnvironment != null){
            currentEnvironment.flushTelemetry();
        }
        logoutActive(reason);
    }
}
