package app.custommap;

import android.app.Application;

import app.accessibility4.NetworkStateMonitor;

import app.attachment.AttachmentUploadViewModel_MembersInjector;

import app.attachment.AttachmentUploader;

import app.core.CoreServices;

import app.document.model.ChartReportRepository;

import app.document.model.EmptyStateCache;

import app.document.model.FavoritesManager;

import app.document.model.SingleScore;

import download.Downloader;

import app.event.EventHandler;

import app.eventactions.EventActionFactory;

import app.mapsupport.CustomMapHelper;

import app.mapsupport.CustomMapPerformanceTracker;

import app.resources2.OfflineModeController;

import app.resources2.ThemedDialogBuilder;

import app.session.UserSessionManager;

import app.sessionhandler.SessionHandler;

import app.storage.FileVault;

import app.visualization.ChartMetricsManager;

import attachment.CapabilityChecker;

import com.zennetec.mobilesky.repository.DocumentRepository;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;

import com.zennetec.mobilesky.utils.UrlLinkHandler;

import com.zennetec.sdk.analytics.AppseeTracker;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;

import java.io.File;

/**
 * Factory for CustomMapViewModel3 injection.
 */

public final class ScreenViewModelFactory implements Factory<CustomMapViewModel3> {

  /**
   * Two pairs share a type: offlineModeControllerProvider and networkMonitorProvider
   * (OfflineModeController), and userSessionManagerProvider and userSessionManagerProvider2
   * (UserSessionManager). The first of each pair goes to the constructor and the second to a
   * setter. A swap compiles without error.
   */
  private final gv.a<Application> applicationProvider;
  private final gv.a<DocumentRepository> documentRepositoryProvider;
  private final gv.a<UserSessionManager> userSessionManagerProvider;
  private final gv.a<OfflineModeController> offlineModeControllerProvider;
  /**
   * textInputUtilsProvider yields a UrlLinkHandler.
   */
  private final gv.a<UrlLinkHandler> textInputUtilsProvider;
  /**
   * Argument order differs from DocumentViewModelFactory. Here ServerPropertiesPreferences comes
   * before ChartReportRepository, and AppseeTracker comes after FavoritesManager. Copying argument
   * lists between the two factories needs care.
   */
  private final gv.a<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
  private final gv.a<ChartReportRepository> chartReportRepositoryProvider;
  private final gv.a<FavoritesManager> favoritesManagerProvider;
  private final gv.a<AppseeTracker> appseeTrackerProvider;
  private final gv.a<EmptyStateCache> emptyStateCacheProvider;
  private final gv.a<ChartMetricsManager> chartMetricsManagerProvider;
  private final gv.a<CustomMapHelper> customMapHelperProvider;
  private final gv.a<MapNavigator> mapNavigationProvider;
  private final gv.a<SingleScore> singleScoreProvider;
  /**
   * Resolved with get() here, unlike AppseeTracker, which is passed on as a gv.a.
   */
  private final gv.a<MapAnalyticsTracker> mapAnalyticsTrackerProvider;
  private final gv.a<CustomMapPerformanceTracker> performanceTrackerProvider;
  private final gv.a<CoreServices> coreServicesProvider;
  private final gv.a<EventHandler> eventProvider;
  private final gv.a<CapabilityChecker> capabilityCheckerProvider;
  /**
   * NetworkStateMonitor is a separate type from the OfflineModeController wired through
   * networkMonitorProvider. The first goes to the constructor, the second to setNetworkMonitor.
   */
  private final gv.a<NetworkStateMonitor> networkStateMonitorProvider;
  private final gv.a<ThemedDialogBuilder> themedDialogBuilderProvider;
  private final gv.a<EventActionFactory> factoryProvider;
  private final gv.a<Downloader> downloaderProvider;
  private final gv.a<File> fileProvider;
  private final gv.a<SessionHandler> sessionHandlerProvider;
  private final gv.a<FileVault> attachmentVaultProvider;
  private final gv.a<AttachmentUploader> attachmentUploaderProvider;
  private final gv.a<OfflineModeController> networkMonitorProvider;
  private final gv.a<UploadViewModel> viewModelProvider;
  private final gv.a<UserSessionManager> userSessionManagerProvider2;

  public ScreenViewModelFactory(gv.a<Application> applicationProvider,
      gv.a<DocumentRepository> documentRepositoryProvider,
      gv.a<UserSessionManager> userSessionManagerProvider,
      gv.a<OfflineModeController> offlineModeControllerProvider,
      gv.a<UrlLinkHandler> textInputUtilsProvider,
      gv.a<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      gv.a<ChartReportRepository> chartReportRepositoryProvider,
      gv.a<FavoritesManager> favoritesManagerProvider,
      gv.a<AppseeTracker> appseeTrackerProvider,
      gv.a<EmptyStateCache> emptyStateCacheProvider,
      gv.a<ChartMetricsManager> chartMetricsManagerProvider,
      gv.a<CustomMapHelper> customMapHelperProvider,
      gv.a<MapNavigator> mapNavigationProvider,
      gv.a<SingleScore> singleScoreProvider,
      gv.a<MapAnalyticsTracker> mapAnalyticsTrackerProvider,
      gv.a<CustomMapPerformanceTracker> performanceTrackerProvider,
      gv.a<CoreServices> coreServicesProvider,
      gv.a<EventHandler> eventProvider,
      gv.a<CapabilityChecker> capabilityCheckerProvider,
      gv.a<NetworkStateMonitor> networkStateMonitorProvider,
      gv.a<ThemedDialogBuilder> themedDialogBuilderProvider,
      gv.a<EventActionFactory> factoryProvider,
      gv.a<Downloader> downloaderProvider,
      gv.a<File> fileProvider,
      gv.a<SessionHandler> sessionHandlerProvider,
      gv.a<FileVault> attachmentVaultProvider,
      gv.a<AttachmentUploader> attachmentUploaderProvider,
      gv.a<OfflineModeController> networkMonitorProvider,
      gv.a<UploadViewModel> viewModelProvider,
      gv.a<UserSessionManager> userSessionManagerProvider2) {

    this.applicationProvider = applicationProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.textInputUtilsProvider = textInputUtilsProvider;
    this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.appseeTrackerProvider = appseeTrackerProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.chartMetricsManagerProvider = chartMetricsManagerProvider;
    this.customMapHelperProvider = customMapHelperProvider;
    this.mapNavigationProvider = mapNavigationProvider;
    this.singleScoreProvider = singleScoreProvider;
    this.mapAnalyticsTrackerProvider = mapAnalyticsTrackerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.coreServicesProvider = coreServicesProvider;
    this.eventProvider = eventProvider;
    this.capabilityCheckerProvider = capabilityCheckerProvider;
    this.networkStateMonitorProvider = networkStateMonitorProvider;
    this.themedDialogBuilderProvider = themedDialogBuilderProvider;
    this.factoryProvider = factoryProvider;
    this.downloaderProvider = downloaderProvider;
    this.fileProvider = fileProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.attachmentVaultProvider = attachmentVaultProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.viewModelProvider = viewModelProvider;
    this.userSessionManagerProvider2 = userSessionManagerProvider2;
  }

  /**
   * Each call builds and fully wires a new CustomMapViewModel3. Nothing is cached.
   */
  @Override
  public CustomMapViewModel3 get() {
    // Arguments are evaluated left to right, so the providers are resolved in the listed order.
    // serverPropertiesPreferencesProvider, appseeTrackerProvider and emptyStateCacheProvider go in
    // as gv.a values without get().
    CustomMapViewModel3 mapViewModel3 = provide(applicationProvider.get(),
        documentRepositoryProvider.get(),
        userSessionManagerProvider.get(),
        offlineModeControllerProvider.get(),
        textInputUtilsProvider.get(),
        serverPropertiesPreferencesProvider,
        chartReportRepositoryProvider.get(),
        favoritesManagerProvider.get(),
        appseeTrackerProvider,
        emptyStateCacheProvider,
        chartMetricsManagerProvider.get(),
        customMapHelperProvider.get(),
        mapNavigationProvider.get(),
        singleScoreProvider.get(),
        mapAnalyticsTrackerProvider.get(),
        performanceTrackerProvider.get(),
        coreServicesProvider.get(),
        eventProvider.get(),
        capabilityCheckerProvider.get(),
        networkStateMonitorProvider.get(),
        themedDialogBuilderProvider.get(),
        factoryProvider.get());
    // The setters run only after the 22-argument constructor returns, so construction cannot rely
    // on the download, session, attachment or upload fields. All eight are set on every get().
    AttachmentUploadViewModel_MembersInjector.setDownloader(mapViewModel3, downloaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(mapViewModel3, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.setSessionHandler(mapViewModel3, sessionHandlerProvider.get());
    // The FileVault is set as the attachment repository, and on the next line the
    // AttachmentUploader is set as the upload task manager.
    AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(mapViewModel3, attachmentVaultProvider.get());
    AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(mapViewModel3, attachmentUploaderProvider.get());
    // networkMonitorProvider supplies an OfflineModeController, not the NetworkStateMonitor passed
    // to the constructor.
    AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(mapViewModel3, networkMonitorProvider.get());
    // The UploadViewModel is set as the activity stream manager.
    AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(mapViewModel3, viewModelProvider.get());
    // This is the second UserSessionManager source; the first went to the constructor.
    AttachmentUploadViewModel_MembersInjector.setUserSession(mapViewModel3, userSessionManagerProvider2.get());
    return mapViewModel3;
  }

  /**
   * Thirty providers, all positional. Their order must match the constructor, and only the
   * same-type pairs escape compile-time checks.
   */
  public static ScreenViewModelFactory create(gv.a<Application> applicationProvider,
      gv.a<DocumentRepository> documentRepositoryProvider,
      gv.a<UserSessionManager> userSessionManagerProvider,
      gv.a<OfflineModeController> offlineModeControllerProvider,
      gv.a<UrlLinkHandler> textInputUtilsProvider,
      gv.a<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      gv.a<ChartReportRepository> chartReportRepositoryProvider,
      gv.a<FavoritesManager> favoritesManagerProvider,
      gv.a<AppseeTracker> appseeTrackerProvider,
      gv.a<EmptyStateCache> emptyStateCacheProvider,
      gv.a<ChartMetricsManager> chartMetricsManagerProvider,
      gv.a<CustomMapHelper> customMapHelperProvider,
      gv.a<MapNavigator> mapNavigationProvider,
      gv.a<SingleScore> singleScoreProvider,
      gv.a<MapAnalyticsTracker> mapAnalyticsTrackerProvider,
      gv.a<CustomMapPerformanceTracker> performanceTrackerProvider,
      gv.a<CoreServices> coreServicesProvider,
      gv.a<EventHandler> eventProvider,
      gv.a<CapabilityChecker> capabilityCheckerProvider,
      gv.a<NetworkStateMonitor> networkStateMonitorProvider,
      gv.a<ThemedDialogBuilder> themedDialogBuilderProvider,
      gv.a<EventActionFactory> factoryProvider,
      gv.a<Downloader> downloaderProvider,
      gv.a<File> fileProvider,
      gv.a<SessionHandler> sessionHandlerProvider,
      gv.a<FileVault> attachmentVaultProvider,
      gv.a<AttachmentUploader> attachmentUploaderProvider,
      gv.a<OfflineModeController> networkMonitorProvider,
      gv.a<UploadViewModel> viewModelProvider,
      gv.a<UserSessionManager> userSessionManagerProvider2) {

    return new ScreenViewModelFactory(applicationProvider,
        documentRepositoryProvider,
        userSessionManagerProvider,
        offlineModeControllerProvider,
        textInputUtilsProvider,
        serverPropertiesPreferencesProvider,
        chartReportRepositoryProvider,
        favoritesManagerProvider,
        appseeTrackerProvider,
        emptyStateCacheProvider,
        chartMetricsManagerProvider,
        customMapHelperProvider,
        mapNavigationProvider,
        singleScoreProvider,
        mapAnalyticsTrackerProvider,
        performanceTrackerProvider,
        coreServicesProvider,
        eventProvider,
        capabilityCheckerProvider,
        networkStateMonitorProvider,
        themedDialogBuilderProvider,
        factoryProvider,
        downloaderProvider,
        fileProvider,
        sessionHandlerProvider,
        attachmentVaultProvider,
        attachmentUploaderProvider,
        networkMonitorProvider,
        viewModelProvider,
        userSessionManagerProvider2);
  }

  /**
   * Constructor only: a caller that uses provide() directly gets a CustomMapViewModel3 without the
   * eight setter fields. Parameters named with "Provider" here, such as
   * mapAnalyticsTrackerProvider and themedDialogBuilderProvider, are already resolved instances.
   */
  public static CustomMapViewModel3 provide(Application context, DocumentRepository documentRepository, UserSessionManager userSessionManager, OfflineModeController offlineModeController, UrlLinkHandler textInputUtils, gv.a<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, ChartReportRepository chartReportRepository, FavoritesManager favoritesManager, gv.a<AppseeTracker> appseeTrackerProvider, gv.a<EmptyStateCache> emptyStateCacheProvider, ChartMetricsManager chartMetricsManager, CustomMapHelper customMapHelper, MapNavigator mapNavigationProvider, SingleScore singleScore, MapAnalyticsTracker mapAnalyticsTrackerProvider, CustomMapPerformanceTracker performanceTracker, CoreServices coreServices, EventHandler event, CapabilityChecker capabilityCheckerProvider, NetworkStateMonitor networkStateMonitor, ThemedDialogBuilder themedDialogBuilderProvider, EventActionFactory factoryProvider) {

    return new CustomMapViewModel3(context,
        documentRepository,
        userSessionManager,
        offlineModeController,
        textInputUtils,
        serverPropertiesPreferencesProvider,
        chartReportRepository,
        favoritesManager,
        appseeTrackerProvider,
        emptyStateCacheProvider,
        chartMetricsManager,
        customMapHelper,
        mapNavigationProvider,
        singleScore,
        mapAnalyticsTrackerProvider,
        performanceTracker,
        coreServices,
        event,
        capabilityCheckerProvider,
        networkStateMonitor,
        themedDialogBuilderProvider,
        factoryProvider);
  }
}
