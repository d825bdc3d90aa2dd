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
import com.zennetec.mobilesky.utils.PlainTextDocumentStore;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AnalyticsSession;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.analytics.UserEventTracker;
import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.offline.OfflineManager;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.PropertiesRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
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

import app.browser2.CustomTabsConfig;
import calendar.CalendarRepository;
import app.chart2.ChartStrings;
import app.chart2.ResourceStringProvider;
import common.ConnectionChecker;
import app.accessibility4.CrashReportingLogger;
import common.DeviceSecurityChecker;
import common.ExclusionManager;
import app.accessibility4.JsonAssetLoader;
import app.accessibility4.NetworkStateMonitor;
import common.NotificationUtils;
import app.resources2.AppDispatchers;
import core.OfflineModeState;
import core.R;
import crypto.KeyStoreCipher;
import app.injection3.DebugDrawerRepository;
import diagnostics.DebugSettings;
import app.injection3.PerformanceTrackerFacade;
import display.DisplaySettings;
import app.environment.EnvironmentStatus;
import executors.DefaultOperationExecutor;
import forms.FormCache;
import forms.FormRepository;
import images.ImageLoader;
import items.ItemDao;
import location.LocationDao;
import logging.LogWriter;
import logs.LogPrefDebugger;
import mock.MockDataSource;
import app.offline2.DocumentFetcher;
import offline.OfflineAttachmentStore;
import offline.OfflineChangeTracker;
import app.offline2.OfflineDocumentRepository;
import offline.OfflineDocumentSource;
import app.offline2.OfflineRefreshedItemProvider;
import app.offline2.OfflineRepository;
import offline.OfflineSyncManager;
import offline.OfflineTableProvider;
import app.offline2.OfflineUserPreferences;
import operations.OperationExecutor;
import operations.OperationQueue;
import pages.PageRepository;
import payments.PaymentComponent;
import permissions.PermissionChecker;
import app.environment2.DateTimePreferences;
import app.environment2.PopupsCache;
import prefs.PreferenceSource;
import prefs.PreferenceStore;
import records.RecordCache;
import records.RecordRepository;
import reports.ReportRepository;
import app.document.MobileScriptCoordinator;
import scripting.ScriptRunner;
import search.SearchRepository;
import app.servicenow.ApiTracker;
import app.servicenow.DataAdapter;
import service.DocumentSource;
import app.servicenow.DurationTracker;
import app.servicenow.HttpRecordListener;
import service.OnlineDocumentSource;
import app.servicenow.ReleaseCodename;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;
import app.servicenow.ServiceComponent;
import service.ServiceConfig;
import service.ServiceGateway;
import app.servicenow.VirtualAgentManager;
import session.SessionSettings;
import settings.SettingsProvider;
import settings.SharedPreferenceSource;
import store.AppOfflineStoreProvider;
import store.OfflineStoreProvider;
import app.offline.BackgroundSyncController;
import app.offline.BackgroundSyncManager;
import tasks.TaskCache;
import tasks.TaskRepository;
import time.SystemTimeProvider;
import time.TimeProvider;
import imagerecognition.VisionApi;
import workflow.WorkflowRepository;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import retrofit2.Retrofit;

/**
 * Supplies app-wide objects. Most methods pass through what SdkManager already holds. The ones
 * that call a constructor return a new object on each call.
 */
public class AppModule {

    /**
     * Heap ceiling in kilobytes, read once at class load. For a 256 MB heap this is 262144, and
     * the bundle cache below gets a thirty-second of it, 8192 KB.
     */
    private static final int maxCacheSizeKb = (int) (Runtime.getRuntime().maxMemory() / 1024L);

    Context getAppContext(Application app) {
        return app.getApplicationContext();
    }

    Resources getAppResources(Application app) {
        return app.getApplicationContext().getResources();
    }

    @SuppressLint("PlaintextFileIssue")
    File getAttachmentsDir(Context ctx) {
        // Only names the folder under app-private storage. Nothing is created on disk, so writers
        // must create the directory first.
        return new File(ctx.getFilesDir(), "attachments");
    }

    WebView createWebView(Context app) {
        return new WebView(app);
    }

    /**
     * Both channels below use these attributes, so a change here alters the sound of each.
     */
    AudioAttributes createNotificationAttributes() {
        return new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
    }

    /**
     * Sound and importance are fixed once a channel is registered with the system. Changing them
     * here later has no effect where the channel already exists.
     */
    NotificationChannel createDefaultChannel(Application context, AudioAttributes audioAttributes) {
        String foregroundId = context.getString(R.string.origin_default_id);
        String foregroundName = context.getString(R.string.origin_default_name);
        NotificationChannel foreground = new NotificationChannel(foregroundId, foregroundName, NotificationManager.IMPORTANCE_DEFAULT);
        foreground.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
        return foreground;
    }

    List<String> getNotificationTopics() {
        return Arrays.asList("origin_notification", "sidebar-mention");
    }

    /**
     * Same sound as the default channel but low importance. Its id and name come from the service
     * module's resources, not this module's.
     */
    NotificationChannel createHighChannel(Application context, AudioAttributes audioAttributes) {
        // create background/silent notification channel
        String backgroundId = context.getString(service.R.string.origin_high_id);
        String backgroundName = context.getString(service.R.string.origin_high_name);
        NotificationChannel background = new NotificationChannel(backgroundId, backgroundName, NotificationManager.IMPORTANCE_LOW);
        background.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
        return background;
    }

    /**
     * Follows the lifecycle of the whole process, not of a single activity.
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
        return new EnvironmentModel(null, resources.getString(R.string.demo_environment_name), s,
                EnvironmentType.DEMO, "2.0.0", false, null, null, false, false, null);
    }

    static i0.a createCache(Context context) {
        return i0.a.c(context).a();
    }

    static AlarmManager getAlarmManager(Context context) {
        // The literal service names here and below match the Context constants, e.g. "alarm" is
        // Context.ALARM_SERVICE.
        return (AlarmManager) context.getSystemService("alarm");
    }

    static KeyguardManager getKeyguardManager(Context context) {
        return (KeyguardManager) context.getSystemService("keyguard");
    }

    CrashReportingLogger provideCrashReportingLogger(PreferenceStore preferenceStore) {
        return new CrashReportingLogger(preferenceStore);
    }

    DocumentFetcher provideDocumentFetcher(ServiceNowManager sdkManager) {
        return sdkManager.getDocumentFetcher();
    }

    SessionSettings provideSessionSettings(ServiceNowManager sdkManager) {
        return sdkManager.getSessionSettings();
    }

    OfflineRefreshedItemProvider provideOfflineRefreshedItemProvider(ServiceNowManager sdkManager) {
        return sdkManager.getOfflineRefreshedItemProvider();
    }

    String provideDeviceId(ServiceNowManager sdkManager) {
        return sdkManager.getDeviceId();
    }

    OfflineRepository provideOfflineRepository(ServiceNowManager sdkManager) {
        return sdkManager.getOfflineRepository();
    }

    ServiceGateway provideServiceGateway(ServiceNowManager sdkManager) {
        return sdkManager.getServiceGateway();
    }

    /**
     * Hands out the same object under its controller interface; both types refer to one instance.
     */
    BackgroundSyncController provideBackgroundSyncController(BackgroundSyncManager backgroundSyncManager) {
        return backgroundSyncManager;
    }

    CustomTabsConfig provideCustomTabsConfig(ServiceNowManager sdkManager) {
        return sdkManager.getCustomTabsConfig();
    }

    OfflineSyncManager provideOfflineSyncManager(ServiceNowManager sdkManager) {
        return sdkManager.getOfflineSyncManager();
    }

    DataAdapter provideDataAdapter(ServiceNowManager sdkManager) {
        return sdkManager.getDataAdapter();
    }

    /**
     * Null when SdkManager has no service component, so callers must handle null. The popups
     * cache, date-time preferences and chart accessibility repo follow the same rule.
     */
    OfflineUserPreferences provideOfflineUserPreferences(ServiceNowManager sdkManager) {
        ServiceComponent component = sdkManager.getServiceComponent();
        if (component != null) {
            return component.getOfflineUserPreferences();
        }
        return null;
    }

    ChartStrings provideChartStrings(Resources resources) {
        return new ResourceStringProvider(resources);
    }

    OfflineTableProvider provideOfflineTableProvider(ServiceNowManager sdkManager) {
        return sdkManager.getOfflineTableProvider();
    }

    DurationTracker provideDurationTracker(DebugDrawerRepository debugDrawerRepository) {
        return debugDrawerRepository;
    }

    PlainTextDocumentStore createPlainTextDocumentStore() {
        return new PlainTextDocumentStore();
    }

    String getFirstString(Resources resources) {
        return resources.getString(R.string.first);
    }

    OfflineManager provideOfflineManager(ServiceNowManager sdkManager) {
        return sdkManager.getOfflineManager();
    }

    l0.a provideStaticInstance() {
        return l0.a.h();
    }

    boolean getFifthFlag(Resources resources) {
        return resources.getBoolean(R.bool.fifth);
    }

    PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }

    AsyncParcelableStore createAsyncParcelableStore(ByteCache byteCache) {
        return new AsyncParcelableStore(byteCache, AppExecutors.getSingleThreadExecutor());
    }

    TaskRepository provideTaskRepository(ServiceNowManager sdkManager) {
        return sdkManager.getTaskRepository();
    }

    ByteCache createByteCache(BlobDatabase database) {
        return new ByteCache(database.getBlobDao());
    }

    RecordRepository provideRecordRepository(ServiceNowManager sdkManager) {
        return sdkManager.getRecordRepository();
    }

    PopupsCache providePopupsCache(ServiceNowManager sdkManager) {
        return sdkManager.getServiceComponent() != null ? sdkManager.getServiceComponent().getPopupsCache() : null;
    }

    Gson createEnvironmentGson() {
        return new GsonBuilder().registerTypeAdapter(EnvironmentStatus.class, new EnvironmentStatusSerializer())
                .registerTypeAdapter(EnvironmentStatus.class, new EnvironmentStatusDeserializer())
                .registerTypeAdapter(UserDisplayName.class, new UserDisplayNameDeserializer()).create();
    }

    String provideUserAgent(ServiceNowManager sdkManager) {
        return sdkManager.getUserAgent();
    }

    String getZerothString(Resources resources) {
        return resources.getString(R.string.zeroth);
    }

    ItemDao provideItemDao(EnvironmentsDatabase database) {
        return database.getItemDao();
    }

    FormRepository provideFormRepository(ServiceNowManager sdkManager) {
        return sdkManager.getFormRepository();
    }

    KeyStoreCipher createKeyStoreCipher(KeyStore store, KeyGenerator generator, Cipher cipher) {
        return new KeyStoreCipher(store, generator, cipher);
    }

    SearchRepository provideSearchRepository(ServiceNowManager sdkManager) {
        return sdkManager.getSearchRepository();
    }

    DateTimePreferences provideDateTimePreferences(ServiceNowManager sdkManager) {
        ServiceComponent component = sdkManager.getServiceComponent();
        return component != null ? component.getDateTimePreferences() : null;
    }

    // True outside offline mode, or when offline mode is enabled, supported and has data
    Boolean isContentAvailable(OfflineModeState offlineModeState, OfflineRepository offlineRepository, ServiceNowManager sdkManager) {
        boolean online = !offlineModeState.isOfflineMode();
        ServiceComponent component = sdkManager.getServiceComponent();
        // Each null check comes before the call it guards, and && stops at the first false.
        // Reordering would throw on a missing component or settings. An empty repository counts as
        // not ready.
        boolean offlineReady = component != null && component.getOfflineSettings() != null
                && component.getOfflineSettings().isEnabled() && component.isOfflineModeSupported()
                && offlineRepository != null && !offlineRepository.isEmpty();
        return online || offlineReady;
    }

    FullDocumentNetworkModelJsonDeserializer provideFullDocumentDeserializer(ServiceNowManager sdkManager) {
        return sdkManager.getNetworkComponent().getFullDocumentDeserializer();
    }

    /**
     * The source is chosen when this runs. An instance already handed out keeps its source if
     * offline mode changes later.
     */
    DocumentSource provideDocumentSource(OfflineModeState offlineModeState, OnlineDocumentSource onlineSource,
            OfflineDocumentSource offlineSource) {
        if (offlineModeState.isOfflineMode()) {
            return offlineSource;
        }
        return onlineSource;
    }

    VisionApi createVisionApi() {
        // Requests go to the public Cloud Vision host; endpoint paths are declared on VisionApi.
        return new Retrofit.Builder().d("https://vision.googleapis.com").b(m20.a.f()).e().b(VisionApi.class);
    }

    PreferenceSource providePreferenceSource(SharedPreferenceSource preferenceSource) {
        return preferenceSource;
    }

    Gson createDocumentGson() {
        return new GsonBuilder().registerTypeAdapter(ActionModel.class, new ActionModelDeserializer())
                .registerTypeAdapter(ActionModel.class, new ActionModelSerializer())
                .registerTypeAdapter(VisualizationProperties.class, new VisualizationPropertiesDeserializer())
                .registerTypeAdapter(BaseVisualizationDataMetadata.class, new VisualizationDataMetadataDeserializer()).create();
    }

    String provideInstanceUrl(ServiceNowManager sdkManager) {
        return sdkManager.getInstanceUrl();
    }

    RestClient provideRestClient(ServiceNowManager sdkManager) {
        return sdkManager.getRestClient();
    }

    CalendarRepository provideCalendarRepository(ServiceNowManager sdkManager) {
        return sdkManager.getCalendarRepository();
    }

    MockDataSource createMockDataSource(Context context, ServiceNowManager sdkManager) {
        return new MockDataSource(context, new JsonAssetLoader(context, sdkManager.getJsonParser()));
    }

    InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService("input_method");
    }

    ScriptRunner provideScriptRunner(ServiceNowManager sdkManager) {
        return sdkManager.getScriptRunner();
    }

    MobileScriptCoordinator provideMobileScriptCoordinator(ServiceNowManager sdkManager) {
        return sdkManager.getMobileScriptCoordinator();
    }

    Single<String> providePushToken(ServiceNowManager sdkManager) {
        return sdkManager.getPushToken();
    }

    /**
     * The server preference key wins. The second provider is only resolved when the first yields
     * no key, and the result is null when neither has one.
     */
    String resolveAnalyticsKey(Provider<AppseePropertiesRepository> analyticsProvider,
            Provider<ServerPropertiesPreferences> userPropertiesProvider) {
        ServerPropertiesPreferences userProperties = userPropertiesProvider.get();
        if (userProperties != null && userProperties.getAnalyticsKey() != null) {
            return userProperties.getAnalyticsKey();
        }
        AppseePropertiesRepository analytics = analyticsProvider.get();
        if (analytics != null && analytics.getAnalyticsKey() != null) {
            return analytics.getAnalyticsKey();
        }
        return null;
    }

    SecurityPolicy createSecurityPolicy(Provider<ServerPropertiesPreferences> userPropertiesProvider, Context context,
            DeviceSecurityChecker securityChecker) {
        return new SecurityPolicy(userPropertiesProvider, context, securityChecker);
    }

    AuthManager provideAuthManager(ServiceNowManager sdkManager) {
        return sdkManager.getAuthManager();
    }

    CoroutineDispatcher provideCoroutineDispatcher() {
        return ny.c1_2.b();
    }

    /**
     * Returns a new digest on each call, because MessageDigest keeps state between updates and is
     * not thread-safe. A failure is logged, then rethrown unchecked, so building fails instead of
     * yielding null.
     */
    MessageDigest createSha1Digest() {
        try {
            return MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            p20.a.f(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    ServiceComponent provideServiceComponent(ServiceNowManager sdkManager) {
        return sdkManager.getServiceComponent();
    }

    Scheduler provideIoScheduler() {
        return dv.a.d();
    }

    boolean isDebugEnabled(DebugSettings debugSettings) {
        return debugSettings.isDebugEnabled();
    }

    WorkflowRepository provideWorkflowRepository(ServiceNowManager sdkManager) {
        return sdkManager.getWorkflowRepository();
    }

    /**
     * True only when the permission is held, do-not-disturb is on in settings, and policy access
     * is still missing. Settings are null-checked before use, and missing settings give false.
     */
    Boolean shouldRequestNotificationPolicyAccess(Context context, ServiceNowManager sdkManager, PermissionChecker permissionChecker) {
        return permissionChecker.hasPermission("android.permission.ACCESS_NOTIFICATION_POLICY", context)
                && sdkManager.getNotificationSettings() != null
                && sdkManager.getNotificationSettings().isDoNotDisturbEnabled()
                && !NotificationUtils.isNotificationPolicyAccessGranted(context);
    }

    /**
     * Throws ClassCastException if the running Application is not a SkyNowApp.
     */
    SkyNowApp provideSkyNowApp(Application application) {
        return (SkyNowApp) application;
    }

    /**
     * Missing notification settings count as quiet mode off.
     */
    Boolean isQuietModeEnabled(ServiceNowManager sdkManager) {
        return sdkManager.getNotificationSettings() != null && sdkManager.getNotificationSettings().isQuietModeEnabled();
    }

    /**
     * Android requires SpeechRecognizer to be created and used on the main thread.
     */
    SpeechRecognizer createSpeechRecognizer(Context context) {
        return SpeechRecognizer.createSpeechRecognizer(context);
    }

    ApiTracker provideApiTracker(PerformanceTrackerFacade performanceTracker) {
        return performanceTracker;
    }

    boolean getFourthFlag(Resources resources) {
        return resources.getBoolean(R.bool.fourth);
    }

    ReleaseCodename provideReleaseCodename(ServiceNowManager sdkManager) {
        return sdkManager.getReleaseCodename();
    }

    boolean getSixthFlag(Resources resources) {
        return resources.getBoolean(R.bool.sixth);
    }

    ExclusionManager createExclusionManager() {
        return new ExclusionManager();
    }

    AnalyticsTracker provideAnalyticsTracker(ServiceNowManager sdkManager) {
        return sdkManager.getAnalyticsTracker();
    }

    boolean isSessionActive(ServiceNowManager sdkManager) {
        return sdkManager.isSessionActive();
    }

    /**
     * Sets the table on the tracker each time it is provided. A null tracker is returned as is.
     */
    UserEventTracker provideUserEventTracker(ServiceNowManager sdkManager, Resources resources) {
        UserEventTracker tracker = sdkManager.getUserEventTracker();
        if (tracker == null) {
            return null;
        }
        // An app name of x gives mobile.android.x.user.event.
        tracker.setEventTable(String.format("%s%s%s", "mobile.android.", resources.getString(R.string.analytics_app_name), ".user.event"));
        return tracker;
    }

    AnalyticsSession provideAnalyticsSession(ServiceNowManager sdkManager) {
        return sdkManager.getAnalyticsSession();
    }

    boolean getThirdFlag(Resources resources) {
        return resources.getBoolean(R.bool.third);
    }

    AppseePropertiesRepository provideAppseePropertiesRepository(ServiceNowManager sdkManager) {
        return sdkManager.getAppseePropertiesRepository();
    }

    boolean isMultiInstanceEnabled(ServiceNowManager sdkManager) {
        return sdkManager.isMultiInstanceEnabled();
    }

    AssetManager getAssetManager(Application application) {
        return application.getApplicationContext().getAssets();
    }

    String provideUserId(ServiceNowManager sdkManager) {
        return sdkManager.getUserId();
    }

    PaymentComponent providePaymentComponent(ServiceNowManager sdkManager) {
        return sdkManager.getPaymentComponent();
    }

    LocationDao provideLocationDao(EnvironmentsDatabase database) {
        return database.getLocationDao();
    }

    PropertiesRepository providePropertiesRepository(ServiceNowManager sdkManager) {
        return sdkManager.getPropertiesRepository();
    }

    Scheduler provideMainThreadScheduler() {
        return eu.b.e();
    }

    TimeZone getTimeZone(ServiceNowManager sdkManager) {
        return TimeZone.getDefault();
    }

    /**
     * Posted work always runs on the main thread, whatever thread builds the handler.
     */
    Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    ReportRepository provideReportRepository(ServiceNowManager sdkManager) {
        return sdkManager.getReportRepository();
    }

    LogWriter provideLogWriter(ServiceNowManager sdkManager) {
        return sdkManager.getLogWriter();
    }

    /**
     * Holds native resources until released, so each caller owns and must release its own
     * instance.
     */
    MediaMetadataRetriever createMediaMetadataRetriever() {
        return new MediaMetadataRetriever();
    }

    RecordCache provideRecordCache(ServiceNowManager sdkManager) {
        return sdkManager.getRecordCache();
    }

    OfflineStoreProvider createOfflineStoreProvider() {
        return new AppOfflineStoreProvider();
    }

    PageRepository providePageRepository(ServiceNowManager sdkManager) {
        return sdkManager.getPageRepository();
    }

    int getSeventeenthValue(Resources resources) {
        return resources.getInteger(R.integer.seventeenth);
    }

    /**
     * The cache limit and each entry's size are both in kilobytes, so they compare directly.
     */
    BundleStore createBundleStore(ByteCache byteCache, LogPrefDebugger logPrefDebugger) {
        // sized in kilobytes
        LruCache cache = new LruCache<String, Bundle>(maxCacheSizeKb / 32) {
            @Override
            protected int sizeOf(String key, Bundle bundle) {
                // Integer division floors, so a 3000-byte bundle counts as 2 KB. The floor of 1
                // stops bundles under 1 KB from costing nothing and filling the cache without
                // limit.
                return Math.max(1, BundleStore.measureBundle(bundle) / 1024);
            }
        };
        return new BundleStore(byteCache, cache, AppExecutors.getSingleThreadExecutor(), logPrefDebugger);
    }

    ImageLoader provideImageLoader(ServiceNowManager sdkManager) {
        return sdkManager.getImageLoader();
    }

    VirtualAgentManager provideVirtualAgentManager(ServiceNowManager sdkManager) {
        return sdkManager.getVirtualAgentManager();
    }

    ByteCache createByteCacheFromBlob(BlobDatabase database) {
        return new ByteCache(database.getBlobDao());
    }

    HttpRecordListener provideHttpRecordListener(RestCallHistoryViewModel viewModel) {
        return viewModel;
    }

    /**
     * A snapshot in the default zone taken when provided; it does not advance afterwards. The same
     * holds for the date below.
     */
    Calendar getCalendar() {
        return Calendar.getInstance();
    }

    NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService("notification");
    }

    TaskCache provideTaskCache(ServiceNowManager sdkManager) {
        return sdkManager.getTaskCache();
    }

    TimeProvider createTimeProvider() {
        return new SystemTimeProvider();
    }

    NotificationManagerCompat getNotificationManagerCompat(Context context) {
        return NotificationManagerCompat.from(context);
    }

    /**
     * Process-wide instance, so cookie changes are seen by every WebView.
     */
    CookieManager getCookieManager() {
        return CookieManager.getInstance();
    }

    ChartAccessibilityRepo provideChartAccessibilityRepo(ServiceComponent serviceComponent) {
        return serviceComponent != null ? serviceComponent.getChartAccessibilityRepo() : null;
    }

    FormCache provideFormCache(ServiceNowManager sdkManager) {
        return sdkManager.getFormCache();
    }

    OperationExecutor createOperationExecutor(ServiceComponent serviceComponent, ServiceNowManager sdkManager,
            SettingsProvider settingsProvider, OperationQueue operationQueue) {
        return new DefaultOperationExecutor(serviceComponent, sdkManager, settingsProvider, operationQueue);
    }

    DisplaySettings provideDisplaySettings(ServiceNowManager sdkManager) {
        return sdkManager.getDisplaySettings();
    }

    ServiceConfig provideServiceConfig(ServiceNowManager sdkManager) {
        return sdkManager.getServiceConfig();
    }

    ConnectionChecker provideConnectionChecker(ServiceNowManager sdkManager) {
        return sdkManager.getConnectionChecker();
    }

    NetworkStateMonitor provideNetworkMonitor(ServiceNowManager sdkManager) {
        return sdkManager.getNetworkComponent().getNetworkMonitor();
    }

    LocalDate getCurrentDate() {
        return LocalDate.now();
    }

    ContentResolver getContentResolver(Context context) {
        return context.getContentResolver();
    }

    OfflineAttachmentStore provideOfflineAttachmentStore(ServiceNowManager sdkManager) {
        return sdkManager.getOfflineAttachmentStore();
    }

    OfflineChangeTracker provideOfflineChangeTracker(ServiceNowManager sdkManager) {
        return sdkManager.getOfflineChangeTracker();
    }

    AppDispatchers createAppDispatchers() {
        return AppDispatchers.get();
    }

    OfflineDocumentRepository provideOfflineDocumentRepository(ServiceNowManager sdkManager) {
        return sdkManager.getOfflineDocumentRepository();
    }
}
