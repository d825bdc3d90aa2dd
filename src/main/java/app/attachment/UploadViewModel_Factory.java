package app.attachment;

import android.app.Application;

import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import app.event.TemplateViewHolder;
import app.eventactions.EventActionFactory;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;
import app.misalio.DocumentRulesProcessor;
import app.visualization.OfflineSnackbarBuilder;
import app.resources2.OfflineModeController;
import attachment.CapabilityChecker;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.UrlLinkHandler;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import jaldanix.AttachmentOptionsController;
import maps.CustomMapItemWrapper;
import download.Downloader;

import java.io.File;

/**
 * Builds a FileUploadViewModel in two phases: the constructor takes the first sixteen
 * dependencies, then eight more are written into fields through
 * AttachmentUploadViewModel_MembersInjector. Those setters accept the instance, so
 * FileUploadViewModel must stay a subtype of AttachmentUploadViewModel.
 */
public final class UploadViewModel_Factory implements tt.e<FileUploadViewModel> {
    private final gv.a<Application> application;

    private final gv.a<DocumentRepository> documentRepository;

    /**
     * Like networkMonitor, this constructor-side ServiceNowManager is separate from
     * sessionProvider, which fills the injected userSession field.
     */
    private final gv.a<ServiceNowManager> userSession;

    /**
     * This handle feeds the constructor. connectivityMonitor, of the same type, feeds the
     * networkMonitor field set by member injection. The two are kept apart and need not yield the
     * same object.
     */
    private final gv.a<OfflineModeController> networkMonitor;

    private final gv.a<UrlLinkHandler> fileHelper;

    private final gv.a<AnalyticsEventTracker> analyticsTracker;

    private final gv.a<ServerPropertiesPreferences> propertiesStore;

    private final gv.a<ChartReportRepository> attachmentApi;

    private final gv.a<FavoritesManager> preferences;

    private final gv.a<OfflineSnackbarBuilder> dataStore;

    private final gv.a<EmptyStateCache> notificationCenter;

    private final gv.a<DocumentRulesProcessor> logger;

    private final gv.a<CustomMapItemWrapper> dateFormatter;

    private final gv.a<TemplateViewHolder> resourceProvider;

    private final gv.a<CapabilityChecker> navigator;

    private final gv.a<EventActionFactory> featureFlags;

    private final gv.a<AttachmentOptionsController> sessionHandler;

    private final gv.a<Downloader> downloader;

    private final gv.a<File> cacheDirectory;

    private final gv.a<FileVault> attachmentRepository;

    private final gv.a<AttachmentUploader> uploadTaskManager;

    private final gv.a<OfflineModeController> connectivityMonitor;

    private final gv.a<UploadViewModel> activityStreamManager;

    private final gv.a<ServiceNowManager> sessionProvider;

    /**
     * The parameter order is not the field order: downloader, cacheDirectory and sessionHandler
     * come in that order here. create passes arguments positionally in this same order, so
     * reordering one signature means reordering the other.
     */
    public UploadViewModel_Factory(gv.a<Application> application,
                                   gv.a<DocumentRepository> documentRepository,
                                   gv.a<ServiceNowManager> userSession,
                                   gv.a<OfflineModeController> networkMonitor,
                                   gv.a<UrlLinkHandler> fileHelper,
                                   gv.a<AnalyticsEventTracker> analyticsTracker,
                                   gv.a<ServerPropertiesPreferences> propertiesStore,
                                   gv.a<ChartReportRepository> attachmentApi,
                                   gv.a<FavoritesManager> preferences,
                                   gv.a<OfflineSnackbarBuilder> dataStore,
                                   gv.a<EmptyStateCache> notificationCenter,
                                   gv.a<DocumentRulesProcessor> logger,
                                   gv.a<CustomMapItemWrapper> dateFormatter,
                                   gv.a<TemplateViewHolder> resourceProvider,
                                   gv.a<CapabilityChecker> navigator,
                                   gv.a<EventActionFactory> featureFlags,
                                   gv.a<Downloader> downloader,
                                   gv.a<File> cacheDirectory,
                                   gv.a<AttachmentOptionsController> sessionHandler,
                                   gv.a<FileVault> attachmentRepository,
                                   gv.a<AttachmentUploader> uploadTaskManager,
                                   gv.a<OfflineModeController> connectivityMonitor,
                                   gv.a<UploadViewModel> activityStreamManager,
                                   gv.a<ServiceNowManager> sessionProvider) {
        this.application = application;
        this.documentRepository = documentRepository;
        this.userSession = userSession;
        this.networkMonitor = networkMonitor;
        this.fileHelper = fileHelper;
        this.analyticsTracker = analyticsTracker;
        this.propertiesStore = propertiesStore;
        this.attachmentApi = attachmentApi;
        this.preferences = preferences;
        this.dataStore = dataStore;
        this.notificationCenter = notificationCenter;
        this.logger = logger;
        this.dateFormatter = dateFormatter;
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.featureFlags = featureFlags;
        this.downloader = downloader;
        this.cacheDirectory = cacheDirectory;
        this.sessionHandler = sessionHandler;
        this.attachmentRepository = attachmentRepository;
        this.uploadTaskManager = uploadTaskManager;
        this.connectivityMonitor = connectivityMonitor;
        this.activityStreamManager = activityStreamManager;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Each call builds a fresh instance and calls get() again on every handle.
     */
    @Override
    public FileUploadViewModel get() {
        // analyticsTracker, propertiesStore and notificationCenter are handed over without .get(),
        // because newInstance and the FileUploadViewModel constructor take them as gv.a values.
        // Adding .get() here would not compile against those signatures.
        FileUploadViewModel instance = newInstance(application.get(),
                documentRepository.get(), userSession.get(), networkMonitor.get(),
                fileHelper.get(), analyticsTracker, propertiesStore, attachmentApi.get(),
                preferences.get(), dataStore.get(), notificationCenter, logger.get(),
                dateFormatter.get(), resourceProvider.get(), navigator.get(),
                featureFlags.get());
        // Member injection has to follow construction because it needs the instance. Until these
        // lines run, the injected fields are null. Code reached from the constructor must not use
        // downloader, uploadTaskManager, activityStreamManager and the other injected fields.
        AttachmentUploadViewModel_MembersInjector.setDownloader(instance, downloader.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, cacheDirectory.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, sessionHandler.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, attachmentRepository.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, uploadTaskManager.get());
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, connectivityMonitor.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, activityStreamManager.get());
        AttachmentUploadViewModel_MembersInjector.setUserSession(instance, sessionProvider.get());
        return instance;
    }

    /**
     * Static entry taking the same twenty-four handles, in the constructor's order.
     */
    public static UploadViewModel_Factory create(gv.a<Application> application,
                                                 gv.a<DocumentRepository> documentRepository,
                                                 gv.a<ServiceNowManager> userSession,
                                                 gv.a<OfflineModeController> networkMonitor,
                                                 gv.a<UrlLinkHandler> fileHelper,
                                                 gv.a<AnalyticsEventTracker> analyticsTracker,
                                                 gv.a<ServerPropertiesPreferences> propertiesStore,
                                                 gv.a<ChartReportRepository> attachmentApi,
                                                 gv.a<FavoritesManager> preferences,
                                                 gv.a<OfflineSnackbarBuilder> dataStore,
                                                 gv.a<EmptyStateCache> notificationCenter,
                                                 gv.a<DocumentRulesProcessor> logger,
                                                 gv.a<CustomMapItemWrapper> dateFormatter,
                                                 gv.a<TemplateViewHolder> resourceProvider,
                                                 gv.a<CapabilityChecker> navigator,
                                                 gv.a<EventActionFactory> featureFlags,
                                                 gv.a<Downloader> downloader,
                                                 gv.a<File> cacheDirectory,
                                                 gv.a<AttachmentOptionsController> sessionHandler,
                                                 gv.a<FileVault> attachmentRepository,
                                                 gv.a<AttachmentUploader> uploadTaskManager,
                                                 gv.a<OfflineModeController> connectivityMonitor,
                                                 gv.a<UploadViewModel> activityStreamManager,
                                                 gv.a<ServiceNowManager> sessionProvider) {
        return new UploadViewModel_Factory(application, documentRepository, userSession, networkMonitor, fileHelper, analyticsTracker, propertiesStore, attachmentApi, preferences, dataStore, notificationCenter, logger, dateFormatter, resourceProvider, navigator, featureFlags, downloader, cacheDirectory, sessionHandler, attachmentRepository, uploadTaskManager, connectivityMonitor, activityStreamManager, sessionProvider);
    }

    /**
     * Takes only the sixteen constructor dependencies. The instance it returns has no injected
     * fields set; get() fills them afterwards.
     */
    public static FileUploadViewModel newInstance(Application application,
                                                  DocumentRepository documentRepository,
                                                  ServiceNowManager userSession,
                                                  OfflineModeController networkMonitor,
                                                  UrlLinkHandler fileHelper,
                                                  gv.a<AnalyticsEventTracker> analyticsTracker,
                                                  gv.a<ServerPropertiesPreferences> propertiesStore,
                                                  ChartReportRepository attachmentApi,
                                                  FavoritesManager preferences,
                                                  OfflineSnackbarBuilder dataStore,
                                                  gv.a<EmptyStateCache> notificationCenter,
                                                  DocumentRulesProcessor logger,
                                                  CustomMapItemWrapper dateFormatter,
                                                  TemplateViewHolder resourceProvider,
                                                  CapabilityChecker navigator,
                                                  EventActionFactory featureFlags) {
        return new FileUploadViewModel(application, documentRepository, userSession, networkMonitor, fileHelper, analyticsTracker, propertiesStore, attachmentApi, preferences, dataStore, notificationCenter, logger, dateFormatter, resourceProvider, navigator, featureFlags);
    }
}
