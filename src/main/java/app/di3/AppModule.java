/*
 * Builds the app's shared objects from injected collaborators: Rx schedulers, the offline
 * database, its DAO and attachment cache, AppAuth authorization configurations, Retrofit services
 * and the main OkHttpClient. The factory classes in this package call these methods, and each
 * method either builds a value or forwards one from an argument. Some methods have side effects
 * that run before the returned object exists: provideOfflineDatabase renames first,
 * provideOfflineStore migrates attachments first, and provideAuthState may reset caches.
 * provideComponent mutates the OkHttpClient.Builder it receives, and attachPlugins updates an
 * interceptor already on it.
 */
package app.di3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import api.mobile.ApiServiceProvider;
import api.mobile.ApiVersion;
import api.mobile.ForbiddenResponseInterceptor;
import api.MobileApi;
import api.mobile.MapDownloadApi;
import api.mobile.MapDownloadApiProvider;

import api.mobile.NetworkMetricsInterceptor;
import api.mobile.OAuthApi;
import api.mobile.OfflineCacheInterceptor;
import api.mobile.OfflineInterceptor;
import api.mobile.RemoveInstallationApi;

import api.mobile.TransactionSourceInterceptor;
import api.mobile.TransactionTimingInterceptor;

import app.accessibility4.HashUtils;
import app.accessibility4.UserRepository;
import app.auth3.AuthEndpointProvider;
import welnetor.TokenInterceptor;
import app.auth3.SessionHeaderInterceptor;
import welnetor.SessionContextInterceptor;
import welnetor.TokenAuthenticator;
import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;
import app.clientscripts.ClientScriptEnvironment;
import app.clientscripts.ClientScriptLoader;
import app.di4.OfflineAttachmentMigration;
import app.di4.OfflineDatabaseRenamer;
import app.document.ScriptCache;
import app.document.WebViewEnvironment;
import app.events.ClientBridge;
import app.events.MobileServerBridge;
import app.events.TranslationCacheBridge;
import app.mock.MockOkHttpInterceptor;
import app.offline2.AttachmentCache;
import app.offline2.DisposableRegistry;
import app.servicenow.AuthMetaData;
import app.servicenow.DataAdapter;
import app.servicenow.OfflineMigrations;
import app.servicenow.ReleaseCodename;
import app.servicenow.RestClient;
import app.servicenow.ServiceComponent;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;
import app.storage.RoomDatabaseFactory;
import app.misalio.DocumentRulesProcessor;
import app.upload.AttachmentUploader;
import app.upload.FileUploader;

import com.zennetec.sdk.analytics.EventTracker;
import com.zennetec.sdk.offline.db.OfflineDao;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.RestInterceptor;

import java.util.concurrent.Executors;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import push.PushRegistrationRepositoryImpl;
import push2.CommonPushService;
import push2.PushServiceFactory;
import retrofit2.Retrofit;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppModule {

    /**
     * Static, so a factory can call it without a module instance; it returns the same Android
     * main-thread scheduler as provideExecutor.
     */
    static Scheduler provideMainDispatcher() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * RxJava's computation scheduler, a pool sized to the CPU count; DispatcherFactory supplies it
     * through this static method.
     */
    static Scheduler provideDefaultDispatcher() {
        return Schedulers.computation();
    }

    /**
     * Passes the app id through HashUtils.sha256Base64UrlSafe, so the raw id is not what is
     * returned, unlike sessionId, which returns config.getAppId() unchanged.
     */
    static String resolveSessionId(ServiceComponent config, HashUtils hashUtils) {
        String accountId = config.getAppId();
        return hashUtils.sha256Base64UrlSafe(accountId);
    }

    /**
     * Adds mobile_hop with the given type and adds hop_task_number only when taskNumber is
     * non-null; it mutates and returns the same builder. For example, type read with a null task
     * number yields just mobile_hop=read.
     */
    private Uri.Builder appendHopParams(Uri.Builder uriBuilder, String hopType, String taskNumber) {
        uriBuilder.appendQueryParameter("mobile_hop", hopType);

        if (taskNumber != null) {
            uriBuilder.appendQueryParameter("hop_task_number", taskNumber);
        }
        return uriBuilder;
    }

    /**
     * Filter for attachPlugins: true only for TransactionSourceInterceptor instances, which is
     * what lets runPlugin cast without a ClassCastException.
     */
    private static boolean isPlugin(Interceptor p) {
        return p instanceof TransactionSourceInterceptor;
    }

    /**
     * Pushes the ReleaseCodename from config.getConfig() and the app context into the interceptor;
     * the cast depends on isPlugin having selected the argument.
     */
    private static void runPlugin(ServiceComponent config, Context appContext, Interceptor plugin) {
        TransactionSourceInterceptor interceptor = (TransactionSourceInterceptor) plugin;
        interceptor.updateSource(config.getConfig(), appContext);
    }

    /**
     * Wraps the given context and client in a FileUploader, exposed only as the AttachmentUploader
     * interface.
     */
    static AttachmentUploader createWebContext(Context context, OkHttpClient componentGraph) {
        return new FileUploader(context, componentGraph);
    }

    /**
     * The message depends only on serviceComponent.isDebuggable(): debuggable builds get the demo
     * wording, all others the general wording.
     */
    String sessionExpiredMessage(ServiceComponent serviceComponent, Resources resources) {
        if(serviceComponent.isDebuggable()) {
            return "Your session has expired, please restart your demo.";
        } else {
            return "You are not logged in, or your session has expired.";
        }
    }

    Looper mainLooper() {
        return Looper.getMainLooper();
    }

    /**
     * Same main-thread scheduler as provideMainDispatcher, but as an instance method that needs
     * the module.
     */
    Scheduler provideExecutor()  {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Builds the attachment cache from the DAO, REST client, user repository, vault and disposable
     * registry; of the ServiceComponent, only its app id reaches the cache.
     */
    AttachmentCache provideOfflineStore(
        OfflineDao offlineDao,
        RestClient session,
        UserRepository userService,
        FileVault fileVault,
        ServiceComponent environment,
        DisposableRegistry syncPolicy,
        OfflineAttachmentMigration initializer) {

        // Runs first, so the attachment migration has been invoked before any AttachmentCache
        // instance exists to hand out.
        initializer.migrateAttachments();

        return new AttachmentCache(
            offlineDao,
            session,
            userService,
            fileVault,
            environment.getAppId(),
            syncPolicy
        );
    }

    OfflineDao provideOfflineDao(OfflineDatabase database) {
      return database.offlineDao();
    }

    /**
     * Each device id gets its own database name, deviceId + "_offline-db"; for an id abc the file
     * name is abc_offline-db.
     */
    OfflineDatabase provideOfflineDatabase(
        RoomDatabaseFactory databaseBuilder,
        String deviceId,
        OfflineDatabaseRenamer registrar
    ) {

        // Runs before build, so whatever the renamer does for this device id is done before the
        // database is opened by name.
        registrar.renameOfflineDatabase(deviceId);

        // The four migrations cover schema versions 1 to 2, 2 to 3, 3 to 4 and 4 to 5, listed in
        // version order.
        return databaseBuilder.build(OfflineDatabase.class, deviceId + "_offline-db",
            OfflineMigrations.userClientMigration1To2,
            OfflineMigrations.alpFeedMigration2To3,
            OfflineMigrations.multiTableMigration3To4,
            OfflineMigrations.itemSectionFeedMigration4To5);
    }

    /**
     * A new PublishSubject on every call, so an unscoped binding gives each consumer its own
     * stream; subscribers get only items emitted after they subscribe.
     */
    Observable<ServerPropertiesPreferences.ChangedKeys> provideProperties() {
        return PublishSubject.create();
    }

    /**
     * Differs from provideLoginUri only in passing true to buildAuthUri.
     */
    Uri provideSignInUri(AuthEndpointProvider uriProvider) {
        return uriProvider.buildAuthUri(true);
    }

    /**
     * Same forwarding as provideMobileApi: returns whatever ApiServiceProvider.get() yields.
     */
    MobileApi provideRequestConfig(ApiServiceProvider providerService) {
        return providerService.get();
    }

    /**
     * Returns the token endpoint URI from buildTokenUri.
     */
    Uri provideHomeUri(AuthEndpointProvider uriProvider) {
        return uriProvider.buildTokenUri();
    }

    EventTracker.Mode provideAnalyticsMode() {
        return EventTracker.Mode.NOW;
    }

    /**
     * A new mutable HashMap on each call, holding a single clientType entry taken from the client
     * type request header of authMetaData.
     */
    Map<String, Object> buildClientParams(AuthMetaData authMetaData) {
        Map<String, Object> clientParams = new HashMap<>();
        clientParams.put(
                "clientType",
                authMetaData.getClientTypeRequestHeader());
        return clientParams;
    }

    /**
     * The injected Retrofit builder is changed in place, with the app id as base URL and a client
     * built from the given OkHttp builder. Retrofit throws IllegalArgumentException if that string
     * does not parse as an HTTP URL or its path lacks a trailing slash.
     */
    OAuthApi provideUserService(Retrofit.Builder baseBuilder, OkHttpClient.Builder graphBuilder, ServiceComponent appComponent) {
        return baseBuilder
                .baseUrl(appComponent.getAppId())
                .client(graphBuilder.build())
                .build()
                .create(OAuthApi.class);
    }

    /**
     * Returns the tracker the AppComponent already holds.
     */
    EventTracker provideAnalytics(AppComponent component, EventTracker.Mode mode) {
        return component.analytics();
    }

    ReleaseCodename provideEnvironment(ServiceComponent config) {
        return config.getConfig();
    }

    Uri provideLoginUri(AuthEndpointProvider uriProvider) {
        return uriProvider.buildAuthUri(false);
    }

    /**
     * Starts from a new Retrofit.Builder rather than an injected one. It sets its own callback
     * executor and converter factory, which provideUserService does not.
     */
    RemoveInstallationApi provideClient(
        Context context,
        OkHttpClient.Builder state,
        ServiceComponent environment
    ) {
        Retrofit.Builder serviceBuilder = new Retrofit.Builder();
        return serviceBuilder
                .baseUrl(environment.getAppId())
                .client(state.build())
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RemoveInstallationApi.class);
    }

    /**
     * Parameters arrive token URI first, but AppAuth's constructor takes the authorization
     * endpoint first, so the call swaps them; the other configuration methods below follow the
     * same order.
     */
    net.openid.appauth.AuthorizationServiceConfiguration provideAuthRequest(Uri tokenUri, Uri
            authUri) {
        return new net.openid.appauth.AuthorizationServiceConfiguration(authUri, tokenUri);
    }

    net.openid.appauth.AuthorizationServiceConfiguration provideLocalAuthRequest(Uri tokenUri,
            Uri authUri) {
        // buildUpon copies the immutable Uri, so only the authorization endpoint gains
        // force_local_login=true, and the token URI and the injected authUri stay as they were.
        Uri localUri =
                authUri.buildUpon().appendQueryParameter("force_local_login",
                        "true").build();

        return new net.openid.appauth.AuthorizationServiceConfiguration(localUri, tokenUri);
    }

    net.openid.appauth.AuthorizationServiceConfiguration provideReadAuthRequest(Uri tokenUri,
            Uri authUri, ServiceComponent appComponent) {
        Uri.Builder uriBuilder = authUri.buildUpon();
        // The device id fills hop_task_number; if getDeviceId() returns null, only mobile_hop=read
        // is added.
        uriBuilder = appendHopParams(uriBuilder, "read", appComponent.getDeviceId());
        Uri localUri = uriBuilder.build();

        return new net.openid.appauth.AuthorizationServiceConfiguration(localUri, tokenUri);
    }

    net.openid.appauth.AuthorizationServiceConfiguration provideReadWriteAuthRequest(Uri tokenUri,
            Uri authUri, ServiceComponent appComponent) {
        Uri.Builder uriBuilder = authUri.buildUpon();
        // Same as the read variant, but with mobile_hop=readwrite.
        uriBuilder = appendHopParams(uriBuilder, "readwrite", appComponent.getDeviceId());
        Uri localUri = uriBuilder.build();

        return new net.openid.appauth.AuthorizationServiceConfiguration(localUri, tokenUri);
    }

    /**
     * Identical in result to provideAuthRequest: both endpoints unmodified, authorization first.
     */
    net.openid.appauth.AuthorizationServiceConfiguration provideRedirectAuthRequest(Uri tokenUri, Uri
            authUri) {
        return new net.openid.appauth.AuthorizationServiceConfiguration(authUri, tokenUri);
    }

    /**
     * Each call returns a new fixed-size list from Arrays.asList, in descending order 60, 30, 15,
     * 5; add or remove throws UnsupportedOperationException.
     */
    List<Integer> retryIntervals() {
        return Arrays.asList(
                60,
                30,
                15,
                5
        );
    }


    ClientScriptEnvironment provideSyncManager(
        WebViewEnvironment web,
        MobileApi service,
        ClientBridge clients,
        ScriptCache scripts,
        TranslationCacheBridge translationCacheBridge,
        com.google.gson.Gson gson,
        Looper mainLooper
    ) {
        // One loader is created here and the same instance goes to both MobileServerBridge and
        // ClientScriptEnvironment, so both share it; the bridge is built here rather than
        // injected.
        ClientScriptLoader scriptLoader = new ClientScriptLoader();
        MobileServerBridge server = new MobileServerBridge(web, service, gson, scriptLoader);

        return new ClientScriptEnvironment(
            web,
            server,
            clients,
            scripts,
            translationCacheBridge,
            mainLooper,
            scriptLoader);
    }

    CommonPushService provideTransport(PushServiceFactory pushServiceFactory, PushRegistrationRepositoryImpl pushRepository) {
        return pushServiceFactory.createService(pushRepository);
    }


    MobileApi provideMobileApi(ApiServiceProvider apiProvider) {
        return apiProvider.get();
    }

    MapDownloadApi provideCache(MapDownloadApiProvider mapDownloadApiProvider) {
        return mapDownloadApiProvider.get();
    }


    /**
     * Exposes the DataAdapter as the RestClient.DataConverter interface; the same object is
     * returned.
     */
    RestClient.DataConverter asSessionSettings(DataAdapter converterApi) {
        return converterApi;
    }

    /**
     * Exposes the processor as the RestClient.DocumentRulesApi interface; the same object is
     * returned.
     */
    RestClient.DocumentRulesApi provideTokenProvider(DocumentRulesProcessor processor) {
        return processor;
    }

    /**
     * The ApiVersion is derived from two flags. The first is true only when the properties store
     * and its instance version exist and ReleaseCodename for that version is in the Tokyo-or-Utah
     * group; being signed in forces it false. The second is offline-enabled AND the metadata flag,
     * and when the store or flag is missing the offline flag stands in. Example: signed out,
     * version in the group, offline on, metadata false gives fromFlags(true, false).
     */
    ApiVersion provideAuthState(ServiceComponent config, ServiceNowManager authManager) {
        boolean isTokyo = false;

        // Check whether the instance version is in the Tokyo or Utah group
        if (null != authManager.getPropertiesStore() &&
                null != authManager.getPropertiesStore().getInstanceCurrentAppVersion()) {

            final String appVersionPrefix =
                    authManager.getPropertiesStore().getInstanceCurrentAppVersion();

            final ReleaseCodename releaseName =
                    ReleaseCodename.fromVersionPrefix(appVersionPrefix);

            if (releaseName.isTokyoOrUtahGroup()) {
                isTokyo = true;
            }
        }

        // Side effect: each call made while signed in resets config's caches again.
        if (config.isSignedIn()) {
            // Reset environment variable if user is signed in
            config.resetCaches();
            isTokyo = false;
        }

        boolean useGql = config.isOfflineEnabled();

        boolean enableClientInterceptor = false;
        if (null != authManager.getPropertiesStore() &&
            null != authManager.getPropertiesStore().getDataMetadataEnable()) {

            // getDataMetadataEnable returns a boxed value that is unboxed here; the null check
            // above keeps that from throwing.
            enableClientInterceptor =
                authManager.getPropertiesStore().getDataMetadataEnable();
        } else {
            enableClientInterceptor = useGql;
        }
        return ApiVersion.fromFlags(isTokyo,
            useGql && enableClientInterceptor);
    }

    /**
     * Returns the raw app id, unlike resolveSessionId, which hashes it.
     */
    String sessionId(ServiceComponent config) {
        return config.getAppId();
    }

    @SuppressLint("MAMProgrammaticViewDerivationIssue")
    WebView provideWebView(Context appContext) {
        // Constructs a new WebView on each call; Android expects WebView to be created on the UI
        // thread.
        return new WebView(appContext);
    }

    /**
     * Interceptors are registered in exactly this order, through addInterceptor. A 401 goes to the
     * token authenticator, which refreshes the token and has the request sent again.
     */
    OkHttpClient provideComponent(OkHttpClient.Builder state,
                                           TokenInterceptor logoutInterceptor,
                                           SessionContextInterceptor sessionHeaderInterceptor2,
                                           SessionHeaderInterceptor sessionHeaderInterceptor,
                                           OfflineInterceptor connectionBlocker,
                                           ForbiddenResponseInterceptor forbiddenInterceptor,
                                           TransactionTimingInterceptor transactionTimingInterceptor,
                                           OfflineCacheInterceptor offlineCacheInterceptor,
                                           TokenAuthenticator tokenAuthenticator,
                                           RestInterceptor restInterceptor,
                                           HttpClientConfigurer httpClientConfigurer,
                                           CookieStore2 cookieStore,
                                           MockOkHttpInterceptor mockOkHttpInterceptor,
                                           NetworkMetricsInterceptor networkMetricsInterceptor) {

        // OkHttp runs application interceptors in the order they are added, so restInterceptor
        // sees each request first, and responses pass back in reverse. addInterceptor mutates the
        // injected builder, so calling this twice on the same builder registers every interceptor
        // twice.
        state.addInterceptor(restInterceptor);

        // If connectionBlocker ends a request, the token and session-header interceptors after it
        // do not run for that request.
        state.addInterceptor(connectionBlocker);
        state.addInterceptor(logoutInterceptor);
        state.addInterceptor(sessionHeaderInterceptor2);
        state.addInterceptor(sessionHeaderInterceptor);

        state.addInterceptor(forbiddenInterceptor);
        state.addInterceptor(transactionTimingInterceptor);
        state.addInterceptor(offlineCacheInterceptor);
        state.authenticator(tokenAuthenticator);

        // Runs after the interceptors and authenticator are set and before build, so anything it
        // adds to the builder comes after them; the cookie jar comes from CookieStore2.
        httpClientConfigurer.configureBuilder(state, cookieStore.getCookieJar());
        OkHttpClient graph = state.build();
        httpClientConfigurer.configureClient(graph);

        return graph;
    }

    /**
     * Scans the interceptors already on the builder and updates only the first
     * TransactionSourceInterceptor; if there is none, nothing happens. No interceptor is added or
     * removed, and the same builder is returned.
     */
    OkHttpClient.Builder attachPlugins(OkHttpClient.Builder state, ServiceComponent config, Context appContext) {
        state.interceptors().stream().filter(AppModule::isPlugin)
                                   .findFirst()
                                   .ifPresent(p -> runPlugin(config, appContext, p));
        return state;
    }
}
