/*
 * Fills the dependency fields of an already constructed ActionManager through Dagger's
 * MembersInjector interface. The constructor and create() only keep thirty-seven javax.inject
 * Providers, and nothing is looked up until injectMembers runs. That method calls one public
 * static inject method per field, each a single assignment. Thirty-five fields receive the object
 * their provider returns at that moment, while two receive the Provider itself and resolve later.
 * The static methods are public, so a single field can be set without running injectMembers.
 */
package com.zennetec.mobilesky.utils;

import android.content.res.Resources;
import android.os.Handler;

import app.alerts.SnackbarAlertManager;
import app.browser2.EmailSender;
import app.deeplink.DeepLinkParser;
import app.document.model.ParameterDocumentViewModel;
import app.geolocation.GeolocationPreferences;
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
import offline.OfflineSnackBarPresenter;
import dagger.MembersInjector;
import theme.ThemeColors;
import theme.ThemeColorsLiveData;
import alert.AlertSummaryFormatter;

/**
 * Keeps no state besides the providers, so one injector can fill any number of ActionManager
 * objects, calling each provider's get() again for every instance.
 */
public final class ActionManagerMembersInjector implements MembersInjector<ActionManager> {

    /**
     * Never resolved here: the Provider object itself goes to injectAnalyticsProvider, so each
     * AppScopeResolver lookup happens only when ActionManager calls get() on it.
     */
    private final Provider<AppScopeResolver> analyticsProviderProvider;

    private final Provider<WritebackQueue> writeBackQueueProvider;

    private final Provider<Handler> uiHandlerProvider;

    /**
     * Supplies a LinkManager, which ends up in ActionManager.urlResolver.
     */
    private final Provider<LinkManager> urlResolverProvider;

    private final Provider<EmailSender> emailSenderProvider;

    private final Provider<IntentFactory> intentFactoryProvider;

    private final Provider<PermissionManager> permissionManagerProvider;

    private final Provider<DocumentRepository> documentRepositoryProvider;

    /**
     * Supplies a PerformanceTrackerFacade, assigned to ActionManager.analyticsEmitter.
     */
    private final Provider<PerformanceTrackerFacade> analyticsEmitterProvider;

    /**
     * Supplies a ReleaseCodename, the same type AppPreferences uses for the stored API version; it
     * is assigned to ActionManager.chatSessionRepository.
     */
    private final Provider<ReleaseCodename> chatSessionRepositoryProvider;

    private final Provider<AlpRepository> alpRepositoryProvider;

    /**
     * Supplies an OfflineRepository, assigned to ActionManager.paramRepository.
     */
    private final Provider<OfflineRepository> paramRepositoryProvider;

    /**
     * Supplies a DeepLinkParser, assigned to ActionManager.appStateManager.
     */
    private final Provider<DeepLinkParser> appStateManagerProvider;

    private final Provider<GoOfflineUseCase> redirectionGuardProvider;

    /**
     * Like analyticsProviderProvider, handed over unresolved:
     * ActionManager.analyticsSessionProvider receives this Provider<AnalyticsEventTracker> and
     * calls get() itself when it needs a tracker.
     */
    private final Provider<AnalyticsEventTracker> analyticsSessionProviderProvider;

    /**
     * Supplies a LoadingDialogController, assigned to ActionManager.loadingManager.
     */
    private final Provider<LoadingDialogController> loadingManagerProvider;

    /**
     * Supplies a SnackbarAlertManager, assigned to ActionManager.snackbarPresenter.
     */
    private final Provider<SnackbarAlertManager> snackbarPresenterProvider;

    /**
     * Supplies a CapabilityChecker, assigned to ActionManager.networkMonitor.
     */
    private final Provider<CapabilityChecker> networkMonitorProvider;

    /**
     * Supplies a BackgroundSyncManager, assigned to ActionManager.offlineCacheRequester.
     */
    private final Provider<BackgroundSyncManager> offlineCacheRequesterProvider;

    /**
     * Supplies an OfflineModeController, assigned to ActionManager.connectionState;
     * DeviceSecurityValidatorProvider resolves the same type for its validator.
     */
    private final Provider<OfflineModeController> connectionStateProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Supplies an AlertSummaryFormatter, assigned to ActionManager.alertFormatter.
     */
    private final Provider<AlertSummaryFormatter> alertFormatterProvider;

    /**
     * Supplies a DeepLinkNavigator, assigned to ActionManager.deepLinkRouter.
     */
    private final Provider<DeepLinkNavigator> deepLinkRouterProvider;

    private final Provider<ThemeColors> settingsProviderProvider;

    private final Provider<ThemeColorsLiveData> snackbarStyleProvider;

    /**
     * Supplies GeolocationPreferences, assigned to ActionManager.locationTracker.
     */
    private final Provider<GeolocationPreferences> locationTrackerProvider;

    /**
     * Supplies a MessageListener for ActionManager.toastMessenger, while snackbarMessengerProvider
     * below supplies an ErrorListener for a separate field.
     */
    private final Provider<MessageListener> toastMessengerProvider;

    /**
     * Supplies a ParameterDocumentChecker, assigned to ActionManager.parameterInputChecker.
     */
    private final Provider<ParameterDocumentChecker> parameterInputCheckerProvider;

    /**
     * Supplies an OfflineSnackBarPresenter, assigned to ActionManager.offlineController.
     */
    private final Provider<OfflineSnackBarPresenter> offlineControllerProvider;

    /**
     * Supplies a ReauthHelper for ActionManager.writeBackStore, a field separate from
     * writeBackQueue, which gets the WritebackQueue.
     */
    private final Provider<ReauthHelper> writeBackStoreProvider;

    private final Provider<ErrorListener> snackbarMessengerProvider;

    /**
     * Supplies an ImpersonationRepository, assigned to ActionManager.sessionManager.
     */
    private final Provider<ImpersonationRepository> sessionManagerProvider;

    /**
     * Supplies a ParameterDocumentViewModel, assigned to ActionManager.parameterDocumentLoader.
     */
    private final Provider<ParameterDocumentViewModel> parameterDocumentLoaderProvider;

    /**
     * Supplies an AppFeedbackManager, assigned to ActionManager.notificationHelper.
     */
    private final Provider<AppFeedbackManager> notificationHelperProvider;

    /**
     * Supplies a ServiceNowManager for ActionManager.chatRepository;
     * DeviceSecurityValidatorProvider resolves the same type for its validator.
     */
    private final Provider<ServiceNowManager> chatRepositoryProvider;

    /**
     * Supplies a DocumentRedirectHandler for ActionManager.redirectionGate, a different field and
     * type from redirectionGuard, which holds the GoOfflineUseCase.
     */
    private final Provider<DocumentRedirectHandler> redirectionGateProvider;

    /**
     * Only stores the providers; since no get() runs here, building the injector creates none of
     * ActionManager's dependencies and cannot fail because of them. Parameter order matches the
     * field order and the order of calls in injectMembers.
     */
    public ActionManagerMembersInjector(Provider<AppScopeResolver> analyticsProviderProvider,
            Provider<WritebackQueue> writeBackQueueProvider,
            Provider<Handler> uiHandlerProvider,
            Provider<LinkManager> urlResolverProvider,
            Provider<EmailSender> emailSenderProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<PermissionManager> permissionManagerProvider,
            Provider<DocumentRepository> documentRepositoryProvider,
            Provider<PerformanceTrackerFacade> analyticsEmitterProvider,
            Provider<ReleaseCodename> chatSessionRepositoryProvider,
            Provider<AlpRepository> alpRepositoryProvider,
            Provider<OfflineRepository> paramRepositoryProvider,
            Provider<DeepLinkParser> appStateManagerProvider,
            Provider<GoOfflineUseCase> redirectionGuardProvider,
            Provider<AnalyticsEventTracker> analyticsSessionProviderProvider,
            Provider<LoadingDialogController> loadingManagerProvider,
            Provider<SnackbarAlertManager> snackbarPresenterProvider,
            Provider<CapabilityChecker> networkMonitorProvider,
            Provider<BackgroundSyncManager> offlineCacheRequesterProvider,
            Provider<OfflineModeController> connectionStateProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<Resources> resourcesProvider,
            Provider<AlertSummaryFormatter> alertFormatterProvider,
            Provider<DeepLinkNavigator> deepLinkRouterProvider,
            Provider<ThemeColors> settingsProviderProvider,
            Provider<ThemeColorsLiveData> snackbarStyleProvider,
            Provider<GeolocationPreferences> locationTrackerProvider,
            Provider<MessageListener> toastMessengerProvider,
            Provider<ParameterDocumentChecker> parameterInputCheckerProvider,
            Provider<OfflineSnackBarPresenter> offlineControllerProvider,
            Provider<ReauthHelper> writeBackStoreProvider,
            Provider<ErrorListener> snackbarMessengerProvider,
            Provider<ImpersonationRepository> sessionManagerProvider,
            Provider<ParameterDocumentViewModel> parameterDocumentLoaderProvider,
            Provider<AppFeedbackManager> notificationHelperProvider,
            Provider<ServiceNowManager> chatRepositoryProvider,
            Provider<DocumentRedirectHandler> redirectionGateProvider) {
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.writeBackQueueProvider = writeBackQueueProvider;
        this.uiHandlerProvider = uiHandlerProvider;
        this.urlResolverProvider = urlResolverProvider;
        this.emailSenderProvider = emailSenderProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.analyticsEmitterProvider = analyticsEmitterProvider;
        this.chatSessionRepositoryProvider = chatSessionRepositoryProvider;
        this.alpRepositoryProvider = alpRepositoryProvider;
        this.paramRepositoryProvider = paramRepositoryProvider;
        this.appStateManagerProvider = appStateManagerProvider;
        this.redirectionGuardProvider = redirectionGuardProvider;
        this.analyticsSessionProviderProvider = analyticsSessionProviderProvider;
        this.loadingManagerProvider = loadingManagerProvider;
        this.snackbarPresenterProvider = snackbarPresenterProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.offlineCacheRequesterProvider = offlineCacheRequesterProvider;
        this.connectionStateProvider = connectionStateProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.resourcesProvider = resourcesProvider;
        this.alertFormatterProvider = alertFormatterProvider;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
        this.settingsProviderProvider = settingsProviderProvider;
        this.snackbarStyleProvider = snackbarStyleProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.toastMessengerProvider = toastMessengerProvider;
        this.parameterInputCheckerProvider = parameterInputCheckerProvider;
        this.offlineControllerProvider = offlineControllerProvider;
        this.writeBackStoreProvider = writeBackStoreProvider;
        this.snackbarMessengerProvider = snackbarMessengerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.parameterDocumentLoaderProvider = parameterDocumentLoaderProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.redirectionGateProvider = redirectionGateProvider;
    }

    /**
     * Static factory returning the interface type, with the same positional order as the
     * constructor. Every parameter has a distinct type argument, so two providers passed in
     * swapped positions fail to compile rather than wiring the wrong object into a field.
     */
    public static MembersInjector<ActionManager> create(Provider<AppScopeResolver> analyticsProviderProvider,
            Provider<WritebackQueue> writeBackQueueProvider,
            Provider<Handler> uiHandlerProvider,
            Provider<LinkManager> urlResolverProvider,
            Provider<EmailSender> emailSenderProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<PermissionManager> permissionManagerProvider,
            Provider<DocumentRepository> documentRepositoryProvider,
            Provider<PerformanceTrackerFacade> analyticsEmitterProvider,
            Provider<ReleaseCodename> chatSessionRepositoryProvider,
            Provider<AlpRepository> alpRepositoryProvider,
            Provider<OfflineRepository> paramRepositoryProvider,
            Provider<DeepLinkParser> appStateManagerProvider,
            Provider<GoOfflineUseCase> redirectionGuardProvider,
            Provider<AnalyticsEventTracker> analyticsSessionProviderProvider,
            Provider<LoadingDialogController> loadingManagerProvider,
            Provider<SnackbarAlertManager> snackbarPresenterProvider,
            Provider<CapabilityChecker> networkMonitorProvider,
            Provider<BackgroundSyncManager> offlineCacheRequesterProvider,
            Provider<OfflineModeController> connectionStateProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<Resources> resourcesProvider,
            Provider<AlertSummaryFormatter> alertFormatterProvider,
            Provider<DeepLinkNavigator> deepLinkRouterProvider,
            Provider<ThemeColors> settingsProviderProvider,
            Provider<ThemeColorsLiveData> snackbarStyleProvider,
            Provider<GeolocationPreferences> locationTrackerProvider,
            Provider<MessageListener> toastMessengerProvider,
            Provider<ParameterDocumentChecker> parameterInputCheckerProvider,
            Provider<OfflineSnackBarPresenter> offlineControllerProvider,
            Provider<ReauthHelper> writeBackStoreProvider,
            Provider<ErrorListener> snackbarMessengerProvider,
            Provider<ImpersonationRepository> sessionManagerProvider,
            Provider<ParameterDocumentViewModel> parameterDocumentLoaderProvider,
            Provider<AppFeedbackManager> notificationHelperProvider,
            Provider<ServiceNowManager> chatRepositoryProvider,
            Provider<DocumentRedirectHandler> redirectionGateProvider) {
        return new ActionManagerMembersInjector(analyticsProviderProvider, writeBackQueueProvider, uiHandlerProvider, urlResolverProvider, emailSenderProvider, intentFactoryProvider, permissionManagerProvider, documentRepositoryProvider, analyticsEmitterProvider, chatSessionRepositoryProvider, alpRepositoryProvider, paramRepositoryProvider, appStateManagerProvider, redirectionGuardProvider, analyticsSessionProviderProvider, loadingManagerProvider, snackbarPresenterProvider, networkMonitorProvider, offlineCacheRequesterProvider, connectionStateProvider, analyticsTrackerProvider, resourcesProvider, alertFormatterProvider, deepLinkRouterProvider, settingsProviderProvider, snackbarStyleProvider, locationTrackerProvider, toastMessengerProvider, parameterInputCheckerProvider, offlineControllerProvider, writeBackStoreProvider, snackbarMessengerProvider, sessionManagerProvider, parameterDocumentLoaderProvider, notificationHelperProvider, chatRepositoryProvider, redirectionGateProvider);
    }

    /**
     * Expects an ActionManager that already exists; each assignment overwrites what the field
     * held, so running this twice on one instance replaces all thirty-seven values. There are no
     * null checks, so a null returned by a provider is stored as is.
     */
    @Override
    public void injectMembers(ActionManager instance) {
        // Passes the provider, not provider.get(), so no AppScopeResolver is obtained during
        // injection.
        injectAnalyticsProvider(instance, analyticsProviderProvider);
        // From here each line calls its provider's get() exactly once, in the listed order. If one
        // throws, the fields above it are already assigned and those below stay untouched. A
        // resolved object stays in its field even if the provider would later return a different
        // one.
        injectWriteBackQueue(instance, writeBackQueueProvider.get());
        injectUiHandler(instance, uiHandlerProvider.get());
        injectUrlResolver(instance, urlResolverProvider.get());
        injectEmailSender(instance, emailSenderProvider.get());
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectPermissionManager(instance, permissionManagerProvider.get());
        injectDocumentRepository(instance, documentRepositoryProvider.get());
        injectAnalyticsEmitter(instance, analyticsEmitterProvider.get());
        injectChatSessionRepository(instance, chatSessionRepositoryProvider.get());
        injectAlpRepository(instance, alpRepositoryProvider.get());
        injectParamRepository(instance, paramRepositoryProvider.get());
        injectAppStateManager(instance, appStateManagerProvider.get());
        injectRedirectionGuard(instance, redirectionGuardProvider.get());
        // The second unresolved provider, passed between resolved ones; its position in the
        // sequence has no effect, because no get() call is made for it.
        injectAnalyticsSessionProvider(instance, analyticsSessionProviderProvider);
        injectLoadingManager(instance, loadingManagerProvider.get());
        injectSnackbarPresenter(instance, snackbarPresenterProvider.get());
        injectNetworkMonitor(instance, networkMonitorProvider.get());
        injectOfflineCacheRequester(instance, offlineCacheRequesterProvider.get());
        injectConnectionState(instance, connectionStateProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectResources(instance, resourcesProvider.get());
        injectAlertFormatter(instance, alertFormatterProvider.get());
        injectDeepLinkRouter(instance, deepLinkRouterProvider.get());
        injectSettingsProvider(instance, settingsProviderProvider.get());
        injectSnackbarStyle(instance, snackbarStyleProvider.get());
        injectLocationTracker(instance, locationTrackerProvider.get());
        injectToastMessenger(instance, toastMessengerProvider.get());
        injectParameterInputChecker(instance, parameterInputCheckerProvider.get());
        injectOfflineController(instance, offlineControllerProvider.get());
        injectWriteBackStore(instance, writeBackStoreProvider.get());
        injectSnackbarMessenger(instance, snackbarMessengerProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        injectParameterDocumentLoader(instance, parameterDocumentLoaderProvider.get());
        injectNotificationHelper(instance, notificationHelperProvider.get());
        injectChatRepository(instance, chatRepositoryProvider.get());
        injectRedirectionGate(instance, redirectionGateProvider.get());
    }

    /**
     * redirectionGuard receives a GoOfflineUseCase.
     */
    public static void injectRedirectionGuard(ActionManager instance, GoOfflineUseCase goOfflineUseCase) {
        // As in every inject method in this class, a single assignment with no null check, so
        // passing null clears the field.
        instance.redirectionGuard = goOfflineUseCase;
    }

    public static void injectParameterDocumentLoader(ActionManager instance, ParameterDocumentViewModel parameterDocumentViewModel) {
        // Whether ActionManager shares this ParameterDocumentViewModel with other holders is
        // decided by the provider that produced it, not here.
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

    public static void injectChatRepository(ActionManager instance, ServiceNowManager serviceNowManager) {
        instance.chatRepository = serviceNowManager;
    }

    public static void injectOfflineController(ActionManager instance, OfflineSnackBarPresenter offlineSnackBarPresenter) {
        instance.offlineController = offlineSnackBarPresenter;
    }

    /**
     * settingsProvider receives ThemeColors, and injectSnackbarStyle below puts
     * ThemeColorsLiveData into snackbarStyle.
     */
    public static void injectSettingsProvider(ActionManager instance, ThemeColors themeColors) {
        instance.settingsProvider = themeColors;
    }

    public static void injectSnackbarStyle(ActionManager instance, ThemeColorsLiveData themeColorsLiveData) {
        instance.snackbarStyle = themeColorsLiveData;
    }

    public static void injectSnackbarMessenger(ActionManager instance, ErrorListener errorListener) {
        instance.snackbarMessenger = errorListener;
    }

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

    public static void injectChatSessionRepository(ActionManager instance, ReleaseCodename releaseCodename) {
        instance.chatSessionRepository = releaseCodename;
    }

    public static void injectAnalyticsProvider(ActionManager instance, Provider<AppScopeResolver> analyticsProvider) {
        // Stores the Provider itself, so the ActionManager field must accept a
        // Provider<AppScopeResolver>, and every later get() goes back to this same provider.
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectAnalyticsSessionProvider(ActionManager instance, Provider<AnalyticsEventTracker> analyticsSessionProvider) {
        // Same pattern as injectAnalyticsProvider, for the AnalyticsEventTracker provider.
        instance.analyticsSessionProvider = analyticsSessionProvider;
    }

    public static void injectAppStateManager(ActionManager instance, DeepLinkParser deepLinkParser) {
        instance.appStateManager = deepLinkParser;
    }

    public static void injectDocumentRepository(ActionManager instance, DocumentRepository documentRepository) {
        instance.documentRepository = documentRepository;
    }

    public static void injectEmailSender(ActionManager instance, EmailSender emailSender) {
        instance.emailSender = emailSender;
    }

    public static void injectNotificationHelper(ActionManager instance, AppFeedbackManager appFeedbackManager) {
        instance.notificationHelper = appFeedbackManager;
    }

    public static void injectRedirectionGate(ActionManager instance, DocumentRedirectHandler documentRedirectHandler) {
        instance.redirectionGate = documentRedirectHandler;
    }

    public static void injectSessionManager(ActionManager instance, ImpersonationRepository impersonationRepository) {
        instance.sessionManager = impersonationRepository;
    }

    public static void injectIntentFactory(ActionManager instance, IntentFactory intentFactory) {
        // IntentFactory is the type IntentFactoryProvider builds; which instance arrives depends
        // on the provider given to this injector.
        instance.intentFactory = intentFactory;
    }

    public static void injectDeepLinkRouter(ActionManager instance, DeepLinkNavigator deepLinkNavigator) {
        instance.deepLinkRouter = deepLinkNavigator;
    }

    public static void injectLocationTracker(ActionManager instance, GeolocationPreferences geolocationPreferences) {
        instance.locationTracker = geolocationPreferences;
    }

    public static void injectUrlResolver(ActionManager instance, LinkManager linkManager) {
        instance.urlResolver = linkManager;
    }

    public static void injectUiHandler(ActionManager instance, Handler handler) {
        // The Handler's Looper, and so the thread its posted work runs on, is fixed by whoever
        // created it; nothing here chooses one.
        instance.uiHandler = handler;
    }

    public static void injectSnackbarPresenter(ActionManager instance, SnackbarAlertManager snackbarAlertManager) {
        instance.snackbarPresenter = snackbarAlertManager;
    }

    public static void injectParameterInputChecker(ActionManager instance, ParameterDocumentChecker parameterDocumentChecker) {
        instance.parameterInputChecker = parameterDocumentChecker;
    }

    public static void injectOfflineCacheRequester(ActionManager instance, BackgroundSyncManager backgroundSyncManager) {
        instance.offlineCacheRequester = backgroundSyncManager;
    }

    public static void injectConnectionState(ActionManager instance, OfflineModeController offlineModeController) {
        instance.connectionState = offlineModeController;
    }

    public static void injectParamRepository(ActionManager instance, OfflineRepository offlineRepository) {
        instance.paramRepository = offlineRepository;
    }

    public static void injectNetworkMonitor(ActionManager instance, CapabilityChecker capabilityChecker) {
        instance.networkMonitor = capabilityChecker;
    }

    public static void injectToastMessenger(ActionManager instance, MessageListener messageListener) {
        instance.toastMessenger = messageListener;
    }

    public static void injectWriteBackQueue(ActionManager instance, WritebackQueue writeBackQueue) {
        // The WritebackQueue goes to writeBackQueue, while the ReauthHelper from
        // injectWriteBackStore goes to writeBackStore.
        instance.writeBackQueue = writeBackQueue;
    }
}
