package app.document.sections;

import android.app.Application;

import app.accessibility4.NetworkStateMonitor;

import app.attachment.AttachmentUploadViewModel_MembersInjector;

import app.attachment.AttachmentUploader;

import app.device.DeviceConfig;

import app.document.model.ChartReportRepository;

import app.document.model.EmptyStateCache;

import jaldanix.AttachmentOptionsController;

import app.event.EventBus;

import app.eventactions.EventActionFactory;

import app.injection3.PerformanceTrackerFacade;

import app.resources2.OfflineModeController;

import app.servicenow.ServiceNowManager;

import app.storage.FileVault;

import app.upload.UploadOptions;

import attachment.CapabilityChecker;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.UrlLinkHandler;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import java.io.File;

/**
 * Builds ItemSectionsViewModel in two stages: 16 constructor arguments first, then eight
 * attachment-upload members set afterwards. Every get() creates a new view model and reads each
 * used provider again.
 */
public final class ApplicationFactory implements tt.e<ItemSectionsViewModel> {
  private final gv.a<Application> applicationProvider;

  private final gv.a<DocumentRepository> documentRepositoryProvider;

  private final gv.a<ServiceNowManager> serviceNowManagerProvider;

  private final gv.a<OfflineModeController> offlineModeControllerProvider;

  private final gv.a<UrlLinkHandler> urlLinkHandlerProvider;

  private final gv.a<PerformanceTrackerFacade> performanceTrackerProvider;

  private final gv.a<AnalyticsEventTracker> analyticsProvider;

  private final gv.a<ServerPropertiesPreferences> propertiesProvider;

  private final gv.a<ChartReportRepository> chartReportRepositoryProvider;

  private final gv.a<AnalyticsTracker> analyticsTrackerProvider;

  private final gv.a<EmptyStateCache> emptyStateCacheProvider;

  private final gv.a<NetworkStateMonitor> networkStateMonitorProvider;

  private final gv.a<DeviceConfig> deviceConfigProvider;

  private final gv.a<EventBus> eventBusProvider;

  private final gv.a<CapabilityChecker> capabilityCheckerProvider;

  private final gv.a<EventActionFactory> eventActionFactoryProvider;

  private final gv.a<UploadOptions> uploadOptionsProvider;

  private final gv.a<File> fileProvider;

  private final gv.a<AttachmentOptionsController> attachmentOptionsControllerProvider;

  private final gv.a<FileVault> fileVaultProvider;

  private final gv.a<AttachmentUploader> attachmentUploaderProvider;

  /**
   * A separate provider from offlineModeControllerProvider, feeding only the attachment network
   * monitor. The two resolve independently and give one shared controller only if their bindings
   * do.
   */
  private final gv.a<OfflineModeController> attachmentOfflineModeControllerProvider;

  private final gv.a<UploadViewModel> activityStreamProvider;

  /**
   * Likewise separate from serviceNowManagerProvider and used only for the attachment user
   * session.
   */
  private final gv.a<ServiceNowManager> attachmentServiceNowManagerProvider;

  /**
   * Several parameters share a type: two OfflineModeController providers and two ServiceNowManager
   * providers. Swapping them still compiles, so keep this order in step with the fields.
   */
  public ApplicationFactory(gv.a<Application> applicationProvider,
      gv.a<DocumentRepository> documentRepositoryProvider,
      gv.a<ServiceNowManager> serviceNowManagerProvider,
      gv.a<OfflineModeController> offlineModeControllerProvider,
      gv.a<UrlLinkHandler> urlLinkHandlerProvider,
      gv.a<PerformanceTrackerFacade> performanceTrackerProvider,
      gv.a<AnalyticsEventTracker> analyticsProvider,
      gv.a<ServerPropertiesPreferences> propertiesProvider,
      gv.a<ChartReportRepository> chartReportRepositoryProvider,
      gv.a<AnalyticsTracker> analyticsTrackerProvider,
      gv.a<EmptyStateCache> emptyStateCacheProvider,
      gv.a<NetworkStateMonitor> networkStateMonitorProvider,
      gv.a<DeviceConfig> deviceConfigProvider, gv.a<EventBus> eventBusProvider,
      gv.a<CapabilityChecker> capabilityCheckerProvider,
      gv.a<EventActionFactory> eventActionFactoryProvider,
      gv.a<UploadOptions> uploadOptionsProvider, gv.a<File> fileProvider,
      gv.a<AttachmentOptionsController> attachmentOptionsControllerProvider,
      gv.a<FileVault> fileVaultProvider,
      gv.a<AttachmentUploader> attachmentUploaderProvider,
      gv.a<OfflineModeController> attachmentOfflineModeControllerProvider,
      gv.a<UploadViewModel> activityStreamProvider,
      gv.a<ServiceNowManager> attachmentServiceNowManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.urlLinkHandlerProvider = urlLinkHandlerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.networkStateMonitorProvider = networkStateMonitorProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.capabilityCheckerProvider = capabilityCheckerProvider;
    this.eventActionFactoryProvider = eventActionFactoryProvider;
    this.uploadOptionsProvider = uploadOptionsProvider;
    this.fileProvider = fileProvider;
    this.attachmentOptionsControllerProvider = attachmentOptionsControllerProvider;
    this.fileVaultProvider = fileVaultProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.attachmentOfflineModeControllerProvider = attachmentOfflineModeControllerProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.attachmentServiceNowManagerProvider = attachmentServiceNowManagerProvider;
  }

  public static ApplicationFactory create(gv.a<Application> applicationProvider,
      gv.a<DocumentRepository> documentRepositoryProvider,
      gv.a<ServiceNowManager> serviceNowManagerProvider,
      gv.a<OfflineModeController> offlineModeControllerProvider,
      gv.a<UrlLinkHandler> urlLinkHandlerProvider,
      gv.a<PerformanceTrackerFacade> performanceTrackerProvider,
      gv.a<AnalyticsEventTracker> analyticsProvider,
      gv.a<ServerPropertiesPreferences> propertiesProvider,
      gv.a<ChartReportRepository> chartReportRepositoryProvider,
      gv.a<AnalyticsTracker> analyticsTrackerProvider,
      gv.a<EmptyStateCache> emptyStateCacheProvider,
      gv.a<NetworkStateMonitor> networkStateMonitorProvider,
      gv.a<DeviceConfig> deviceConfigProvider, gv.a<EventBus> eventBusProvider,
      gv.a<CapabilityChecker> capabilityCheckerProvider,
      gv.a<EventActionFactory> eventActionFactoryProvider,
      gv.a<UploadOptions> uploadOptionsProvider, gv.a<File> fileProvider,
      gv.a<AttachmentOptionsController> attachmentOptionsControllerProvider,
      gv.a<FileVault> fileVaultProvider,
      gv.a<AttachmentUploader> attachmentUploaderProvider,
      gv.a<OfflineModeController> attachmentOfflineModeControllerProvider,
      gv.a<UploadViewModel> activityStreamProvider,
      gv.a<ServiceNowManager> attachmentServiceNowManagerProvider) {
    // Pass-through to the constructor. The same type-sharing neighbors make a silent swap possible
    // here too.
    return new ApplicationFactory(applicationProvider, documentRepositoryProvider, serviceNowManagerProvider, offlineModeControllerProvider, urlLinkHandlerProvider, performanceTrackerProvider, analyticsProvider, propertiesProvider, chartReportRepositoryProvider, analyticsTrackerProvider, emptyStateCacheProvider, networkStateMonitorProvider, deviceConfigProvider, eventBusProvider, capabilityCheckerProvider, eventActionFactoryProvider, uploadOptionsProvider, fileProvider, attachmentOptionsControllerProvider, fileVaultProvider, attachmentUploaderProvider, attachmentOfflineModeControllerProvider, activityStreamProvider, attachmentServiceNowManagerProvider);
  }

  /**
   * Builds only the constructor part, so the attachment members stay unset. Callers using this
   * directly must apply the AttachmentUploadViewModel_MembersInjector setters themselves.
   */
  public static ItemSectionsViewModel newInstance(Application application,
      DocumentRepository documentRepository, ServiceNowManager serviceNowManager,
      OfflineModeController offlineModeController, UrlLinkHandler urlLinkHandler,
      PerformanceTrackerFacade performanceTracker,
      gv.a<AnalyticsEventTracker> analyticsProvider,
      gv.a<ServerPropertiesPreferences> propertiesProvider,
      ChartReportRepository chartReportRepository, AnalyticsTracker analyticsTracker,
      gv.a<EmptyStateCache> emptyStateCacheProvider, NetworkStateMonitor networkStateMonitor,
      DeviceConfig deviceConfig, EventBus eventBus, CapabilityChecker capabilityChecker,
      EventActionFactory eventActionFactory) {
    return new ItemSectionsViewModel(application, documentRepository, serviceNowManager, offlineModeController, urlLinkHandler, performanceTracker, analyticsProvider, propertiesProvider, chartReportRepository, analyticsTracker, emptyStateCacheProvider, networkStateMonitor, deviceConfig, eventBus, capabilityChecker, eventActionFactory);
  }

  @Override
  public ItemSectionsViewModel get() {
    // Analytics, server properties and the empty-state cache are passed as providers without
    // calling get(), so they are not resolved while the view model is constructed. The constructor
    // runs before any setter, so it cannot use the attachment members.
    ItemSectionsViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), serviceNowManagerProvider.get(), offlineModeControllerProvider.get(), urlLinkHandlerProvider.get(), performanceTrackerProvider.get(), analyticsProvider, propertiesProvider, chartReportRepositoryProvider.get(), analyticsTrackerProvider.get(), emptyStateCacheProvider, networkStateMonitorProvider.get(), deviceConfigProvider.get(), eventBusProvider.get(), capabilityCheckerProvider.get(), eventActionFactoryProvider.get());
    // Attachment upload members are injected after construction.
    AttachmentUploadViewModel_MembersInjector.setDownloader(instance, uploadOptionsProvider.get());
    AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, attachmentOptionsControllerProvider.get());
    AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, fileVaultProvider.get());
    AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, attachmentUploaderProvider.get());
    // This takes the attachment OfflineModeController provider, not the one passed to the
    // constructor.
    AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, attachmentOfflineModeControllerProvider.get());
    AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, activityStreamProvider.get());
    // This takes the second ServiceNowManager provider, not serviceNowManagerProvider.
    AttachmentUploadViewModel_MembersInjector.setUserSession(instance, attachmentServiceNowManagerProvider.get());
    // Returned only after all eight setters run. Dropping one leaves that member unset on every
    // instance this factory makes.
    return instance;
  }
}
