package app.document.fragment;

import android.app.Application;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;
import attachment.CapabilityChecker;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import app.document.model.FullDocumentRepository;
import app.errors.ErrorHandler;
import app.event.NetworkMonitor;
import app.eventactions.EventActionFactory;
import app.images.ImageLoader;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;
import app.misalio.DocumentRulesProcessor;
import app.visualization.OfflineSnackbarBuilder;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.UrlLinkHandler;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import jaldanix.AttachmentOptionsController;

import gv.a;

import java.io.File;

import tt.e;

/**
 * Builds a new FormScreenViewModel on each get(): constructor arguments first, then eight members
 * set through AttachmentUploadViewModel_MembersInjector. Several field names don't match their
 * types (logger holds the DocumentRulesProcessor, eventBus the FileVault), so go by the declared
 * type.
 */
public final class DocumentViewModelFactory implements e<FormScreenViewModel> {
    private final a<Application> application;

    private final a<DocumentRepository> documentRepository;

    private final a<ServiceNowManager> sessionProvider;

    private final a<OfflineModeController> accountProvider;

    private final a<UrlLinkHandler> preferences;

    private final a<AnalyticsEventTracker> analyticsTracker;

    private final a<ServerPropertiesPreferences> propertiesStore;

    private final a<ChartReportRepository> contextHelper;

    private final a<FavoritesManager> dispatcherProvider;

    private final a<OfflineSnackbarBuilder> coroutineScope;

    private final a<EmptyStateCache> settingsProvider;

    private final a<DocumentRulesProcessor> logger;

    private final a<ImageLoader> imageLoader;

    private final a<NetworkMonitor> networkMonitor;

    private final a<CapabilityChecker> resourceProvider;

    private final a<EventActionFactory> stringProvider;

    private final a<FullDocumentRepository> featureFlags;

    private final a<TemplateDimensionCalculator> dimensionCalculator;

    private final a<ErrorHandler> errorHandler;

    private final a<File> cacheDir;

    private final a<AttachmentOptionsController> templateCache;

    private final a<FileVault> eventBus;

    private final a<AttachmentUploader> downloader;

    /**
     * This is a second OfflineModeController source besides accountProvider. This one goes to
     * setNetworkMonitor, the other to the constructor, and swapping them changes which instance
     * each part receives.
     */
    private final a<OfflineModeController> configProvider;

    private final a<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel> activityStreamFactory;

    /**
     * This is a second ServiceNowManager source besides sessionProvider. This one is set as a
     * member after construction, while sessionProvider goes to the constructor.
     */
    private final a<ServiceNowManager> userSession;

    /**
     * Every argument is stored as given, with no null check. The order must stay in step with
     * create() and with get().
     */
    public DocumentViewModelFactory(a<Application> application,
            a<DocumentRepository> documentRepository,
            a<ServiceNowManager> sessionProvider,
            a<OfflineModeController> accountProvider, a<UrlLinkHandler> preferences,
            a<AnalyticsEventTracker> analyticsTracker,
            a<ServerPropertiesPreferences> propertiesStore,
            a<ChartReportRepository> contextHelper,
            a<FavoritesManager> dispatcherProvider,
            a<OfflineSnackbarBuilder> coroutineScope,
            a<EmptyStateCache> settingsProvider, a<DocumentRulesProcessor> logger,
            a<ImageLoader> imageLoader, a<NetworkMonitor> networkMonitor,
            a<CapabilityChecker> resourceProvider,
            a<EventActionFactory> stringProvider,
            a<FullDocumentRepository> featureFlags,
            a<TemplateDimensionCalculator> dimensionCalculator,
            a<ErrorHandler> errorHandler, a<File> cacheDir,
            a<AttachmentOptionsController> templateCache, a<FileVault> eventBus,
            a<AttachmentUploader> downloader,
            a<OfflineModeController> configProvider,
            a<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel> activityStreamFactory,
            a<ServiceNowManager> userSession) {
        this.application = application;
        this.documentRepository = documentRepository;
        this.sessionProvider = sessionProvider;
        this.accountProvider = accountProvider;
        this.preferences = preferences;
        this.analyticsTracker = analyticsTracker;
        this.propertiesStore = propertiesStore;
        this.contextHelper = contextHelper;
        this.dispatcherProvider = dispatcherProvider;
        this.coroutineScope = coroutineScope;
        this.settingsProvider = settingsProvider;
        this.logger = logger;
        this.imageLoader = imageLoader;
        this.networkMonitor = networkMonitor;
        this.resourceProvider = resourceProvider;
        this.stringProvider = stringProvider;
        this.featureFlags = featureFlags;
        this.dimensionCalculator = dimensionCalculator;
        this.errorHandler = errorHandler;
        this.cacheDir = cacheDir;
        this.templateCache = templateCache;
        this.eventBus = eventBus;
        this.downloader = downloader;
        this.configProvider = configProvider;
        this.activityStreamFactory = activityStreamFactory;
        this.userSession = userSession;
    }

    /**
     * Mirrors the constructor one-to-one. Several arguments share a type, so their position is the
     * only thing that ties a value to its field.
     */
    public static DocumentViewModelFactory create(a<Application> application,
            a<DocumentRepository> documentRepository,
            a<ServiceNowManager> sessionProvider,
            a<OfflineModeController> accountProvider, a<UrlLinkHandler> preferences,
            a<AnalyticsEventTracker> analyticsTracker,
            a<ServerPropertiesPreferences> propertiesStore,
            a<ChartReportRepository> contextHelper,
            a<FavoritesManager> dispatcherProvider,
            a<OfflineSnackbarBuilder> coroutineScope,
            a<EmptyStateCache> settingsProvider, a<DocumentRulesProcessor> logger,
            a<ImageLoader> imageLoader, a<NetworkMonitor> networkMonitor,
            a<CapabilityChecker> resourceProvider,
            a<EventActionFactory> stringProvider,
            a<FullDocumentRepository> featureFlags,
            a<TemplateDimensionCalculator> dimensionCalculator,
            a<ErrorHandler> errorHandler, a<File> cacheDir,
            a<AttachmentOptionsController> templateCache, a<FileVault> eventBus,
            a<AttachmentUploader> downloader,
            a<OfflineModeController> configProvider,
            a<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel> activityStreamFactory,
            a<ServiceNowManager> userSession) {
        return new DocumentViewModelFactory(application, documentRepository, sessionProvider, accountProvider, preferences, analyticsTracker, propertiesStore, contextHelper, dispatcherProvider, coroutineScope, settingsProvider, logger, imageLoader, networkMonitor, resourceProvider, stringProvider, featureFlags, dimensionCalculator, errorHandler, cacheDir, templateCache, eventBus, downloader, configProvider, activityStreamFactory, userSession);
    }

    /**
     * This path only runs the constructor, so none of the eight members set in get() are present.
     * A caller using it directly must inject them itself. analyticsTracker, propertiesStore and
     * settingsProvider stay wrapped and reach the view model unresolved.
     */
    public static FormScreenViewModel createViewModel(Application application,
            DocumentRepository documentRepository, ServiceNowManager sessionProvider,
            OfflineModeController accountProvider, UrlLinkHandler preferences,
            a<AnalyticsEventTracker> analyticsTracker,
            a<ServerPropertiesPreferences> propertiesStore,
            ChartReportRepository contextHelper, FavoritesManager dispatcherProvider,
            OfflineSnackbarBuilder coroutineScope, a<EmptyStateCache> settingsProvider,
            DocumentRulesProcessor logger, ImageLoader imageLoader, NetworkMonitor networkMonitor,
            CapabilityChecker resourceProvider, EventActionFactory stringProvider,
            FullDocumentRepository featureFlags, TemplateDimensionCalculator dimensionCalculator) {
        return new FormScreenViewModel(application, documentRepository, sessionProvider, accountProvider, preferences, analyticsTracker, propertiesStore, contextHelper, dispatcherProvider, coroutineScope, settingsProvider, logger, imageLoader, networkMonitor, resourceProvider, stringProvider, featureFlags, dimensionCalculator);
    }

    @Override
    public FormScreenViewModel get() {
        // get() is called on every wrapper except analyticsTracker, propertiesStore and
        // settingsProvider, which pass through as they are.
        FormScreenViewModel result = createViewModel(application.get(), documentRepository.get(), sessionProvider.get(), accountProvider.get(), preferences.get(), analyticsTracker, propertiesStore, contextHelper.get(), dispatcherProvider.get(), coroutineScope.get(), settingsProvider, logger.get(), imageLoader.get(), networkMonitor.get(), resourceProvider.get(), stringProvider.get(), featureFlags.get(), dimensionCalculator.get());
        // These members are set only after construction, so they are not yet in place while
        // FormScreenViewModel's constructor runs. Setter names follow the target members, not the
        // argument types: setDownloader takes the ErrorHandler and setNetworkMonitor takes an
        // OfflineModeController.
        AttachmentUploadViewModel_MembersInjector.setDownloader(result, errorHandler.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(result, cacheDir.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(result, templateCache.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(result, eventBus.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(result, downloader.get());
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(result, configProvider.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(result, activityStreamFactory.get());
        AttachmentUploadViewModel_MembersInjector.setUserSession(result, userSession.get());
        return result;
    }
}
