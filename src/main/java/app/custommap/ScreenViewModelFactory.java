/*
 * Builds a CustomMapViewModel3 the same two-phase way as DocumentViewModelFactory: 22 constructor
 * arguments through provide, then eight setters on AttachmentUploadViewModel_MembersInjector.
 * Thirty providers are kept from construction, and each get() resolves them again in a fixed order
 * and returns a new view model. Compared with the CustomMapViewModel2 path, this one adds chart
 * metrics, map helper, single score, analytics tracker, network state and dialog builder inputs.
 * It takes no icon factory, blue-dot or attachment options inputs.
 */
package app.custommap;

import javax.inject.Provider;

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
   * Fields follow the constructor's parameter order. The first 22 feed provide, and the last
   * eight, from downloaderProvider on, feed only the setters.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<DocumentRepository> documentRepositoryProvider;
  private final Provider<UserSessionManager> userSessionManagerProvider;
  private final Provider<OfflineModeController> offlineModeControllerProvider;
  private final Provider<UrlLinkHandler> textInputUtilsProvider;
  /**
   * Here serverPropertiesPreferencesProvider comes sixth and appseeTrackerProvider ninth, the
   * reverse of their relative order in DocumentViewModelFactory. Match against this class's own
   * constructor when wiring.
   */
  private final Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
  private final Provider<ChartReportRepository> chartReportRepositoryProvider;
  private final Provider<FavoritesManager> favoritesManagerProvider;
  private final Provider<AppseeTracker> appseeTrackerProvider;
  private final Provider<EmptyStateCache> emptyStateCacheProvider;
  private final Provider<ChartMetricsManager> chartMetricsManagerProvider;
  private final Provider<CustomMapHelper> customMapHelperProvider;
  private final Provider<MapNavigator> mapNavigationProvider;
  private final Provider<SingleScore> singleScoreProvider;
  /**
   * Resolved with get(), so the view model receives a MapAnalyticsTracker instance, even though
   * the provide parameter keeps the name mapAnalyticsTrackerProvider.
   */
  private final Provider<MapAnalyticsTracker> mapAnalyticsTrackerProvider;
  private final Provider<CustomMapPerformanceTracker> performanceTrackerProvider;
  private final Provider<CoreServices> coreServicesProvider;
  private final Provider<EventHandler> eventProvider;
  private final Provider<CapabilityChecker> capabilityCheckerProvider;
  /**
   * networkStateMonitorProvider yields a NetworkStateMonitor for the constructor, while
   * networkMonitorProvider yields an OfflineModeController for setNetworkMonitor. The similar
   * names cover different types and different phases.
   */
  private final Provider<NetworkStateMonitor> networkStateMonitorProvider;
  /**
   * Yields a ThemedDialogBuilder passed as the constructor's themedDialogBuilderProvider argument.
   */
  private final Provider<ThemedDialogBuilder> themedDialogBuilderProvider;
  private final Provider<EventActionFactory> factoryProvider;
  private final Provider<Downloader> downloaderProvider;
  private final Provider<File> fileProvider;
  private final Provider<SessionHandler> sessionHandlerProvider;
  private final Provider<FileVault> attachmentVaultProvider;
  private final Provider<AttachmentUploader> attachmentUploaderProvider;
  /**
   * A second OfflineModeController source, separate from offlineModeControllerProvider. Each is
   * asked once per get(), so the constructor and setNetworkMonitor share an instance only if the
   * two providers return the same one.
   */
  private final Provider<OfflineModeController> networkMonitorProvider;
  private final Provider<UploadViewModel> viewModelProvider;
  /**
   * A second UserSessionManager source, used only by setUserSession and resolved last of all.
   */
  private final Provider<UserSessionManager> userSessionManagerProvider2;

  /**
   * Only stores the 30 providers; nothing is resolved until get(). Two OfflineModeController and
   * two UserSessionManager parameters share types, so swapping either pair still compiles but
   * sends values to the wrong phase.
   */
  public ScreenViewModelFactory(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<UrlLinkHandler> textInputUtilsProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<AppseeTracker> appseeTrackerProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<ChartMetricsManager> chartMetricsManagerProvider,
      Provider<CustomMapHelper> customMapHelperProvider,
      Provider<MapNavigator> mapNavigationProvider,
      Provider<SingleScore> singleScoreProvider,
      Provider<MapAnalyticsTracker> mapAnalyticsTrackerProvider,
      Provider<CustomMapPerformanceTracker> performanceTrackerProvider,
      Provider<CoreServices> coreServicesProvider,
      Provider<EventHandler> eventProvider,
      Provider<CapabilityChecker> capabilityCheckerProvider,
      Provider<NetworkStateMonitor> networkStateMonitorProvider,
      Provider<ThemedDialogBuilder> themedDialogBuilderProvider,
      Provider<EventActionFactory> factoryProvider,
      Provider<Downloader> downloaderProvider,
      Provider<File> fileProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<FileVault> attachmentVaultProvider,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeController> networkMonitorProvider,
      Provider<UploadViewModel> viewModelProvider,
      Provider<UserSessionManager> userSessionManagerProvider2) {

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
   * Each call resolves 27 providers and passes three through unresolved, builds the view model,
   * then runs the setters. A provider that throws stops the build, and no partly set-up view model
   * is returned.
   */
  @Override
  public CustomMapViewModel3 get() {
    // Arguments are evaluated left to right, so the providers are resolved in the listed order.
    // serverPropertiesPreferencesProvider, appseeTrackerProvider and emptyStateCacheProvider go in
    // as Provider values without get().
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
    // The same eight setters run in the same order as in DocumentViewModelFactory. They run after
    // the constructor returns, so the constructor body cannot see these values.
    AttachmentUploadViewModel_MembersInjector.setDownloader(mapViewModel3, downloaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(mapViewModel3, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.setSessionHandler(mapViewModel3, sessionHandlerProvider.get());
    AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(mapViewModel3, attachmentVaultProvider.get());
    AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(mapViewModel3, attachmentUploaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(mapViewModel3, networkMonitorProvider.get());
    AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(mapViewModel3, viewModelProvider.get());
    // userSessionManagerProvider2 is asked here independently of userSessionManagerProvider, which
    // fed the constructor.
    AttachmentUploadViewModel_MembersInjector.setUserSession(mapViewModel3, userSessionManagerProvider2.get());
    return mapViewModel3;
  }

  /**
   * Same as the constructor, taking the 30 providers in the same order.
   */
  public static ScreenViewModelFactory create(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<UrlLinkHandler> textInputUtilsProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<AppseeTracker> appseeTrackerProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<ChartMetricsManager> chartMetricsManagerProvider,
      Provider<CustomMapHelper> customMapHelperProvider,
      Provider<MapNavigator> mapNavigationProvider,
      Provider<SingleScore> singleScoreProvider,
      Provider<MapAnalyticsTracker> mapAnalyticsTrackerProvider,
      Provider<CustomMapPerformanceTracker> performanceTrackerProvider,
      Provider<CoreServices> coreServicesProvider,
      Provider<EventHandler> eventProvider,
      Provider<CapabilityChecker> capabilityCheckerProvider,
      Provider<NetworkStateMonitor> networkStateMonitorProvider,
      Provider<ThemedDialogBuilder> themedDialogBuilderProvider,
      Provider<EventActionFactory> factoryProvider,
      Provider<Downloader> downloaderProvider,
      Provider<File> fileProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<FileVault> attachmentVaultProvider,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeController> networkMonitorProvider,
      Provider<UploadViewModel> viewModelProvider,
      Provider<UserSessionManager> userSessionManagerProvider2) {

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
   * Only the constructor phase: calling this directly yields a CustomMapViewModel3 without the
   * eight setter values. The three Provider parameters pass through unresolved. Every other
   * parameter, including those named mapNavigationProvider, mapAnalyticsTrackerProvider,
   * capabilityCheckerProvider, themedDialogBuilderProvider and factoryProvider, is an already
   * resolved instance.
   */
  public static CustomMapViewModel3 provide(Application context, DocumentRepository documentRepository, UserSessionManager userSessionManager, OfflineModeController offlineModeController, UrlLinkHandler textInputUtils, Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, ChartReportRepository chartReportRepository, FavoritesManager favoritesManager, Provider<AppseeTracker> appseeTrackerProvider, Provider<EmptyStateCache> emptyStateCacheProvider, ChartMetricsManager chartMetricsManager, CustomMapHelper customMapHelper, MapNavigator mapNavigationProvider, SingleScore singleScore, MapAnalyticsTracker mapAnalyticsTrackerProvider, CustomMapPerformanceTracker performanceTracker, CoreServices coreServices, EventHandler event, CapabilityChecker capabilityCheckerProvider, NetworkStateMonitor networkStateMonitor, ThemedDialogBuilder themedDialogBuilderProvider, EventActionFactory factoryProvider) {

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
