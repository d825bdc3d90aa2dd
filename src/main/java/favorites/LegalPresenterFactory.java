/*
 * Dagger factory that assembles a FavoritesViewModel in two stages from 25 providers. get first
 * calls newInstance with the 17 constructor arguments. Most of those are resolved, but the
 * providers for server properties, analytics, empty-state cache and theme colors are passed
 * through unresolved for the view model to query later. It then resolves the remaining 8 providers
 * and writes them through the AttachmentUploadViewModel_MembersInjector setters. create and the
 * constructor only store providers; nothing is resolved until get.
 */
package favorites;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.utils.LinkManager;

import app.attachment.AttachmentUploader;
import app.attachment.AttachmentUploadViewModel_MembersInjector;

import app.storage.FileVault;

import java.io.File;

import dagger.internal.Factory;

import app.injection3.PerformanceTrackerFacade;

import app.servicenow.ServiceNowManager;

import app.document.model.FavoritesManager;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;

import attachment.CapabilityChecker;

import app.resources2.OfflineModeController;

public final class LegalPresenterFactory implements Factory<FavoritesViewModel> {
    /**
     * Fields fall in two groups: the first 17 feed the constructor through newInstance, and those
     * from linkResolver on feed the setters in get.
     */
    private final javax.inject.Provider<Application> application;

    private final javax.inject.Provider<DocumentRepository> documentRepository;

    /**
     * Same type as configProvider. This one goes to the constructor and configProvider goes to
     * setUserSession. Each is resolved separately, so they are the same object only if the binding
     * is scoped.
     */
    private final javax.inject.Provider<ServiceNowManager> cloudConfig;

    /**
     * Same type as userProvider. This one is a constructor argument and userProvider is passed to
     * setNetworkMonitor, each resolved separately.
     */
    private final javax.inject.Provider<app.resources2.OfflineModeController> accountProvider;

    private final javax.inject.Provider<LinkManager> sessionStore;

    /**
     * Handed to the view model as a provider, not an instance, so preferences are read only when
     * the view model calls get.
     */
    private final javax.inject.Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> propertiesProvider;

    private final javax.inject.Provider<PerformanceTrackerFacade> userSettings;

    private final javax.inject.Provider<ChartReportRepository> syncService;

    private final javax.inject.Provider<FavoritesManager> fileSyncService;

    /**
     * Passed through as a provider like propertiesProvider, so no tracker is created while the
     * view model is built.
     */
    private final javax.inject.Provider<com.zennetec.sdk.analytics.AnalyticsEventTracker> analyticsTracker;

    /**
     * Passed through as a provider, so the cache is fetched only when the view model asks for it.
     */
    private final javax.inject.Provider<EmptyStateCache> contentService;

    private final javax.inject.Provider<refresh.ClientRefreshManager> downloadManager;

    private final javax.inject.Provider<app.event.RefreshOmissionAdmission> cacheManager;

    private final javax.inject.Provider<CapabilityChecker> localStore;

    /**
     * Passed to the constructor as a provider, so the view model can fetch theme colors on demand
     * instead of holding one value.
     */
    private final javax.inject.Provider<theme.ThemeColors> networkMonitor;

    private final javax.inject.Provider<RepositoryFacade> repositoryFacade;

    private final javax.inject.Provider<app.eventactions.EventActionFactory> pdfRenderer;

    private final javax.inject.Provider<download.Downloader> linkResolver;

    /**
     * Provides the File that becomes the download directory through setDownloadDirectory.
     */
    private final javax.inject.Provider<File> assetFile;

    private final javax.inject.Provider<jaldanix.AttachmentOptionsController> preferenceStore;

    private final javax.inject.Provider<FileVault> navigator;

    private final javax.inject.Provider<AttachmentUploader> eventLogger;

    private final javax.inject.Provider<app.resources2.OfflineModeController> userProvider;

    private final javax.inject.Provider<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel> activityStreamFactory;

    private final javax.inject.Provider<ServiceNowManager> configProvider;

    /**
     * Only stores all 25 providers in the same order as the parameters; no provider is called
     * here.
     */
    public LegalPresenterFactory(javax.inject.Provider<Application> application,
                                 javax.inject.Provider<DocumentRepository> documentRepository, javax.inject.Provider<ServiceNowManager> cloudConfig,
                                 javax.inject.Provider<app.resources2.OfflineModeController> accountProvider,
                                 javax.inject.Provider<LinkManager> sessionStore,
                                 javax.inject.Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> propertiesProvider,
                                 javax.inject.Provider<PerformanceTrackerFacade> userSettings,
                                 javax.inject.Provider<ChartReportRepository> syncService,
                                 javax.inject.Provider<FavoritesManager> fileSyncService,
                                 javax.inject.Provider<com.zennetec.sdk.analytics.AnalyticsEventTracker> analyticsTracker,
                                 javax.inject.Provider<EmptyStateCache> contentService, javax.inject.Provider<refresh.ClientRefreshManager> downloadManager,
                                 javax.inject.Provider<app.event.RefreshOmissionAdmission> cacheManager,
                                 javax.inject.Provider<CapabilityChecker> localStore,
                                 javax.inject.Provider<theme.ThemeColors> networkMonitor,
                                 javax.inject.Provider<RepositoryFacade> repositoryFacade,
                                 javax.inject.Provider<app.eventactions.EventActionFactory> pdfRenderer,
                                 javax.inject.Provider<download.Downloader> linkResolver, javax.inject.Provider<File> assetFile,
                                 javax.inject.Provider<jaldanix.AttachmentOptionsController> preferenceStore,
                                 javax.inject.Provider<FileVault> navigator,
                                 javax.inject.Provider<AttachmentUploader> eventLogger,
                                 javax.inject.Provider<app.resources2.OfflineModeController> userProvider,
                                 javax.inject.Provider<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel> activityStreamFactory,
                                 javax.inject.Provider<ServiceNowManager> configProvider) {
        this.application = application;
        this.documentRepository = documentRepository;
        this.cloudConfig = cloudConfig;
        this.accountProvider = accountProvider;
        this.sessionStore = sessionStore;
        this.propertiesProvider = propertiesProvider;
        this.userSettings = userSettings;
        this.syncService = syncService;
        this.fileSyncService = fileSyncService;
        this.analyticsTracker = analyticsTracker;
        this.contentService = contentService;
        this.downloadManager = downloadManager;
        this.cacheManager = cacheManager;
        this.localStore = localStore;
        this.networkMonitor = networkMonitor;
        this.repositoryFacade = repositoryFacade;
        this.pdfRenderer = pdfRenderer;
        this.linkResolver = linkResolver;
        this.assetFile = assetFile;
        this.preferenceStore = preferenceStore;
        this.navigator = navigator;
        this.eventLogger = eventLogger;
        this.userProvider = userProvider;
        this.activityStreamFactory = activityStreamFactory;
        this.configProvider = configProvider;
    }

    /**
     * Static entry point that only forwards to the constructor; the argument order must match the
     * constructor exactly.
     */
    public static LegalPresenterFactory create(javax.inject.Provider<Application> application,
                                               javax.inject.Provider<DocumentRepository> documentRepository,
                                               javax.inject.Provider<ServiceNowManager> cloudConfig,
                                               javax.inject.Provider<app.resources2.OfflineModeController> accountProvider,
                                               javax.inject.Provider<LinkManager> sessionStore,
                                               javax.inject.Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> propertiesProvider,
                                               javax.inject.Provider<PerformanceTrackerFacade> userSettings,
                                               javax.inject.Provider<ChartReportRepository> syncService,
                                               javax.inject.Provider<FavoritesManager> fileSyncService,
                                               javax.inject.Provider<com.zennetec.sdk.analytics.AnalyticsEventTracker> analyticsTracker,
                                               javax.inject.Provider<EmptyStateCache> contentService,
                                               javax.inject.Provider<refresh.ClientRefreshManager> downloadManager,
                                               javax.inject.Provider<app.event.RefreshOmissionAdmission> cacheManager,
                                               javax.inject.Provider<CapabilityChecker> localStore,
                                               javax.inject.Provider<theme.ThemeColors> networkMonitor,
                                               javax.inject.Provider<RepositoryFacade> repositoryFacade,
                                               javax.inject.Provider<app.eventactions.EventActionFactory> pdfRenderer,
                                               javax.inject.Provider<download.Downloader> linkResolver,
                                               javax.inject.Provider<File> assetFile,
                                               javax.inject.Provider<jaldanix.AttachmentOptionsController> preferenceStore,
                                               javax.inject.Provider<FileVault> navigator,
                                               javax.inject.Provider<AttachmentUploader> eventLogger,
                                               javax.inject.Provider<app.resources2.OfflineModeController> userProvider,
                                               javax.inject.Provider<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel> activityStreamFactory,
                                               javax.inject.Provider<ServiceNowManager> configProvider) {
        return new LegalPresenterFactory(application, documentRepository, cloudConfig, accountProvider, sessionStore, propertiesProvider, userSettings, syncService, fileSyncService, analyticsTracker, contentService, downloadManager, cacheManager, localStore, networkMonitor, repositoryFacade, pdfRenderer, linkResolver, assetFile, preferenceStore, navigator, eventLogger, userProvider, activityStreamFactory, configProvider);
    }

    /**
     * Takes only the 17 constructor arguments, already resolved except for the four provider-typed
     * ones. A view model built by calling this directly has none of the 8 setter-injected fields
     * that get adds afterwards.
     */
    public static FavoritesViewModel newInstance(Application application,
                                                 DocumentRepository documentRepository, ServiceNowManager cloudConfig,
                                                 app.resources2.OfflineModeController accountProvider, LinkManager sessionStore,
                                                 javax.inject.Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> propertiesProvider,
                                                 PerformanceTrackerFacade userSettings, ChartReportRepository syncService,
                                                 FavoritesManager fileSyncService,
                                                 javax.inject.Provider<com.zennetec.sdk.analytics.AnalyticsEventTracker> analyticsTracker,
                                                 javax.inject.Provider<EmptyStateCache> contentService, refresh.ClientRefreshManager downloadManager,
                                                 app.event.RefreshOmissionAdmission cacheManager, CapabilityChecker localStore,
                                                 javax.inject.Provider<theme.ThemeColors> networkMonitor,
                                                 RepositoryFacade repositoryFacade,
                                                 app.eventactions.EventActionFactory pdfRenderer) {
        return new FavoritesViewModel(application, documentRepository, cloudConfig, accountProvider, sessionStore, propertiesProvider, userSettings, syncService, fileSyncService, analyticsTracker, contentService, downloadManager, cacheManager, localStore, networkMonitor, repositoryFacade, pdfRenderer);
    }

    /**
     * Each call builds a new view model and calls every resolved provider once, so unscoped
     * bindings yield fresh dependencies per instance.
     */
    @Override
    public FavoritesViewModel get() {
        // Four providers are passed as-is here rather than resolved: propertiesProvider,
        // analyticsTracker, contentService and networkMonitor.
        FavoritesViewModel instance = newInstance(application.get(), documentRepository.get(), cloudConfig.get(), accountProvider.get(), sessionStore.get(), propertiesProvider, userSettings.get(), syncService.get(), fileSyncService.get(), analyticsTracker, contentService, downloadManager.get(), cacheManager.get(), localStore.get(), networkMonitor, repositoryFacade.get(), pdfRenderer.get());
        // Member injection starts only after the constructor finishes, so these fields are still
        // unset while the constructor runs.
        AttachmentUploadViewModel_MembersInjector.setDownloader(instance, linkResolver.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, assetFile.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, preferenceStore.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, navigator.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, eventLogger.get());
        // userProvider supplies an OfflineModeController, the same type as accountProvider, but is
        // stored through the network monitor setter.
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, userProvider.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, activityStreamFactory.get());
        // configProvider supplies a ServiceNowManager, the same type as cloudConfig. It is
        // resolved again here and stored through the user session setter.
        AttachmentUploadViewModel_MembersInjector.setUserSession(instance, configProvider.get());
        return instance;
    }
}
