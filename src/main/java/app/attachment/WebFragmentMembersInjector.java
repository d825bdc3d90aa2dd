package app.attachment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import app.browser2.EmailSender;
import app.deeplink.DeepLinkParser;
import app.di.factories.ThemeRepository;
import app.injection3.PerformanceTrackerFacade;
import app.metadata.ButtonTypeResolver;
import app.permissions.PermissionManager;
import app.resources2.OfflineModeController;
import app.servicenow.DurationTracker;
import app.servicenow.ReleaseCodename;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;
import app.velvirex.events.VelvirexEventRelay;
import app.visualization.ContextRecordJsonConverter;
import app.webview.WebViewClientDelegates;
import app.webview2.WebViewStateRestorer;
import attachment.upload.UploadAttachmentFactory;
import attachment.upload.UploadUrlModelFactory;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.velvirex.VelvirexBridge;
import com.zennetec.velvirex.VelvirexButtonIcons;
import com.zennetec.velvirex.VelvirexHomeButtonGenerator;
import com.zennetec.velvirex.VelvirexServiceWorkerClient;
import com.zennetec.velvirex.VelvirexWebViewClient;
import com.zennetec.velvirex.reAuth.ReAuthCookieRemover;
import dagger.MembersInjector;
import java.io.File;
import javax.inject.Provider;
import logging.FirebaseLogger;
import theme.ThemeColors;
import web.spinner.SpinnerVisibilityController;

/**
 * Writes dependencies straight into VelvirexWebViewFragment fields, one static method per field. A
 * method's name can differ from the field it sets, so find the right one by the assignment in its
 * body. Fields that take a Provider are resolved by the fragment itself, not here.
 */
public final class WebFragmentMembersInjector implements MembersInjector<VelvirexWebViewFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<ThemeColors> themeColorsProviderProvider;

    private final Provider<LiveData<ThemeColors>> headerLiveDataProvider;

    private final Provider<PermissionManager> permissionCheckerProvider;

    private final Provider<DeepLinkNavigator> deepLinkHandlerProvider;

    private final Provider<DeepLinkParser> deepLinkParserProvider;

    private final Provider<VelvirexBridge> velvirexBridgeProvider;

    private final Provider<WebViewClientDelegates> webViewClientDelegatesProvider;

    private final Provider<VelvirexWebViewClient> webViewClientProvider;

    private final Provider<VelvirexButtonIcons> buttonIconsProvider;

    private final Provider<VelvirexHomeButtonGenerator> homeButtonGeneratorProvider;

    private final Provider<DocumentRepository> documentRepositoryProvider;

    private final Provider<ContextRecordJsonConverter> contextRecordJsonConverterProvider;

    private final Provider<AnalyticsEventTracker> analyticsTrackerProvider;

    private final Provider<FileVault> fileVaultProvider;

    private final Provider<File> cacheDirectoryProvider;

    private final Provider<LinkManager> urlRouterProvider;

    private final Provider<VelvirexAnalyticsTracker> velvirexTrackerProvider;

    private final Provider<WebViewStateRestorer> webViewStateRestorerProvider;

    private final Provider<PerformanceTrackerFacade> performanceTrackerFacadeProvider;

    private final Provider<SpinnerVisibilityController> spinnerVisibilityControllerProvider;

    private final Provider<ServerPropertiesPreferences> serverPropertiesProviderProvider;

    private final Provider<UploadUrlModelFactory> uploadUrlModelFactoryProvider;

    private final Provider<UploadAttachmentFactory> uploadAttachmentFactoryProvider;

    private final Provider<ButtonTypeResolver> buttonTypeResolverProvider;

    private final Provider<VelvirexServiceWorkerClient> serviceWorkerClientProvider;

    private final Provider<ReAuthCookieRemover> reAuthCookieRemoverProvider;

    private final Provider<ToolbarButtonColors> toolbarButtonColorsProvider;

    private final Provider<CookieSyncChecker> cookieSyncCheckerProvider;

    private final Provider<VelvirexEventRelay> refreshHandlerProvider;

    private final Provider<ServiceNowManager> userSessionProvider;

    private final Provider<FirebaseLogger> firebaseLoggerProvider;

    private final Provider<DurationTracker> durationTrackerProvider;

    private final Provider<ReleaseCodename> releaseCodenameProvider;

    private final Provider<ThemeRepository> themeRepositoryProvider;

    private final Provider<com.google.gson.Gson> gsonProvider;

    private final Provider<EmailSender> emailSenderProvider;

    private final Provider<OfflineModeController> parentWindowPolicyProvider;

    private final Provider<VelvirexWebViewFragment.FlowEndedListener> flowListenerProvider;

    public WebFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ThemeColors> themeColorsProviderProvider,
            Provider<LiveData<ThemeColors>> headerLiveDataProvider,
            Provider<PermissionManager> permissionCheckerProvider,
            Provider<DeepLinkNavigator> deepLinkHandlerProvider,
            Provider<DeepLinkParser> deepLinkParserProvider,
            Provider<VelvirexBridge> velvirexBridgeProvider,
            Provider<WebViewClientDelegates> webViewClientDelegatesProvider,
            Provider<VelvirexWebViewClient> webViewClientProvider,
            Provider<VelvirexButtonIcons> buttonIconsProvider,
            Provider<VelvirexHomeButtonGenerator> homeButtonGeneratorProvider,
            Provider<DocumentRepository> documentRepositoryProvider,
            Provider<ContextRecordJsonConverter> contextRecordJsonConverterProvider,
            Provider<AnalyticsEventTracker> analyticsTrackerProvider,
            Provider<FileVault> fileVaultProvider,
            Provider<File> cacheDirectoryProvider,
            Provider<LinkManager> urlRouterProvider,
            Provider<VelvirexAnalyticsTracker> velvirexTrackerProvider,
            Provider<WebViewStateRestorer> webViewStateRestorerProvider,
            Provider<PerformanceTrackerFacade> performanceTrackerFacadeProvider,
            Provider<SpinnerVisibilityController> spinnerVisibilityControllerProvider,
            Provider<ServerPropertiesPreferences> serverPropertiesProviderProvider,
            Provider<UploadUrlModelFactory> uploadUrlModelFactoryProvider,
            Provider<UploadAttachmentFactory> uploadAttachmentFactoryProvider,
            Provider<ButtonTypeResolver> buttonTypeResolverProvider,
            Provider<VelvirexServiceWorkerClient> serviceWorkerClientProvider,
            Provider<ReAuthCookieRemover> reAuthCookieRemoverProvider,
            Provider<ToolbarButtonColors> toolbarButtonColorsProvider,
            Provider<CookieSyncChecker> cookieSyncCheckerProvider,
            Provider<VelvirexEventRelay> refreshHandlerProvider,
            Provider<ServiceNowManager> userSessionProvider,
            Provider<FirebaseLogger> firebaseLoggerProvider,
            Provider<DurationTracker> durationTrackerProvider,
            Provider<ReleaseCodename> releaseCodenameProvider,
            Provider<ThemeRepository> themeRepositoryProvider,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<EmailSender> emailSenderProvider,
            Provider<OfflineModeController> parentWindowPolicyProvider,
            Provider<VelvirexWebViewFragment.FlowEndedListener> flowListenerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.themeColorsProviderProvider = themeColorsProviderProvider;
        this.headerLiveDataProvider = headerLiveDataProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.deepLinkParserProvider = deepLinkParserProvider;
        this.velvirexBridgeProvider = velvirexBridgeProvider;
        this.webViewClientDelegatesProvider = webViewClientDelegatesProvider;
        this.webViewClientProvider = webViewClientProvider;
        this.buttonIconsProvider = buttonIconsProvider;
        this.homeButtonGeneratorProvider = homeButtonGeneratorProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.contextRecordJsonConverterProvider = contextRecordJsonConverterProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.fileVaultProvider = fileVaultProvider;
        this.cacheDirectoryProvider = cacheDirectoryProvider;
        this.urlRouterProvider = urlRouterProvider;
        this.velvirexTrackerProvider = velvirexTrackerProvider;
        this.webViewStateRestorerProvider = webViewStateRestorerProvider;
        this.performanceTrackerFacadeProvider = performanceTrackerFacadeProvider;
        this.spinnerVisibilityControllerProvider = spinnerVisibilityControllerProvider;
        this.serverPropertiesProviderProvider = serverPropertiesProviderProvider;
        this.uploadUrlModelFactoryProvider = uploadUrlModelFactoryProvider;
        this.uploadAttachmentFactoryProvider = uploadAttachmentFactoryProvider;
        this.buttonTypeResolverProvider = buttonTypeResolverProvider;
        this.serviceWorkerClientProvider = serviceWorkerClientProvider;
        this.reAuthCookieRemoverProvider = reAuthCookieRemoverProvider;
        this.toolbarButtonColorsProvider = toolbarButtonColorsProvider;
        this.cookieSyncCheckerProvider = cookieSyncCheckerProvider;
        this.refreshHandlerProvider = refreshHandlerProvider;
        this.userSessionProvider = userSessionProvider;
        this.firebaseLoggerProvider = firebaseLoggerProvider;
        this.durationTrackerProvider = durationTrackerProvider;
        this.releaseCodenameProvider = releaseCodenameProvider;
        this.themeRepositoryProvider = themeRepositoryProvider;
        this.gsonProvider = gsonProvider;
        this.emailSenderProvider = emailSenderProvider;
        this.parentWindowPolicyProvider = parentWindowPolicyProvider;
        this.flowListenerProvider = flowListenerProvider;
    }

    public static MembersInjector<VelvirexWebViewFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ThemeColors> themeColorsProviderProvider,
            Provider<LiveData<ThemeColors>> headerLiveDataProvider,
            Provider<PermissionManager> permissionCheckerProvider,
            Provider<DeepLinkNavigator> deepLinkHandlerProvider,
            Provider<DeepLinkParser> deepLinkParserProvider,
            Provider<VelvirexBridge> velvirexBridgeProvider,
            Provider<WebViewClientDelegates> webViewClientDelegatesProvider,
            Provider<VelvirexWebViewClient> webViewClientProvider,
            Provider<VelvirexButtonIcons> buttonIconsProvider,
            Provider<VelvirexHomeButtonGenerator> homeButtonGeneratorProvider,
            Provider<DocumentRepository> documentRepositoryProvider,
            Provider<ContextRecordJsonConverter> contextRecordJsonConverterProvider,
            Provider<AnalyticsEventTracker> analyticsTrackerProvider,
            Provider<FileVault> fileVaultProvider,
            Provider<File> cacheDirectoryProvider,
            Provider<LinkManager> urlRouterProvider,
            Provider<VelvirexAnalyticsTracker> velvirexTrackerProvider,
            Provider<WebViewStateRestorer> webViewStateRestorerProvider,
            Provider<PerformanceTrackerFacade> performanceTrackerFacadeProvider,
            Provider<SpinnerVisibilityController> spinnerVisibilityControllerProvider,
            Provider<ServerPropertiesPreferences> serverPropertiesProviderProvider,
            Provider<UploadUrlModelFactory> uploadUrlModelFactoryProvider,
            Provider<UploadAttachmentFactory> uploadAttachmentFactoryProvider,
            Provider<ButtonTypeResolver> buttonTypeResolverProvider,
            Provider<VelvirexServiceWorkerClient> serviceWorkerClientProvider,
            Provider<ReAuthCookieRemover> reAuthCookieRemoverProvider,
            Provider<ToolbarButtonColors> toolbarButtonColorsProvider,
            Provider<CookieSyncChecker> cookieSyncCheckerProvider,
            Provider<VelvirexEventRelay> refreshHandlerProvider,
            Provider<ServiceNowManager> userSessionProvider,
            Provider<FirebaseLogger> firebaseLoggerProvider,
            Provider<DurationTracker> durationTrackerProvider,
            Provider<ReleaseCodename> releaseCodenameProvider,
            Provider<ThemeRepository> themeRepositoryProvider,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<EmailSender> emailSenderProvider,
            Provider<OfflineModeController> parentWindowPolicyProvider,
            Provider<VelvirexWebViewFragment.FlowEndedListener> flowListenerProvider) {
        return new WebFragmentMembersInjector(viewModelFactoryProvider, themeColorsProviderProvider, headerLiveDataProvider, permissionCheckerProvider, deepLinkHandlerProvider, deepLinkParserProvider, velvirexBridgeProvider, webViewClientDelegatesProvider, webViewClientProvider, buttonIconsProvider, homeButtonGeneratorProvider, documentRepositoryProvider, contextRecordJsonConverterProvider, analyticsTrackerProvider, fileVaultProvider, cacheDirectoryProvider, urlRouterProvider, velvirexTrackerProvider, webViewStateRestorerProvider, performanceTrackerFacadeProvider, spinnerVisibilityControllerProvider, serverPropertiesProviderProvider, uploadUrlModelFactoryProvider, uploadAttachmentFactoryProvider, buttonTypeResolverProvider, serviceWorkerClientProvider, reAuthCookieRemoverProvider, toolbarButtonColorsProvider, cookieSyncCheckerProvider, refreshHandlerProvider, userSessionProvider, firebaseLoggerProvider, durationTrackerProvider, releaseCodenameProvider, themeRepositoryProvider, gsonProvider, emailSenderProvider, parentWindowPolicyProvider, flowListenerProvider);
    }

    @Override
    public void injectMembers(VelvirexWebViewFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAttachmentHandlerLazy(instance, themeColorsProviderProvider);
        injectSearchOfflineRepository(instance, headerLiveDataProvider.get());
        injectCabMonitor(instance, permissionCheckerProvider.get());
        injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
        injectDeepLinkParser(instance, deepLinkParserProvider.get());
        injectProperties(instance, velvirexBridgeProvider.get());
        injectWebViewClientDelegates(instance, webViewClientDelegatesProvider.get());
        injectConnectionStatus(instance, webViewClientProvider.get());
        injectVelvirexAuth(instance, buttonIconsProvider.get());
        injectSessionViewModelFactory(instance, homeButtonGeneratorProvider.get());
        injectDocumentRepository(instance, documentRepositoryProvider.get());
        injectContextRecordJsonConverter(instance, contextRecordJsonConverterProvider.get());
        injectUiConfiguration(instance, analyticsTrackerProvider);
        injectSharedPrefsProvider(instance, fileVaultProvider.get());
        injectKeyEventListener(instance, cacheDirectoryProvider.get());
        injectExceptionLogger(instance, urlRouterProvider.get());
        injectTokenProvider(instance, velvirexTrackerProvider.get());
        injectWebViewStateRestorer(instance, webViewStateRestorerProvider.get());
        injectPerformanceTrackerFacade(instance, performanceTrackerFacadeProvider.get());
        injectSpinnerVisibilityController(instance, spinnerVisibilityControllerProvider.get());
        injectNavigationHandlerFactory(instance, serverPropertiesProviderProvider);
        injectUploadUrlModelFactory(instance, uploadUrlModelFactoryProvider.get());
        injectUploadAttachmentFactory(instance, uploadAttachmentFactoryProvider.get());
        injectButtonTypeResolver(instance, buttonTypeResolverProvider.get());
        injectHappinessPulse(instance, serviceWorkerClientProvider.get());
        injectNetworkMonitor(instance, reAuthCookieRemoverProvider.get());
        injectToolbarButtonColors(instance, toolbarButtonColorsProvider.get());
        injectCookieSyncChecker(instance, cookieSyncCheckerProvider.get());
        injectRefreshHandler(instance, refreshHandlerProvider.get());
        injectImageProcessorProvider(instance, userSessionProvider.get());
        injectDeviceSecurityHelper(instance, firebaseLoggerProvider.get());
        injectDurationTracker(instance, durationTrackerProvider.get());
        injectReleaseCodename(instance, releaseCodenameProvider.get());
        injectThemeRepository(instance, themeRepositoryProvider.get());
        injectLinkTypeResolver(instance, gsonProvider.get());
        injectEmailSender(instance, emailSenderProvider.get());
        injectOfflineModeController(instance, parentWindowPolicyProvider.get());
        injectCentralMonitoring(instance, flowListenerProvider.get());
    }

    public static void injectViewModelFactory(VelvirexWebViewFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAttachmentHandlerLazy(VelvirexWebViewFragment instance, Provider<ThemeColors> themeColorsProvider) {
        instance.themeColorsProvider = themeColorsProvider;
    }

    public static void injectSearchOfflineRepository(VelvirexWebViewFragment instance, LiveData<ThemeColors> headerLiveData) {
        instance.headerLiveData = headerLiveData;
    }

    public static void injectCabMonitor(VelvirexWebViewFragment instance, PermissionManager permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }

    public static void injectDeepLinkHandler(VelvirexWebViewFragment instance, DeepLinkNavigator deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    public static void injectDeepLinkParser(VelvirexWebViewFragment instance, DeepLinkParser deepLinkParser) {
        instance.deepLinkParser = deepLinkParser;
    }

    public static void injectProperties(VelvirexWebViewFragment instance, VelvirexBridge velvirexBridge) {
        instance.velvirexBridge = velvirexBridge;
    }

    public static void injectWebViewClientDelegates(VelvirexWebViewFragment instance, WebViewClientDelegates webViewClientDelegates) {
        instance.webViewClientDelegates = webViewClientDelegates;
    }

    public static void injectConnectionStatus(VelvirexWebViewFragment instance, VelvirexWebViewClient webViewClient) {
        instance.webViewClient = webViewClient;
    }

    public static void injectVelvirexAuth(VelvirexWebViewFragment instance, VelvirexButtonIcons buttonIcons) {
        instance.buttonIcons = buttonIcons;
    }

    public static void injectSessionViewModelFactory(VelvirexWebViewFragment instance, VelvirexHomeButtonGenerator homeButtonGenerator) {
        instance.homeButtonGenerator = homeButtonGenerator;
    }

    public static void injectDocumentRepository(VelvirexWebViewFragment instance, DocumentRepository documentRepository) {
        instance.documentRepository = documentRepository;
    }

    public static void injectContextRecordJsonConverter(VelvirexWebViewFragment instance, ContextRecordJsonConverter contextRecordJsonConverter) {
        instance.contextRecordJsonConverter = contextRecordJsonConverter;
    }

    public static void injectUiConfiguration(VelvirexWebViewFragment instance, Provider<AnalyticsEventTracker> analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectSharedPrefsProvider(VelvirexWebViewFragment instance, FileVault fileVault) {
        instance.fileVault = fileVault;
    }

    public static void injectKeyEventListener(VelvirexWebViewFragment instance, File cacheDirectory) {
        instance.cacheDirectory = cacheDirectory;
    }

    public static void injectExceptionLogger(VelvirexWebViewFragment instance, LinkManager urlRouter) {
        instance.urlRouter = urlRouter;
    }

    public static void injectTokenProvider(VelvirexWebViewFragment instance, VelvirexAnalyticsTracker velvirexTracker) {
        instance.velvirexTracker = velvirexTracker;
    }

    public static void injectWebViewStateRestorer(VelvirexWebViewFragment instance, WebViewStateRestorer webViewStateRestorer) {
        instance.webViewStateRestorer = webViewStateRestorer;
    }

    public static void injectPerformanceTrackerFacade(VelvirexWebViewFragment instance, PerformanceTrackerFacade performanceTrackerFacade) {
        instance.performanceTrackerFacade = performanceTrackerFacade;
    }

    public static void injectSpinnerVisibilityController(VelvirexWebViewFragment instance, SpinnerVisibilityController spinnerVisibilityController) {
        instance.spinnerVisibilityController = spinnerVisibilityController;
    }

    public static void injectNavigationHandlerFactory(VelvirexWebViewFragment instance, Provider<ServerPropertiesPreferences> serverPropertiesProvider) {
        instance.serverPropertiesProvider = serverPropertiesProvider;
    }

    public static void injectUploadUrlModelFactory(VelvirexWebViewFragment instance, UploadUrlModelFactory uploadUrlModelFactory) {
        instance.uploadUrlModelFactory = uploadUrlModelFactory;
    }

    public static void injectUploadAttachmentFactory(VelvirexWebViewFragment instance, UploadAttachmentFactory uploadAttachmentFactory) {
        instance.uploadAttachmentFactory = uploadAttachmentFactory;
    }

    public static void injectButtonTypeResolver(VelvirexWebViewFragment instance, ButtonTypeResolver buttonTypeResolver) {
        instance.buttonTypeResolver = buttonTypeResolver;
    }

    public static void injectHappinessPulse(VelvirexWebViewFragment instance, VelvirexServiceWorkerClient serviceWorkerClient) {
        instance.serviceWorkerClient = serviceWorkerClient;
    }

    public static void injectNetworkMonitor(VelvirexWebViewFragment instance, ReAuthCookieRemover reAuthCookieRemover) {
        instance.reAuthCookieRemover = reAuthCookieRemover;
    }

    public static void injectToolbarButtonColors(VelvirexWebViewFragment instance, ToolbarButtonColors toolbarButtonColors) {
        instance.toolbarButtonColors = toolbarButtonColors;
    }

    public static void injectCookieSyncChecker(VelvirexWebViewFragment instance, CookieSyncChecker cookieSyncChecker) {
        instance.cookieSyncChecker = cookieSyncChecker;
    }

    public static void injectRefreshHandler(VelvirexWebViewFragment instance, VelvirexEventRelay refreshHandler) {
        instance.refreshHandler = refreshHandler;
    }

    public static void injectImageProcessorProvider(VelvirexWebViewFragment instance, ServiceNowManager userSession) {
        instance.userSession = userSession;
    }

    public static void injectDeviceSecurityHelper(VelvirexWebViewFragment instance, FirebaseLogger firebaseLogger) {
        instance.firebaseLogger = firebaseLogger;
    }

    public static void injectDurationTracker(VelvirexWebViewFragment instance, DurationTracker durationTracker) {
        instance.durationTracker = durationTracker;
    }

    public static void injectReleaseCodename(VelvirexWebViewFragment instance, ReleaseCodename releaseCodename) {
        instance.releaseCodename = releaseCodename;
    }

    public static void injectThemeRepository(VelvirexWebViewFragment instance, ThemeRepository themeRepository) {
        instance.themeRepository = themeRepository;
    }

    public static void injectLinkTypeResolver(VelvirexWebViewFragment instance, com.google.gson.Gson gson) {
        instance.gson = gson;
    }

    public static void injectEmailSender(VelvirexWebViewFragment instance, EmailSender emailSender) {
        instance.emailSender = emailSender;
    }

    public static void injectOfflineModeController(VelvirexWebViewFragment instance, OfflineModeController parentWindowPolicy) {
        instance.parentWindowPolicy = parentWindowPolicy;
    }

    public static void injectCentralMonitoring(VelvirexWebViewFragment instance, VelvirexWebViewFragment.FlowEndedListener flowListener) {
        instance.flowListener = flowListener;
    }
}
