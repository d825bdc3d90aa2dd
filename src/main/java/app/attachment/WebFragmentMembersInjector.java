package app.attachment;

import javax.inject.Provider;
import dagger.MembersInjector;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsGateway;
import app.domain.SessionUseCase;
import app.download.DownloadLauncher;
import app.flavor.FlavorUtils;
import logging.FirebaseLogger;
import app.offline.OfflinePageStore;
import app.pages.PageManager;
import app.permissions.PermissionManager;
import app.resources2.OfflineModeController;
import app.servicenow.NetworkObserver;
import app.servicenow.ServiceNowManager;
import app.servicenow.SessionScope;
import app.storage.FileVault;
import app.sync.DocumentListSyncUseCase;
import app.sync.FeatureToggle;
import app.theme.ThemeConfig;
import app.tracking.ApplicationTracker;
import app.visualization.OfflineManager;
import app.webtools.WebToolbarController;
import app.workflow.WorkflowHandler;

import com.google.gson.Gson;
import com.zennetec.velvirex.VelvirexBridge;
import com.zennetec.velvirex.VelvirexButtonIcons;
import com.zennetec.velvirex.VelvirexHomeButtonGenerator;
import com.zennetec.velvirex.VelvirexServiceWorkerClient;
import com.zennetec.velvirex.VelvirexWebViewClient;
import com.zennetec.velvirex.reAuth.ReAuthCookieRemover;
import com.zennetec.mobilesky.deeplink.DeepLinkHandler;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.UrlLinkHandler;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import java.io.File;


/**
 * Writes dependencies straight into VelvirexWebViewFragment fields, one static method per field. A
 * method's name can differ from the field it sets, so find the right one by the assignment in its
 * body. Fields that take a Provider are resolved by the fragment itself, not here.
 */
public final class WebFragmentMembersInjector implements MembersInjector<VelvirexWebViewFragment> {
    public static void injectScope(VelvirexWebViewFragment instance, SessionScope sessionScope) {
        instance.sessionScope = sessionScope;
    }

    /**
     * Stores the provider for AnalyticsEventTracker, not a tracker, in analyticsTrackerProvider.
     */
    public static void injectUiConfiguration(VelvirexWebViewFragment instance, Provider<AnalyticsEventTracker> analyticsTrackerProvider) {
        instance.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Sets the fragment's file field.
     */
    public static void injectKeyEventListener(VelvirexWebViewFragment instance, File file) {
        instance.file = file;
    }

    public static void injectAnalyticsGateway(VelvirexWebViewFragment instance, AnalyticsGateway analyticsGateway) {
        instance.analyticsGateway = analyticsGateway;
    }

    /**
     * Sets urlLinkHandler.
     */
    public static void injectExceptionLogger(VelvirexWebViewFragment instance, UrlLinkHandler urlLinkHandler) {
        instance.urlLinkHandler = urlLinkHandler;
    }

    public static void injectProperties(VelvirexWebViewFragment instance, VelvirexBridge velvirexBridge) {
        instance.velvirexBridge = velvirexBridge;
    }

    public static void injectConnectionStatus(VelvirexWebViewFragment instance, VelvirexWebViewClient velvirexWebViewClient) {
        instance.velvirexWebViewClient = velvirexWebViewClient;
    }

    public static void injectVelvirexAuth(VelvirexWebViewFragment instance, VelvirexButtonIcons velvirexButtonIcons) {
        instance.velvirexButtonIcons = velvirexButtonIcons;
    }

    /**
     * Sets serviceNowManager.
     */
    public static void injectImageProcessorProvider(VelvirexWebViewFragment instance, ServiceNowManager serviceNowManager) {
        instance.serviceNowManager = serviceNowManager;
    }

    public static void injectCentralMonitoring(VelvirexWebViewFragment instance, VelvirexWebViewFragment.FlowEndedListener flowEndedListener) {
        instance.flowEndedListener = flowEndedListener;
    }

    /**
     * Sets homeButtonGenerator.
     */
    public static void injectSessionViewModelFactory(VelvirexWebViewFragment instance, VelvirexHomeButtonGenerator velvirexHomeButtonGenerator) {
        instance.homeButtonGenerator = velvirexHomeButtonGenerator;
    }

    /**
     * Sets permissionManager.
     */
    public static void injectCabMonitor(VelvirexWebViewFragment instance, PermissionManager permissionManager) {
        instance.permissionManager = permissionManager;
    }

    public static void injectFlavorUtils(VelvirexWebViewFragment instance, FlavorUtils flavorUtils) {
        instance.flavorUtils = flavorUtils;
    }

    public static void injectSharedPrefsProvider(VelvirexWebViewFragment instance, FileVault fileVault) {
        instance.fileVault = fileVault;
    }

    public static void injectDeepLinkHandler(VelvirexWebViewFragment instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    /**
     * Sets firebaseLogger.
     */
    public static void injectDeviceSecurityHelper(VelvirexWebViewFragment instance, FirebaseLogger firebaseLogger) {
        instance.firebaseLogger = firebaseLogger;
    }

    /**
     * Sets serverPropertiesProvider with the provider itself.
     */
    public static void injectNavigationHandlerFactory(VelvirexWebViewFragment instance, Provider<ServerPropertiesPreferences> serverPropertiesProvider) {
        instance.serverPropertiesProvider = serverPropertiesProvider;
    }

    /**
     * Sets gson.
     */
    public static void injectLinkTypeResolver(VelvirexWebViewFragment instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectWorkflowHandler(VelvirexWebViewFragment instance, WorkflowHandler workflowHandler) {
        instance.workflowHandler = workflowHandler;
    }

    public static void injectSessionUseCase(VelvirexWebViewFragment instance, SessionUseCase sessionUseCase) {
        instance.sessionUseCase = sessionUseCase;
    }

    public static void injectNetworkObserver(VelvirexWebViewFragment instance, NetworkObserver networkObserver) {
        instance.networkObserver = networkObserver;
    }

    public static void injectOfflineManager(VelvirexWebViewFragment instance, OfflineManager offlineManager) {
        instance.offlineManager = offlineManager;
    }

    /**
     * Sets analyticsTracker.
     */
    public static void injectTokenProvider(VelvirexWebViewFragment instance, VelvirexAnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectApplicationTracker(VelvirexWebViewFragment instance, ApplicationTracker applicationTracker) {
        instance.applicationTracker = applicationTracker;
    }

    public static void injectWebToolbarController(VelvirexWebViewFragment instance, WebToolbarController webToolbarController) {
        instance.webToolbarController = webToolbarController;
    }

    /**
     * Sets themeConfigProvider with the provider itself.
     */
    public static void injectAttachmentHandlerLazy(VelvirexWebViewFragment instance, Provider<ThemeConfig> themeConfigProvider) {
        instance.themeConfigProvider = themeConfigProvider;
    }

    public static void injectFeatureToggle(VelvirexWebViewFragment instance, FeatureToggle featureToggle) {
        instance.featureToggle = featureToggle;
    }

    public static void injectDocumentListSyncUseCase(VelvirexWebViewFragment instance, DocumentListSyncUseCase documentListSyncUseCase) {
        instance.documentListSyncUseCase = documentListSyncUseCase;
    }

    public static void injectDownloadLauncher(VelvirexWebViewFragment instance, DownloadLauncher downloadLauncher) {
        instance.downloadLauncher = downloadLauncher;
    }

    /**
     * Sets serviceWorkerClient.
     */
    public static void injectHappinessPulse(VelvirexWebViewFragment instance, VelvirexServiceWorkerClient velvirexServiceWorkerClient) {
        instance.serviceWorkerClient = velvirexServiceWorkerClient;
    }

    /**
     * Sets reAuthCookieRemover.
     */
    public static void injectNetworkMonitor(VelvirexWebViewFragment instance, ReAuthCookieRemover reAuthCookieRemover) {
        instance.reAuthCookieRemover = reAuthCookieRemover;
    }

    public static void injectAuthCookieManager(VelvirexWebViewFragment instance, AuthCookieManager authCookieManager) {
        instance.authCookieManager = authCookieManager;
    }

    /**
     * Sets pageLoadTracker, not gson.
     */
    public static void injectGson(VelvirexWebViewFragment instance, PageLoadTracker pageLoadTracker) {
        instance.pageLoadTracker = pageLoadTracker;
    }

    /**
     * Sets themeConfigLiveData, the LiveData of ThemeConfig.
     */
    public static void injectSearchOfflineRepository(VelvirexWebViewFragment instance, LiveData<ThemeConfig> liveData) {
        instance.themeConfigLiveData = liveData;
    }

    public static void injectOfflineModeController(VelvirexWebViewFragment instance, OfflineModeController offlineModeController) {
        instance.offlineModeController = offlineModeController;
    }

    public static void injectViewModelFactory(VelvirexWebViewFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }

    public static void injectOfflinePageStore(VelvirexWebViewFragment instance, OfflinePageStore offlinePageStore) {
        instance.offlinePageStore = offlinePageStore;
    }

    public static void injectDocumentRepository(VelvirexWebViewFragment instance, DocumentRepository documentRepository) {
        instance.documentRepository = documentRepository;
    }

    public static void injectPageManager(VelvirexWebViewFragment instance, PageManager pageManager) {
        instance.pageManager = pageManager;
    }
}
