/*
 * Builds a ReportViewModel from twenty-two providers in two phases. get() passes the first
 * fourteen to the constructor through newViewModel, leaving the analytics, server-properties and
 * empty-state providers unresolved so that the view model can fetch them later. It then resolves
 * the other eight and sets them through AttachmentUploadViewModel_MembersInjector. create and the
 * constructor only store providers, so nothing is resolved until get(), and each get() returns a
 * new instance.
 */
package app.redirections;

import android.app.Application;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;
import attachment.CapabilityChecker;
import refresh.ClientRefreshManager;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import download.Downloader;
import app.event.RefreshOmissionAdmission;
import app.eventactions.EventActionFactory;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import jaldanix.AttachmentOptionsController;

import javax.inject.Provider;

import java.io.File;

import dagger.internal.Factory;

public final class RedirectionsViewModel_Factory implements Factory<ReportViewModel> {
    private final Provider<Application> application;

    private final Provider<DocumentRepository> documentRepository;

    /**
     * Goes to the ReportViewModel constructor; the other ServiceNowManager provider,
     * userSessionProvider, is used only for setUserSession.
     */
    private final Provider<ServiceNowManager> userSessionManagerProvider;

    /**
     * Goes to the constructor; offlineModeProvider, which has the same type, is used only for
     * setNetworkMonitor.
     */
    private final Provider<OfflineModeController> offlineModeControllerProvider;

    private final Provider<LinkManager> linkUrlHandlerProvider;

    private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

    private final Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

    private final Provider<ChartReportRepository> chartReportRepositoryProvider;

    private final Provider<FavoritesManager> favoritesManagerProvider;

    private final Provider<EmptyStateCache> emptyStateCacheProvider;

    private final Provider<ClientRefreshManager> helperProvider;

    private final Provider<RefreshOmissionAdmission> eventProvider;

    private final Provider<CapabilityChecker> capabilityCheckerProvider;

    private final Provider<EventActionFactory> eventActionFactoryProvider;

    private final Provider<Downloader> serviceProvider;

    /**
     * Resolved into the download directory that is set after construction.
     */
    private final Provider<File> fileProvider;

    private final Provider<AttachmentOptionsController> attachmentOptionsControllerProvider;

    private final Provider<FileVault> fileVaultProvider;

    /**
     * FileUploader in app.upload is one AttachmentUploader; whatever this provider returns becomes
     * the view model's upload task manager.
     */
    private final Provider<AttachmentUploader> uploadTaskManagerProvider;

    private final Provider<OfflineModeController> offlineModeProvider;

    private final Provider<UploadViewModel> uploadViewModelProvider;

    private final Provider<ServiceNowManager> userSessionProvider;

    /**
     * The parameter order must match create and the field list. Swapping two same-typed entries,
     * such as the OfflineModeController or ServiceNowManager pairs, still compiles but wires the
     * wrong one.
     */
    public RedirectionsViewModel_Factory(Provider<Application> application,
            Provider<DocumentRepository> documentRepository,
            Provider<ServiceNowManager> userSessionManagerProvider,
            Provider<OfflineModeController> offlineModeControllerProvider,
            Provider<LinkManager> linkUrlHandlerProvider,
            Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
            Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
            Provider<ChartReportRepository> chartReportRepositoryProvider,
            Provider<FavoritesManager> favoritesManagerProvider,
            Provider<EmptyStateCache> emptyStateCacheProvider, Provider<ClientRefreshManager> helperProvider,
            Provider<RefreshOmissionAdmission> eventProvider, Provider<CapabilityChecker> capabilityCheckerProvider,
            Provider<EventActionFactory> eventActionFactoryProvider,
            Provider<Downloader> serviceProvider, Provider<File> fileProvider,
            Provider<AttachmentOptionsController> attachmentOptionsControllerProvider,
            Provider<FileVault> fileVaultProvider,
            Provider<AttachmentUploader> uploadTaskManagerProvider,
            Provider<OfflineModeController> offlineModeProvider,
            Provider<UploadViewModel> uploadViewModelProvider,
            Provider<ServiceNowManager> userSessionProvider) {
        // Only stores the providers, so a dependency that cannot be built fails at get() and not
        // here.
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
        // Eleven providers are resolved here and three are passed as providers; the argument order
        // follows newViewModel's parameter list exactly, so moving an argument can wire a
        // dependency into the wrong slot.
        ReportViewModel instance = newViewModel(application.get(), documentRepository.get(), userSessionManagerProvider.get(), offlineModeControllerProvider.get(), linkUrlHandlerProvider.get(), analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, chartReportRepositoryProvider.get(), favoritesManagerProvider.get(), emptyStateCacheProvider, helperProvider.get(), eventProvider.get(), capabilityCheckerProvider.get(), eventActionFactoryProvider.get());
        // Setter injection runs after the constructor returns, so the ReportViewModel constructor
        // cannot yet see any of these eight values.
        AttachmentUploadViewModel_MembersInjector.setDownloader(instance, serviceProvider.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, fileProvider.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, attachmentOptionsControllerProvider.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, fileVaultProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, uploadTaskManagerProvider.get());
        // The network monitor comes from offlineModeProvider, not from
        // offlineModeControllerProvider, which was used for the constructor.
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, offlineModeProvider.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, uploadViewModelProvider.get());
        // The session comes from userSessionProvider, not from userSessionManagerProvider, which
        // was used for the constructor.
        AttachmentUploadViewModel_MembersInjector.setUserSession(instance, userSessionProvider.get());
        return instance;
    }

    /**
     * Takes the same twenty-two providers in the same order as the constructor and forwards them
     * unchanged.
     */
    public static RedirectionsViewModel_Factory create(Provider<Application> application,
            Provider<DocumentRepository> documentRepository,
            Provider<ServiceNowManager> userSessionManagerProvider,
            Provider<OfflineModeController> offlineModeControllerProvider,
            Provider<LinkManager> linkUrlHandlerProvider,
            Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
            Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
            Provider<ChartReportRepository> chartReportRepositoryProvider,
            Provider<FavoritesManager> favoritesManagerProvider,
            Provider<EmptyStateCache> emptyStateCacheProvider, Provider<ClientRefreshManager> helperProvider,
            Provider<RefreshOmissionAdmission> eventProvider, Provider<CapabilityChecker> capabilityCheckerProvider,
            Provider<EventActionFactory> eventActionFactoryProvider,
            Provider<Downloader> serviceProvider, Provider<File> fileProvider,
            Provider<AttachmentOptionsController> attachmentOptionsControllerProvider,
            Provider<FileVault> fileVaultProvider,
            Provider<AttachmentUploader> uploadTaskManagerProvider,
            Provider<OfflineModeController> offlineModeProvider,
            Provider<UploadViewModel> uploadViewModelProvider,
            Provider<ServiceNowManager> userSessionProvider) {
        return new RedirectionsViewModel_Factory(application, documentRepository, userSessionManagerProvider, offlineModeControllerProvider, linkUrlHandlerProvider, analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, chartReportRepositoryProvider, favoritesManagerProvider, emptyStateCacheProvider, helperProvider, eventProvider, capabilityCheckerProvider, eventActionFactoryProvider, serviceProvider, fileProvider, attachmentOptionsControllerProvider, fileVaultProvider, uploadTaskManagerProvider, offlineModeProvider, uploadViewModelProvider, userSessionProvider);
    }

    /**
     * Only calls the constructor and does no setter injection, so an instance built this way lacks
     * the eight values that get() sets afterwards.
     */
    public static ReportViewModel newViewModel(Application application,
            DocumentRepository documentRepository, ServiceNowManager userSessionManager,
            OfflineModeController offlineModeController, LinkManager linkUrlHandler,
            Provider<AnalyticsEventTracker> analyticsEventTracker,
            Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
            ChartReportRepository chartReportRepository, FavoritesManager favoritesManager,
            Provider<EmptyStateCache> emptyStateCache, ClientRefreshManager helper, RefreshOmissionAdmission event,
            CapabilityChecker capabilityChecker, EventActionFactory eventActionFactory) {
        return new ReportViewModel(application, documentRepository, userSessionManager, offlineModeController, linkUrlHandler, analyticsEventTracker, serverPropertiesPreferences, chartReportRepository, favoritesManager, emptyStateCache, helper, event, capabilityChecker, eventActionFactory);
    }
}
