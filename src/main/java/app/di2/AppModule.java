/*
 * Supplies the objects the app's dependency graph is built from: platform services and resources
 * taken from the Application context, JSON, HTTP, thread and cache helpers built here, and many
 * SDK-facing services taken as-is from a ServiceNowManager. Most methods take their inputs as
 * parameters and return a new object, a shared platform instance or a getter result, so the
 * injector decides when and how often each one runs. The factory classes beside this one call
 * these methods, passing an AppModule instance or, for static ones, nothing. Several providers
 * return null when the manager has no service component, and the points that receive them must
 * accept that.
 */
package app.di2;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel;
import com.zennetec.mobilesky.ui.environments.EnvironmentStatusDeserializer;
import com.zennetec.mobilesky.ui.environments.EnvironmentStatusSerializer;
import com.zennetec.mobilesky.ui.environments.UserDisplayNameDeserializer;
import com.zennetec.mobilesky.utils.AppExecutors;
import com.zennetec.mobilesky.utils.AsyncParcelableStore;
import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.mobilesky.utils.BundleStore;
import com.zennetec.mobilesky.utils.ByteCache;
import com.zennetec.mobilesky.utils.WritebackQueue;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePerformanceTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.auth.AccountStorage;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.offline.OfflineStore;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepo;
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer;
import com.zennetec.sdk.rest.deserializers.VisualizationDataMetadataDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.UserDisplayName;
import com.zennetec.sdk.rest.models.visualization.BaseVisualizationDataMetadata;
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties;
import com.zennetec.sdk.rest.models.visualization.VisualizationPropertiesDeserializer;
import com.zennetec.sdk.rest.serializers.ActionModelSerializer;

import java.io.File;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import api.mobile.ApiVersion;
import api.mobile.VerifyInstanceRestClient;
import app.accessibility4.ClipboardHelper;
import app.accessstate.data.AccessStateRepository;
import app.accessibility4.CrashReportingLogger;
import app.accessibility4.NetworkStateMonitor;
import app.accessibility4.StandaloneService;
import app.browser2.CustomTabsConfig;
import app.chart2.ChartStrings;
import app.chart2.ResourceStringProvider;
import app.clientscripts.ClientScriptEnvironment;
import app.document.MobileScriptApi;
import app.document.MobileScriptCoordinator;
import app.environment.EnvironmentStatus;
import app.environment2.DateTimePreferences;
import app.environment2.PopupsCache;
import app.injection.analytics.ImpersonationRepository;
import app.injection2.DebugPreferences;
import app.injection3.DebugDrawerRepository;
import app.injection3.PerformanceTrackerFacade;
import app.lifecycle.TimedBackgroundObserver;
import app.metadata.MetadataRepository;
import app.misalio.DocumentRulesProcessor;
import app.offline.BackgroundSyncController;
import app.offline.BackgroundSyncManager;
import app.offline2.DocumentFetcher;
import app.offline2.IncrementalDownloadClient;
import app.offline2.OfflineDocumentRepository;
import app.offline2.OfflineRefreshedItemProvider;
import app.offline2.OfflineRepository;
import app.offline2.OfflineUserPreferences;
import app.offline2.OutboxScheduler;
import app.preferences.PreferenceStore;
import app.repository.ItemRepository;
import app.resources2.AppDispatchers;
import app.resources2.OfflineModeController;
import app.schedule.AgentScheduleResolver;
import app.servicenow.ApiTracker;
import app.servicenow.DataAdapter;
import app.servicenow.DurationTracker;
import app.servicenow.ForegroundNotifier;
import app.servicenow.HttpRecordListener;
import app.servicenow.MapDownloader;
import app.servicenow.ReleaseCodename;
import app.servicenow.RestClient;
import app.servicenow.ServiceComponent;
import app.servicenow.ServiceNowManager;
import app.servicenow.VirtualAgentManager;
import app.storage.FileVault;
import app.token.TokenStore;
import core.R;
import imagerecognition.VisionApi;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Provider;
import keystore.ClientBuilder;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import location.LocationDao;
import push.NotificationRepository;
import push.PushRegistrationManager;
import push2.CommonPushService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import security.FingerprintEnrollment;
import tabs.visibility.TabVisibilityController;
import tabs.visibility.TabVisibilityManager;
import timber.log.Timber;

public class AppModule {

    /**
     * Largest heap the runtime will try to use, in kilobytes; a 256 MB limit gives 268435456 /
     * 1024 = 262144. It is computed once, when the class loads, and sets the capacity of the
     * bundle cache built below.
     */
    private static final int maxCacheSizeKb = (int) (Runtime.getRuntime().maxMemory() / 1024L);

    /**
     * Returns the application context, which lives as long as the process, so it fits objects that
     * outlive any single screen.
     */
    Context getAppContext(Application app) {
        return app.getApplicationContext();
    }

    Resources getAppResources(Application app) {
        return app.getApplicationContext().getResources();
    }

    @SuppressLint("PlaintextFileIssue")
    File getAttachmentsDir(Context ctx) {
        return new File(ctx.getFilesDir(), "attachments");
    }

    /**
     * Each call builds a new view bound to the given context; nothing here shares or reuses it.
     */
    WebView createWebView(Context app) {
        return new WebView(app);
    }

    /**
     * USAGE_NOTIFICATION marks the sound as a notification tone, so the system plays it at
     * notification volume; both channel builders below take these attributes.
     */
    AudioAttributes createNotificationAttributes() {
        return new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
    }

    /**
     * Builds the channel but does not register it; its importance and default notification sound
     * take effect once it is passed to NotificationManager.createNotificationChannel, and after
     * that the system keeps the user's own choices for that channel id.
     */
    NotificationChannel createDefaultChannel(Application context, AudioAttributes audioAttributes) {
        String foregroundId = context.getString(R.string.origin_default_id);
        String foregroundName = context.getString(R.string.origin_default_name);
        NotificationChannel foreground = new NotificationChannel(foregroundId, foregroundName, NotificationManager.IMPORTANCE_DEFAULT);
        foreground.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
        return foreground;
    }

    /**
     * Fixed two-entry list; Arrays.asList gives a fixed-size list, so callers cannot add or remove
     * topics.
     */
    List<String> getNotificationTopics() {
        return Arrays.asList("origin_notification", "sidebar-mention");
    }

    /**
     * Built like the default channel but at IMPORTANCE_LOW, under which the system posts
     * notifications without sound; the id and name come from their own resources.
     */
    NotificationChannel createHighChannel(Application context, AudioAttributes audioAttributes) {
        // create background/silent notification channel
        String backgroundId = context.getString(R.string.origin_high_id);
        String backgroundName = context.getString(R.string.origin_high_name);
        NotificationChannel background = new NotificationChannel(backgroundId, backgroundName, NotificationManager.IMPORTANCE_LOW);
        background.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
        return background;
    }

    /**
     * The process-wide lifecycle reports the app as a whole moving between foreground and
     * background, not each activity.
     */
    LifecycleOwner getProcessLifecycleOwner() {
        return ProcessLifecycleOwner.get();
    }

    Executor createExecutor() {
        return AppExecutors.getSerialExecutor();
    }

    static EnvironmentModel createDemoEnvironment(Resources resources) {
        String url = resources.getString(R.string.demo_environment_url);
        // an empty url resource means no url
        String s = TextUtils.isEmpty(url) ? null : url;
        // Only the name and url come from resources; every other field is fixed for the demo type.
        // Without a url there is no demo environment (EnvironmentModel's url is not nullable;
        // AppDelegate takes a null one).
        return s == null ? null : new EnvironmentModel(null, resources.getString(R.string.demo_environment_name), s,
                EnvironmentType.DEMO, "2.0.0", false, null, null, false, false, null);
    }

    /**
     * The literal service names here and in the keyguard, input method and notification getters
     * are the values of the matching Context constants, such as Context.ALARM_SERVICE;
     * getSystemService returns null for a name it does not know.
     */
    static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService("alarm");
    }

    static KeyguardManager getKeyguardManager(Context context) {
        return (KeyguardManager) context.getSystemService("keyguard");
    }

    /**
     * Builds a new logger around the given preference store on every call; whether it is shared is
     * left to the injector's scoping.
     */
    CrashReportingLogger provideCrashReportingLogger(PreferenceStore preferenceStore) {
        return new CrashReportingLogger(preferenceStore);
    }

    /**
     * This and the other one-line providers that take a ServiceNowManager only forward one of its
     * getters: the returned object is whatever that getter hands back, whatever the getter is
     * called, and nothing is cached here, so each call asks the manager again.
     */
    DocumentFetcher provideDocumentFetcher(ServiceNowManager sdkManager) {
        return sdkManager.getBuilderComponent();
    }

    OfflineRefreshedItemProvider provideOfflineRefreshedItemProvider(ServiceNowManager sdkManager) {
        return sdkManager.getSessionStore();
    }

    String provideInstanceString(ServiceNowManager sdkManager) {
        return sdkManager.getInstanceName();
    }

    OfflineRepository provideOfflineRepository(ServiceNowManager sdkManager) {
        return sdkManager.getAnalyticsComponent();
    }

    /**
     * Exposes the same BackgroundSyncManager object under its controller interface, so both types
     * resolve to one object whenever the manager itself is shared.
     */
    BackgroundSyncController provideBackgroundSyncController(BackgroundSyncManager backgroundSyncManager) {
        return backgroundSyncManager;
    }

    CustomTabsConfig provideCustomTabsConfig(ServiceNowManager sdkManager) {
        return sdkManager.getTaskExecutor();
    }

    DataAdapter provideDataAdapter(ServiceNowManager sdkManager) {
        return sdkManager.getLocalStore();
    }

    OfflineUserPreferences provideOfflineUserPreferences(ServiceNowManager sdkManager) {
        // With no service component yet, the preferences are null, so every injection point for
        // this type must accept null.
        ServiceComponent component = sdkManager.getEnvironment();
        if (component != null) {
            return component.getDeviceInfo();
        }
        return null;
    }

    /**
     * Wraps the resources so chart code reads its labels through the ChartStrings interface
     * instead of touching Resources directly.
     */
    ChartStrings provideChartStrings(Resources resources) {
        return new ResourceStringProvider(resources);
    }

    DurationTracker provideDurationTracker(DebugDrawerRepository debugDrawerRepository) {
        return debugDrawerRepository;
    }


    /**
     * These resource getters read one value each time they run; after a configuration change swaps
     * the resource set, only later calls see the new value.
     */
    String getResourceString(Resources resources) {
        return resources.getString(R.string.first);
    }

    boolean getResourcesFlag(Resources resources) {
        return resources.getBoolean(R.bool.fifth);
    }

    PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }

    /**
     * Built over the given ByteCache and AppExecutors.getSingleThreadExecutor(); the bundle store
     * below takes the same executor getter.
     */
    AsyncParcelableStore provideAsyncParcelableStore(ByteCache byteCache) {
        return new AsyncParcelableStore(byteCache, AppExecutors.getSingleThreadExecutor());
    }

    /**
     * Each call wraps the database's blob DAO in a new ByteCache; provideByteCache below builds
     * one the same way.
     */
    ByteCache createByteCache(BlobDatabase database) {
        return new ByteCache(database.getBlobDao());
    }

    PopupsCache providePopupsCache(ServiceNowManager sdkManager) {
        // Null when the manager reports no service component, otherwise that component's
        // getAuthFlow() result.
        return sdkManager.getEnvironment() != null ? sdkManager.getEnvironment().getAuthFlow() : null;
    }

    /**
     * Gson for environment records: EnvironmentStatus gets a custom serializer and deserializer
     * and UserDisplayName a custom deserializer, while every other type falls back to Gson's
     * default field-by-field mapping.
     */
    Gson createEnvironmentGson() {
        return new GsonBuilder().registerTypeAdapter(EnvironmentStatus.class, new EnvironmentStatusSerializer())
                .registerTypeAdapter(EnvironmentStatus.class, new EnvironmentStatusDeserializer())
                .registerTypeAdapter(UserDisplayName.class, new UserDisplayNameDeserializer()).create();
    }

    String getAppName(ServiceNowManager sdkManager) {
        return sdkManager.getEnvironmentName();
    }

    String provideResourcesString(Resources resources) {
        return resources.getString(R.string.zeroth);
    }

    ItemRepository provideItemRepository(EnvironmentsDatabase database) {
        return database.getItemDao();
    }

    FingerprintEnrollment createFingerprintEnrollment(KeyStore store, KeyGenerator generator, Cipher cipher) {
        return new FingerprintEnrollment(store, generator, cipher);
    }

    DateTimePreferences provideDateTimePreferences(ServiceNowManager sdkManager) {
        ServiceComponent component = sdkManager.getEnvironment();
        // Null when there is no service component; otherwise the component's getAccountManager()
        // result serves as the date and time preferences.
        return component != null ? component.getAccountManager() : null;
    }

    // True outside offline mode, or when offline mode is enabled, supported and has data
    Boolean shouldRefresh(OfflineModeController offlineModeController, OfflineRepository offlineRepository, ServiceNowManager sdkManager) {
        boolean online = !offlineModeController.isOffline();
        ServiceComponent component = sdkManager.getEnvironment();
        // Every check short-circuits, so a null component stops before isOfflineEnabled() and a
        // null repository stops before hasOfflineCache(). Example: offline, component present and
        // enabled, manager offline-capable, but no cache: online is false and offlineReady is
        // false, so the result is false; the same state with a cache gives true.
        boolean offlineReady = component != null && component.isOfflineEnabled() && sdkManager.isOfflineCapable()
                && offlineRepository != null && offlineRepository.hasOfflineCache();
        // Autoboxed into a Boolean, so the result is never null.
        return online || offlineReady;
    }

    // The reference list pages come from the instance online, from the offline scripts in offline mode
    app.servicenow.ReferenceParameterSource selectSource(OfflineModeController offlineModeController, app.servicenow.ServerSource serverSource,
            app.offline2.ReferenceListDocumentFetcher offlineDataSource) {
        // The mode is read once per call; the returned object is whichever source was chosen at
        // that moment.
        return offlineModeController.isOffline() ? offlineDataSource : serverSource;
    }

    FullDocumentNetworkModelJsonDeserializer provideDocumentDeserializer(ServiceNowManager sdkManager) {
        // getDocumentDeserializer() is called on the environment context without a null check, so
        // a null context fails here with NullPointerException.
        return sdkManager.getEnvironmentContext().getDocumentDeserializer();
    }

    /**
     * GsonConverterFactory.create() uses a plain Gson, not the custom instances built in this
     * module, and Retrofit.Builder.baseUrl throws if the configured value cannot be parsed as an
     * HTTP URL.
     */
    VisionApi createVisionApi() {
        // Requests go to the Cloud Vision host (the public one unless the "vision.url" setting names another); endpoint
        // paths are declared on VisionApi.
        return new Retrofit.Builder().baseUrl(System.getProperty("vision.url", "https://vision.googleapis.com")).addConverterFactory(GsonConverterFactory.create()).build().create(VisionApi.class);
    }

    /**
     * Gson for document actions and visualizations: ActionModel is both read and written through
     * custom adapters, while VisualizationProperties and BaseVisualizationDataMetadata have only
     * custom deserializers, so writing those uses Gson's default mapping.
     */
    Gson createActionGson() {
        return new GsonBuilder().registerTypeAdapter(ActionModel.class, new ActionModelDeserializer())
                .registerTypeAdapter(ActionModel.class, new ActionModelSerializer())
                .registerTypeAdapter(VisualizationProperties.class, new VisualizationPropertiesDeserializer())
                .registerTypeAdapter(BaseVisualizationDataMetadata.class, new VisualizationDataMetadataDeserializer()).create();
    }

    String getServerUrl(ServiceNowManager sdkManager) {
        return sdkManager.getEnvironmentId();
    }

    RestClient provideRestClient(ServiceNowManager sdkManager) {
        return sdkManager.getSyncComponent();
    }

    InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService("input_method");
    }

    MobileScriptCoordinator provideMobileScriptCoordinator(ServiceNowManager sdkManager) {
        return sdkManager.getEnvironmentLogger();
    }

    Single<String> providePushToken(ServiceNowManager sdkManager) {
        // The manager's Single is returned unchanged; when the token is actually fetched depends
        // on how the manager built that Single and when a caller subscribes.
        return sdkManager.getPushToken();
    }

    /**
     * The server properties arrive as a Provider, so the policy can read them at the moment it
     * needs them rather than once at construction.
     */
    SecurityPolicy createSecurityPolicy(Provider<ServerPropertiesPreferences> userPropertiesProvider, Context context,
            ClipboardHelper clipboardHelper) {
        return new SecurityPolicy(userPropertiesProvider, context, clipboardHelper);
    }

    AccountStorage provideAccountStorage(ServiceNowManager sdkManager) {
        return sdkManager.getAuthManager();
    }

    /**
     * Kotlin's shared IO dispatcher, sized for blocking work such as disk and network calls.
     */
    CoroutineDispatcher createDispatcher() {
        return Dispatchers.getIO();
    }

    /**
     * MessageDigest objects keep state between update calls and are not thread-safe, and
     * getInstance returns a new one on every call; a missing algorithm is logged and rethrown
     * unchecked, so this never returns null.
     */
    MessageDigest createSha1Digest() {
        try {
            return MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            Timber.e(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    ServiceComponent provideServiceComponent(ServiceNowManager sdkManager) {
        return sdkManager.getEnvironment();
    }

    /**
     * RxJava's shared IO scheduler; createScheduler below gives the Android main thread instead.
     */
    Scheduler provideIoScheduler() {
        return Schedulers.io();
    }

    /**
     * Throws ClassCastException if the running Application is not a SkyNowApp.
     */
    SkyNowApp castToSkyNowApp(Application application) {
        return (SkyNowApp) application;
    }

    /**
     * A new recognizer per call; SpeechRecognizer must be created and used on the main thread, and
     * its owner must call destroy() when done with it.
     */
    SpeechRecognizer createSpeechRecognizer(Context context) {
        return SpeechRecognizer.createSpeechRecognizer(context);
    }

    ApiTracker provideApiTracker(PerformanceTrackerFacade performanceTracker) {
        return performanceTracker;
    }

    boolean getResourcesBoolean(Resources resources) {
        return resources.getBoolean(R.bool.fourth);
    }

    ReleaseCodename provideReleaseCodename(ServiceNowManager sdkManager) {
        return sdkManager.getEnvironmentOrDefault();
    }

    boolean isFeatureEnabled(Resources resources) {
        return resources.getBoolean(R.bool.sixth);
    }

    WritebackQueue provideWritebackQueue() {
        return new WritebackQueue();
    }

    boolean getEnabledFlag(ServiceNowManager sdkManager) {
        return sdkManager.isSessionActive();
    }

    /**
     * Sets the tracker's app id (its event table) each time it is provided. A null tracker is returned as is.
     */
    AnalyticsTracker configureAnalytics(ServiceNowManager sdkManager, Resources resources) {
        AnalyticsTracker tracker = sdkManager.getAnalyticsTracker();
        if (tracker == null) {
            return null;
        }
        // With analytics_app_name set to notes the id becomes mobile.android.notes.user.event; the
        // tracker object is changed in place, so the id is set again on every provision.
        tracker.setAppId(String.format("%s%s%s", "mobile.android.", resources.getString(R.string.analytics_app_name), ".user.event"));
        return tracker;
    }

    boolean getResourcesFlagValue(Resources resources) {
        return resources.getBoolean(R.bool.third);
    }

    AppseePropertiesRepository provideAppseePropertiesRepository(ServiceNowManager sdkManager) {
        return sdkManager.getEventTracker();
    }

    AssetManager getAppAssets(Application application) {
        return application.getApplicationContext().getAssets();
    }

    String provideString(ServiceNowManager sdkManager) {
        return sdkManager.getUserId();
    }

    LocationDao provideEnvironmentDao(EnvironmentsDatabase database) {
        return database.getLocationDao();
    }

    Scheduler createScheduler() {
        return AndroidSchedulers.mainThread();
    }

    TimeZone getDefaultTimeZone(ServiceNowManager sdkManager) {
        // Device default zone, read at the time of the call.
        return TimeZone.getDefault();
    }

    /**
     * Runnables posted through this handler run on the main thread's message loop.
     */
    Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Each call returns a new retriever owned by the caller, which holds native resources until
     * release() is called.
     */
    MediaMetadataRetriever createMediaRetriever() {
        return new MediaMetadataRetriever();
    }

    StandaloneService provideStandaloneService() {
        return new StandaloneService();
    }

    int provideResourcesInteger(Resources resources) {
        return resources.getInteger(R.integer.seventeenth);
    }

    BundleStore provideBundleStore(ByteCache byteCache, DebugPreferences logPrefDebugger) {
        // sized in kilobytes
        LruCache cache = new LruCache<String, Bundle>(maxCacheSizeKb / 32) {
            @Override
            protected int sizeOf(String key, Bundle bundle) {
                // Each entry weighs its measured size in whole kilobytes, rounded down but at
                // least 1, so a 300-byte bundle counts as 1 and a 5000-byte one as 4. LruCache
                // evicts the least recently used entries once the total exceeds the capacity, and
                // it requires an entry's weight not to change while cached, so a stored bundle
                // must not be modified.
                return Math.max(1, BundleStore.measureBundle(bundle) / 1024);
            }
        };
        return new BundleStore(byteCache, cache, AppExecutors.getSingleThreadExecutor(), logPrefDebugger);
    }

    DocumentRulesProcessor provideDocumentRulesProcessor(ServiceNowManager sdkManager) {
        return sdkManager.getImageLoader();
    }

    VirtualAgentManager provideVirtualAgentManager(ServiceNowManager sdkManager) {
        return sdkManager.getSdkSettings();
    }

    ByteCache provideByteCache(BlobDatabase database) {
        return new ByteCache(database.getBlobDao());
    }

    /**
     * The debug view model itself receives HTTP call records, so the listener and the view model
     * are one object.
     */
    HttpRecordListener createHttpRecordListener(RestCallHistoryViewModel viewModel) {
        return viewModel;
    }

    /**
     * A new Calendar set to the current moment in the default zone and locale on each call.
     */
    Calendar getCalendar() {
        return Calendar.getInstance();
    }

    NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService("notification");
    }

    TabVisibilityController provideTabVisibilityController() {
        return new TabVisibilityManager();
    }

    NotificationManagerCompat getNotificationManagerCompat(Context context) {
        return NotificationManagerCompat.from(context);
    }

    /**
     * The process-wide cookie store that all WebViews in the app share.
     */
    CookieManager getCookieManager() {
        return CookieManager.getInstance();
    }

    ChartAccessibilityRepo getChartAccessibilityRepo(ServiceComponent serviceComponent) {
        // A missing service component yields a null repository rather than an exception.
        return serviceComponent != null ? serviceComponent.getPropertyStore() : null;
    }

    NetworkStateMonitor provideNetworkStateMonitor(ServiceNowManager sdkManager) {
        // getNetworkStateMonitor() is called on the environment context without a null check, so a
        // null context fails here with NullPointerException.
        return sdkManager.getEnvironmentContext().getNetworkStateMonitor();
    }

    LocalDate getToday() {
        // Today's date in the default time zone as of this call; a held value goes stale after
        // midnight.
        return LocalDate.now();
    }

    ContentResolver getContentResolver(Context context) {
        return context.getContentResolver();
    }

    AppDispatchers createAppDispatchers() {
        return AppDispatchers.getDefault();
    }

    OfflineDocumentRepository provideOfflineDocumentRepository(ServiceNowManager sdkManager) {
        return sdkManager.getAccountComponent();
    }

    AppseePerformanceTracker provideAppseePerformanceTracker(ServiceNowManager sdkManager) {
        return sdkManager.getTrackingComponent();
    }

    AnalyticsEventTracker provideAnalyticsEventTracker(ServiceNowManager sdkManager) {
        return sdkManager.getCacheComponent();
    }

    TimedBackgroundObserver provideTimedBackgroundObserver(ServiceNowManager sdkManager) {
        return sdkManager.getSdkConfig();
    }

    ImpersonationRepository provideImpersonationRepository(ServiceNowManager sdkManager) {
        return sdkManager.getDataStore();
    }

    MetadataRepository provideMetadataRepository(ServiceNowManager sdkManager) {
        return sdkManager.getTokenStore();
    }

    ApiVersion provideApiVersion(ServiceNowManager sdkManager) {
        return sdkManager.getPolicyComponent();
    }

    MobileScriptApi provideMobileScriptApi(ServiceNowManager sdkManager) {
        return sdkManager.getFeatureComponent();
    }

    PushRegistrationManager providePushRegistrationManager(ServiceNowManager sdkManager) {
        return sdkManager.getLoggingComponent();
    }

    OfflineStore provideOfflineStore(ServiceNowManager sdkManager) {
        return sdkManager.getOfflineComponent();
    }

    ClientScriptEnvironment provideClientScriptEnvironment(ServiceNowManager sdkManager) {
        return sdkManager.getClientScriptEnvironment();
    }

    UserRepo provideUserRepo(ServiceNowManager sdkManager) {
        return sdkManager.getPropertiesAccessor();
    }

    MapDownloader provideMapDownloader(ServiceNowManager sdkManager) {
        return sdkManager.getWebComponent();
    }

    OutboxScheduler provideOutboxScheduler(ServiceNowManager sdkManager) {
        return sdkManager.getPushComponent();
    }

    CommonPushService provideCommonPushService(ServiceNowManager sdkManager) {
        return sdkManager.getAppSettings();
    }

    ForegroundNotifier provideForegroundNotifier(ServiceNowManager sdkManager) {
        return sdkManager.getDeviceInfoProvider();
    }

    IncrementalDownloadClient provideIncrementalDownloadClient(ServiceNowManager sdkManager) {
        return sdkManager.getDeviceComponent();
    }

    AgentScheduleResolver provideAgentScheduleResolver(ServiceNowManager sdkManager) {
        return sdkManager.getComponentSupplier();
    }

    FileVault provideFileVault(ServiceNowManager sdkManager) {
        return sdkManager.getSettingsProvider();
    }

    /**
     * Null when SdkManager has no service component, as for the popups cache above.
     */
    NotificationRepository provideNotificationRepository(ServiceNowManager sdkManager) {
        ServiceComponent component = sdkManager.getEnvironment();
        return component != null ? component.getConfigStore() : null;
    }

    /**
     * Binds the label formatter interface to a new ChartDescriber on each call.
     */
    app.chart.description.ChartLabelFormatter createChartLabelFormatter() {
        return new app.chart.description.ChartDescriber();
    }

    ClientBuilder provideClientBuilder() {
        return new ClientBuilder();
    }

    VerifyInstanceRestClient providePreAuthRestClient(ServiceNowManager sdkManager) {
        return sdkManager.getRestClientProvider();
    }

    /**
     * Null when SdkManager has no service component, as the access state below.
     */
    TokenStore provideSessionData(ServiceNowManager sdkManager) {
        return sdkManager.getSessionSettings();
    }

    AccessStateRepository provideAccessibilityStateSource(ServiceNowManager sdkManager) {
        return sdkManager.getSettingsComponent();
    }
}
