package favorites;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.utils.LinkManager;

import app.attachment.AttachmentUploader;
import app.attachment.AttachmentUploadViewModel_MembersInjector;

import app.storage.FileVault;

import java.io.File;

import tt.e;

import app.injection3.PerformanceTrackerFacade;

import app.servicenow.ServiceNowManager;

import app.document.model.FavoritesManager;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;

import attachment.CapabilityChecker;

import app.resources2.OfflineModeController;

/**
 * Builds a FavoritesViewModel from 25 gv.a fields. Seventeen of them go to the constructor through
 * newInstance. The last eight are handed over afterwards through
 * AttachmentUploadViewModel_MembersInjector, so the constructor never sees them.
 */
public final class LegalPresenterFactory implements e<FavoritesViewModel> {
    /**
     * Fields, constructor parameters and create parameters share one order. Names do not follow
     * the held types, so match by type and position when editing.
     */
    private final gv.a<Application> application;

    private final gv.a<DocumentRepository> documentRepository;

    /**
     * Same type as configProvider, so the compiler cannot catch a swap between the two.
     */
    private final gv.a<ServiceNowManager> cloudConfig;

    /**
     * Same type as userProvider. Swapping the two still compiles, and a mix-up only shows at run
     * time.
     */
    private final gv.a<app.resources2.OfflineModeController> accountProvider;

    private final gv.a<LinkManager> sessionStore;

    private final gv.a<com.zennetec.sdk.properties.ServerPropertiesPreferences> propertiesProvider;

    private final gv.a<PerformanceTrackerFacade> userSettings;

    private final gv.a<ChartReportRepository> syncService;

    private final gv.a<FavoritesManager> fileSyncService;

    private final gv.a<com.zennetec.sdk.analytics.AnalyticsEventTracker> analyticsTracker;

    private final gv.a<EmptyStateCache> contentService;

    private final gv.a<downloads.DownloadManager> downloadManager;

    private final gv.a<cache.CacheManager> cacheManager;

    private final gv.a<CapabilityChecker> localStore;

    private final gv.a<theme.ThemeColors> networkMonitor;

    private final gv.a<RepositoryFacade> repositoryFacade;

    private final gv.a<app.eventactions.EventActionFactory> pdfRenderer;

    private final gv.a<links.LinkResolver> linkResolver;

    private final gv.a<File> assetFile;

    private final gv.a<jaldanix.AttachmentOptionsController> preferenceStore;

    private final gv.a<FileVault> navigator;

    private final gv.a<AttachmentUploader> eventLogger;

    private final gv.a<app.resources2.OfflineModeController> userProvider;

    private final gv.a<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel> activityStreamFactory;

    private final gv.a<ServiceNowManager> configProvider;

    /**
     * Stores the handles only. None of them is read until get() runs.
     */
    public LegalPresenterFactory(gv.a<Application> application,
                                 gv.a<DocumentRepository> documentRepository, gv.a<ServiceNowManager> cloudConfig,
                                 gv.a<app.resources2.OfflineModeController> accountProvider,
                                 gv.a<LinkManager> sessionStore,
                                 gv.a<com.zennetec.sdk.properties.ServerPropertiesPreferences> propertiesProvider,
                                 gv.a<PerformanceTrackerFacade> userSettings,
                                 gv.a<ChartReportRepository> syncService,
                                 gv.a<FavoritesManager> fileSyncService,
                                 gv.a<com.zennetec.sdk.analytics.AnalyticsEventTracker> analyticsTracker,
                                 gv.a<EmptyStateCache> contentService, gv.a<downloads.DownloadManager> downloadManager,
                                 gv.a<cache.CacheManager> cacheManager,
                                 gv.a<CapabilityChecker> localStore,
                                 gv.a<theme.ThemeColors> networkMonitor,
                                 gv.a<RepositoryFacade> repositoryFacade,
                                 gv.a<app.eventactions.EventActionFactory> pdfRenderer,
                                 gv.a<links.LinkResolver> linkResolver, gv.a<File> assetFile,
                                 gv.a<jaldanix.AttachmentOptionsController> preferenceStore,
                                 gv.a<FileVault> navigator,
                                 gv.a<AttachmentUploader> eventLogger,
                                 gv.a<app.resources2.OfflineModeController> userProvider,
                                 gv.a<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel> activityStreamFactory,
                                 gv.a<ServiceNowManager> configProvider) {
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
     * Static entry point equivalent to the constructor, with the same parameter order.
     */
    public static LegalPresenterFactory create(gv.a<Application> application,
                                               gv.a<DocumentRepository> documentRepository,
                                               gv.a<ServiceNowManager> cloudConfig,
                                               gv.a<app.resources2.OfflineModeController> accountProvider,
                                               gv.a<LinkManager> sessionStore,
                                               gv.a<com.zennetec.sdk.properties.ServerPropertiesPreferences> propertiesProvider,
                                               gv.a<PerformanceTrackerFacade> userSettings,
                                               gv.a<ChartReportRepository> syncService,
                                               gv.a<FavoritesManager> fileSyncService,
                                               gv.a<com.zennetec.sdk.analytics.AnalyticsEventTracker> analyticsTracker,
                                               gv.a<EmptyStateCache> contentService,
                                               gv.a<downloads.DownloadManager> downloadManager,
                                               gv.a<cache.CacheManager> cacheManager,
                                               gv.a<CapabilityChecker> localStore,
                                               gv.a<theme.ThemeColors> networkMonitor,
                                               gv.a<RepositoryFacade> repositoryFacade,
                                               gv.a<app.eventactions.EventActionFactory> pdfRenderer,
                                               gv.a<links.LinkResolver> linkResolver,
                                               gv.a<File> assetFile,
                                               gv.a<jaldanix.AttachmentOptionsController> preferenceStore,
                                               gv.a<FileVault> navigator,
                                               gv.a<AttachmentUploader> eventLogger,
                                               gv.a<app.resources2.OfflineModeController> userProvider,
                                               gv.a<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel> activityStreamFactory,
                                               gv.a<ServiceNowManager> configProvider) {
        return new LegalPresenterFactory(application, documentRepository, cloudConfig, accountProvider, sessionStore, propertiesProvider, userSettings, syncService, fileSyncService, analyticsTracker, contentService, downloadManager, cacheManager, localStore, networkMonitor, repositoryFacade, pdfRenderer, linkResolver, assetFile, preferenceStore, navigator, eventLogger, userProvider, activityStreamFactory, configProvider);
    }

    /**
     * Four parameters (propertiesProvider, analyticsTracker, contentService and networkMonitor)
     * are taken as gv.a handles rather than values. They are passed to FavoritesViewModel
     * unresolved. The other thirteen arrive already obtained.
     */
    public static FavoritesViewModel newInstance(Application application,
                                                 DocumentRepository documentRepository, ServiceNowManager cloudConfig,
                                                 app.resources2.OfflineModeController accountProvider, LinkManager sessionStore,
                                                 gv.a<com.zennetec.sdk.properties.ServerPropertiesPreferences> propertiesProvider,
                                                 PerformanceTrackerFacade userSettings, ChartReportRepository syncService,
                                                 FavoritesManager fileSyncService,
                                                 gv.a<com.zennetec.sdk.analytics.AnalyticsEventTracker> analyticsTracker,
                                                 gv.a<EmptyStateCache> contentService, downloads.DownloadManager downloadManager,
                                                 cache.CacheManager cacheManager, CapabilityChecker localStore,
                                                 gv.a<theme.ThemeColors> networkMonitor,
                                                 RepositoryFacade repositoryFacade,
                                                 app.eventactions.EventActionFactory pdfRenderer) {
        return new FavoritesViewModel(application, documentRepository, cloudConfig, accountProvider, sessionStore, propertiesProvider, userSettings, syncService, fileSyncService, analyticsTracker, contentService, downloadManager, cacheManager, localStore, networkMonitor, repositoryFacade, pdfRenderer);
    }

    /**
     * Each call builds a new FavoritesViewModel and reads every field again.
     */
    @Override
    public FavoritesViewModel get() {
        // Arguments are evaluated left to right, so the get() calls run in parameter order. The
        // four handle fields are passed as they are, without get().
        FavoritesViewModel instance = newInstance(application.get(), documentRepository.get(), cloudConfig.get(), accountProvider.get(), sessionStore.get(), propertiesProvider, userSettings.get(), syncService.get(), fileSyncService.get(), analyticsTracker, contentService, downloadManager.get(), cacheManager.get(), localStore.get(), networkMonitor, repositoryFacade.get(), pdfRenderer.get());
        // From here on the instance already exists, and each setter gets a value read from its
        // field only now. Setter names do not match field names: linkResolver goes to
        // setDownloader, assetFile to setDownloadDirectory, and so on down to configProvider in
        // setUserSession.
        AttachmentUploadViewModel_MembersInjector.setDownloader(instance, linkResolver.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, assetFile.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, preferenceStore.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, navigator.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, eventLogger.get());
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, userProvider.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, activityStreamFactory.get());
        AttachmentUploadViewModel_MembersInjector.setUserSession(instance, configProvider.get());
        // Returned only after all eight setters have run, so callers never receive a half-set
        // instance.
        return instance;
    }
}
