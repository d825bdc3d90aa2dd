package app.cells;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AppseeTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;

import java.io.File;

import tt.e;

import attachment.CapabilityChecker;
import app.config.AppConfig;
import app.resources2.OfflineModeController;
import app.eventactions.EventActionFactory;
import app.media.MediaHelper;
import app.safeargs.SafeArgsProvider;
import app.platform.PlatformServices;
import app.storage.FileVault;

import app.servicenow.ServiceNowManager;

import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;

/**
 * Each get() call builds a new TemplateViewModel from the stored values and then fills its
 * AttachmentUploadViewModel fields. No instance is cached here.
 */
public final class TemplateViewModelFactory implements e<TemplateViewModel> {
  private final gv.a<Application> applicationProvider;

  private final gv.a<DocumentRepository> repositoryProvider;

  private final gv.a<ServiceNowManager> serviceNowManagerProvider;

  private final gv.a<OfflineModeController> offlineModeControllerProvider;

  private final gv.a<LinkManager> linkManagerProvider;

  private final gv.a<AppseeTracker> analyticsProvider;

  private final gv.a<ServerPropertiesPreferences> propertiesProvider;

  private final gv.a<ChartReportRepository> chartReportRepositoryProvider;

  private final gv.a<EmptyStateCache> emptyStateCacheProvider;

  private final gv.a<AppConfig> appConfigProvider;

  private final gv.a<PlatformServices> platformServicesProvider;

  private final gv.a<CapabilityChecker> capabilityCheckerProvider;

  private final gv.a<EventActionFactory> eventActionFactoryProvider;

  private final gv.a<MediaHelper> mediaHelperProvider;

  private final gv.a<File> fileProvider;

  private final gv.a<SafeArgsProvider> safeArgsProviderProvider;

  private final gv.a<FileVault> fileVaultProvider;

  private final gv.a<AttachmentUploader> attachmentUploaderProvider;

  private final gv.a<OfflineModeController> secondOfflineModeControllerProvider;

  private final gv.a<UploadViewModel> activityStreamProvider;

  private final gv.a<ServiceNowManager> secondServiceNowManagerProvider;

  public TemplateViewModelFactory(gv.a<Application> applicationProvider,
      gv.a<DocumentRepository> repositoryProvider,
      gv.a<ServiceNowManager> serviceNowManagerProvider,
      gv.a<OfflineModeController> offlineModeControllerProvider,
      gv.a<LinkManager> linkManagerProvider, gv.a<AppseeTracker> analyticsProvider,
      gv.a<ServerPropertiesPreferences> propertiesProvider,
      gv.a<ChartReportRepository> chartReportRepositoryProvider,
      gv.a<EmptyStateCache> emptyStateCacheProvider, gv.a<AppConfig> appConfigProvider,
      gv.a<PlatformServices> platformServicesProvider, gv.a<CapabilityChecker> capabilityCheckerProvider,
      gv.a<EventActionFactory> eventActionFactoryProvider, gv.a<MediaHelper> mediaHelperProvider,
      gv.a<File> fileProvider, gv.a<SafeArgsProvider> safeArgsProviderProvider,
      gv.a<FileVault> fileVaultProvider, gv.a<AttachmentUploader> attachmentUploaderProvider,
      gv.a<OfflineModeController> secondOfflineModeControllerProvider,
      gv.a<UploadViewModel> activityStreamProvider,
      gv.a<ServiceNowManager> secondServiceNowManagerProvider) {
    // Arguments are kept in the same order as the constructor parameters, and get() reads them
    // back by field.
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
      // analyticsProvider, propertiesProvider and emptyStateCacheProvider are passed on as is,
      // matching the constructor's parameter types. Every other value is unwrapped with get(),
      // once per built instance.
      final TemplateViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), serviceNowManagerProvider.get(), offlineModeControllerProvider.get(), linkManagerProvider.get(), analyticsProvider, propertiesProvider, chartReportRepositoryProvider.get(), emptyStateCacheProvider, appConfigProvider.get(), platformServicesProvider.get(), capabilityCheckerProvider.get(), eventActionFactoryProvider.get());
      // These setters run only after construction, so neither this constructor nor the superclass
      // constructor can use the fields they fill. All of them are set before the instance is
      // returned.
      AttachmentUploadViewModel_MembersInjector.injectMediaHelper(instance, mediaHelperProvider.get());
      AttachmentUploadViewModel_MembersInjector.injectFile(instance, fileProvider.get());
      AttachmentUploadViewModel_MembersInjector.injectSafeArgsProvider(instance, safeArgsProviderProvider.get());
      AttachmentUploadViewModel_MembersInjector.injectFileVault(instance, fileVaultProvider.get());
      AttachmentUploadViewModel_MembersInjector.injectAttachmentUploader(instance, attachmentUploaderProvider.get());
      // This OfflineModeController, and the ServiceNowManager below, come from their own stored
      // values, separate from the ones given to the constructor. Whether they are the same objects
      // depends only on what was passed in.
      AttachmentUploadViewModel_MembersInjector.injectOfflineModeController(instance, secondOfflineModeControllerProvider.get());
      AttachmentUploadViewModel_MembersInjector.injectUploadViewModel(instance, activityStreamProvider.get());
      AttachmentUploadViewModel_MembersInjector.injectServiceNowManager(instance, secondServiceNowManagerProvider.get());
      return instance;
  }

  public static TemplateViewModelFactory create(gv.a<Application> applicationProvider,
      gv.a<DocumentRepository> repositoryProvider,
      gv.a<ServiceNowManager> serviceNowManagerProvider,
      gv.a<OfflineModeController> offlineModeControllerProvider,
      gv.a<LinkManager> linkManagerProvider, gv.a<AppseeTracker> analyticsProvider,
      gv.a<ServerPropertiesPreferences> propertiesProvider,
      gv.a<ChartReportRepository> chartReportRepositoryProvider,
      gv.a<EmptyStateCache> emptyStateCacheProvider, gv.a<AppConfig> appConfigProvider,
      gv.a<PlatformServices> platformServicesProvider, gv.a<CapabilityChecker> capabilityCheckerProvider,
      gv.a<EventActionFactory> eventActionFactoryProvider, gv.a<MediaHelper> mediaHelperProvider,
      gv.a<File> fileProvider, gv.a<SafeArgsProvider> safeArgsProviderProvider,
      gv.a<FileVault> fileVaultProvider, gv.a<AttachmentUploader> attachmentUploaderProvider,
      gv.a<OfflineModeController> secondOfflineModeControllerProvider,
      gv.a<UploadViewModel> activityStreamProvider,
      gv.a<ServiceNowManager> secondServiceNowManagerProvider) {
    // Parameters are forwarded in declaration order. The two OfflineModeController and two
    // ServiceNowManager parameters share types, so swapping them still compiles.
    return new TemplateViewModelFactory(applicationProvider, repositoryProvider, serviceNowManagerProvider, offlineModeControllerProvider, linkManagerProvider, analyticsProvider, propertiesProvider, chartReportRepositoryProvider, emptyStateCacheProvider, appConfigProvider, platformServicesProvider, capabilityCheckerProvider, eventActionFactoryProvider, mediaHelperProvider, fileProvider, safeArgsProviderProvider, fileVaultProvider, attachmentUploaderProvider, secondOfflineModeControllerProvider, activityStreamProvider, secondServiceNowManagerProvider);
  }

  public static TemplateViewModel newInstance(Application application,
      DocumentRepository repository, ServiceNowManager serviceNowManager, OfflineModeController offlineModeController,
      LinkManager linkManager, gv.a<AppseeTracker> analyticsProvider,
      gv.a<ServerPropertiesPreferences> propertiesProvider, ChartReportRepository chartReportRepository,
      gv.a<EmptyStateCache> emptyStateCacheProvider, AppConfig appConfig, PlatformServices platformServices,
      CapabilityChecker capabilityChecker, EventActionFactory eventActionFactory) {
    // Construction only. An instance from newInstance alone has none of the fields that get() sets
    // afterwards.
    return new TemplateViewModel(application, repository, serviceNowManager, offlineModeController, linkManager, analyticsProvider, propertiesProvider, chartReportRepository, emptyStateCacheProvider, appConfig, platformServices, capabilityChecker, eventActionFactory);
  }
}
