/*
 * Dagger factory that builds a MapViewModel in two stages. get() first calls the constructor
 * through newInstance with nineteen dependencies. Four of those are passed as Provider objects so
 * the view model resolves them itself. get() then sets eight more values through
 * AttachmentUploadViewModel_MembersInjector setters and finally a performance tracker through
 * MapViewModelMembersInjector. The constructor and create store all twenty-eight providers without
 * resolving any, so building the factory creates no dependency. Each get() returns a new view
 * model.
 */
package app.bottomsheet;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.ui.documents.templates.map.MapViewModel;
import com.zennetec.mobilesky.ui.documents.templates.map.MapViewModelMembersInjector;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;
import app.accessibility4.NetworkStateMonitor;
import app.servicenow.ServiceNowManager;
import app.servicenow.ReleaseCodename;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import app.event.RefreshOmissionAdmission;
import app.eventactions.EventActionFactory;
import app.injection3.PerformanceTrackerFacade;
import app.resources2.OfflineModeController;
import app.storage.FileVault;
import app.visualization.OfflineSnackbarBuilder;

import attachment.CapabilityChecker;

import refresh.ClientRefreshManager;

import jaldanix.AttachmentOptionsController;
import pelrarix.DocumentRefresher;

import download.Downloader;

import javax.inject.Provider;

import java.io.File;

import dagger.internal.Factory;

public final class DocumentTemplateProvider implements Factory<MapViewModel> {
    /**
     * Starts the nineteen providers, through resourceProvider, that feed the MapViewModel
     * constructor in declaration order.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<DocumentRepository> documentRepositoryProvider;

    private final Provider<RepositoryFacade> repositoryProvider;

    /**
     * Resolved for the constructor's controller argument; routerProvider is resolved separately,
     * after construction.
     */
    private final Provider<ServiceNowManager> controllerProvider;

    /**
     * sessionProvider and coordinatorProvider share the type OfflineModeController, and
     * controllerProvider and routerProvider share ServiceNowManager. A swap within either pair still
     * compiles, so keep the constructor, create and the field assignments in the same order.
     */
    private final Provider<OfflineModeController> sessionProvider;

    private final Provider<LinkManager> preferencesProvider;

    /**
     * Passed to the constructor unresolved, so the view model obtains AnalyticsEventTracker when
     * it needs it.
     */
    private final Provider<AnalyticsEventTracker> analyticsProvider;

    private final Provider<ChartReportRepository> cacheProvider;

    private final Provider<FavoritesManager> offlineProvider;

    /**
     * Passed unresolved to the constructor as propertiesPreferences.
     */
    private final Provider<ServerPropertiesPreferences> propertiesProvider;

    private final Provider<OfflineSnackbarBuilder> settingsProvider;

    /**
     * Passed unresolved to the constructor as sessionStore.
     */
    private final Provider<EmptyStateCache> sessionStoreProvider;

    private final Provider<ClientRefreshManager> dispatcherProvider;

    private final Provider<DocumentRefresher> logProvider;

    private final Provider<NetworkStateMonitor> clientProvider;

    private final Provider<RefreshOmissionAdmission> mapProvider;

    private final Provider<CapabilityChecker> tokenProvider;

    private final Provider<EventActionFactory> reportProvider;

    /**
     * Last constructor dependency; passed unresolved as release.
     */
    private final Provider<ReleaseCodename> resourceProvider;

    /**
     * First of the eight providers applied after construction; resolved and passed to
     * setDownloader.
     */
    private final Provider<Downloader> eventBusProvider;

    /**
     * The resolved File goes to setDownloadDirectory.
     */
    private final Provider<File> cacheDirProvider;

    /**
     * Resolved and passed to setSessionHandler.
     */
    private final Provider<AttachmentOptionsController> stateProvider;

    /**
     * Resolved and passed to setAttachmentRepository.
     */
    private final Provider<FileVault> listenerProvider;

    /**
     * Resolved and passed to setUploadTaskManager.
     */
    private final Provider<AttachmentUploader> formatterProvider;

    /**
     * Resolved and passed to setNetworkMonitor, after the constructor has already received the
     * value from sessionProvider.
     */
    private final Provider<OfflineModeController> coordinatorProvider;

    /**
     * Resolved and passed to setActivityStreamManager.
     */
    private final Provider<UploadViewModel> streamProvider;

    /**
     * Resolved and passed to setUserSession.
     */
    private final Provider<ServiceNowManager> routerProvider;

    /**
     * Resolved last, into MapViewModelMembersInjector.injectPerformanceTracker.
     */
    private final Provider<PerformanceTrackerFacade> helperProvider;

    /**
     * Only stores references: no provider is resolved until get() runs.
     */
    public DocumentTemplateProvider(
            Provider<Application> applicationProvider,
            Provider<DocumentRepository> documentRepositoryProvider,
            Provider<RepositoryFacade> repositoryProvider,
            Provider<ServiceNowManager> controllerProvider,
            Provider<OfflineModeController> sessionProvider,
            Provider<LinkManager> preferencesProvider,
            Provider<AnalyticsEventTracker> analyticsProvider,
            Provider<ChartReportRepository> cacheProvider,
            Provider<FavoritesManager> offlineProvider,
            Provider<ServerPropertiesPreferences> propertiesProvider,
            Provider<OfflineSnackbarBuilder> settingsProvider,
            Provider<EmptyStateCache> sessionStoreProvider,
            Provider<ClientRefreshManager> dispatcherProvider,
            Provider<DocumentRefresher> logProvider,
            Provider<NetworkStateMonitor> clientProvider,
            Provider<RefreshOmissionAdmission> mapProvider,
            Provider<CapabilityChecker> tokenProvider,
            Provider<EventActionFactory> reportProvider,
            Provider<ReleaseCodename> resourceProvider,
            Provider<Downloader> eventBusProvider,
            Provider<File> cacheDirProvider,
            Provider<AttachmentOptionsController> stateProvider,
            Provider<FileVault> listenerProvider,
            Provider<AttachmentUploader> formatterProvider,
            Provider<OfflineModeController> coordinatorProvider,
            Provider<UploadViewModel> streamProvider,
            Provider<ServiceNowManager> routerProvider,
            Provider<PerformanceTrackerFacade> helperProvider) {
        this.applicationProvider = applicationProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.controllerProvider = controllerProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.cacheProvider = cacheProvider;
        this.offlineProvider = offlineProvider;
        this.propertiesProvider = propertiesProvider;
        this.settingsProvider = settingsProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.logProvider = logProvider;
        this.clientProvider = clientProvider;
        this.mapProvider = mapProvider;
        this.tokenProvider = tokenProvider;
        this.reportProvider = reportProvider;
        this.resourceProvider = resourceProvider;
        this.eventBusProvider = eventBusProvider;
        this.cacheDirProvider = cacheDirProvider;
        this.stateProvider = stateProvider;
        this.listenerProvider = listenerProvider;
        this.formatterProvider = formatterProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.streamProvider = streamProvider;
        this.routerProvider = routerProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Same parameter order as the constructor, so one argument list serves both.
     */
    public static DocumentTemplateProvider create(
            Provider<Application> applicationProvider,
            Provider<DocumentRepository> documentRepositoryProvider,
            Provider<RepositoryFacade> repositoryProvider,
            Provider<ServiceNowManager> controllerProvider,
            Provider<OfflineModeController> sessionProvider,
            Provider<LinkManager> preferencesProvider,
            Provider<AnalyticsEventTracker> analyticsProvider,
            Provider<ChartReportRepository> cacheProvider,
            Provider<FavoritesManager> offlineProvider,
            Provider<ServerPropertiesPreferences> propertiesProvider,
            Provider<OfflineSnackbarBuilder> settingsProvider,
            Provider<EmptyStateCache> sessionStoreProvider,
            Provider<ClientRefreshManager> dispatcherProvider,
            Provider<DocumentRefresher> logProvider,
            Provider<NetworkStateMonitor> clientProvider,
            Provider<RefreshOmissionAdmission> mapProvider,
            Provider<CapabilityChecker> tokenProvider,
            Provider<EventActionFactory> reportProvider,
            Provider<ReleaseCodename> resourceProvider,
            Provider<Downloader> eventBusProvider,
            Provider<File> cacheDirProvider,
            Provider<AttachmentOptionsController> stateProvider,
            Provider<FileVault> listenerProvider,
            Provider<AttachmentUploader> formatterProvider,
            Provider<OfflineModeController> coordinatorProvider,
            Provider<UploadViewModel> streamProvider,
            Provider<ServiceNowManager> routerProvider,
            Provider<PerformanceTrackerFacade> helperProvider) {
        return new DocumentTemplateProvider(applicationProvider, documentRepositoryProvider, repositoryProvider, controllerProvider, sessionProvider, preferencesProvider, analyticsProvider, cacheProvider, offlineProvider, propertiesProvider, settingsProvider, sessionStoreProvider, dispatcherProvider, logProvider, clientProvider, mapProvider, tokenProvider, reportProvider, resourceProvider, eventBusProvider, cacheDirProvider, stateProvider, listenerProvider, formatterProvider, coordinatorProvider, streamProvider, routerProvider, helperProvider);
    }

    /**
     * Covers only the nineteen constructor dependencies. A view model built here directly lacks
     * the nine values get() sets afterwards unless the caller applies the same setters.
     */
    public static MapViewModel newInstance(Application application,
                                           DocumentRepository documentRepository,
                                           RepositoryFacade repositoryFacade,
                                           ServiceNowManager controller,
                                           OfflineModeController session,
                                           LinkManager preferences,
                                           Provider<AnalyticsEventTracker> analyticsTracker,
                                           ChartReportRepository cache,
                                           FavoritesManager offlineManager,
                                           Provider<ServerPropertiesPreferences> propertiesPreferences,
                                           OfflineSnackbarBuilder settings,
                                           Provider<EmptyStateCache> sessionStore,
                                           ClientRefreshManager dispatchers,
                                           DocumentRefresher logService,
                                           NetworkStateMonitor client,
                                           RefreshOmissionAdmission map,
                                           CapabilityChecker tokenManager,
                                           EventActionFactory reportManager,
                                           Provider<ReleaseCodename> release) {
        return new MapViewModel(application, documentRepository, repositoryFacade, controller, session, preferences, analyticsTracker, cache, offlineManager, propertiesPreferences, settings, sessionStore, dispatchers, logService, client, map, tokenManager, reportManager, release);
    }

    @Override
    public MapViewModel get() {
        // Arguments are resolved left to right. analyticsProvider, propertiesProvider,
        // sessionStoreProvider and resourceProvider go in without get().
        MapViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), repositoryProvider.get(), controllerProvider.get(), sessionProvider.get(), preferencesProvider.get(), analyticsProvider, cacheProvider.get(), offlineProvider.get(), propertiesProvider, settingsProvider.get(), sessionStoreProvider, dispatcherProvider.get(), logProvider.get(), clientProvider.get(), mapProvider.get(), tokenProvider.get(), reportProvider.get(), resourceProvider);
        // These setters run after the constructor returns, so code in the MapViewModel constructor
        // cannot see the downloader, download directory or any later value set here.
        AttachmentUploadViewModel_MembersInjector.setDownloader(instance, eventBusProvider.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, cacheDirProvider.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, stateProvider.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, listenerProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, formatterProvider.get());
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, coordinatorProvider.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, streamProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUserSession(instance, routerProvider.get());
        // The performance tracker is set last. If any earlier get() throws, the partly built
        // instance is dropped and the exception propagates.
        MapViewModelMembersInjector.injectPerformanceTracker(instance, helperProvider.get());
        return instance;
    }
}
