package com.zennetec.mobilesky.utils;

import android.content.res.Resources;
import android.os.Handler;

import app.alerts.SnackbarAlertManager;
import app.browser2.EmailSender;
import app.deeplink.DeepLinkParser;
import app.document.model.ParameterDocumentViewModel;
import app.injection.analytics.ImpersonationRepository;
import app.injection3.PerformanceTrackerFacade;
import app.listener.ErrorListener;
import app.listener.MessageListener;
import app.offline.BackgroundSyncManager;
import app.offline2.OfflineRepository;
import app.offline4.DocumentRedirectHandler;
import app.offline4.GoOfflineUseCase;
import app.permissions.PermissionManager;
import app.resources2.OfflineModeController;
import app.servicenow.ReleaseCodename;
import app.servicenow.ServiceNowManager;
import attachment.CapabilityChecker;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppScopeResolver;
import javax.inject.Provider;
import link.LinkManager;
import offline.OfflineSnackBarPresenter;
import dagger.MembersInjector;
import theme.ThemeColors;
import theme.ThemeColorsLiveData;
import alert.AlertSummaryFormatter;

/**
 * Each method assigns exactly one distinct ActionManager field, so call order does not matter.
 * Arguments are stored as given, without null checks. Method names follow the field name, not the
 * argument type, so look fields up by the name after "inject".
 */
public final class ActionManagerMembersInjector implements MembersInjector<ActionManager> {

    /**
     * destinationNavigator receives a GoOfflineUseCase.
     */
    public static void injectDestinationNavigator(ActionManager instance, GoOfflineUseCase goOfflineUseCase) {
        instance.destinationNavigator = goOfflineUseCase;
    }

    public static void injectParameterDocumentLoader(ActionManager instance, ParameterDocumentViewModel parameterDocumentViewModel) {
        instance.parameterDocumentLoader = parameterDocumentViewModel;
    }

    public static void injectAnalyticsEmitter(ActionManager instance, PerformanceTrackerFacade performanceTrackerFacade) {
        instance.analyticsEmitter = performanceTrackerFacade;
    }

    public static void injectPermissionManager(ActionManager instance, PermissionManager permissionManager) {
        instance.permissionManager = permissionManager;
    }

    public static void injectResources(ActionManager instance, Resources resources) {
        instance.resources = resources;
    }

    /**
     * chatRepository receives the ServiceNowManager.
     */
    public static void injectChatRepository(ActionManager instance, ServiceNowManager serviceNowManager) {
        instance.chatRepository = serviceNowManager;
    }

    public static void injectOfflineController(ActionManager instance, OfflineSnackBarPresenter offlineSnackBarPresenter) {
        instance.offlineController = offlineSnackBarPresenter;
    }

    /**
     * settingsProvider receives ThemeColors, and injectMessageManager below puts
     * ThemeColorsLiveData into messageManager.
     */
    public static void injectSettingsProvider(ActionManager instance, ThemeColors themeColors) {
        instance.settingsProvider = themeColors;
    }

    public static void injectMessageManager(ActionManager instance, ThemeColorsLiveData themeColorsLiveData) {
        instance.messageManager = themeColorsLiveData;
    }

    public static void injectSnackbarMessenger(ActionManager instance, ErrorListener errorListener) {
        instance.snackbarMessenger = errorListener;
    }

    /**
     * writeBackStore receives a ReauthHelper, unrelated to the writeBackQueue set at the end.
     */
    public static void injectWriteBackStore(ActionManager instance, ReauthHelper reauthHelper) {
        instance.writeBackStore = reauthHelper;
    }

    public static void injectLoadingManager(ActionManager instance, LoadingDialogController loadingDialogController) {
        instance.loadingManager = loadingDialogController;
    }

    public static void injectAlertFormatter(ActionManager instance, AlertSummaryFormatter alertSummaryFormatter) {
        instance.alertFormatter = alertSummaryFormatter;
    }

    public static void injectAlpRepository(ActionManager instance, AlpRepository alpRepository) {
        instance.alpRepository = alpRepository;
    }

    public static void injectAnalyticsTracker(ActionManager instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    /**
     * chatSessionRepository receives a ReleaseCodename.
     */
    public static void injectChatSessionRepository(ActionManager instance, ReleaseCodename releaseCodename) {
        instance.chatSessionRepository = releaseCodename;
    }

    /**
     * The a wrapper itself is stored and get() is not called here, so resolution is left to
     * ActionManager. The same holds for injectAnalyticsSessionProvider.
     */
    public static void injectAnalyticsProvider(ActionManager instance, Provider<AnalyticsEventTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectAnalyticsSessionProvider(ActionManager instance, Provider<AppScopeResolver> analyticsSessionProvider) {
        instance.analyticsSessionProvider = analyticsSessionProvider;
    }

    /**
     * appStateManager receives a DeepLinkParser, separate from the DeepLinkNavigator stored in
     * deepLinkRouter.
     */
    public static void injectAppStateManager(ActionManager instance, DeepLinkParser deepLinkParser) {
        instance.appStateManager = deepLinkParser;
    }

    public static void injectDocumentRepository(ActionManager instance, DocumentRepository documentRepository) {
        instance.documentRepository = documentRepository;
    }

    public static void injectEmailSender(ActionManager instance, EmailSender emailSender) {
        instance.emailSender = emailSender;
    }

    /**
     * notificationHelper receives an AppFeedbackManager.
     */
    public static void injectNotificationHelper(ActionManager instance, AppFeedbackManager appFeedbackManager) {
        instance.notificationHelper = appFeedbackManager;
    }

    public static void injectRedirectionGate(ActionManager instance, DocumentRedirectHandler documentRedirectHandler) {
        instance.redirectionGate = documentRedirectHandler;
    }

    /**
     * sessionManager receives an ImpersonationRepository.
     */
    public static void injectSessionManager(ActionManager instance, ImpersonationRepository impersonationRepository) {
        instance.sessionManager = impersonationRepository;
    }

    public static void injectIntentFactory(ActionManager instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    public static void injectDeepLinkRouter(ActionManager instance, DeepLinkNavigator deepLinkNavigator) {
        instance.deepLinkRouter = deepLinkNavigator;
    }

    public static void injectSecureFileWriter(ActionManager instance, SecureFileWriter secureFileWriter) {
        instance.secureFileWriter = secureFileWriter;
    }

    public static void injectUrlResolver(ActionManager instance, LinkManager linkManager) {
        instance.urlResolver = linkManager;
    }

    public static void injectUiHandler(ActionManager instance, Handler handler) {
        instance.uiHandler = handler;
    }

    public static void injectSnackbarPresenter(ActionManager instance, SnackbarAlertManager snackbarAlertManager) {
        instance.snackbarPresenter = snackbarAlertManager;
    }

    public static void injectParameterInputChecker(ActionManager instance, ParameterDocumentChecker parameterDocumentChecker) {
        instance.parameterInputChecker = parameterDocumentChecker;
    }

    /**
     * offlineCacheRequester, connectionState and paramRepository receive, in turn,
     * BackgroundSyncManager, OfflineModeController and OfflineRepository.
     */
    public static void injectOfflineCacheRequester(ActionManager instance, BackgroundSyncManager backgroundSyncManager) {
        instance.offlineCacheRequester = backgroundSyncManager;
    }

    public static void injectConnectionState(ActionManager instance, OfflineModeController offlineModeController) {
        instance.connectionState = offlineModeController;
    }

    public static void injectParamRepository(ActionManager instance, OfflineRepository offlineRepository) {
        instance.paramRepository = offlineRepository;
    }

    /**
     * networkMonitor receives a CapabilityChecker.
     */
    public static void injectNetworkMonitor(ActionManager instance, CapabilityChecker capabilityChecker) {
        instance.networkMonitor = capabilityChecker;
    }

    public static void injectToastMessenger(ActionManager instance, MessageListener messageListener) {
        instance.toastMessenger = messageListener;
    }

    public static void injectWriteBackQueue(ActionManager instance, WriteBackQueue writeBackQueue) {
        instance.writeBackQueue = writeBackQueue;
    }
}
