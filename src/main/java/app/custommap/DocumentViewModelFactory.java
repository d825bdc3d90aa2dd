/*
 * Builds a CustomMapViewModel2 in two phases: a 19-argument constructor call through provide, then
 * eight setter calls through AttachmentUploadViewModel_MembersInjector that fill download,
 * session, attachment and upload values. The 27 providers are kept from construction and resolved
 * again on each get(), so every call returns a new view model, and instance sharing depends on the
 * providers. create mirrors the constructor, while calling provide alone skips the second phase.
 */
package app.custommap;

import javax.inject.Provider;

import android.app.Application;

import app.attachment.AttachmentUploadViewModel_MembersInjector;

import app.attachment.AttachmentUploader;

import app.core.CoreServices;

import app.document.model.ChartReportRepository;

import app.document.model.EmptyStateCache;

import app.document.model.FavoritesManager;

import download.Downloader;

import app.event.EventHandler;

import app.eventactions.EventActionFactory;

import app.mapsupport.CustomMapPerformanceTracker;

import app.resources2.OfflineModeController;

import app.session.UserSessionManager;

import app.sessionhandler.SessionHandler;

import app.storage.FileVault;

import attachment.CapabilityChecker;

import com.zennetec.mobilesky.repository.DocumentRepository;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;

import com.zennetec.mobilesky.utils.UrlLinkHandler;

import com.zennetec.sdk.analytics.AppseeTracker;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;

import jaldanix.AttachmentOptionsController;

import java.io.File;

/**
 * Factory for CustomMapViewModel2 injection.
 */

public final class DocumentViewModelFactory implements Factory<CustomMapViewModel2> {

  /**
   * The first 19 fields feed the constructor in this order. The last eight, from
   * downloaderProvider on, feed only the setters that run after construction.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<DocumentRepository> documentRepositoryProvider;
  private final Provider<UserSessionManager> userSessionManagerProvider;
  /**
   * offlineModeControllerProvider and networkMonitorProvider have the same type but are separate
   * fields. The first goes to the constructor and the second to setNetworkMonitor, and each is
   * asked once per get().
   */
  private final Provider<OfflineModeController> offlineModeControllerProvider;
  /**
   * Yields a UrlLinkHandler, passed as the constructor's textInputUtils argument.
   */
  private final Provider<UrlLinkHandler> textInputUtilsProvider;
  private final Provider<AppseeTracker> appseeTrackerProvider;
  private final Provider<ChartReportRepository> chartReportRepositoryProvider;
  private final Provider<FavoritesManager> favoritesManagerProvider;
  private final Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
  private final Provider<EmptyStateCache> emptyStateCacheProvider;
  private final Provider<CustomMapIconFactory> customMapIconFactoryProvider;
  private final Provider<MapNavigator> mapNavigationProvider;
  /**
   * Resolved in get(), so the view model receives a BlueDotLocationProvider instance even though
   * the provide parameter is named blueDotProvider.
   */
  private final Provider<BlueDotLocationProvider> blueDotProvider;
  private final Provider<CustomMapPerformanceTracker> performanceTrackerProvider;
  private final Provider<CoreServices> coreServicesProvider;
  private final Provider<EventHandler> eventProvider;
  private final Provider<CapabilityChecker> capabilityCheckerProvider;
  /**
   * Yields the EventActionFactory passed as the constructor's factoryProvider argument.
   */
  private final Provider<EventActionFactory> factoryProvider;
  /**
   * Yields an AttachmentOptionsController, the last constructor argument.
   */
  private final Provider<AttachmentOptionsController> helperProvider;
  private final Provider<Downloader> downloaderProvider;
  /**
   * Yields the File passed to setDownloadDirectory.
   */
  private final Provider<File> fileProvider;
  private final Provider<SessionHandler> sessionHandlerProvider;
  private final Provider<FileVault> attachmentVaultProvider;
  private final Provider<AttachmentUploader> attachmentUploaderProvider;
  private final Provider<OfflineModeController> networkMonitorProvider;
  /**
   * Yields an UploadViewModel, handed to setActivityStreamManager.
   */
  private final Provider<UploadViewModel> viewModelProvider;
  /**
   * A second UserSessionManager source, used only by setUserSession. The constructor's
   * UserSessionManager comes from userSessionManagerProvider, so the two values differ whenever
   * the providers return different instances.
   */
  private final Provider<UserSessionManager> userSessionManagerProvider2;

  /**
   * Stores each provider without calling get(), so building the factory resolves nothing. The
   * parameter order must match create and the field use in get(). Several parameters share a type
   * (two OfflineModeController, two UserSessionManager), so swapping those still compiles but
   * routes values to the wrong phase.
   */
  public DocumentViewModelFactory(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<UrlLinkHandler> textInputUtilsProvider,
      Provider<AppseeTracker> appseeTrackerProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<CustomMapIconFactory> customMapIconFactoryProvider,
      Provider<MapNavigator> mapNavigationProvider,
      Provider<BlueDotLocationProvider> blueDotProvider,
      Provider<CustomMapPerformanceTracker> performanceTrackerProvider,
      Provider<CoreServices> coreServicesProvider,
      Provider<EventHandler> eventProvider,
      Provider<CapabilityChecker> capabilityCheckerProvider,
      Provider<EventActionFactory> factoryProvider,
      Provider<AttachmentOptionsController> helperProvider,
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
    this.appseeTrackerProvider = appseeTrackerProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.customMapIconFactoryProvider = customMapIconFactoryProvider;
    this.mapNavigationProvider = mapNavigationProvider;
    this.blueDotProvider = blueDotProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.coreServicesProvider = coreServicesProvider;
    this.eventProvider = eventProvider;
    this.capabilityCheckerProvider = capabilityCheckerProvider;
    this.factoryProvider = factoryProvider;
    this.helperProvider = helperProvider;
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
   * Returns a fully set-up view model. The setters run only after the constructor returns, so none
   * of the eight values they store are in place while the constructor runs. If any provider
   * throws, get() returns no view model.
   */
  @Override
  public CustomMapViewModel2 get() {
    // Java evaluates arguments left to right, so the providers are resolved in the listed order.
    // appseeTrackerProvider, serverPropertiesPreferencesProvider and emptyStateCacheProvider are
    // passed as Provider values without get(), so nothing is obtained from them here.
    CustomMapViewModel2 mapViewModel2 = provide(applicationProvider.get(),
        documentRepositoryProvider.get(),
        userSessionManagerProvider.get(),
        offlineModeControllerProvider.get(),
        textInputUtilsProvider.get(),
        appseeTrackerProvider,
        chartReportRepositoryProvider.get(),
        favoritesManagerProvider.get(),
        serverPropertiesPreferencesProvider,
        emptyStateCacheProvider,
        customMapIconFactoryProvider.get(),
        mapNavigationProvider.get(),
        blueDotProvider.get(),
        performanceTrackerProvider.get(),
        coreServicesProvider.get(),
        eventProvider.get(),
        capabilityCheckerProvider.get(),
        factoryProvider.get(),
        helperProvider.get());
    // Phase two: each setter takes the view model and one freshly resolved value. The order
    // follows the last eight fields, so downloaderProvider is resolved first and
    // userSessionManagerProvider2 last.
    AttachmentUploadViewModel_MembersInjector.setDownloader(mapViewModel2, downloaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(mapViewModel2, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.setSessionHandler(mapViewModel2, sessionHandlerProvider.get());
    AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(mapViewModel2, attachmentVaultProvider.get());
    AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(mapViewModel2, attachmentUploaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(mapViewModel2, networkMonitorProvider.get());
    AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(mapViewModel2, viewModelProvider.get());
    // The second UserSessionManager source is resolved here, after every other provider, and goes
    // to setUserSession rather than to the constructor.
    AttachmentUploadViewModel_MembersInjector.setUserSession(mapViewModel2, userSessionManagerProvider2.get());
    return mapViewModel2;
  }

  /**
   * Equivalent to calling the constructor with the same 27 providers in the same order.
   */
  public static DocumentViewModelFactory create(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<UrlLinkHandler> textInputUtilsProvider,
      Provider<AppseeTracker> appseeTrackerProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<CustomMapIconFactory> customMapIconFactoryProvider,
      Provider<MapNavigator> mapNavigationProvider,
      Provider<BlueDotLocationProvider> blueDotProvider,
      Provider<CustomMapPerformanceTracker> performanceTrackerProvider,
      Provider<CoreServices> coreServicesProvider,
      Provider<EventHandler> eventProvider,
      Provider<CapabilityChecker> capabilityCheckerProvider,
      Provider<EventActionFactory> factoryProvider,
      Provider<AttachmentOptionsController> helperProvider,
      Provider<Downloader> downloaderProvider,
      Provider<File> fileProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<FileVault> attachmentVaultProvider,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeController> networkMonitorProvider,
      Provider<UploadViewModel> viewModelProvider,
      Provider<UserSessionManager> userSessionManagerProvider2) {

    return new DocumentViewModelFactory(applicationProvider,
        documentRepositoryProvider,
        userSessionManagerProvider,
        offlineModeControllerProvider,
        textInputUtilsProvider,
        appseeTrackerProvider,
        chartReportRepositoryProvider,
        favoritesManagerProvider,
        serverPropertiesPreferencesProvider,
        emptyStateCacheProvider,
        customMapIconFactoryProvider,
        mapNavigationProvider,
        blueDotProvider,
        performanceTrackerProvider,
        coreServicesProvider,
        eventProvider,
        capabilityCheckerProvider,
        factoryProvider,
        helperProvider,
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
   * Only calls the CustomMapViewModel2 constructor, so a view model made by calling this directly
   * lacks the eight setter-injected values that get() adds afterwards. Three parameters are
   * Provider types and pass through unresolved. Every other parameter is a resolved instance,
   * including those named mapNavigationProvider, capabilityCheckerProvider, factoryProvider and
   * helperProvider.
   */
  public static CustomMapViewModel2 provide(Application context, DocumentRepository documentRepository, UserSessionManager userSessionManager, OfflineModeController offlineModeController, UrlLinkHandler textInputUtils, Provider<AppseeTracker> appseeTrackerProvider, ChartReportRepository chartReportRepository, FavoritesManager favoritesManager, Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, Provider<EmptyStateCache> emptyStateCacheProvider, CustomMapIconFactory customMapIconFactory, MapNavigator mapNavigationProvider, BlueDotLocationProvider blueDotProvider, CustomMapPerformanceTracker performanceTracker, CoreServices coreServices, EventHandler event, CapabilityChecker capabilityCheckerProvider, EventActionFactory factoryProvider, AttachmentOptionsController helperProvider) {

    return new CustomMapViewModel2(context,
        documentRepository,
        userSessionManager,
        offlineModeController,
        textInputUtils,
        appseeTrackerProvider,
        chartReportRepository,
        favoritesManager,
        serverPropertiesPreferencesProvider,
        emptyStateCacheProvider,
        customMapIconFactory,
        mapNavigationProvider,
        blueDotProvider,
        performanceTracker,
        coreServices,
        event,
        capabilityCheckerProvider,
        factoryProvider,
        helperProvider);
  }
}
