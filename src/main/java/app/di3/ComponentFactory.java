/*
 * Wires two dependency-injection graphs from Dagger providers. Builder checks the inputs and
 * creates one process-wide graph, AppComponent2Impl. Through AppComponentBuilderImpl, that graph
 * creates one AppComponentImpl graph for each ServiceComponent. Each graph assigns its providers
 * in initialize, where a SwitchingProvider turns an integer id into one construction. A
 * DoubleCheck wrapper turns a binding into one instance per graph, while unwrapped bindings
 * rebuild on every get. Environment graphs read the parent's scoped providers, so they share its
 * Gson, account storage and device registration manager. The inject methods fill the members of
 * objects passed in, mostly with Lazy values that resolve on first use.
 */
package app.di3;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zennetec.nowchat.di.NowChatComponentProvider;
import com.zennetec.sdk.analytics.AnalyticsUploader;
import com.zennetec.sdk.analytics.AnalyticsUploaderFactory;
import com.zennetec.sdk.analytics.AppseePreferences;
import com.zennetec.sdk.analytics.AnalyticsBridgeFactory;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsFacade;
import com.zennetec.sdk.analytics.AnalyticsManagerFactory;
import com.zennetec.sdk.analytics.AnalyticsRepository;
import com.zennetec.sdk.analytics.AnalyticsService;
import com.zennetec.sdk.analytics.AnalyticsStoreFactory;
import com.zennetec.sdk.analytics.AnalyticsSyncControllerFactory;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AnalyticsTrackerFactory;
import com.zennetec.sdk.analytics.AnalyticsTrackerFactory2;
import com.zennetec.sdk.analytics.AppseePerformanceTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.analytics.FirstLaunchStore;
import com.zennetec.sdk.analytics.LaunchAnalyticsStaging;
import com.zennetec.sdk.analytics.LocaleHelper_Factory;
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo;
import app.accessibility4.VideoDataSourceFactory;
import app.visualization.DeviceInfoProvider;
import dagger.internal.DelegateFactory;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.zennetec.sdk.auth.AccountManagerDatabase;
import com.zennetec.sdk.auth.AccountStorage;
import com.zennetec.sdk.auth.SSOLoginActivity;
import com.zennetec.sdk.auth.SSOLoginActivityMembersInjector;
import com.zennetec.sdk.offline.db.OfflineDao;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.scripts.ScriptDatabase;
import com.zennetec.sdk.scripts.keyValStorage.MobileClientScriptsDatabase;
import com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import com.zennetec.sdk.ui.views.BaseImageDelegate;

import java.util.List;
import java.util.Map;

import api.mobile.AcceptLanguageInterceptor;
import api.mobile.ClientTypeInterceptor;
import api.mobile.DateFormatInterceptor;
import api.mobile.ForbiddenResponseInterceptor;
import api.MobileApi;
import api.mobile.PreAuthService;
import api.mobile.TransactionSourceHelper;
import api.mobile.HeaderEncoder;
import api.mobile.VerifyInstanceRestClient;
import app.accessibility4.CrashReportingLogger;
import app.accessibility4.HashUtils;
import app.accessibility4.NetworkStateMonitor;
import app.accessibility4.UrlHostResolver;
import app.auth2.IntentReceiver;
import app.auth3.AuthEndpointProvider;
import app.auth3.AccountDao;
import app.auth3.AccountManagerApi;
import app.auth3.AuthenticatorFactory;
import app.browser2.CollectionPolicy;
import app.browser2.CookieStore2;
import app.browser2.CustomTabsConfig;
import app.browser2.HttpClientConfigurer;
import app.browser2.SettingsProvider;
import app.document.DocumentRepository2;
import app.document.MobileScriptApi;
import app.document.ScriptLoaderFactory;
import app.document.ScriptRepository;
import app.document.ScriptRepositoryFactory;
import app.document.WebBridgeFactory;
import app.document.WebViewEnvironment;
import app.document.WebViewHostFactory;
import app.environment2.DateTimePreferences;
import app.environment2.PopupsCache;
import app.keyval.KeyValRepository;
import app.lifecycle.ComponentProvider;
import app.lifecycle.TimedBackgroundObserver;
import app.metadata.MetadataRepository;
import app.offline2.DatabaseSizeCalculator;
import app.offline2.OfflinePreferences;
import app.offline2.OfflinePreferencesFactory;
import app.registration.DeviceRegistrationManager;
import app.resources2.AdaptiveAuthProvider;
import app.servicenow.ApiTracker;
import app.servicenow.AuthMetaData;
import app.servicenow.ChatComponentFactory;
import app.servicenow.ConfigProvider;
import app.servicenow.ForegroundNotifier;
import app.servicenow.MapDownloader;
import app.servicenow.OfflineStoreProvider;
import app.servicenow.ServiceComponent;
import app.servicenow.ServiceComponentMembersInjector;
import app.servicenow.ServiceConfigMembersInjector;
import app.servicenow.ServiceNowManager;
import app.servicenow.VirtualAgentManager;
import app.accessibility4.TokenPreferences;
import app.accessstate.data.AccessStateRepository;
import app.misalio.DocumentRulesProcessor;
import app.routing.InstanceRouter;
import app.token.TokenStore;
import com.zennetec.sdk.auth.AuthenticationManager;
import net.openid.appauth.AuthorizationServiceConfiguration;
import token.NetworkTokenHandler;
import app.chat.di.OfflineWriteBackSynchronizer;
import app.accessibility4.ImageAttachmentEncoder;
import app.di4.OfflineDatabaseRenamer;
import app.offline2.DataVisualizationViewModel;
import app.offline2.OfflineWriteBackBuilder;
import app.offline2.OutboxScheduler;
import app.offline2.ReferenceListDocumentFetcher;
import app.servicenow.DataAdapter;
import com.zennetec.sdk.offline.OfflineStore;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper;
import dao.OfflineWriteBackActionsDao;
import firebase.FirebaseComponent;
import app.storage.EnvironmentPreferencesProvider;
import app.storage.EnvironmentStatusStore;
import app.storage.FileVault;
import app.storage.JsonDatabase;
import app.storage.KeyStoreHelper2;
import app.storage.RoomDatabaseFactory;
import app.visualization.AppInfo;
import app.visualization.OfflineSnackbarBuilder;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.UserRepo;
import features.FeatureModule;
import com.zennetec.firebase.FirebaseIdHelper;
import navigation.ExternalNavigator;
import network.AppSocketFactory;
import network.NetworkModule;
import parameterdata.ParameterDataIntegerParser;
import push2.PushComponent;
import stats.StatsModule;
import theme.ThemeColors;
import com.zennetec.mobilesky.utils.ActionManager.WriteBackAction;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import api.mobile.ApiServiceProviderFactory;
import api.mobile.ConnectivityFactory;
import api.mobile.ForbiddenInterceptorFactory;
import api.mobile.GeolocationUploadHelperFactory;
import api.mobile.JobFactory;
import api.mobile.NetworkMetricsInterceptorFactory;
import api.mobile.OfflineInterceptorFactory;
import app.accessibility4.Clock;
import app.accessibility4.JsonAssetLoaderFactory;
import app.auth3.AuthSessionFactory;
import app.auth3.CsrfTokenHelper;
import app.auth3.SessionManagerFactory;
import app.injection.analytics.AnalyticsReporterFactory;
import app.injection.analytics.ImpersonationRepository;
import app.injection.analytics.TrackerFactory;
import app.mock.MockOkHttpInterceptor;
import app.mock.MockPreAuthService;
import app.mock.MockServiceApi;
import app.offline2.OfflineWriteBackBuilderFactory;
import app.servicenow.ClientProvider;
import app.servicenow.RestClient;
import app.visualization.VisualizationClient;
import attachment.CapabilityChecker;
import com.zennetec.sdk.analytics.ElapsedTimer;
import com.zennetec.sdk.analytics.EventTracker;
import com.zennetec.sdk.auth.AuthInterceptor;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.ServerPropertiesPreferencesFactory;
import com.zennetec.sdk.rest.RestInterceptor;
import impersonation.ImpersonationTimeoutAlarmManager;
import io.reactivex.rxjava3.subjects.Subject;
import push.NotificationRepository;
import push.PushRegistrationManager;
import push.PushRegistrationRepositoryImpl;
import app.offline2.OfflineRepository;
import app.offline2.SyncStateStoreFactory;
import app.offline2.SyncStateStore;
import app.offline2.DisposableRegistry;
import app.offline2.EntityResolver;
import app.offline2.OfflineCacheTimes;
import app.offline2.OfflineDocumentCache;
import app.offline2.OfflineDownloadEntityRepository;
import app.offline2.OfflineEntityPlaceholderResolver;
import app.offline2.OfflinePayloadProcessor;
import app.offline2.OfflineScriptStorageManager;
import app.accessibility4.UserRepository;
import app.di4.OfflineAttachmentMigration;
import welnetor.SessionChallengeHandlerFactory;
import welnetor.SessionContextInterceptorFactory;
import welnetor.TokenAuthenticatorFactory;
import api.mobile.RepositoryFactory;
import app.accessibility4.AssetReader;
import app.document.DocumentBridge;
import app.document.ScriptCache;
import app.document.ScriptDownloader;
import app.document.ScriptEngineFactory;
import app.document.ScriptRunnerFactory;
import app.events.ClientBridge;
import app.events.TranslationCacheBridge;
import app.keyval.KeyValBridge;
import app.metadata.MetadataBridge;
import app.offline2.DatabaseJsBridge;
import app.offline2.DatabaseSizeCalculator;
import app.offline2.DocumentFetcher;
import app.offline2.IncrementalDownloadClient;
import app.offline2.OfflineDocumentRepository;
import app.offline2.OfflineDocumentRepositoryFactory;
import app.offline2.OfflineRefreshedItemBuilderFactory;
import app.offline2.OfflineRefreshedItemProvider;
import app.offline2.OfflineUserPreferencesFactory;
import impersonation.ImpersonationLifecycleObserver;
import push.NotificationCountRepository;
import push.PushActionRepository;
import push2.CommonPushService;

/**
 * The generated implementation of {@link AppComponent2} (the SDK graph, one per process) and of its
 * per-environment subcomponent {@link AppComponent} (one per ServiceComponent).
 */
public final class ComponentFactory {

    /**
     * There are no instances; builder is the only way in.
     */
    private ComponentFactory() {
    }

    /**
     * DoubleCheck.lazy runs the provider on the first get and returns that same value afterwards.
     * This lets a lambda or method reference act as a memoized Lazy member, so each injected Lazy
     * holds its own single value.
     */
    private static <T> Lazy<T> lazyOf(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }

    /**
     * Each call starts a new Builder, and each build from it yields a separate graph with its own
     * scoped instances.
     */
    public static AppComponent2.Builder builder() {
        return new Builder();
    }

    /**
     * Every setter rejects null with a NullPointerException through checkNotNull. A setter called
     * twice keeps the last value. Nothing is validated as a whole until build.
     */
    private static final class Builder implements AppComponent2.Builder {
        private Context context;
        private PushComponent pushComponent;
        private StatsModule statsModule;
        private FeatureModule featureModule;
        private CrashReportingLogger crashReportingLogger;
        private app.storage.AppComponent appComponent;
        private ComponentProvider componentProvider;
        private NetworkModule networkModule;
        private CookieStore2 cookieStore;
        private SettingsProvider settingsProvider;
        private ServiceNowManager instanceManager;
        private HttpClientConfigurer httpClientConfigurer;
        private CollectionPolicy collectionPolicy;
        private IntentReceiver intentReceiver;
        /**
         * The instance name reaches the push registration manager that AppComponentImpl creates in
         * injectSession.
         */
        private String instanceName;

        @Override
        public Builder context(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder pushComponent(PushComponent pushComponent) {
            this.pushComponent = Preconditions.checkNotNull(pushComponent);
            return this;
        }

        @Override
        public Builder statsModule(StatsModule statsModule) {
            this.statsModule = Preconditions.checkNotNull(statsModule);
            return this;
        }

        @Override
        public Builder featureModule(FeatureModule featureModule) {
            this.featureModule = Preconditions.checkNotNull(featureModule);
            return this;
        }

        @Override
        public Builder crashReportingLogger(CrashReportingLogger logger) {
            this.crashReportingLogger = Preconditions.checkNotNull(logger);
            return this;
        }

        @Override
        public Builder appComponent(app.storage.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder componentProvider(ComponentProvider componentProvider) {
            this.componentProvider = Preconditions.checkNotNull(componentProvider);
            return this;
        }

        @Override
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        @Override
        public Builder cookieStore(CookieStore2 cookieStore) {
            this.cookieStore = Preconditions.checkNotNull(cookieStore);
            return this;
        }

        @Override
        public Builder settingsProvider(SettingsProvider settingsProvider) {
            this.settingsProvider = Preconditions.checkNotNull(settingsProvider);
            return this;
        }

        @Override
        public Builder instanceManager(ServiceNowManager instanceManager) {
            this.instanceManager = Preconditions.checkNotNull(instanceManager);
            return this;
        }

        @Override
        public Builder httpClientConfigurer(HttpClientConfigurer httpClientConfigurer) {
            this.httpClientConfigurer = Preconditions.checkNotNull(httpClientConfigurer);
            return this;
        }

        @Override
        public Builder collectionPolicy(CollectionPolicy collectionPolicy) {
            this.collectionPolicy = Preconditions.checkNotNull(collectionPolicy);
            return this;
        }

        @Override
        public Builder intentReceiver(IntentReceiver intentReceiver) {
            this.intentReceiver = Preconditions.checkNotNull(intentReceiver);
            return this;
        }

        @Override
        public Builder instanceName(String instanceName) {
            this.instanceName = Preconditions.checkNotNull(instanceName);
            return this;
        }

        @Override
        public AppComponent2 build() {
            // Each of these twelve inputs must have been set, or build throws an
            // IllegalStateException that names the missing class. The modules below are optional
            // and get default instances.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(pushComponent, PushComponent.class);
            Preconditions.checkBuilderRequirement(crashReportingLogger, CrashReportingLogger.class);
            Preconditions.checkBuilderRequirement(appComponent, app.storage.AppComponent.class);
            Preconditions.checkBuilderRequirement(componentProvider, ComponentProvider.class);
            Preconditions.checkBuilderRequirement(cookieStore, CookieStore2.class);
            Preconditions.checkBuilderRequirement(settingsProvider, SettingsProvider.class);
            Preconditions.checkBuilderRequirement(instanceManager, ServiceNowManager.class);
            Preconditions.checkBuilderRequirement(httpClientConfigurer, HttpClientConfigurer.class);
            Preconditions.checkBuilderRequirement(collectionPolicy, CollectionPolicy.class);
            Preconditions.checkBuilderRequirement(intentReceiver, IntentReceiver.class);
            Preconditions.checkBuilderRequirement(instanceName, String.class);
            if (statsModule == null) {
                this.statsModule = new StatsModule();
            }
            if (featureModule == null) {
                this.featureModule = new FeatureModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // A new AppModule2 is created for each graph, so any state it holds is not shared
            // between graphs built from separate builders.
            return new AppComponent2Impl(new AppModule2(), networkModule, context, pushComponent,
                    crashReportingLogger, appComponent, componentProvider, cookieStore, settingsProvider,
                    instanceManager, httpClientConfigurer, collectionPolicy, intentReceiver, instanceName);
        }
    }

    private static final class AppComponent2Impl implements AppComponent2 {
        private final AppModule2 appModule2;
        private final NetworkModule networkModule;
        private final Context context;
        private final PushComponent pushComponent;
        private final CrashReportingLogger crashReportingLogger;
        private final app.storage.AppComponent appComponent;
        private final ComponentProvider componentProvider;
        private final CookieStore2 cookieStore;
        private final HttpClientConfigurer httpClientConfigurer;
        private final CollectionPolicy collectionPolicy;
        private final IntentReceiver intentReceiver;
        private final ServiceNowManager instanceManager;
        private final String instanceName;

        /**
         * The self-reference is assigned in a field initializer, which runs before the constructor
         * body. It is therefore non-null when initialize hands it to each SwitchingProvider.
         */
        private final AppComponent2Impl appComponent2Impl = this;

        /**
         * These fields are not final because initialize assigns them after the constructor has
         * stored the inputs. The SwitchingProvider cases read them lazily.
         */
        private Provider<Context> contextProvider;
        private Provider<ServiceNowManager> instanceManagerProvider;
        private Provider<GsonBuilder> gsonBuilderProvider;
        private Provider<Gson> gsonProvider;
        private Provider<Resources> resourcesProvider;
        private Provider<NetworkStateMonitor> networkStateMonitorProvider;
        private Provider<AuthMetaData> authMetaDataProvider;
        private Provider<ApiTracker> apiTrackerProvider;
        private Provider<AccountManagerDatabase> accountManagerDatabaseProvider;
        private Provider<AccountDao> accountDaoProvider;
        private Provider<AccountManagerApi> accountManagerApiProvider;
        private Provider<AccountStorage> accountStorageProvider;
        private Provider<CustomTabsConfig> customTabsConfigProvider;
        private Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;
        private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
        private Provider<MetadataRepository> metadataRepositoryProvider;
        private Provider<ForegroundNotifier> foregroundNotifierProvider;
        private Provider<Retrofit.Builder> retrofitBuilderProvider;
        private Provider<OkHttpClient.Builder> componentGraphBuilderProvider;
        private Provider<PreAuthService> preAuthServiceProvider;
        private Provider<VerifyInstanceRestClient> verifyInstanceRestClientProvider;
        private Provider<DiskCache.Factory> diskCacheFactoryProvider;
        private Provider<CoroutineDispatcher> coroutineDispatcherProvider;
        private Provider<TransactionSourceHelper> transactionSourceHelperProvider;
        private Provider<javax.net.SocketFactory> socketFactoryProvider;
        private Provider<NetworkTokenHandler> networkTokenHandlerProvider;
        private Provider<OfflineWriteBackActionsDao> writeBackDaoProvider;

        private AppComponent2Impl(AppModule2 appModule2, NetworkModule networkModule, Context context,
                PushComponent pushComponent, CrashReportingLogger crashReportingLogger,
                app.storage.AppComponent appComponent, ComponentProvider componentProvider,
                CookieStore2 cookieStore, SettingsProvider settingsProvider,
                ServiceNowManager instanceManager, HttpClientConfigurer httpClientConfigurer,
                CollectionPolicy collectionPolicy, IntentReceiver intentReceiver, String instanceName) {
            this.appModule2 = appModule2;
            this.networkModule = networkModule;
            this.context = context;
            this.pushComponent = pushComponent;
            this.crashReportingLogger = crashReportingLogger;
            this.appComponent = appComponent;
            this.componentProvider = componentProvider;
            this.cookieStore = cookieStore;
            this.httpClientConfigurer = httpClientConfigurer;
            this.collectionPolicy = collectionPolicy;
            this.intentReceiver = intentReceiver;
            this.instanceManager = instanceManager;
            this.instanceName = instanceName;
            // initialize must run after every input field is set, because the provider cases read
            // those fields when called.
            initialize();
        }

        /**
         * Order matters only where a factory takes other providers when it is created. For
         * example, accountStorageProvider captures accountManagerApiProvider and
         * authMetaDataProvider, so both must be assigned above it. SwitchingProvider cases read
         * fields at get time, so their relative order is free. Wrapping in DoubleCheck.provider
         * makes a binding one instance per graph. For example, id 1 builds Gson once from a single
         * builder, while unwrapped id 0 makes a new GsonBuilder on every get.
         */
        private void initialize() {
            this.contextProvider = InstanceFactory.create(context);
            this.instanceManagerProvider = InstanceFactory.create(instanceManager);
            this.gsonBuilderProvider = new SwitchingProvider<>(appComponent2Impl, 0);
            this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(appComponent2Impl, 1));
            this.resourcesProvider = new SwitchingProvider<>(appComponent2Impl, 2);
            this.networkStateMonitorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkStateMonitor>(appComponent2Impl, 3));
            this.authMetaDataProvider = new SwitchingProvider<>(appComponent2Impl, 4);
            this.apiTrackerProvider = new SwitchingProvider<>(appComponent2Impl, 5);
            this.accountManagerDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AccountManagerDatabase>(appComponent2Impl, 6));
            this.accountDaoProvider = new SwitchingProvider<>(appComponent2Impl, 7);
            this.accountManagerApiProvider = new SwitchingProvider<>(appComponent2Impl, 8);
            // The factory receives the two providers at this point. Had they been assigned later,
            // it would hold null providers.
            this.accountStorageProvider = DoubleCheck.provider(AuthenticatorFactory.create(accountManagerApiProvider, authMetaDataProvider));
            this.customTabsConfigProvider = new SwitchingProvider<>(appComponent2Impl, 9);
            this.deviceRegistrationManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeviceRegistrationManager>(appComponent2Impl, 10));
            this.firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(appComponent2Impl, 11));
            this.metadataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MetadataRepository>(appComponent2Impl, 12));
            this.foregroundNotifierProvider = DoubleCheck.provider(new SwitchingProvider<ForegroundNotifier>(appComponent2Impl, 13));
            this.retrofitBuilderProvider = new SwitchingProvider<>(appComponent2Impl, 14);
            this.componentGraphBuilderProvider = new SwitchingProvider<>(appComponent2Impl, 15);
            this.preAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<PreAuthService>(appComponent2Impl, 16));
            this.verifyInstanceRestClientProvider = DoubleCheck.provider(new SwitchingProvider<VerifyInstanceRestClient>(appComponent2Impl, 17));
            this.diskCacheFactoryProvider = new SwitchingProvider<>(appComponent2Impl, 18);
            this.coroutineDispatcherProvider = new SwitchingProvider<>(appComponent2Impl, 19);
            this.transactionSourceHelperProvider = DoubleCheck.provider(new SwitchingProvider<TransactionSourceHelper>(appComponent2Impl, 20));
            this.socketFactoryProvider = DoubleCheck.provider(new SwitchingProvider<javax.net.SocketFactory>(appComponent2Impl, 21));
            this.networkTokenHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkTokenHandler>(appComponent2Impl, 22));
            // The write-back DAO is scoped here, so every environment graph's OutboxScheduler
            // (case 13 there) shares this one DAO.
            this.writeBackDaoProvider = DoubleCheck.provider(new SwitchingProvider<OfflineWriteBackActionsDao>(appComponent2Impl, 23));
        }

        /**
         * Id 0 is unscoped, so each caller gets a new builder it can configure without changing
         * the shared Gson from gsonProvider.
         */
        @Override
        public GsonBuilder gsonBuilder() {
            return gsonBuilderProvider.get();
        }

        /**
         * Each call gives a new subcomponent builder tied to this graph. The environment graphs it
         * builds reach this graph's scoped providers.
         */
        @Override
        public AppComponent.AppComponentBuilder builder() {
            return new AppComponentBuilderImpl(appComponent2Impl);
        }

        @Override
        public void injectSuperVideoView(SuperVideoView superVideoView) {
            // themeColorsProvider makes a new ThemeColors on each get, so every view gets its own
            // colors object.
            superVideoView.themeColors = themeColorsProvider();
        }

        /**
         * Most members are given as Lazy, so their objects are built on first use. Three are built
         * now. The socket factory is read from its scoped provider. The server url is computed by
         * ServerUrlProvider. virtualAgentManager() builds the chat bridge, which forces the
         * transaction source helper, foreground notifier, device registration manager and token
         * handler. The app.storage methods passed as references, such as getDataStore, are called
         * only when those Lazies are read.
         */
        @Override
        public void injectInstanceManager(ServiceNowManager instanceManager) {
            // DoubleCheck.lazy over a scoped provider yields the graph's single account storage,
            // the same instance the environment graphs use.
            ServiceConfigMembersInjector.injectAuthManager(instanceManager, DoubleCheck.lazy(accountStorageProvider));
            ServiceConfigMembersInjector.injectEventBus(instanceManager, appComponent.getEnvironmentStatusStore());
            ServiceConfigMembersInjector.injectSdkConfigProvider(instanceManager, componentProvider::getTimedObserver);
            ServiceConfigMembersInjector.injectFeatureFlags(instanceManager, lazyOf(appComponent::getDataStore));
            // The connection specs are computed once now from the network module and passed as a
            // value.
            ServiceConfigMembersInjector.injectObservers(instanceManager, ProvideConnectionSpecsFactory.proxyProvideConnectionSpecs(networkModule));
            ServiceConfigMembersInjector.injectTaskExecutor(instanceManager, customTabsConfigProvider);
            ServiceConfigMembersInjector.injectOfflineStoreProvider(instanceManager, DoubleCheck.lazy(deviceRegistrationManagerProvider));
            ServiceConfigMembersInjector.injectSettingsProvider(instanceManager, lazyOf(appComponent::getSessionManager));
            ServiceConfigMembersInjector.injectFirebaseAnalytics(instanceManager, DoubleCheck.lazy(firebaseAnalyticsProvider));
            ServiceConfigMembersInjector.injectGson(instanceManager, DoubleCheck.lazy(gsonProvider));
            ServiceConfigMembersInjector.injectPushNotifier(instanceManager, lazyOf(appComponent::getJsonDatabase));
            ServiceConfigMembersInjector.injectTokenStoreProvider(instanceManager, DoubleCheck.lazy(metadataRepositoryProvider));
            ServiceConfigMembersInjector.injectUiProvider(instanceManager, DoubleCheck.lazy(foregroundNotifierProvider));
            ServiceConfigMembersInjector.injectLocaleProvider(instanceManager, lazyOf(appComponent::getPreferenceRegistry));
            ServiceConfigMembersInjector.injectFeatureFlagProvider(instanceManager, lazyOf(appComponent::getRepository));
            // Reading socketFactoryProvider here creates the scoped AppSocketFactory during
            // injection, if nothing has created it yet.
            ServiceConfigMembersInjector.injectSocketFactory(instanceManager, socketFactoryProvider.get());
            // The url is computed from the manager being injected and stored as a plain value, so
            // a later change in the manager is not reflected here.
            ServiceConfigMembersInjector.injectAppVersion(instanceManager, ServerUrlProvider.provideServerUrl(appModule2, instanceManager));
            ServiceConfigMembersInjector.injectRestClientProvider(instanceManager, DoubleCheck.lazy(verifyInstanceRestClientProvider));
            ServiceConfigMembersInjector.injectAppInfo(instanceManager, new AppInfo());
            // TokenPreferences::new runs on the first get of this Lazy. The instance belongs to
            // this manager and comes from no provider of the graph.
            ServiceConfigMembersInjector.injectTokenProvider(instanceManager, lazyOf(TokenPreferences::new));
            ServiceConfigMembersInjector.injectSqlStoreProvider(instanceManager, DoubleCheck.lazy(networkTokenHandlerProvider));
            // The chat bridge is built right here, so the app graph that virtualAgentManager reads
            // must already be reachable at injection time.
            ServiceConfigMembersInjector.injectSdkSettings(instanceManager, virtualAgentManager());
        }

        /** The chat SDK's bridge; the theme colours it follows are the app graph's (app.di.AppComponent). */
        private VirtualAgentManager virtualAgentManager() {
            // A new chat component is made on every call. The api tracker goes in as a Lazy, while
            // the other graph objects are resolved now. The app graph's active theme colors are
            // also read now, so the chat gets the value current at injection time.
            return ChatComponentFactory.provideChatComponent(context, instanceManager, transactionSourceHelperProvider.get(),
                    DoubleCheck.lazy(apiTrackerProvider), foregroundNotifierProvider.get(), collectionPolicy,
                    deviceRegistrationManagerProvider.get(), networkTokenHandlerProvider.get(),
                    NowChatComponentProviderFactory.proxyProvideNowChatComponentProvider(),
                    app.di.AppComponent.get().activeThemeColors(), coroutineDispatcherProvider.get());
        }

        @Override
        public Gson getGson() {
            // gsonProvider is scoped, so every caller shares one Gson built from a single id 0
            // builder.
            return gsonProvider.get();
        }

        @Override
        public NetworkStateMonitor getNetworkStateMonitor() {
            return networkStateMonitorProvider.get();
        }

        @Override
        public void injectFullScreenVideoActivity(FullScreenVideoActivity fullScreenVideoActivity) {
            fullScreenVideoActivity.themeColorsProvider = themeColorsProvider();
        }

        /**
         * There is no binding behind this; each call returns a new navigator.
         */
        @Override
        public ExternalNavigator getExternalNavigator() {
            return new ExternalNavigator();
        }

        /**
         * These three injectors have no members to fill, so calling them does nothing.
         */
        @Override
        public void injectWriteBackAction(WriteBackAction action) {
        }

        @Override
        public void injectRedirection(Redirection redirection) {
        }

        @Override
        public DiskCache.Factory getCacheEntry() {
            // Id 18 is unscoped, so each call builds another disk cache factory over the session
            // manager and a new SafeKeyGenerator.
            return diskCacheFactoryProvider.get();
        }

        @Override
        public OkHttpClient.Builder getComponentGraphBuilder() {
            // Id 15 is unscoped, so each call runs the whole client-builder setup again with new
            // interceptors.
            return componentGraphBuilderProvider.get();
        }

        @Override
        public void injectParamFieldModel(ParamFieldModel paramFieldModel) {
        }

        @Override
        public FullDocumentNetworkModelJsonDeserializer getDocumentDeserializer() {
            // A new deserializer is made on each call, all around the same shared Gson.
            return new FullDocumentNetworkModelJsonDeserializer(gsonProvider.get());
        }

        /**
         * A method reference that runs the constructor on each get; no instance is cached.
         */
        private Provider<ThemeColors> themeColorsProvider() {
            return ThemeColors::new;
        }

        /**
         * The manager's observer as an ApiTracker read at each call: ServiceNowInitializer sets it
         * after initialize, which builds this graph and the chat's DeviceRegistrationManager.
         */
        private static ApiTracker observerOf(ServiceNowManager manager) {
            // getObserver is called on every tracking call, so a later replacement of the observer
            // is picked up. If it returns null at that moment, the call throws a
            // NullPointerException.
            return new ApiTracker() {
                @Override
                public void trackApiStop(String customName) {
                    manager.getObserver().trackApiStop(customName);
                }

                @Override
                public void trackApiStart(String customName, Map<app.trace.AttributeKey, String> attributes) {
                    manager.getObserver().trackApiStart(customName, attributes);
                }
            };
        }

        /**
         * One class serves every binding in the graph, and the id selects the case. get builds a
         * new object on each call; only the DoubleCheck wrapper in initialize turns a case into
         * one instance per graph. Cases read provider fields of the graph at call time, which is
         * safe only after initialize has assigned them.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponent2Impl appComponent2Impl;
            private final int id;

            SwitchingProvider(AppComponent2Impl appComponent2Impl, int id) {
                this.appComponent2Impl = appComponent2Impl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                AppComponent2Impl c = appComponent2Impl;
                switch (id) {
                    // Case 0 registers a parameter deserializer, built around a new
                    // ParameterDataIntegerParser, on each new builder.
                    case 0: return (T) c.appModule2.provideGson(
                            c.appModule2.provideParameterDeserializer(new ParameterDataIntegerParser()));
                    // Case 1 asks provider 0 for a fresh builder. Because provider 1 is wrapped in
                    // DoubleCheck, this runs once per graph.
                    case 1: return (T) c.appModule2.buildGson(c.gsonBuilderProvider.get());
                    case 2: return (T) c.appModule2.provideResources(c.context);
                    // The connectivity manager comes from the context; the monitor is scoped, so
                    // it is made once.
                    case 3: return (T) new NetworkStateMonitor(c.appModule2.provideConnectivityManager(c.context));
                    case 4: return (T) c.appModule2.provideSessionSettings(c.instanceManager);
                    case 5: return (T) c.appModule2.provideFeatureFlags(c.instanceManager);
                    // Cases 6, 7 and 8 form a chain: the scoped database, a DAO over it, and then
                    // a repository over that DAO. accountStorageProvider in initialize is built
                    // from case 8 and case 4.
                    case 6: return (T) c.appModule2.provideAccountDatabase(c.appComponent.getDataStore());
                    case 7: return (T) c.appModule2.provideAccountDao(c.accountManagerDatabaseProvider.get());
                    case 8: return (T) c.appModule2.bindRepository(c.accountDaoProvider.get());
                    case 9: return (T) c.appModule2.provideImageLoader(c.context, new ThemeColors());
                    // Case 10 builds the adaptive auth provider from the default FirebaseApp,
                    // which has to be initialized before this runs, or FirebaseApp.getInstance
                    // throws. The instance manager is given both through observerOf, read at each
                    // call, and as a Lazy, so nothing from the manager is read here.
                    case 10: return (T) new DeviceRegistrationManager(c.context,
                            new AdaptiveAuthProvider(new FirebaseIdHelper(FirebaseApp.getInstance()), observerOf(c.instanceManager),
                                    c.context.getContentResolver(), c.resourcesProvider.get(),
                                    DoubleCheck.lazy(c.instanceManagerProvider)),
                            c.gsonProvider.get());
                    // Case 11 uses Firebase's own per-process instance; DoubleCheck then keeps it
                    // for this graph.
                    case 11: return (T) FirebaseAnalytics.getInstance(c.context);
                    case 12: return (T) new MetadataRepository(c.gsonProvider.get());
                    case 13: return (T) new ForegroundNotifier();
                    // Case 14 is unscoped, so each get makes a new Retrofit builder set up with
                    // the shared Gson.
                    case 14: return (T) c.appModule2.provideRetrofitBuilder(c.gsonProvider.get());
                    // Case 15 is unscoped: every get calls provideHttpClientBuilder again and
                    // builds new client-type, date-format and accept-language interceptors. The
                    // socket factory it adds comes from scoped case 21, so all builders share that
                    // one instance.
                    case 15: return (T) ProvideOkHttpClientFactory.proxyProvideOkHttpClient(c.networkModule,
                            c.networkModule.provideHttpClientBuilder(), new ClientTypeInterceptor(c.instanceManager),
                            new DateFormatInterceptor(), c.socketFactoryProvider.get(),
                            ProvideConnectionSpecsFactory.proxyProvideConnectionSpecs(c.networkModule),
                            c.networkModule.provideEventListenerFactory(), new AcceptLanguageInterceptor(),
                            c.instanceManager);
                    // Case 16 pulls a new Retrofit builder from case 14 and a new client builder
                    // from case 15. Since case 16 is scoped, this happens once per graph.
                    case 16: return (T) c.appModule2.provideApiService(c.retrofitBuilderProvider.get(),
                            c.gsonProvider.get(), c.context, c.componentGraphBuilderProvider.get());
                    // Case 17 gets the api tracker as a Lazy, so building the client does not
                    // resolve it.
                    case 17: return (T) new VerifyInstanceRestClient(c.preAuthServiceProvider.get(),
                            c.deviceRegistrationManagerProvider.get(), DoubleCheck.lazy(c.apiTrackerProvider));
                    // Case 18 is unscoped; each get makes a new SafeKeyGenerator and a new
                    // factory.
                    case 18: return (T) c.appModule2.provideBuilderFactory(c.appComponent.getSessionManager(),
                            new SafeKeyGenerator());
                    case 19: return (T) c.appModule2.provideClock();
                    // Case 21 comes before case 20 here; a switch matches by value, so the order
                    // of cases has no effect.
                    case 21: return (T) c.appModule2.bindSocketFactory(new AppSocketFactory());
                    // Case 20 makes a new HeaderEncoder; the result is scoped and built once.
                    case 20: return (T) new TransactionSourceHelper(c.authMetaDataProvider.get(), new HeaderEncoder(),
                            c.context);
                    case 22: return (T) new NetworkTokenHandler();
                    // Case 23 obtains the offline database through its own call with the app data
                    // store. That is a separate call from the environment graph's case 11, and
                    // since case 23 is scoped it runs once per graph.
                    case 23: return (T) ProvideWriteBackDaoFactory.proxyProvideWriteBackDao(c.appModule2,
                            ProvideOfflineDatabaseFactory.proxyProvideOfflineDatabase(c.appModule2, c.appComponent.getDataStore()));
                    // An id with no case fails at its first get rather than returning null.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * One instance per call to the parent's builder; it holds only the session to build for.
     */
    private static final class AppComponentBuilderImpl implements AppComponent.AppComponentBuilder {
        private final AppComponent2Impl appComponent2Impl;
        private ServiceComponent session;

        private AppComponentBuilderImpl(AppComponent2Impl appComponent2Impl) {
            this.appComponent2Impl = appComponent2Impl;
        }

        @Override
        public AppComponent.AppComponentBuilder session(ServiceComponent session) {
            // A null session throws a NullPointerException here; build checks that a session was
            // set at all.
            this.session = Preconditions.checkNotNull(session);
            return this;
        }

        @Override
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(session, ServiceComponent.class);
            // Each build makes a new AppModule and a new graph. Building twice for the same
            // session yields two graphs with separate scoped instances, such as two offline
            // databases and two RestClients.
            return new AppComponentImpl(appComponent2Impl, new AppModule(), session);
        }
    }

    /**
     * The graph of one environment. Its bindings read the environment's url (getAppId) and
     * config from the ServiceComponent it was built for.
     */
    private static final class AppComponentImpl implements AppComponent {
        private final AppComponent2Impl appComponent2Impl;
        private final AppModule appModule;
        private final ServiceComponent session;

        /**
         * As in the parent graph, the self-reference is set before initialize so that the
         * SwitchingProviders can capture it.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * The fixed ServiceComponent this graph was built for; bindings read it, never the object
         * passed to injectSession.
         */
        private Provider<ServiceComponent> sessionProvider;
        private Provider<String> environmentUrlProvider;
        private Provider<EnvironmentPreferencesProvider> preferenceProvider;
        private Provider<Looper> mainLooperProvider;
        private Provider<WebView> webViewProvider;
        private Provider<WebViewEnvironment> webViewEnvironmentProvider;
        private Provider<ScriptRepository> scriptRepositoryProvider;
        private Provider<MobileScriptApi> mobileScriptApiProvider;
        private Provider<OfflineSnackbarBuilder> offlineSnackbarBuilderProvider;
        private Provider<DocumentRepository2> documentRepositoryProvider;
        private Provider<OfflinePreferences> offlinePreferencesProvider;
        private Provider<DateTimePreferences> dateTimePreferencesProvider;
        private Provider<PopupsCache> popupsCacheProvider;
        private Provider<UserRepo> userRepoProvider;
        private Provider<CustomPropertiesRepo> customPropertiesRepoProvider;
        private Provider<MobileClientScriptsDatabase> mobileClientScriptsDatabaseProvider;
        private Provider<KeyValRepository> keyValRepositoryProvider;
        private Provider<AuthEndpointProvider> authEndpointProvider;
        private Provider<Uri> tokenUriProvider;
        private Provider<Uri> loginUriProvider;
        private Provider<OfflineDatabase> offlineDatabaseProvider;
        private Provider<DataAdapter> dataAdapterProvider;
        private Provider<OutboxScheduler> outboxSchedulerProvider;
        private Provider<AuthInterceptor> authInterceptorProvider;
        private Provider<ImpersonationRepository> impersonationRepositoryProvider;
        private Provider<ImpersonationTimeoutAlarmManager> impersonationTimeoutAlarmManagerProvider;
        private Provider<OkHttpClient> httpClientProvider;
        private Provider<MobileApi> mobileApiProvider;
        private Provider<RestClient> restClientProvider;
        private Provider<AnalyticsUploader> analyticsUploaderProvider;
        private Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
        private Provider<AppseePropertiesRepository> pageTrackerProvider;
        private Provider<AnalyticsEventTracker> eventTrackerProvider;
        private Provider<AppseePerformanceTracker> sessionTrackerProvider;
        private Provider<AnalyticsTracker> crashReporterProvider;

        private AppComponentImpl(AppComponent2Impl appComponent2Impl, AppModule appModule, ServiceComponent session) {
            this.appComponent2Impl = appComponent2Impl;
            this.appModule = appModule;
            this.session = session;
            initialize();
        }

        /**
         * Factories that capture providers at creation must follow the providers they take. The
         * web view and main looper precede the web view environment. That environment precedes the
         * script repository, which precedes the script api, which precedes the document repository
         * along with the snackbar builder. The auth endpoint provider precedes the token and login
         * uris. initializeTrackers runs last because it reads the mobile api, user repository,
         * uploader and server properties providers assigned above.
         */
        private void initialize() {
            this.sessionProvider = InstanceFactory.create(session);
            // Case 0 is unscoped, so the environment url is read from the session again on every
            // get.
            this.environmentUrlProvider = new SwitchingProvider<>(appComponentImpl, 0);
            this.preferenceProvider = new SwitchingProvider<>(appComponentImpl, 1);
            this.mainLooperProvider = MainLooperProvider.create(appModule);
            // The web view provider is unscoped. The environment built from it is scoped, though,
            // so this graph asks it for a web view once through that path.
            this.webViewProvider = WebViewProvider.create(appModule, appComponent2Impl.contextProvider);
            this.webViewEnvironmentProvider = DoubleCheck.provider(WebViewHostFactory.create(webViewProvider,
                    mainLooperProvider, new SwitchingProvider<>(appComponentImpl, 2)));
            this.scriptRepositoryProvider = DoubleCheck.provider(WebBridgeFactory.create(webViewEnvironmentProvider));
            this.mobileScriptApiProvider = DoubleCheck.provider(
                    ScriptRepositoryFactory.create(scriptRepositoryProvider, appComponent2Impl.gsonProvider));
            this.offlineSnackbarBuilderProvider = new SwitchingProvider<>(appComponentImpl, 3);
            this.documentRepositoryProvider = DoubleCheck.provider(ScriptLoaderFactory.create(mobileScriptApiProvider,
                    appComponent2Impl.gsonProvider, offlineSnackbarBuilderProvider));
            this.offlinePreferencesProvider = DoubleCheck.provider(
                    OfflinePreferencesFactory.create(preferenceProvider, environmentUrlProvider));
            this.dateTimePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<DateTimePreferences>(appComponentImpl, 4));
            this.popupsCacheProvider = DoubleCheck.provider(new SwitchingProvider<PopupsCache>(appComponentImpl, 5));
            this.userRepoProvider = DoubleCheck.provider(new SwitchingProvider<UserRepo>(appComponentImpl, 6));
            this.customPropertiesRepoProvider = DoubleCheck.provider(new SwitchingProvider<CustomPropertiesRepo>(appComponentImpl, 7));
            this.mobileClientScriptsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<MobileClientScriptsDatabase>(appComponentImpl, 8));
            this.keyValRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<KeyValRepository>(appComponentImpl, 9));
            this.authEndpointProvider = new SwitchingProvider<>(appComponentImpl, 10);
            // Both uris derive from authEndpointProvider (case 10), which is unscoped, so every
            // get of a uri builds a new AuthEndpointProvider.
            this.tokenUriProvider = HomeUriFactory.create(appModule, authEndpointProvider);
            this.loginUriProvider = AuthUriFactory.create(appModule, authEndpointProvider);
            this.offlineDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<OfflineDatabase>(appComponentImpl, 11));
            this.dataAdapterProvider = DoubleCheck.provider(new SwitchingProvider<DataAdapter>(appComponentImpl, 12));
            this.outboxSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<OutboxScheduler>(appComponentImpl, 13));
            this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(appComponentImpl, 14));
            this.impersonationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ImpersonationRepository>(appComponentImpl, 15));
            // The lambda passes impersonationRepositoryProvider as a provider, not a value. This
            // breaks the loop with case 15, whose repository needs this alarm manager.
            this.impersonationTimeoutAlarmManagerProvider = DoubleCheck.provider(() -> new ImpersonationTimeoutAlarmManager(
                    AlarmManagerProvider.provideAlarmManager(appComponent2Impl.context), impersonationRepositoryProvider, new Clock()));
            this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponentImpl, 16));
            this.mobileApiProvider = DoubleCheck.provider(new SwitchingProvider<MobileApi>(appComponentImpl, 17));
            this.restClientProvider = DoubleCheck.provider(new SwitchingProvider<RestClient>(appComponentImpl, 18));
            this.analyticsUploaderProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsUploader>(appComponentImpl, 19));
            this.serverPropertiesPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<ServerPropertiesPreferences>(appComponentImpl, 20));
            initializeTrackers();
        }

        /**
         * The session's trackers over the SDK; the consent helper takes the event tracker as a provider
         * (the cycle).
         */
        private void initializeTrackers() {
            AppComponent2Impl p = appComponent2Impl;
            // The properties repository is scoped locally and captured by the page tracker, the
            // event tracker, the session tracker and the uri resolver users below.
            Provider<AnalyticsPropertiesRepo> propertiesProvider = DoubleCheck.provider(
                    () -> new AnalyticsPropertiesRepo(preferenceProvider.get(), session));
            Provider<UrlHostResolver> urlHostResolverProvider = VideoDataSourceFactory.create(p.authMetaDataProvider);
            // The page tracker is scoped. The analytics repository, staging and both trackers all
            // read the same instance.
            this.pageTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory2.create(propertiesProvider, sessionProvider,
                    p.resourcesProvider, urlHostResolverProvider, p.contextProvider, p.authMetaDataProvider));
            Provider<AppseePreferences> consentStoreProvider = DoubleCheck.provider(() -> new AppseePreferences(
                    preferenceProvider.get(), p.gsonProvider.get(), environmentUrlProvider.get()));
            // The mobile api goes in as a provider and is resolved only when the repository uses
            // it. The page tracker, consent store and user repository are resolved when the
            // repository is built.
            Provider<AnalyticsRepository> analyticsRepositoryProvider = DoubleCheck.provider(() -> new AnalyticsRepository(
                    mobileApiProvider, pageTrackerProvider.get(), consentStoreProvider.get(), userRepoProvider.get(), session, new Clock()));
            // One facade per graph, shared by the staging, the event tracker and the session
            // tracker.
            Provider<AnalyticsFacade> facadeProvider = DoubleCheck.provider(AnalyticsFacade::new);
            // The event tracker and the consent helper each need the other. The placeholder is
            // handed to the consent helper now and gets its real provider at setDelegate below. A
            // get on it before that throws an IllegalStateException.
            DelegateFactory<AnalyticsEventTracker> eventTracker = new DelegateFactory<>();
            Provider<com.zennetec.sdk.analytics.ConsentHelper> consentHelperProvider = DoubleCheck.provider(
                    AnalyticsSyncControllerFactory.create(pageTrackerProvider, eventTracker, analyticsRepositoryProvider,
                            consentStoreProvider, sessionProvider));
            Provider<LaunchAnalyticsStaging> stagingProvider = DoubleCheck.provider(
                    () -> new LaunchAnalyticsStaging(facadeProvider.get(), pageTrackerProvider.get()));
            Provider<com.zennetec.sdk.analytics.LocaleHelper> localeProvider = LocaleHelper_Factory.create(p.contextProvider);
            Provider<app.accessibility4.HashUtils> hashUtilsProvider = app.accessibility4.SessionManagerFactory.getInstance();
            Provider<com.zennetec.sdk.analytics.AppScopeResolver> appScopeProvider = AnalyticsStoreFactory.create(
                    p.gsonProvider, p.metadataRepositoryProvider);
            // Schedulers.io returns RxJava's shared I/O scheduler, so nothing is created here.
            Provider<io.reactivex.rxjava3.core.Scheduler> ioProvider = Schedulers::io;
            // setDelegate runs before initialize returns, so no get on the placeholder can come
            // earlier through this graph. Setting a delegate twice throws.
            DelegateFactory.setDelegate(eventTracker, DoubleCheck.provider(AnalyticsManagerFactory.create(localeProvider,
                    pageTrackerProvider, analyticsRepositoryProvider, facadeProvider, consentStoreProvider, consentHelperProvider,
                    userRepoProvider, p.instanceManagerProvider, urlHostResolverProvider, propertiesProvider, hashUtilsProvider,
                    appScopeProvider, serverPropertiesPreferencesProvider, ioProvider, stagingProvider)));
            this.eventTrackerProvider = eventTracker;
            // The session tracker takes the same fifteen providers as the event tracker, in the
            // same order, and so shares their scoped instances. It is still a separate scoped
            // object of its own.
            this.sessionTrackerProvider = DoubleCheck.provider(AnalyticsBridgeFactory.create(localeProvider,
                    pageTrackerProvider, analyticsRepositoryProvider, facadeProvider, consentStoreProvider, consentHelperProvider,
                    userRepoProvider, p.instanceManagerProvider, urlHostResolverProvider, propertiesProvider, hashUtilsProvider,
                    appScopeProvider, serverPropertiesPreferencesProvider, ioProvider, stagingProvider));
            // The uploader is passed as a method reference and read on each get.
            // DeviceInfoProvider::new and the two lambdas make new objects per get.
            // session::getAuthClient reads the session's client when called, and the event tracker
            // is the delegate set above.
            this.crashReporterProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(analyticsUploaderProvider::get,
                    p.resourcesProvider, userRepoProvider, DeviceInfoProvider::new, () -> new FirstLaunchStore(p.context),
                    sessionProvider, () -> new AnalyticsService(mobileApiProvider.get()), session::getAuthClient, eventTrackerProvider));
        }

        /**
         * Members are filled on the object passed in, but every binding reads the session given to
         * the builder. The two are expected to be the same object, though nothing here checks it.
         * Most values are Lazy. The authentication manager and the impersonation observer are
         * built during this call. Local providers made inside this method and
         * injectSessionServices are new on each call, so injecting twice gives each call its own
         * instances.
         */
        @Override
        public void injectSession(ServiceComponent component) {
            ServiceComponentMembersInjector.injectAccountManager(component, DoubleCheck.lazy(dateTimePreferencesProvider));
            ServiceComponentMembersInjector.injectAuthFlow(component, DoubleCheck.lazy(popupsCacheProvider));
            ServiceComponentMembersInjector.injectTimeProvider(component, DoubleCheck.lazy(userRepoProvider));
            // The scoped provider itself is passed here, not a Lazy, so every get returns the
            // graph's single CustomPropertiesRepo.
            ServiceComponentMembersInjector.injectPropertiesHolder(component, customPropertiesRepoProvider);
            ServiceComponentMembersInjector.injectPrefs(component, DoubleCheck.lazy(offlinePreferencesProvider));
            ServiceComponentMembersInjector.injectSharedPrefs(component, DoubleCheck.lazy(keyValRepositoryProvider));
            ServiceComponentMembersInjector.injectUserSession(component, DoubleCheck.lazy(mobileScriptApiProvider));
            ServiceComponentMembersInjector.injectCookieStore(component, DoubleCheck.lazy(documentRepositoryProvider));
            ServiceComponentMembersInjector.injectSettingsStore(component, DoubleCheck.lazy(scriptRepositoryProvider));
            ServiceComponentMembersInjector.injectHttpCache(component,
                    lazyOf(appComponent2Impl.componentProvider::getTimedObserver));
            // The parent's cookie store and client configurer are handed through as they were
            // given to the parent's builder.
            ServiceComponentMembersInjector.injectTelemetry(component, lazyOf(() -> appComponent2Impl.cookieStore));
            ServiceComponentMembersInjector.injectIoExecutor(component,
                    lazyOf(() -> appComponent2Impl.httpClientConfigurer));
            // authenticationManager() runs now. It forces the auth metadata, the account storage,
            // the device registration manager behind the auth endpoint, and a new client builder
            // from parent case 15.
            ServiceComponentMembersInjector.injectAuthClient(component, authenticationManager());
            // Each of these constructor references builds its object on first use, only for this
            // component.
            ServiceComponentMembersInjector.injectTokenStore(component, lazyOf(TokenStore::new));
            ServiceComponentMembersInjector.injectAnalyticsSink(component, lazyOf(AccessStateRepository::new));
            ServiceComponentMembersInjector.injectInstanceRouter(component, lazyOf(InstanceRouter::new));
            ServiceComponentMembersInjector.injectNetworkClient(component,
                    lazyOf(() -> new DocumentRulesProcessor(appComponent2Impl.gsonProvider.get())));
            ServiceComponentMembersInjector.injectDatabase(component, DoubleCheck.lazy(offlineDatabaseProvider));
            ServiceComponentMembersInjector.injectNavigator(component,
                    lazyOf(ProvideApiVersionFactory.create(appModule, sessionProvider, appComponent2Impl.instanceManagerProvider)));
            ServiceComponentMembersInjector.injectExtras(component,
                    lazyOf(() -> appModule.buildClientParams(appComponent2Impl.authMetaDataProvider.get())));
            // The schedule resolver's preferences are keyed by the environment url and get a new
            // Clock of their own.
            ServiceComponentMembersInjector.injectImageLoader(component, lazyOf(() -> new app.schedule.AgentScheduleResolver(
                    new app.schedule.AgentSchedulePreferences(appComponent2Impl.gsonProvider.get(), preferenceProvider.get(),
                            environmentUrlProvider.get()), new app.accessibility4.Clock())));
            ServiceComponentMembersInjector.injectDataSync(component, DoubleCheck.lazy(dataAdapterProvider));
            ServiceComponentMembersInjector.injectNetworkMonitor(component,
                    lazyOf(() -> new ReferenceListDocumentFetcher(mobileScriptApiProvider.get(), dataAdapterProvider.get())));
            ServiceComponentMembersInjector.injectStorage(component, DoubleCheck.lazy(outboxSchedulerProvider));
            // The OfflineStore gets the scoped outbox scheduler and a view model over the DAO of
            // the scoped offline database. The database is opened on first use of this Lazy.
            ServiceComponentMembersInjector.injectOfflineQueue(component, lazyOf(() -> new OfflineStore(
                    outboxSchedulerProvider.get(), new DataVisualizationViewModel(offlineDatabaseProvider.get().offlineDao()))));
            ServiceComponentMembersInjector.injectHttpClient(component, DoubleCheck.lazy(httpClientProvider));
            ServiceComponentMembersInjector.injectSessionStore(component, DoubleCheck.lazy(impersonationRepositoryProvider));
            ServiceComponentMembersInjector.injectAppContext(component, DoubleCheck.lazy(restClientProvider));
            ServiceComponentMembersInjector.injectAnalytics(component, lazyOf(analyticsUploaderProvider::get));
            // As at the custom properties repository, the scoped provider is passed directly.
            ServiceComponentMembersInjector.injectPropertiesLoader(component, serverPropertiesPreferencesProvider);
            ServiceComponentMembersInjector.injectConfigStore(component,
                    lazyOf(() -> new NotificationRepository(mobileApiProvider.get())));
            ServiceComponentMembersInjector.injectCrashReporter(component, DoubleCheck.lazy(crashReporterProvider));
            ServiceComponentMembersInjector.injectEventTracker(component, DoubleCheck.lazy(eventTrackerProvider));
            ServiceComponentMembersInjector.injectSessionTracker(component, DoubleCheck.lazy(sessionTrackerProvider));
            ServiceComponentMembersInjector.injectPageTracker(component, DoubleCheck.lazy(pageTrackerProvider));
            AppComponent2Impl p = appComponent2Impl;
            // This scoped local provider is shared by the notifier below and by the
            // PushRegistrationManager. The push client is built from a new parent case 15 builder
            // and the session's config.
            Provider<CommonPushService> commonPushService = DoubleCheck.provider(() -> ProvideCommonPushServiceFactory
                    .proxyProvideCommonPushService(appModule,
                            p.pushComponent.provideFactory(), new PushRegistrationRepositoryImpl(mobileApiProvider.get(),
                                    session.getConfig(), ClientFactory.provideClient(appModule, p.context,
                                            p.componentGraphBuilderProvider.get(), session))));
            ServiceComponentMembersInjector.injectNotifier(component, DoubleCheck.lazy(commonPushService));
            // The Lazy defers session.getAuthClient() to first use, after injectAuthClient above
            // has run on the component.
            ServiceComponentMembersInjector.injectTimeProviderSource(component, lazyOf(() -> new PushRegistrationManager(
                    p.apiTrackerProvider.get(), commonPushService.get(),
                    session.getAuthClient(), p.coroutineDispatcherProvider.get(), p.instanceName)));
            // One sync state store for this call is shared by the OfflineRepository and the
            // payload processor it creates.
            Provider<SyncStateStore> syncStateStore = DoubleCheck.provider(
                    SyncStateStoreFactory.create(preferenceProvider, environmentUrlProvider));
            // The RestClient goes in as a provider. The payload processor is a scoped provider
            // made inside the lambda, so offlinePayloadProcessor runs at most once per
            // OfflineRepository.
            ServiceComponentMembersInjector.injectLocaleSource(component, lazyOf(() -> new OfflineRepository(
                    offlineDatabaseProvider.get(), offlinePreferencesProvider.get(), p.gsonProvider.get(), syncStateStore.get(),
                    p.appComponent.getSessionManager(), environmentUrlProvider.get(), restClientProvider,
                    DoubleCheck.provider(() -> offlinePayloadProcessor(syncStateStore.get())))));
            // The remaining members are filled by injectSessionServices against the same
            // component.
            injectSessionServices(component);
        }

        /**
         * The session's other services: the custom map download, the push actions and badge count, the offline
         * documents and preferences, the script environments, the chart accessibility store and the impersonation
         * refresh on foreground.
         */
        private void injectSessionServices(ServiceComponent component) {
            AppComponent2Impl p = appComponent2Impl;
            // This chain builds a repository from new parent Retrofit and client builders plus the
            // api tracker. ProvideMapDownloadApiFactory and ConfigProvider wrap it, and the
            // DoubleCheck.lazy memoizes the result.
            ServiceComponentMembersInjector.injectScheduler(component, DoubleCheck.lazy(ConfigProvider.create(
                    ProvideMapDownloadApiFactory.create(appModule, RepositoryFactory.create(p.retrofitBuilderProvider,
                            p.componentGraphBuilderProvider, p.apiTrackerProvider)))));
            ServiceComponentMembersInjector.injectCryptoHelper(component,
                    lazyOf(() -> new NotificationCountRepository(restClientProvider.get(), session.getConfig())));
            ServiceComponentMembersInjector.injectKeyStore(component, lazyOf(() -> new PushActionRepository(restClientProvider.get())));
            ServiceComponentMembersInjector.injectSessionManager(component,
                    lazyOf(() -> new IncrementalDownloadClient(restClientProvider.get())));
            // A DoubleCheck.lazy over the factory, so the preferences are created once, from the
            // providers the factory holds.
            ServiceComponentMembersInjector.injectOfflineUserPreferences(component, DoubleCheck.lazy(OfflineUserPreferencesFactory.create(
                    preferenceProvider, serverPropertiesPreferencesProvider, sessionProvider, environmentUrlProvider)));
            ServiceComponentMembersInjector.injectPropertyStore(component, lazyOf(() -> new ChartAccessibilityRepo(
                    preferenceProvider.get(), serverPropertiesPreferencesProvider.get(), environmentUrlProvider.get(), p.instanceManager)));
            // This scoped local provider is shared by injectClock and by the refreshed-item
            // builder below. session::getLocaleSource and the lambda read the session's members
            // only when called.
            Provider<OfflineDocumentRepository> offlineDocumentRepository = DoubleCheck.provider(OfflineDocumentRepositoryFactory.create(
                    ProvideApiVersionFactory.create(appModule, sessionProvider, p.instanceManagerProvider), documentRepositoryProvider,
                    session::getLocaleSource, () -> session.networkClient.get(), dataAdapterProvider));
            ServiceComponentMembersInjector.injectClock(component, DoubleCheck.lazy(offlineDocumentRepository));
            ServiceComponentMembersInjector.injectCache(component, lazyOf(() -> new DocumentFetcher(session::getConfig,
                    session::getLocaleSource, documentRepositoryProvider.get())));
            ServiceComponentMembersInjector.injectPushService(component, lazyOf(() -> new OfflineRefreshedItemProvider(
                    session::getConfig, documentRepositoryProvider.get(), OfflineRefreshedItemBuilderFactory.newInstance(
                            offlineDocumentRepository.get(), offlineSnackbarBuilderProvider.get()))));
            // The name is resolveSessionId's value with "_offline-db" appended: for an id x, the
            // name is x_offline-db. case 11 passes the same resolveSessionId value to
            // provideOfflineDatabase, and both take a new HashUtils.
            ServiceComponentMembersInjector.injectFeatureFlags(component, lazyOf(() -> new DatabaseSizeCalculator(offlineDatabaseProvider,
                    offlinePreferencesProvider, AppModule.resolveSessionId(session, new HashUtils()) + "_offline-db")));
            ServiceComponentMembersInjector.injectMainThread(component, DoubleCheck.lazy(ProvideSessionFactory.create(appModule,
                    p.retrofitBuilderProvider, p.componentGraphBuilderProvider, sessionProvider)));
            ServiceComponentMembersInjector.injectLogger(component, lazyOf(() -> logging.Logger.INSTANCE));
            // The script cache is scoped locally and shared by the script engine and the client
            // script environment. Its script repository comes from a separate database call, and
            // each get of its download provider makes a new ScriptDownloader.
            Provider<ScriptCache> scriptCache = DoubleCheck.provider(() -> ScriptRunnerFactory.newInstance(
                    ScriptRepositoryProvider.provideScriptRepository(p.appModule2,
                            ScriptDatabaseProvider.provideScriptDatabase(p.appModule2, p.appComponent.getDataStore())),
                    () -> new ScriptDownloader(new UserRepository(), restClientProvider.get(), p.appComponent.getSessionManager()),
                    new AssetReader(p.context), new HashUtils()));
            // One bridge per data source goes into the engine: the JSON database, metadata,
            // offline documents and key-value store.
            ServiceComponentMembersInjector.injectRepository(component, lazyOf(() -> ScriptEngineFactory.newInstance(
                    scriptRepositoryProvider.get(), scriptCache.get(), new DatabaseJsBridge(p.appComponent.getJsonDatabase()),
                    new MetadataBridge(p.metadataRepositoryProvider.get()), new DocumentBridge(offlineDatabaseProvider.get()),
                    new KeyValBridge(keyValRepositoryProvider.get()), mobileScriptApiProvider.get())));
            ServiceComponentMembersInjector.injectIconLoader(component, lazyOf(() -> ProvideClientScriptEnvironmentFactory
                    .proxyProvideClientScriptEnvironment(appModule, webViewEnvironmentProvider.get(), mobileApiProvider.get(),
                            new ClientBridge(), scriptCache.get(), new TranslationCacheBridge(), p.gsonProvider.get(),
                            mainLooperProvider.get())));
            // This observer is built during injection, and getTimedObserver is read now. The alarm
            // manager and impersonation repository go in as providers, so neither is built yet.
            ServiceComponentMembersInjector.injectEventBus(component, new ImpersonationLifecycleObserver(
                    p.componentProvider.getTimedObserver(), impersonationTimeoutAlarmManagerProvider,
                    impersonationRepositoryProvider));
        }

        /**
         * The processor of this session's offline payloads; the offline mode and background sync it reads are the
         * app graph's (app.di.AppComponent).
         */
        private OfflinePayloadProcessor offlinePayloadProcessor(SyncStateStore syncStateStore) {
            AppComponent2Impl p = appComponent2Impl;
            app.di.AppComponent appGraph = app.di.AppComponent.get();
            OfflineDatabase database = offlineDatabaseProvider.get();
            // The DAO is taken from the same scoped database that the processor, the placeholder
            // resolver and the document cache receive.
            OfflineDao dao = OfflineDaoFactory.provideOfflineDao(appModule, database);
            FileVault fileVault = p.appComponent.getSessionManager();
            DisposableRegistry downloads = new DisposableRegistry();
            OfflineDownloadEntityRepository entities = new OfflineDownloadEntityRepository(p.gsonProvider.get(), fileVault);
            // The script repository here comes from another provideScriptRepository call, separate
            // from the script cache's. The processor reads the offline preferences from this
            // graph's single scoped instance in all three places it needs them.
            return new OfflinePayloadProcessor(appGraph.offlineModeController(), database, p.gsonProvider.get(),
                    new OfflineScriptStorageManager(ScriptRepositoryProvider.provideScriptRepository(p.appModule2,
                            ScriptDatabaseProvider.provideScriptDatabase(p.appModule2, p.appComponent.getDataStore()))),
                    OfflineStoreFactory.provideOfflineStore(appModule, dao, restClientProvider.get(), new UserRepository(),
                            fileVault, session, downloads, new OfflineAttachmentMigration(session, fileVault, dao)),
                    syncStateStore, offlinePreferencesProvider.get(), entities,
                    new OfflineEntityPlaceholderResolver(database, p.gsonProvider.get(), new EntityResolver(), entities),
                    new OfflineCacheTimes(offlinePreferencesProvider.get()), new offlinecache.CacheStatus(session.getLocaleSource(),
                            offlinePreferencesProvider.get(), appGraph.backgroundSyncController()), downloads,
                    new com.zennetec.sdk.storage.GlideDbInitializer(p.appComponent.getJsonDatabase()),
                    p.metadataRepositoryProvider.get(), new OfflineDocumentCache(database, session::getConfig,
                            documentRepositoryProvider.get()));
        }

        /**
         * The session's uploader as the EventTracker its RestClient keeps, read when an event is sent:
         * the uploader takes that RestClient, so the client can't wait for the uploader to be built.
         */
        private static EventTracker eventTrackerOf(Lazy<EventTracker> tracker) {
            return new EventTracker() {
                @Override
                public void enqueue(EventTracker.EventBuilder eventBuilder) {
                    // The first enqueue resolves the Lazy; every later event reuses that tracker.
                    tracker.get().enqueue(eventBuilder);
                }
            };
        }

        /**
         * The session's OAuth client: default, local, mobile hop (read, read/write) and re-auth
         * endpoints of this environment, over the SDK's connection builder.
         */
        private AuthenticationManager authenticationManager() {
            AppComponent2Impl p = appComponent2Impl;
            // reAuth is an unscoped factory read once below, so the configuration is built once
            // per manager.
            Provider<AuthorizationServiceConfiguration> reAuth = ProvideAuthConfigurationFactory.create(appModule,
                    tokenUriProvider, SignInUriFactory.create(appModule, authEndpointProvider));
            // The app id and version are read from the session now, and a new manager is made on
            // each call. injectSession calls this once per injection.
            return new AuthenticationManager(p.context, session.getAppId(), session.getAppVersion(),
                    p.authMetaDataProvider.get(), p.accountStorageProvider.get(),
                    AuthRequestFactory.create(appModule, tokenUriProvider, loginUriProvider),
                    LocalLoginRequestFactory.create(appModule, tokenUriProvider, loginUriProvider),
                    ProvideAuthorizationServiceFactory.create(appModule, tokenUriProvider, loginUriProvider, sessionProvider),
                    ProvideAuthorizationRequestFactory.create(appModule, tokenUriProvider, loginUriProvider, sessionProvider),
                    reAuth.get(), TokenManagerProvider.provideTokenManager(p.appModule2,
                            p.componentGraphBuilderProvider.get(), p.httpClientConfigurer, p.cookieStore));
        }

        @Override
        public AnalyticsUploader analytics() {
            // The uploader is scoped (case 19), so every caller gets the one built on first use.
            return analyticsUploaderProvider.get();
        }

        @Override
        public void injectSsoLoginActivity(SSOLoginActivity target) {
            // The intent receiver is the one given to the parent builder.
            SSOLoginActivityMembersInjector.injectAuthTracker(target, appComponent2Impl.intentReceiver);
        }

        @Override
        public void injectView(BaseImageDelegate target) {
            // The fields are assigned directly. The auth client is the one the session holds at
            // this call, normally set earlier by injectSession.
            target.environment = session;
            target.fileVault = appComponent2Impl.appComponent.getSessionManager();
            target.authenticationManager = session.getAuthClient();
        }

        /**
         * Same pattern as the parent's SwitchingProvider. Each case reaches parent bindings
         * through c.appComponent2Impl and builds anew unless initialize wrapped it in DoubleCheck.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                AppComponentImpl c = appComponentImpl;
                AppComponent2Impl p = c.appComponent2Impl;
                switch (id) {
                    // Every get reads getAppId again, because provider 0 is unscoped.
                    case 0: return (T) c.session.getAppId();
                    // The preference registry is the app storage component's; the stores below
                    // separate environments by the url passed alongside.
                    case 1: return (T) p.appComponent.getPreferenceRegistry();
                    case 2: return (T) io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                    case 3: return (T) new OfflineSnackbarBuilder();
                    // Cases 4 to 7 pair the shared preference registry with this environment's
                    // url, and all four are scoped.
                    case 4: return (T) new DateTimePreferences(c.preferenceProvider.get(), c.environmentUrlProvider.get());
                    case 5: return (T) new PopupsCache(c.preferenceProvider.get(), c.environmentUrlProvider.get(),
                            p.gsonProvider.get());
                    case 6: return (T) new UserRepo(c.preferenceProvider.get(), p.crashReportingLogger,
                            c.environmentUrlProvider.get());
                    case 7: return (T) new CustomPropertiesRepo(c.preferenceProvider.get(), c.environmentUrlProvider.get());
                    // Case 8 builds the script key-value database from the app data store; case 9
                    // builds its repository over that scoped database.
                    case 8: return (T) p.appModule2.provideMobileScriptDatabase(p.appComponent.getDataStore());
                    case 9: return (T) new KeyValRepository(c.mobileClientScriptsDatabaseProvider.get());
                    // Case 10 is unscoped, so each get reads the client-type header anew. The
                    // device registration manager it takes is the parent's single instance.
                    case 10: return (T) new AuthEndpointProvider(p.authMetaDataProvider.get().getClientTypeRequestHeader(),
                            c.session, p.deviceRegistrationManagerProvider.get());
                    // Case 11 runs once per graph because it is scoped. The renamer gets its own
                    // HashUtils and the global Firebase component's crash logger.
                    case 11: return (T) c.appModule.provideOfflineDatabase(p.appComponent.getDataStore(),
                            AppModule.resolveSessionId(c.session, new HashUtils()), new OfflineDatabaseRenamer(p.context,
                                    new HashUtils(), c.session, FirebaseComponent.Companion.getGlobalComponent().crashLogger()));
                    // The api-version provider is created here and passed unresolved. The script
                    // repository, Gson and api tracker are resolved when the adapter is built.
                    case 12: return (T) new DataAdapter(c.scriptRepositoryProvider.get(), p.gsonProvider.get(),
                            ProvideApiVersionFactory.create(c.appModule, c.sessionProvider, p.instanceManagerProvider),
                            p.apiTrackerProvider.get());
                    // The synchronizer is behind a lambda, so each get of it builds a new one and
                    // reads session.getRestClient() at that moment. The scheduler itself gets the
                    // parent's single DAO.
                    case 13: return (T) new OutboxScheduler(p.writeBackDaoProvider.get(),
                            () -> new OfflineWriteBackSynchronizer(c.session.getRestClient(), p.writeBackDaoProvider.get(),
                                    c.dataAdapterProvider.get(), c.documentRepositoryProvider.get(),
                                    new OfflineWriteBackBuilder(new ImageAttachmentEncoder(p.appComponent.getSessionManager(),
                                            new ImageServerParamValueTestWrapper()))));
                    // The string is resolved from the session and resources when the interceptor
                    // is built.
                    case 14: return (T) new AuthInterceptor(c.session.getAuthClient(), p.instanceManager,
                            FirebaseComponent.Companion.getGlobalComponent().remoteLogger(), p.crashReportingLogger,
                            StringResourceProvider.provideString(c.appModule, c.session, p.resourcesProvider.get()), c.session);
                    // Case 15 needs the alarm manager, which needs this repository only as a
                    // provider. Building one therefore does not loop back into the other. The
                    // analytics reporter reads session::getEventTracker on first use.
                    case 15: return (T) TrackerFactory.newInstance(c.restClientProvider.get(),
                            c.impersonationTimeoutAlarmManagerProvider.get(),
                            DoubleCheck.lazy(AnalyticsReporterFactory.create(c.session::getEventTracker,
                                    () -> new ElapsedTimer(new Clock()))));
                    // The scoped auth interceptor is read twice here, once for the auth session
                    // and once for the token authenticator, so both hold the same instance. The
                    // authenticator gets a new builder from parent case 15.
                    case 16: return (T) ServiceClientProvider.provideServiceClient(c.appModule,
                            AuthenticatorProvider.provideAuthenticator(c.appModule, p.componentGraphBuilderProvider.get(),
                                    c.session, p.context),
                            AuthSessionFactory.newInstance(c.authInterceptorProvider.get()),
                            SessionContextInterceptorFactory.newInstance(c.session.getAuthClient()),
                            SessionManagerFactory.newInstance(new CsrfTokenHelper(c.session.getAuthClient()),
                                    DoubleCheck.lazy(c.impersonationRepositoryProvider)),
                            OfflineInterceptorFactory.newInstance(c.session),
                            ForbiddenInterceptorFactory.newInstance(p.gsonProvider.get()),
                            JobFactory.newInstance(p.appModule2.provideAppConfig(p.instanceManager)),
                            ConnectivityFactory.newInstance(c.session),
                            TokenAuthenticatorFactory.newInstance(SessionChallengeHandlerFactory.newInstance(c.session.getAuthClient()),
                                    c.authInterceptorProvider.get()), new RestInterceptor(),
                            p.httpClientConfigurer, p.cookieStore,
                            new MockOkHttpInterceptor(new MockServiceApi(JsonAssetLoaderFactory.newInstance(p.context,
                                    p.gsonProvider.get())), p.gsonProvider.get(), new MockPreAuthService(p.gsonProvider.get(), p.context)),
                            NetworkMetricsInterceptorFactory.newInstance(p.appModule2.provideNavigation(p.instanceManager),
                                    p.metadataRepositoryProvider.get()));
                    // Case 17 builds the mobile api over the scoped HTTP client of case 16 and a
                    // new JSON asset loader.
                    case 17: return (T) RequestConfigFactory.provideRequestConfig(c.appModule,
                            ApiServiceProviderFactory.newInstance(c.session, p.gsonProvider.get(), c.httpClientProvider.get(),
                                    JsonAssetLoaderFactory.newInstance(p.context, p.gsonProvider.get()), p.apiTrackerProvider.get()));
                    // Case 18 needs many services. The uploader of case 19 needs this RestClient,
                    // so the client gets its event tracker through eventTrackerOf over a Lazy,
                    // which is resolved at the first event. InstanceFactory.create(c) hands this
                    // graph itself to the analytics factory. session.networkClient.get() and
                    // getConfig() are read when the client is built.
                    case 18: return (T) ClientProvider.provideClient(c.mobileApiProvider.get(), p.resourcesProvider.get(),
                            ProvideAttachmentUploaderFactory.proxyProvideAttachmentUploader(p.context, c.httpClientProvider.get()),
                            new uo.Service(c.httpClientProvider.get(), p.appComponent.getSessionManager()),
                            DoubleCheck.lazy(() -> GeolocationUploadHelperFactory.newInstance(p.appModule2.provideDeviceInfo(p.context),
                                    c.mobileApiProvider.get(), p.context)),
                            new VisualizationClient(), c.appModule.provideTokenProvider(c.session.networkClient.get()),
                            c.appModule.asSessionSettings(c.dataAdapterProvider.get()), p.crashReportingLogger,
                            ProvideApiVersionFactory.create(c.appModule, c.sessionProvider, p.instanceManagerProvider),
                            c.mobileScriptApiProvider.get(), c.documentRepositoryProvider.get(), c.session.getConfig(),
                            new CapabilityChecker(c.session::getConfig, c.session::getLocaleSource,
                                    c.session::getPropertiesLoader, c.session::getNavigator),
                            OfflineWriteBackBuilderFactory.newInstance(new ImageAttachmentEncoder(p.appComponent.getSessionManager(),
                                    new ImageServerParamValueTestWrapper())),
                            eventTrackerOf(DoubleCheck.lazy(AnalyticsFactory.create(c.appModule,
                                    InstanceFactory.<AppComponent>create(c), ProvideAnalyticsBuilderFactory.create(c.appModule)))));
                    // Case 19 reads the RestClient from case 18. If the uploader is the first
                    // thing asked for, this builds the RestClient first. The timed observer is
                    // read when the uploader is made.
                    case 19: return (T) AnalyticsUploaderFactory.newInstance(c.restClientProvider.get(), c.userRepoProvider.get(),
                            c.session.getAuthClient(), c.session, p.context, c.appModule.provideExecutor(),
                            p.componentProvider.getTimedObserver());
                    // The flow from the module is cast without a check to a subject of changed
                    // keys; the cast is unchecked, so it alone cannot fail here.
                    case 20: return (T) ServerPropertiesPreferencesFactory.newInstance(c.preferenceProvider.get(),
                            (Subject<ServerPropertiesPreferences.ChangedKeys>) PropertiesFlowFactory.providePropertiesFlow(c.appModule),
                            c.restClientProvider.get(), c.environmentUrlProvider.get());
                    // As in the parent graph, an unknown id throws at the first get.
                    default: throw new AssertionError(id);
                }
            }
        }
    }
}
