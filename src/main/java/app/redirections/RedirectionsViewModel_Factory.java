package app.redirections;

import android.app.Application;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.UploadTaskManager;
import attachment.CapabilityChecker;
import app.common.DocumentHelper;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import download.Downloader;
import app.event.EventDispatcher;
import app.eventactions.EventActionFactory;
import app.resources2.OfflineModeController;
import app.session.UserSessionManager;
import app.storage.FileVault;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.UrlLinkHandler;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import jaldanix.AttachmentOptionsController;

import gv.a;

import java.io.File;

import tt.e;

/**
 * Builds a ReportViewModel in two phases: constructor arguments through newViewModel, then fields
 * through AttachmentUploadViewModel_MembersInjector. Each get() resolves every dependency again
 * and returns a new instance.
 */
public final class RedirectionsViewModel_Factory implements e<ReportViewModel> {
    private final a<Application> application;

    private final a<DocumentRepository> documentRepository;

    private final a<UserSessionManager> userSessionManagerProvider;

    private final a<OfflineModeController> offlineModeControllerProvider;

    private final a<UrlLinkHandler> linkUrlHandlerProvider;

    private final a<AnalyticsEventTracker> analyticsEventTrackerProvider;

    private final a<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

    private final a<ChartReportRepository> chartReportRepositoryProvider;

    private final a<FavoritesManager> favoritesManagerProvider;

    private final a<EmptyStateCache> emptyStateCacheProvider;

    private final a<DocumentHelper> helperProvider;

    private final a<EventDispatcher> eventProvider;

    private final a<CapabilityChecker> capabilityCheckerProvider;

    private final a<EventActionFactory> eventActionFactoryProvider;

    private final a<Downloader> serviceProvider;

    private final a<File> fileProvider;

    private final a<AttachmentOptionsController> attachmentOptionsControllerProvider;

    private final a<FileVault> fileVaultProvider;

    private final a<UploadTaskManager> uploadTaskManagerProvider;

    /**
     * A second OfflineModeController entry, separate from offlineModeControllerProvider. That one
     * goes to the constructor, and this one goes to setNetworkMonitor. userSessionManagerProvider
     * and userSessionProvider are split the same way.
     */
    private final a<OfflineModeController> offlineModeProvider;

    private final a<UploadViewModel> uploadViewModelProvider;

    private final a<UserSessionManager> userSessionProvider;

    /**
     * The parameter order must match create and the field list. Swapping two same-typed entries,
     * such as the OfflineModeController or UserSessionManager pairs, still compiles but wires the
     * wrong one.
     */
    public RedirectionsViewModel_Factory(a<Application> application,
            a<DocumentRepository> documentRepository,
            a<UserSessionManager> userSessionManagerProvider,
            a<OfflineModeController> offlineModeControllerProvider,
            a<UrlLinkHandler> linkUrlHandlerProvider,
            a<AnalyticsEventTracker> analyticsEventTrackerProvider,
            a<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
            a<ChartReportRepository> chartReportRepositoryProvider,
            a<FavoritesManager> favoritesManagerProvider,
            a<EmptyStateCache> emptyStateCacheProvider, a<DocumentHelper> helperProvider,
            a<EventDispatcher> eventProvider, a<CapabilityChecker> capabilityCheckerProvider,
            a<EventActionFactory> eventActionFactoryProvider,
            a<Downloader> serviceProvider, a<File> fileProvider,
            a<AttachmentOptionsController> attachmentOptionsControllerProvider,
            a<FileVault> fileVaultProvider,
            a<UploadTaskManager> uploadTaskManagerProvider,
            a<OfflineModeController> offlineModeProvider,
            a<UploadViewModel> uploadViewModelProvider,
            a<UserSessionManager> userSessionProvider) {
        this.application = application;
        this.documentRepository = documentRepository;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.offlineModeControllerProvider = offlineModeControllerProvider;
        this.linkUrlHandlerProvider = linkUrlHandlerProvider;
        this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
        this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
        this.chartReportRepositoryProvider = chartReportRepositoryProvider;
        this.favoritesManagerProvider = favoritesManagerProvider;
        this.emptyStateCacheProvider = emptyStateCacheProvider;
        this.helperProvider = helperProvider;
        this.eventProvider = eventProvider;
        this.capabilityCheckerProvider = capabilityCheckerProvider;
        this.eventActionFactoryProvider = eventActionFactoryProvider;
        this.serviceProvider = serviceProvider;
        this.fileProvider = fileProvider;
        this.attachmentOptionsControllerProvider = attachmentOptionsControllerProvider;
        this.fileVaultProvider = fileVaultProvider;
        this.uploadTaskManagerProvider = uploadTaskManagerProvider;
        this.offlineModeProvider = offlineModeProvider;
        this.uploadViewModelProvider = uploadViewModelProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public ReportViewModel get() {
        // analyticsEventTrackerProvider, serverPropertiesPreferencesProvider and
        // emptyStateCacheProvider are passed unresolved, as newViewModel's parameter types
        // require. All the others are resolved here.
        ReportViewModel instance = newViewModel(application.get(), documentRepository.get(), userSessionManagerProvider.get(), offlineModeControllerProvider.get(), linkUrlHandlerProvider.get(), analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, chartReportRepositoryProvider.get(), favoritesManagerProvider.get(), emptyStateCacheProvider, helperProvider.get(), eventProvider.get(), capabilityCheckerProvider.get(), eventActionFactoryProvider.get());
        // These setters run after the constructor returns, so none of these fields is set while
        // the ReportViewModel constructor executes.
        AttachmentUploadViewModel_MembersInjector.setDownloader(instance, serviceProvider.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, fileProvider.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, attachmentOptionsControllerProvider.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, fileVaultProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, uploadTaskManagerProvider.get());
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, offlineModeProvider.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, uploadViewModelProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUserSession(instance, userSessionProvider.get());
        return instance;
    }

    /**
     * Forwards every argument in constructor order without resolving any.
     */
    public static RedirectionsViewModel_Factory create(a<Application> application,
            a<DocumentRepository> documentRepository,
            a<UserSessionManager> userSessionManagerProvider,
            a<OfflineModeController> offlineModeControllerProvider,
            a<UrlLinkHandler> linkUrlHandlerProvider,
            a<AnalyticsEventTracker> analyticsEventTrackerProvider,
            a<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
            a<ChartReportRepository> chartReportRepositoryProvider,
            a<FavoritesManager> favoritesManagerProvider,
            a<EmptyStateCache> emptyStateCacheProvider, a<DocumentHelper> helperProvider,
            a<EventDispatcher> eventProvider, a<CapabilityChecker> capabilityCheckerProvider,
            a<EventActionFactory> eventActionFactoryProvider,
            a<Downloader> serviceProvider, a<File> fileProvider,
            a<AttachmentOptionsController> attachmentOptionsControllerProvider,
            a<FileVault> fileVaultProvider,
            a<UploadTaskManager> uploadTaskManagerProvider,
            a<OfflineModeController> offlineModeProvider,
            a<UploadViewModel> uploadViewModelProvider,
            a<UserSessionManager> userSessionProvider) {
        return new RedirectionsViewModel_Factory(application, documentRepository, userSessionManagerProvider, offlineModeControllerProvider, linkUrlHandlerProvider, analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, chartReportRepositoryProvider, favoritesManagerProvider, emptyStateCacheProvider, helperProvider, eventProvider, capabilityCheckerProvider, eventActionFactoryProvider, serviceProvider, fileProvider, attachmentOptionsControllerProvider, fileVaultProvider, uploadTaskManagerProvider, offlineModeProvider, uploadViewModelProvider, userSessionProvider);
    }

    /**
     * Constructor wiring only. An instance made here alone lacks the downloader, directory, upload
     * and session fields that get() injects.
     */
    public static ReportViewModel newViewModel(Application application,
            DocumentRepository documentRepository, UserSessionManager userSessionManager,
            OfflineModeController offlineModeController, UrlLinkHandler linkUrlHandler,
            a<AnalyticsEventTracker> analyticsEventTracker,
            a<ServerPropertiesPreferences> serverPropertiesPreferences,
            ChartReportRepository chartReportRepository, FavoritesManager favoritesManager,
            a<EmptyStateCache> emptyStateCache, DocumentHelper helper, EventDispatcher event,
            CapabilityChecker capabilityChecker, EventActionFactory eventActionFactory) {
        return new ReportViewModel(application, documentRepository, userSessionManager, offlineModeController, linkUrlHandler, analyticsEventTracker, serverPropertiesPreferences, chartReportRepository, favoritesManager, emptyStateCache, helper, event, capabilityChecker, eventActionFactory);
    }
}
