/*
 * Builds FileUploadViewModel instances for Dagger. It stores 24 providers; get() uses sixteen of
 * them to call the constructor through newInstance, then fetches eight more and writes them into
 * the fields inherited from AttachmentUploadViewModel through
 * AttachmentUploadViewModel_MembersInjector's static setters. Those fields are not yet set by this
 * factory while the constructor runs. Each get() builds a new view model and calls the providers
 * again.
 */
package app.attachment;

import android.app.Application;

import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import app.event.RefreshOmissionAdmission;
import app.eventactions.EventActionFactory;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;
import app.misalio.DocumentRulesProcessor;
import app.visualization.OfflineSnackbarBuilder;
import app.resources2.OfflineModeController;
import attachment.CapabilityChecker;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import jaldanix.AttachmentOptionsController;
import refresh.ClientRefreshManager;
import download.Downloader;

import java.io.File;

/**
 * Typed as a Factory of FileUploadViewModel, while the setters it calls take
 * AttachmentUploadViewModel, so the former must be a subclass of the latter.
 */
public final class UploadViewModel_Factory implements dagger.internal.Factory<FileUploadViewModel> {
    /**
     * The first sixteen providers, from application to featureFlags, feed the constructor in this
     * declaration order.
     */
    private final javax.inject.Provider<Application> application;

    private final javax.inject.Provider<DocumentRepository> documentRepository;

    /**
     * userSession goes to the constructor; sessionProvider, of the same type, fills the inherited
     * userSession field.
     */
    private final javax.inject.Provider<ServiceNowManager> userSession;

    /**
     * networkMonitor goes to the constructor; connectivityMonitor, of the same type, fills the
     * inherited networkMonitor field that secureAttachment and logException consult.
     */
    private final javax.inject.Provider<OfflineModeController> networkMonitor;

    private final javax.inject.Provider<LinkManager> fileHelper;

    /**
     * analyticsTracker, propertiesStore and notificationCenter are handed to the constructor as
     * providers, not as resolved values.
     */
    private final javax.inject.Provider<AnalyticsEventTracker> analyticsTracker;

    private final javax.inject.Provider<ServerPropertiesPreferences> propertiesStore;

    private final javax.inject.Provider<ChartReportRepository> attachmentApi;

    private final javax.inject.Provider<FavoritesManager> preferences;

    private final javax.inject.Provider<OfflineSnackbarBuilder> dataStore;

    private final javax.inject.Provider<EmptyStateCache> notificationCenter;

    private final javax.inject.Provider<DocumentRulesProcessor> logger;

    private final javax.inject.Provider<ClientRefreshManager> dateFormatter;

    private final javax.inject.Provider<RefreshOmissionAdmission> resourceProvider;

    private final javax.inject.Provider<CapabilityChecker> navigator;

    private final javax.inject.Provider<EventActionFactory> featureFlags;

    /**
     * The last eight providers fill inherited fields after construction; here sessionHandler is
     * declared before downloader, while the constructor takes downloader first.
     */
    private final javax.inject.Provider<AttachmentOptionsController> sessionHandler;

    private final javax.inject.Provider<Downloader> downloader;

    /**
     * cacheDirectory fills the inherited downloadDirectory field, where downloads and saved
     * streams are written.
     */
    private final javax.inject.Provider<File> cacheDirectory;

    /**
     * attachmentRepository fills the vault that secureAttachment imports finished uploads into.
     */
    private final javax.inject.Provider<FileVault> attachmentRepository;

    /**
     * uploadTaskManager fills the uploader that every upload call in the base class goes through.
     */
    private final javax.inject.Provider<AttachmentUploader> uploadTaskManager;

    private final javax.inject.Provider<OfflineModeController> connectivityMonitor;

    /**
     * activityStreamManager fills the field through which the view model reads and writes its
     * upload lists and counters.
     */
    private final javax.inject.Provider<UploadViewModel> activityStreamManager;

    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    /**
     * Parameters run downloader, cacheDirectory, sessionHandler, unlike the field order. The
     * compiler catches mixed-up types, but not a swap within the two same-typed pairs, userSession
     * and sessionProvider or networkMonitor and connectivityMonitor.
     */
    public UploadViewModel_Factory(javax.inject.Provider<Application> application,
                                   javax.inject.Provider<DocumentRepository> documentRepository,
                                   javax.inject.Provider<ServiceNowManager> userSession,
                                   javax.inject.Provider<OfflineModeController> networkMonitor,
                                   javax.inject.Provider<LinkManager> fileHelper,
                                   javax.inject.Provider<AnalyticsEventTracker> analyticsTracker,
                                   javax.inject.Provider<ServerPropertiesPreferences> propertiesStore,
                                   javax.inject.Provider<ChartReportRepository> attachmentApi,
                                   javax.inject.Provider<FavoritesManager> preferences,
                                   javax.inject.Provider<OfflineSnackbarBuilder> dataStore,
                                   javax.inject.Provider<EmptyStateCache> notificationCenter,
                                   javax.inject.Provider<DocumentRulesProcessor> logger,
                                   javax.inject.Provider<ClientRefreshManager> dateFormatter,
                                   javax.inject.Provider<RefreshOmissionAdmission> resourceProvider,
                                   javax.inject.Provider<CapabilityChecker> navigator,
                                   javax.inject.Provider<EventActionFactory> featureFlags,
                                   javax.inject.Provider<Downloader> downloader,
                                   javax.inject.Provider<File> cacheDirectory,
                                   javax.inject.Provider<AttachmentOptionsController> sessionHandler,
                                   javax.inject.Provider<FileVault> attachmentRepository,
                                   javax.inject.Provider<AttachmentUploader> uploadTaskManager,
                                   javax.inject.Provider<OfflineModeController> connectivityMonitor,
                                   javax.inject.Provider<UploadViewModel> activityStreamManager,
                                   javax.inject.Provider<ServiceNowManager> sessionProvider) {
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
     * Each call builds a new view model and fills it; nothing is cached here.
     */
    @Override
    public FileUploadViewModel get() {
        // Thirteen providers are resolved here; the other three are passed through unresolved.
        FileUploadViewModel instance = newInstance(application.get(),
                documentRepository.get(), userSession.get(), networkMonitor.get(),
                fileHelper.get(), analyticsTracker, propertiesStore, attachmentApi.get(),
                preferences.get(), dataStore.get(), notificationCenter, logger.get(),
                dateFormatter.get(), resourceProvider.get(), navigator.get(),
                featureFlags.get());
        // Fields are written in a different order than injectMembers uses; each setter is a plain
        // assignment, so the order does not matter.
        AttachmentUploadViewModel_MembersInjector.setDownloader(instance, downloader.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, cacheDirectory.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, sessionHandler.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, attachmentRepository.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, uploadTaskManager.get());
        // connectivityMonitor, not networkMonitor, fills the base class's networkMonitor field.
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, connectivityMonitor.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, activityStreamManager.get());
        // sessionProvider, not userSession, fills the base class's userSession field, which
        // registerUploadListener and secureAttachment use.
        AttachmentUploadViewModel_MembersInjector.setUserSession(instance, sessionProvider.get());
        return instance;
    }

    /**
     * Static entry that passes its twenty-four providers to the constructor in the same order.
     */
    public static UploadViewModel_Factory create(javax.inject.Provider<Application> application,
                                                 javax.inject.Provider<DocumentRepository> documentRepository,
                                                 javax.inject.Provider<ServiceNowManager> userSession,
                                                 javax.inject.Provider<OfflineModeController> networkMonitor,
                                                 javax.inject.Provider<LinkManager> fileHelper,
                                                 javax.inject.Provider<AnalyticsEventTracker> analyticsTracker,
                                                 javax.inject.Provider<ServerPropertiesPreferences> propertiesStore,
                                                 javax.inject.Provider<ChartReportRepository> attachmentApi,
                                                 javax.inject.Provider<FavoritesManager> preferences,
                                                 javax.inject.Provider<OfflineSnackbarBuilder> dataStore,
                                                 javax.inject.Provider<EmptyStateCache> notificationCenter,
                                                 javax.inject.Provider<DocumentRulesProcessor> logger,
                                                 javax.inject.Provider<ClientRefreshManager> dateFormatter,
                                                 javax.inject.Provider<RefreshOmissionAdmission> resourceProvider,
                                                 javax.inject.Provider<CapabilityChecker> navigator,
                                                 javax.inject.Provider<EventActionFactory> featureFlags,
                                                 javax.inject.Provider<Downloader> downloader,
                                                 javax.inject.Provider<File> cacheDirectory,
                                                 javax.inject.Provider<AttachmentOptionsController> sessionHandler,
                                                 javax.inject.Provider<FileVault> attachmentRepository,
                                                 javax.inject.Provider<AttachmentUploader> uploadTaskManager,
                                                 javax.inject.Provider<OfflineModeController> connectivityMonitor,
                                                 javax.inject.Provider<UploadViewModel> activityStreamManager,
                                                 javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new UploadViewModel_Factory(application, documentRepository, userSession, networkMonitor, fileHelper, analyticsTracker, propertiesStore, attachmentApi, preferences, dataStore, notificationCenter, logger, dateFormatter, resourceProvider, navigator, featureFlags, downloader, cacheDirectory, sessionHandler, attachmentRepository, uploadTaskManager, connectivityMonitor, activityStreamManager, sessionProvider);
    }

    /**
     * Calls FileUploadViewModel's constructor directly with sixteen arguments, three of them
     * providers; the fields that get() fills afterwards are left unset by this method.
     */
    public static FileUploadViewModel newInstance(Application application,
                                                  DocumentRepository documentRepository,
                                                  ServiceNowManager userSession,
                                                  OfflineModeController networkMonitor,
                                                  LinkManager fileHelper,
                                                  javax.inject.Provider<AnalyticsEventTracker> analyticsTracker,
                                                  javax.inject.Provider<ServerPropertiesPreferences> propertiesStore,
                                                  ChartReportRepository attachmentApi,
                                                  FavoritesManager preferences,
                                                  OfflineSnackbarBuilder dataStore,
                                                  javax.inject.Provider<EmptyStateCache> notificationCenter,
                                                  DocumentRulesProcessor logger,
                                                  ClientRefreshManager dateFormatter,
                                                  RefreshOmissionAdmission resourceProvider,
                                                  CapabilityChecker navigator,
                                                  EventActionFactory featureFlags) {
        return new FileUploadViewModel(application, documentRepository, userSession, networkMonitor, fileHelper, analyticsTracker, propertiesStore, attachmentApi, preferences, dataStore, notificationCenter, logger, dateFormatter, resourceProvider, navigator, featureFlags);
    }
}
