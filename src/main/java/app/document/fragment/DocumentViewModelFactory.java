/*
 * Builds a FormScreenViewModel in two stages from 26 injected providers. get() first resolves 18
 * dependencies and passes them through createViewModel to the view model's constructor. It then
 * fills eight more members through the static setters of
 * AttachmentUploadViewModel_MembersInjector. Three constructor arguments (analyticsTracker,
 * propertiesStore and settingsProvider) are forwarded as Provider objects, so the view model
 * resolves them itself. Every get() call constructs a new view model, and createViewModel can be
 * used directly by a caller that already holds the resolved values.
 */
package app.document.fragment;

import android.app.Application;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;
import attachment.CapabilityChecker;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import app.document.model.FullDocumentRepository;
import download.Downloader;
import app.event.RefreshOmissionAdmission;
import app.eventactions.EventActionFactory;
import refresh.ClientRefreshManager;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;
import app.misalio.DocumentRulesProcessor;
import app.visualization.OfflineSnackbarBuilder;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import jaldanix.AttachmentOptionsController;

import javax.inject.Provider;

import java.io.File;

import dagger.internal.Factory;

/**
 * Stores providers only; no dependency is resolved until get() is called.
 */
public final class DocumentViewModelFactory implements Factory<FormScreenViewModel> {
    private final Provider<Application> application;

    private final Provider<DocumentRepository> documentRepository;

    /**
     * One of two ServiceNowManager providers: this one feeds the constructor, while userSession
     * feeds setUserSession.
     */
    private final Provider<ServiceNowManager> sessionProvider;

    /**
     * One of two OfflineModeController providers: this one feeds the constructor, while
     * configProvider feeds setNetworkMonitor.
     */
    private final Provider<OfflineModeController> accountProvider;

    private final Provider<LinkManager> preferences;

    /**
     * Never resolved in this class; the Provider itself is handed to the view model.
     */
    private final Provider<AnalyticsEventTracker> analyticsTracker;

    /**
     * Forwarded unresolved, like analyticsTracker.
     */
    private final Provider<ServerPropertiesPreferences> propertiesStore;

    private final Provider<ChartReportRepository> contextHelper;

    private final Provider<FavoritesManager> dispatcherProvider;

    private final Provider<OfflineSnackbarBuilder> coroutineScope;

    /**
     * Forwarded unresolved as well, making it the third Provider argument of createViewModel.
     */
    private final Provider<EmptyStateCache> settingsProvider;

    private final Provider<DocumentRulesProcessor> logger;

    private final Provider<ClientRefreshManager> imageLoader;

    private final Provider<RefreshOmissionAdmission> networkMonitor;

    private final Provider<CapabilityChecker> resourceProvider;

    private final Provider<EventActionFactory> stringProvider;

    private final Provider<FullDocumentRepository> featureFlags;

    /**
     * Last constructor argument; the calculator turns dp sizes into pixel sizes fitted to screen
     * columns.
     */
    private final Provider<TemplateDimensionCalculator> dimensionCalculator;

    /**
     * Supplies the Downloader passed to setDownloader after construction.
     */
    private final Provider<Downloader> errorHandler;

    /**
     * Supplies the File passed to setDownloadDirectory.
     */
    private final Provider<File> cacheDir;

    /**
     * Supplies the AttachmentOptionsController passed to setSessionHandler.
     */
    private final Provider<AttachmentOptionsController> templateCache;

    /**
     * Supplies the FileVault passed to setAttachmentRepository.
     */
    private final Provider<FileVault> eventBus;

    /**
     * Supplies the AttachmentUploader passed to setUploadTaskManager.
     */
    private final Provider<AttachmentUploader> downloader;

    private final Provider<OfflineModeController> configProvider;

    /**
     * Supplies the activity stream UploadViewModel passed to setActivityStreamManager.
     */
    private final Provider<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel> activityStreamFactory;

    private final Provider<ServiceNowManager> userSession;

    /**
     * The first eighteen parameters feed the constructor in this order and the last eight feed the
     * post-construction setters.
     */
    public DocumentViewModelFactory(Provider<Application> application,
            Provider<DocumentRepository> documentRepository,
            Provider<ServiceNowManager> sessionProvider,
            Provider<OfflineModeController> accountProvider, Provider<LinkManager> preferences,
            Provider<AnalyticsEventTracker> analyticsTracker,
            Provider<ServerPropertiesPreferences> propertiesStore,
            Provider<ChartReportRepository> contextHelper,
            Provider<FavoritesManager> dispatcherProvider,
            Provider<OfflineSnackbarBuilder> coroutineScope,
            Provider<EmptyStateCache> settingsProvider, Provider<DocumentRulesProcessor> logger,
            Provider<ClientRefreshManager> imageLoader, Provider<RefreshOmissionAdmission> networkMonitor,
            Provider<CapabilityChecker> resourceProvider,
            Provider<EventActionFactory> stringProvider,
            Provider<FullDocumentRepository> featureFlags,
            Provider<TemplateDimensionCalculator> dimensionCalculator,
            Provider<Downloader> errorHandler, Provider<File> cacheDir,
            Provider<AttachmentOptionsController> templateCache, Provider<FileVault> eventBus,
            Provider<AttachmentUploader> downloader,
            Provider<OfflineModeController> configProvider,
            Provider<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel> activityStreamFactory,
            Provider<ServiceNowManager> userSession) {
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
     * Argument order must match the constructor exactly. Several parameters share a type (two
     * ServiceNowManager and two OfflineModeController providers), so a swapped pair would still
     * compile but wire the wrong instance into the view model.
     */
    public static DocumentViewModelFactory create(Provider<Application> application,
            Provider<DocumentRepository> documentRepository,
            Provider<ServiceNowManager> sessionProvider,
            Provider<OfflineModeController> accountProvider, Provider<LinkManager> preferences,
            Provider<AnalyticsEventTracker> analyticsTracker,
            Provider<ServerPropertiesPreferences> propertiesStore,
            Provider<ChartReportRepository> contextHelper,
            Provider<FavoritesManager> dispatcherProvider,
            Provider<OfflineSnackbarBuilder> coroutineScope,
            Provider<EmptyStateCache> settingsProvider, Provider<DocumentRulesProcessor> logger,
            Provider<ClientRefreshManager> imageLoader, Provider<RefreshOmissionAdmission> networkMonitor,
            Provider<CapabilityChecker> resourceProvider,
            Provider<EventActionFactory> stringProvider,
            Provider<FullDocumentRepository> featureFlags,
            Provider<TemplateDimensionCalculator> dimensionCalculator,
            Provider<Downloader> errorHandler, Provider<File> cacheDir,
            Provider<AttachmentOptionsController> templateCache, Provider<FileVault> eventBus,
            Provider<AttachmentUploader> downloader,
            Provider<OfflineModeController> configProvider,
            Provider<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel> activityStreamFactory,
            Provider<ServiceNowManager> userSession) {
        return new DocumentViewModelFactory(application, documentRepository, sessionProvider, accountProvider, preferences, analyticsTracker, propertiesStore, contextHelper, dispatcherProvider, coroutineScope, settingsProvider, logger, imageLoader, networkMonitor, resourceProvider, stringProvider, featureFlags, dimensionCalculator, errorHandler, cacheDir, templateCache, eventBus, downloader, configProvider, activityStreamFactory, userSession);
    }

    /**
     * Forwards all eighteen arguments, in the same order, to the FormScreenViewModel constructor.
     * It sets none of the eight members that get() adds afterwards, so a caller using this method
     * alone must supply those members itself.
     */
    public static FormScreenViewModel createViewModel(Application application,
            DocumentRepository documentRepository, ServiceNowManager sessionProvider,
            OfflineModeController accountProvider, LinkManager preferences,
            Provider<AnalyticsEventTracker> analyticsTracker,
            Provider<ServerPropertiesPreferences> propertiesStore,
            ChartReportRepository contextHelper, FavoritesManager dispatcherProvider,
            OfflineSnackbarBuilder coroutineScope, Provider<EmptyStateCache> settingsProvider,
            DocumentRulesProcessor logger, ClientRefreshManager imageLoader, RefreshOmissionAdmission networkMonitor,
            CapabilityChecker resourceProvider, EventActionFactory stringProvider,
            FullDocumentRepository featureFlags, TemplateDimensionCalculator dimensionCalculator) {
        return new FormScreenViewModel(application, documentRepository, sessionProvider, accountProvider, preferences, analyticsTracker, propertiesStore, contextHelper, dispatcherProvider, coroutineScope, settingsProvider, logger, imageLoader, networkMonitor, resourceProvider, stringProvider, featureFlags, dimensionCalculator);
    }

    @Override
    public FormScreenViewModel get() {
        // Resolves each constructor dependency in argument order, except analyticsTracker,
        // propertiesStore and settingsProvider, which are passed as providers.
        FormScreenViewModel result = createViewModel(application.get(), documentRepository.get(), sessionProvider.get(), accountProvider.get(), preferences.get(), analyticsTracker, propertiesStore, contextHelper.get(), dispatcherProvider.get(), coroutineScope.get(), settingsProvider, logger.get(), imageLoader.get(), networkMonitor.get(), resourceProvider.get(), stringProvider.get(), featureFlags.get(), dimensionCalculator.get());
        // These members are set only after construction, so they are not yet in place while
        // FormScreenViewModel's constructor runs. Setter names follow the target members, not the
        // argument types: setDownloader takes the Downloader and setNetworkMonitor takes an
        // OfflineModeController.
        AttachmentUploadViewModel_MembersInjector.setDownloader(result, errorHandler.get());
        // The File from cacheDir becomes the view model's download directory.
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(result, cacheDir.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(result, templateCache.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(result, eventBus.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(result, downloader.get());
        // configProvider, not accountProvider, supplies this OfflineModeController, so the two can
        // be bound differently.
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(result, configProvider.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(result, activityStreamFactory.get());
        AttachmentUploadViewModel_MembersInjector.setUserSession(result, userSession.get());
        // The view model is returned only after all eight setters have run, so a caller of get()
        // receives it fully populated.
        return result;
    }
}
