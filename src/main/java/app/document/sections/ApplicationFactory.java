/*
 * Builds an ItemSectionsViewModel for Dagger in two phases. First, get() resolves the constructor
 * dependencies from the stored providers and passes them to newInstance. Then it pushes eight more
 * objects into the finished instance through the AttachmentUploadViewModel_MembersInjector
 * setters. The twenty-four providers are captured once, through the constructor or create(), and
 * never replaced. Three of them (analytics, server properties, empty-state cache) are forwarded
 * unresolved, so those objects are not created while the view model is built. Each get()
 * constructs a new view model.
 */
package app.document.sections;

import android.app.Application;

import app.accessibility4.NetworkStateMonitor;

import app.attachment.AttachmentUploadViewModel_MembersInjector;

import app.attachment.AttachmentUploader;

import refresh.ClientRefreshManager;

import app.document.model.ChartReportRepository;

import app.document.model.EmptyStateCache;

import jaldanix.AttachmentOptionsController;

import app.event.RefreshOmissionAdmission;

import app.eventactions.EventActionFactory;

import app.injection3.PerformanceTrackerFacade;

import app.resources2.OfflineModeController;

import app.servicenow.ServiceNowManager;

import app.storage.FileVault;

import download.Downloader;

import attachment.CapabilityChecker;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import java.io.File;

/**
 * The provider fields follow the same order as the constructor and create() parameters. The first
 * sixteen feed the view model's constructor and the last eight feed the attachment-upload setters
 * in get(). The arguments are matched by position only, and several share a type. A new dependency
 * therefore has to go in the same place in both parameter lists, in the constructor body and in
 * the get() call.
 */
public final class ApplicationFactory implements dagger.internal.Factory<ItemSectionsViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;

  private final javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider;

  private final javax.inject.Provider<OfflineModeController> offlineModeControllerProvider;

  private final javax.inject.Provider<LinkManager> urlLinkHandlerProvider;

  private final javax.inject.Provider<PerformanceTrackerFacade> performanceTrackerProvider;

  /**
   * This provider is forwarded to the view model as is, like propertiesProvider and
   * emptyStateCacheProvider, so the view model decides when, or whether, get() is called on it.
   */
  private final javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;

  private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;

  private final javax.inject.Provider<ChartReportRepository> chartReportRepositoryProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider;

  private final javax.inject.Provider<NetworkStateMonitor> networkStateMonitorProvider;

  private final javax.inject.Provider<ClientRefreshManager> deviceConfigProvider;

  private final javax.inject.Provider<RefreshOmissionAdmission> eventBusProvider;

  private final javax.inject.Provider<CapabilityChecker> capabilityCheckerProvider;

  private final javax.inject.Provider<EventActionFactory> eventActionFactoryProvider;

  /**
   * Supplies the Downloader handed to setDownloader in get().
   */
  private final javax.inject.Provider<Downloader> uploadOptionsProvider;

  /**
   * Supplies the File handed to setDownloadDirectory. This class neither checks nor creates that
   * file.
   */
  private final javax.inject.Provider<File> fileProvider;

  private final javax.inject.Provider<AttachmentOptionsController> attachmentOptionsControllerProvider;

  private final javax.inject.Provider<FileVault> fileVaultProvider;

  private final javax.inject.Provider<AttachmentUploader> attachmentUploaderProvider;

  /**
   * This is a second OfflineModeController provider, separate from offlineModeControllerProvider.
   * This one feeds setNetworkMonitor while the other feeds the constructor, so the two arguments
   * come from separate get() calls.
   */
  private final javax.inject.Provider<OfflineModeController> attachmentOfflineModeControllerProvider;

  private final javax.inject.Provider<UploadViewModel> activityStreamProvider;

  /**
   * ServiceNowManager is split the same way: serviceNowManagerProvider goes to the constructor and
   * this one goes to setUserSession.
   */
  private final javax.inject.Provider<ServiceNowManager> attachmentServiceNowManagerProvider;

  /**
   * Only stores the references. No provider is called here, so building the factory creates none
   * of the dependencies.
   */
  public ApplicationFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DocumentRepository> documentRepositoryProvider,
      javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider,
      javax.inject.Provider<OfflineModeController> offlineModeControllerProvider,
      javax.inject.Provider<LinkManager> urlLinkHandlerProvider,
      javax.inject.Provider<PerformanceTrackerFacade> performanceTrackerProvider,
      javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<ChartReportRepository> chartReportRepositoryProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider,
      javax.inject.Provider<NetworkStateMonitor> networkStateMonitorProvider,
      javax.inject.Provider<ClientRefreshManager> deviceConfigProvider, javax.inject.Provider<RefreshOmissionAdmission> eventBusProvider,
      javax.inject.Provider<CapabilityChecker> capabilityCheckerProvider,
      javax.inject.Provider<EventActionFactory> eventActionFactoryProvider,
      javax.inject.Provider<Downloader> uploadOptionsProvider, javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<AttachmentOptionsController> attachmentOptionsControllerProvider,
      javax.inject.Provider<FileVault> fileVaultProvider,
      javax.inject.Provider<AttachmentUploader> attachmentUploaderProvider,
      javax.inject.Provider<OfflineModeController> attachmentOfflineModeControllerProvider,
      javax.inject.Provider<UploadViewModel> activityStreamProvider,
      javax.inject.Provider<ServiceNowManager> attachmentServiceNowManagerProvider) {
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

  /**
   * Static entry point that forwards all twenty-four providers to the constructor in the same
   * order.
   */
  public static ApplicationFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DocumentRepository> documentRepositoryProvider,
      javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider,
      javax.inject.Provider<OfflineModeController> offlineModeControllerProvider,
      javax.inject.Provider<LinkManager> urlLinkHandlerProvider,
      javax.inject.Provider<PerformanceTrackerFacade> performanceTrackerProvider,
      javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<ChartReportRepository> chartReportRepositoryProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider,
      javax.inject.Provider<NetworkStateMonitor> networkStateMonitorProvider,
      javax.inject.Provider<ClientRefreshManager> deviceConfigProvider, javax.inject.Provider<RefreshOmissionAdmission> eventBusProvider,
      javax.inject.Provider<CapabilityChecker> capabilityCheckerProvider,
      javax.inject.Provider<EventActionFactory> eventActionFactoryProvider,
      javax.inject.Provider<Downloader> uploadOptionsProvider, javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<AttachmentOptionsController> attachmentOptionsControllerProvider,
      javax.inject.Provider<FileVault> fileVaultProvider,
      javax.inject.Provider<AttachmentUploader> attachmentUploaderProvider,
      javax.inject.Provider<OfflineModeController> attachmentOfflineModeControllerProvider,
      javax.inject.Provider<UploadViewModel> activityStreamProvider,
      javax.inject.Provider<ServiceNowManager> attachmentServiceNowManagerProvider) {
    return new ApplicationFactory(applicationProvider, documentRepositoryProvider, serviceNowManagerProvider, offlineModeControllerProvider, urlLinkHandlerProvider, performanceTrackerProvider, analyticsProvider, propertiesProvider, chartReportRepositoryProvider, analyticsTrackerProvider, emptyStateCacheProvider, networkStateMonitorProvider, deviceConfigProvider, eventBusProvider, capabilityCheckerProvider, eventActionFactoryProvider, uploadOptionsProvider, fileProvider, attachmentOptionsControllerProvider, fileVaultProvider, attachmentUploaderProvider, attachmentOfflineModeControllerProvider, activityStreamProvider, attachmentServiceNowManagerProvider);
  }

  /**
   * Constructs the view model without member injection, so a caller using it directly gets an
   * instance on which none of the eight attachment setters has run. It takes resolved objects for
   * thirteen parameters and raw providers for the other three, matching the view model's
   * constructor.
   */
  public static ItemSectionsViewModel newInstance(Application application,
      DocumentRepository documentRepository, ServiceNowManager serviceNowManager,
      OfflineModeController offlineModeController, LinkManager urlLinkHandler,
      PerformanceTrackerFacade performanceTracker,
      javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      ChartReportRepository chartReportRepository, AnalyticsTracker analyticsTracker,
      javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider, NetworkStateMonitor networkStateMonitor,
      ClientRefreshManager deviceConfig, RefreshOmissionAdmission eventBus, CapabilityChecker capabilityChecker,
      EventActionFactory eventActionFactory) {
    return new ItemSectionsViewModel(application, documentRepository, serviceNowManager, offlineModeController, urlLinkHandler, performanceTracker, analyticsProvider, propertiesProvider, chartReportRepository, analyticsTracker, emptyStateCacheProvider, networkStateMonitor, deviceConfig, eventBus, capabilityChecker, eventActionFactory);
  }

  /**
   * Each call builds a fresh instance and then runs the eight setters. If any provider throws, the
   * exception propagates and nothing is returned, even when the constructor has already run.
   */
  @Override
  public ItemSectionsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order. The
    // three provider fields pass through without any get().
    ItemSectionsViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), serviceNowManagerProvider.get(), offlineModeControllerProvider.get(), urlLinkHandlerProvider.get(), performanceTrackerProvider.get(), analyticsProvider, propertiesProvider, chartReportRepositoryProvider.get(), analyticsTrackerProvider.get(), emptyStateCacheProvider, networkStateMonitorProvider.get(), deviceConfigProvider.get(), eventBusProvider.get(), capabilityCheckerProvider.get(), eventActionFactoryProvider.get());
    // Attachment upload members are injected after construction.
    AttachmentUploadViewModel_MembersInjector.setDownloader(instance, uploadOptionsProvider.get());
    // These setters run only after the constructor returns. Code inside the view model's
    // constructor therefore cannot use the downloader, download directory or any other member set
    // below.
    AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, attachmentOptionsControllerProvider.get());
    AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, fileVaultProvider.get());
    AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, attachmentUploaderProvider.get());
    // The OfflineModeController from the second provider becomes the network monitor member,
    // independently of the one given to the constructor.
    AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, attachmentOfflineModeControllerProvider.get());
    AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, activityStreamProvider.get());
    AttachmentUploadViewModel_MembersInjector.setUserSession(instance, attachmentServiceNowManagerProvider.get());
    // The instance is not cached by this factory. A second get() yields a different view model
    // with freshly resolved dependencies, shared only where the providers themselves return shared
    // objects.
    return instance;
  }
}
