package app.bottomsheet;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.ui.documents.templates.map.MapViewModel;
import com.zennetec.mobilesky.ui.documents.templates.map.MapViewModelMembersInjector;
import com.zennetec.mobilesky.utils.UrlLinkHandler;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;
import app.accessibility4.NetworkStateMonitor;
import app.core.AppController;
import app.servicenow.ReleaseCodename;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import app.event.TemplateViewHolder;
import app.eventactions.EventActionFactory;
import app.injection3.PerformanceTrackerFacade;
import app.resources2.OfflineModeController;
import app.storage.FileVault;
import app.visualization.OfflineSnackbarBuilder;

import attachment.CapabilityChecker;

import dispatch.AppDispatchers;

import jaldanix.AttachmentOptionsController;
import pelrarix.DocumentRefresher;

import download.Downloader;

import gv.a;

import java.io.File;

import tt.e;

/**
 * Builds a MapViewModel from 28 fields. The first 19 feed the constructor, and the other nine are
 * applied afterwards through setters, so the MapViewModel constructor never sees those nine.
 */
public final class DocumentTemplateProvider implements e<MapViewModel> {
    private final a<Application> applicationProvider;

    private final a<DocumentRepository> documentRepositoryProvider;

    private final a<RepositoryFacade> repositoryProvider;

    private final a<AppController> controllerProvider;

    /**
     * sessionProvider and coordinatorProvider share the type OfflineModeController, and
     * controllerProvider and routerProvider share AppController. A swap within either pair still
     * compiles, so keep the constructor, create and the field assignments in the same order.
     */
    private final a<OfflineModeController> sessionProvider;

    private final a<UrlLinkHandler> preferencesProvider;

    private final a<AnalyticsEventTracker> analyticsProvider;

    private final a<ChartReportRepository> cacheProvider;

    private final a<FavoritesManager> offlineProvider;

    private final a<ServerPropertiesPreferences> propertiesProvider;

    private final a<OfflineSnackbarBuilder> settingsProvider;

    private final a<EmptyStateCache> sessionStoreProvider;

    private final a<AppDispatchers> dispatcherProvider;

    private final a<DocumentRefresher> logProvider;

    private final a<NetworkStateMonitor> clientProvider;

    private final a<TemplateViewHolder> mapProvider;

    private final a<CapabilityChecker> tokenProvider;

    private final a<EventActionFactory> reportProvider;

    private final a<ReleaseCodename> resourceProvider;

    private final a<Downloader> eventBusProvider;

    private final a<File> cacheDirProvider;

    private final a<AttachmentOptionsController> stateProvider;

    private final a<FileVault> listenerProvider;

    private final a<AttachmentUploader> formatterProvider;

    private final a<OfflineModeController> coordinatorProvider;

    private final a<UploadViewModel> streamProvider;

    private final a<AppController> routerProvider;

    private final a<PerformanceTrackerFacade> helperProvider;

    /**
     * Parameter order must match create and the assignments below one for one. The compiler only
     * catches type mismatches, not two same-typed arguments trading places.
     */
    public DocumentTemplateProvider(
            a<Application> applicationProvider,
            a<DocumentRepository> documentRepositoryProvider,
            a<RepositoryFacade> repositoryProvider,
            a<AppController> controllerProvider,
            a<OfflineModeController> sessionProvider,
            a<UrlLinkHandler> preferencesProvider,
            a<AnalyticsEventTracker> analyticsProvider,
            a<ChartReportRepository> cacheProvider,
            a<FavoritesManager> offlineProvider,
            a<ServerPropertiesPreferences> propertiesProvider,
            a<OfflineSnackbarBuilder> settingsProvider,
            a<EmptyStateCache> sessionStoreProvider,
            a<AppDispatchers> dispatcherProvider,
            a<DocumentRefresher> logProvider,
            a<NetworkStateMonitor> clientProvider,
            a<TemplateViewHolder> mapProvider,
            a<CapabilityChecker> tokenProvider,
            a<EventActionFactory> reportProvider,
            a<ReleaseCodename> resourceProvider,
            a<Downloader> eventBusProvider,
            a<File> cacheDirProvider,
            a<AttachmentOptionsController> stateProvider,
            a<FileVault> listenerProvider,
            a<AttachmentUploader> formatterProvider,
            a<OfflineModeController> coordinatorProvider,
            a<UploadViewModel> streamProvider,
            a<AppController> routerProvider,
            a<PerformanceTrackerFacade> helperProvider) {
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
     * Only forwards to the constructor. Its parameter list must stay in the constructor's order,
     * for the same same-type reason.
     */
    public static DocumentTemplateProvider create(
            a<Application> applicationProvider,
            a<DocumentRepository> documentRepositoryProvider,
            a<RepositoryFacade> repositoryProvider,
            a<AppController> controllerProvider,
            a<OfflineModeController> sessionProvider,
            a<UrlLinkHandler> preferencesProvider,
            a<AnalyticsEventTracker> analyticsProvider,
            a<ChartReportRepository> cacheProvider,
            a<FavoritesManager> offlineProvider,
            a<ServerPropertiesPreferences> propertiesProvider,
            a<OfflineSnackbarBuilder> settingsProvider,
            a<EmptyStateCache> sessionStoreProvider,
            a<AppDispatchers> dispatcherProvider,
            a<DocumentRefresher> logProvider,
            a<NetworkStateMonitor> clientProvider,
            a<TemplateViewHolder> mapProvider,
            a<CapabilityChecker> tokenProvider,
            a<EventActionFactory> reportProvider,
            a<ReleaseCodename> resourceProvider,
            a<Downloader> eventBusProvider,
            a<File> cacheDirProvider,
            a<AttachmentOptionsController> stateProvider,
            a<FileVault> listenerProvider,
            a<AttachmentUploader> formatterProvider,
            a<OfflineModeController> coordinatorProvider,
            a<UploadViewModel> streamProvider,
            a<AppController> routerProvider,
            a<PerformanceTrackerFacade> helperProvider) {
        return new DocumentTemplateProvider(applicationProvider, documentRepositoryProvider, repositoryProvider, controllerProvider, sessionProvider, preferencesProvider, analyticsProvider, cacheProvider, offlineProvider, propertiesProvider, settingsProvider, sessionStoreProvider, dispatcherProvider, logProvider, clientProvider, mapProvider, tokenProvider, reportProvider, resourceProvider, eventBusProvider, cacheDirProvider, stateProvider, listenerProvider, formatterProvider, coordinatorProvider, streamProvider, routerProvider, helperProvider);
    }

    /**
     * Four dependencies are taken as wrappers rather than values: analyticsTracker,
     * propertiesPreferences, sessionStore and release. get() is not called on them here. Each call
     * creates a new MapViewModel and runs no setters, so using this method alone yields an
     * instance without the nine setter-injected dependencies.
     */
    public static MapViewModel newInstance(Application application,
                                           DocumentRepository documentRepository,
                                           RepositoryFacade repositoryFacade,
                                           AppController controller,
                                           OfflineModeController session,
                                           UrlLinkHandler preferences,
                                           a<AnalyticsEventTracker> analyticsTracker,
                                           ChartReportRepository cache,
                                           FavoritesManager offlineManager,
                                           a<ServerPropertiesPreferences> propertiesPreferences,
                                           OfflineSnackbarBuilder settings,
                                           a<EmptyStateCache> sessionStore,
                                           AppDispatchers dispatchers,
                                           DocumentRefresher logService,
                                           NetworkStateMonitor client,
                                           TemplateViewHolder map,
                                           CapabilityChecker tokenManager,
                                           EventActionFactory reportManager,
                                           a<ReleaseCodename> release) {
        return new MapViewModel(application, documentRepository, repositoryFacade, controller, session, preferences, analyticsTracker, cache, offlineManager, propertiesPreferences, settings, sessionStore, dispatchers, logService, client, map, tokenManager, reportManager, release);
    }

    @Override
    public MapViewModel get() {
        // Resolves every field with get() in argument order, except the four passed unresolved.
        // Every call returns a fresh MapViewModel.
        MapViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), repositoryProvider.get(), controllerProvider.get(), sessionProvider.get(), preferencesProvider.get(), analyticsProvider, cacheProvider.get(), offlineProvider.get(), propertiesProvider, settingsProvider.get(), sessionStoreProvider, dispatcherProvider.get(), logProvider.get(), clientProvider.get(), mapProvider.get(), tokenProvider.get(), reportProvider.get(), resourceProvider);
        // Setters need an existing instance, so they can only run after construction. All nine run
        // before get() returns, so a caller never receives the instance without them.
        AttachmentUploadViewModel_MembersInjector.setDownloader(instance, eventBusProvider.get());
        AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, cacheDirProvider.get());
        AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, stateProvider.get());
        AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, listenerProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, formatterProvider.get());
        AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, coordinatorProvider.get());
        AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, streamProvider.get());
        AttachmentUploadViewModel_MembersInjector.setUserSession(instance, routerProvider.get());
        // The performance tracker goes through the MapViewModel-specific injector, unlike the
        // eight setters above it, and is set last.
        MapViewModelMembersInjector.setPerformanceTracker(instance, helperProvider.get());
        return instance;
    }
}
