/*
 * Dagger factory that builds a new TemplateViewModel on every get call. It holds twenty-one
 * providers. Thirteen feed the constructor through newInstance, and three of those are passed as
 * providers so the view model resolves them itself. The other eight are resolved after
 * construction and written onto the new instance through the
 * AttachmentUploadViewModel_MembersInjector setters. Construction always finishes before any
 * setter runs, so nothing the constructor does can see those members.
 */
package app.cells;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;

import java.io.File;

import dagger.internal.Factory;

import attachment.CapabilityChecker;
import refresh.ClientRefreshManager;
import app.resources2.OfflineModeController;
import app.eventactions.EventActionFactory;
import download.Downloader;
import jaldanix.AttachmentOptionsController;
import app.event.RefreshOmissionAdmission;
import app.storage.FileVault;

import app.servicenow.ServiceNowManager;

import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;

public final class TemplateViewModelFactory implements Factory<TemplateViewModel> {
  /**
   * The first thirteen fields feed newInstance; each get call asks each of them again.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<DocumentRepository> repositoryProvider;

  private final javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider;

  private final javax.inject.Provider<OfflineModeController> offlineModeControllerProvider;

  private final javax.inject.Provider<LinkManager> linkManagerProvider;

  /**
   * This provider, propertiesProvider and emptyStateCacheProvider are handed to the view model
   * unresolved.
   */
  private final javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;

  private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;

  private final javax.inject.Provider<ChartReportRepository> chartReportRepositoryProvider;

  private final javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider;

  private final javax.inject.Provider<ClientRefreshManager> appConfigProvider;

  private final javax.inject.Provider<RefreshOmissionAdmission> platformServicesProvider;

  private final javax.inject.Provider<CapabilityChecker> capabilityCheckerProvider;

  private final javax.inject.Provider<EventActionFactory> eventActionFactoryProvider;

  /**
   * From here to the last field, the providers feed member injection rather than the constructor;
   * get resolves each once per instance.
   */
  private final javax.inject.Provider<Downloader> mediaHelperProvider;

  private final javax.inject.Provider<File> fileProvider;

  private final javax.inject.Provider<AttachmentOptionsController> safeArgsProviderProvider;

  private final javax.inject.Provider<FileVault> fileVaultProvider;

  private final javax.inject.Provider<AttachmentUploader> attachmentUploaderProvider;

  /**
   * A second OfflineModeController provider, used only for setNetworkMonitor; the earlier one goes
   * to the constructor.
   */
  private final javax.inject.Provider<OfflineModeController> secondOfflineModeControllerProvider;

  private final javax.inject.Provider<UploadViewModel> activityStreamProvider;

  /**
   * Likewise a second provider of the session manager type, used only for setUserSession.
   */
  private final javax.inject.Provider<ServiceNowManager> secondServiceNowManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public TemplateViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider,
      javax.inject.Provider<OfflineModeController> offlineModeControllerProvider,
      javax.inject.Provider<LinkManager> linkManagerProvider, javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<ChartReportRepository> chartReportRepositoryProvider,
      javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider, javax.inject.Provider<ClientRefreshManager> appConfigProvider,
      javax.inject.Provider<RefreshOmissionAdmission> platformServicesProvider, javax.inject.Provider<CapabilityChecker> capabilityCheckerProvider,
      javax.inject.Provider<EventActionFactory> eventActionFactoryProvider, javax.inject.Provider<Downloader> mediaHelperProvider,
      javax.inject.Provider<File> fileProvider, javax.inject.Provider<AttachmentOptionsController> safeArgsProviderProvider,
      javax.inject.Provider<FileVault> fileVaultProvider, javax.inject.Provider<AttachmentUploader> attachmentUploaderProvider,
      javax.inject.Provider<OfflineModeController> secondOfflineModeControllerProvider,
      javax.inject.Provider<UploadViewModel> activityStreamProvider,
      javax.inject.Provider<ServiceNowManager> secondServiceNowManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.linkManagerProvider = linkManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.appConfigProvider = appConfigProvider;
    this.platformServicesProvider = platformServicesProvider;
    this.capabilityCheckerProvider = capabilityCheckerProvider;
    this.eventActionFactoryProvider = eventActionFactoryProvider;
    this.mediaHelperProvider = mediaHelperProvider;
    this.fileProvider = fileProvider;
    this.safeArgsProviderProvider = safeArgsProviderProvider;
    this.fileVaultProvider = fileVaultProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.secondOfflineModeControllerProvider = secondOfflineModeControllerProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.secondServiceNowManagerProvider = secondServiceNowManagerProvider;
  }

  @Override public TemplateViewModel get() {
      // Provider values are taken in constructor parameter order, and a provider that throws stops
      // creation before any member setter runs.
      final TemplateViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), serviceNowManagerProvider.get(), offlineModeControllerProvider.get(), linkManagerProvider.get(), analyticsProvider, propertiesProvider, chartReportRepositoryProvider.get(), emptyStateCacheProvider, appConfigProvider.get(), platformServicesProvider.get(), capabilityCheckerProvider.get(), eventActionFactoryProvider.get());
      // The setters write onto the instance just built: the Downloader from mediaHelperProvider
      // goes to setDownloader and the File to setDownloadDirectory.
      AttachmentUploadViewModel_MembersInjector.setDownloader(instance, mediaHelperProvider.get());
      AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, fileProvider.get());
      // The AttachmentOptionsController goes to setSessionHandler and the FileVault to
      // setAttachmentRepository.
      AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, safeArgsProviderProvider.get());
      AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, fileVaultProvider.get());
      AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, attachmentUploaderProvider.get());
      // The second OfflineModeController becomes the network monitor, and the UploadViewModel from
      // activityStreamProvider goes to setActivityStreamManager.
      AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, secondOfflineModeControllerProvider.get());
      AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, activityStreamProvider.get());
      AttachmentUploadViewModel_MembersInjector.setUserSession(instance, secondServiceNowManagerProvider.get());
      return instance;
  }

  /**
   * Static entry point that only wraps the providers; calling it creates no view model.
   */
  public static TemplateViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider,
      javax.inject.Provider<OfflineModeController> offlineModeControllerProvider,
      javax.inject.Provider<LinkManager> linkManagerProvider, javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<ChartReportRepository> chartReportRepositoryProvider,
      javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider, javax.inject.Provider<ClientRefreshManager> appConfigProvider,
      javax.inject.Provider<RefreshOmissionAdmission> platformServicesProvider, javax.inject.Provider<CapabilityChecker> capabilityCheckerProvider,
      javax.inject.Provider<EventActionFactory> eventActionFactoryProvider, javax.inject.Provider<Downloader> mediaHelperProvider,
      javax.inject.Provider<File> fileProvider, javax.inject.Provider<AttachmentOptionsController> safeArgsProviderProvider,
      javax.inject.Provider<FileVault> fileVaultProvider, javax.inject.Provider<AttachmentUploader> attachmentUploaderProvider,
      javax.inject.Provider<OfflineModeController> secondOfflineModeControllerProvider,
      javax.inject.Provider<UploadViewModel> activityStreamProvider,
      javax.inject.Provider<ServiceNowManager> secondServiceNowManagerProvider) {
    return new TemplateViewModelFactory(applicationProvider, repositoryProvider, serviceNowManagerProvider, offlineModeControllerProvider, linkManagerProvider, analyticsProvider, propertiesProvider, chartReportRepositoryProvider, emptyStateCacheProvider, appConfigProvider, platformServicesProvider, capabilityCheckerProvider, eventActionFactoryProvider, mediaHelperProvider, fileProvider, safeArgsProviderProvider, fileVaultProvider, attachmentUploaderProvider, secondOfflineModeControllerProvider, activityStreamProvider, secondServiceNowManagerProvider);
  }

  /**
   * Builds a view model without member injection, so an instance made here alone lacks the eight
   * members that get sets afterwards.
   */
  public static TemplateViewModel newInstance(Application application,
      DocumentRepository repository, ServiceNowManager serviceNowManager, OfflineModeController offlineModeController,
      LinkManager linkManager, javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider, ChartReportRepository chartReportRepository,
      javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider, ClientRefreshManager appConfig, RefreshOmissionAdmission platformServices,
      CapabilityChecker capabilityChecker, EventActionFactory eventActionFactory) {
    return new TemplateViewModel(application, repository, serviceNowManager, offlineModeController, linkManager, analyticsProvider, propertiesProvider, chartReportRepository, emptyStateCacheProvider, appConfig, platformServices, capabilityChecker, eventActionFactory);
  }
}
