/*
 * Builds ActivityStreamViewModel instances in two phases: construction through newInstance with
 * thirteen arguments, then setter and field injection of nine more dependencies. Each get() call
 * creates a new view model and resolves each provider it uses once for that instance. Three
 * dependencies are forwarded as providers instead of resolved values, so the view model can look
 * them up later. All post-construction setters run before get() returns, so callers of get() never
 * see those fields unset. Code that calls newInstance directly gets a view model without them.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.app.Application;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;
import refresh.ClientRefreshManager;
import attachment.CapabilityChecker;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;

import jaldanix.AttachmentOptionsController;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import download.Downloader;
import app.event.RefreshOmissionAdmission;
import app.eventactions.EventActionFactory;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;

import java.io.File;

import javax.inject.Provider;

public final class ActivityStreamViewModel_Factory implements Factory<ActivityStreamViewModel> {
  /**
   * Each field holds one provider as given, and nothing is resolved until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  private final Provider<LinkManager> linkManagerProvider;

  private final Provider<AnalyticsEventTracker> analyticsTrackerProvider;

  private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;

  private final Provider<ChartReportRepository> chartReportRepositoryProvider;

  private final Provider<EmptyStateCache> emptyStateCacheProvider;

  private final Provider<ClientRefreshManager> eventBusProvider;

  private final Provider<RefreshOmissionAdmission> eventHandlerProvider;

  private final Provider<CapabilityChecker> capabilityCheckerProvider;

  private final Provider<EventActionFactory> eventActionFactoryProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<File> downloadDirectoryProvider;

  private final Provider<AttachmentOptionsController> attachmentOptionsControllerProvider;

  private final Provider<FileVault> fileVaultProvider;

  private final Provider<AttachmentUploader> attachmentUploaderProvider;

  /**
   * Same type as offlineModeControllerProvider but held and resolved separately, so the controller
   * passed to the constructor and the one set through setNetworkMonitor come from different
   * provider calls.
   */
  private final Provider<OfflineModeController> networkMonitorProvider;

  private final Provider<UploadViewModel> activityStreamPresenterProvider;

  /**
   * Shares its type with serviceNowManagerProvider, and each is resolved through its own provider:
   * one value goes to the constructor, the other to setUserSession.
   */
  private final Provider<ServiceNowManager> userSessionProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  /**
   * Parameters are positional and must match create and the field assignments.
   * OfflineModeController and ServiceNowManager each appear twice, so swapping either pair would
   * still compile but would put the wrong object into each slot.
   */
  public ActivityStreamViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ServiceNowManager> serviceNowManagerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<LinkManager> linkManagerProvider,
      Provider<AnalyticsEventTracker> analyticsTrackerProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<ClientRefreshManager> eventBusProvider,
      Provider<RefreshOmissionAdmission> eventHandlerProvider,
      Provider<CapabilityChecker> capabilityCheckerProvider,
      Provider<EventActionFactory> eventActionFactoryProvider,
      Provider<Downloader> downloaderProvider,
      Provider<File> downloadDirectoryProvider,
      Provider<AttachmentOptionsController> attachmentOptionsControllerProvider,
      Provider<FileVault> fileVaultProvider,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeController> networkMonitorProvider,
      Provider<UploadViewModel> activityStreamPresenterProvider,
      Provider<ServiceNowManager> userSessionProvider, Provider<AttachmentHelper> attachmentHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.linkManagerProvider = linkManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.serverPropertiesProvider = serverPropertiesProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.eventBusProvider = eventBusProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.capabilityCheckerProvider = capabilityCheckerProvider;
    this.eventActionFactoryProvider = eventActionFactoryProvider;
    this.downloaderProvider = downloaderProvider;
    this.downloadDirectoryProvider = downloadDirectoryProvider;
    this.attachmentOptionsControllerProvider = attachmentOptionsControllerProvider;
    this.fileVaultProvider = fileVaultProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.activityStreamPresenterProvider = activityStreamPresenterProvider;
    this.userSessionProvider = userSessionProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
  }

  @Override
  public ActivityStreamViewModel get() {
    // analyticsTrackerProvider, serverPropertiesProvider and emptyStateCacheProvider are passed
    // unresolved because the constructor takes Provider parameters for them. The other ten
    // arguments are resolved here, once per get().
    ActivityStreamViewModel instance = newInstance(
        applicationProvider.get(),
        repositoryProvider.get(),
        serviceNowManagerProvider.get(),
        offlineModeControllerProvider.get(),
        linkManagerProvider.get(),
        analyticsTrackerProvider,
        serverPropertiesProvider,
        chartReportRepositoryProvider.get(),
        emptyStateCacheProvider,
        eventBusProvider.get(),
        eventHandlerProvider.get(),
        capabilityCheckerProvider.get(),
        eventActionFactoryProvider.get());
    // From here on the instance already exists. These calls fill in fields the constructor does
    // not take, in this order, each with a value resolved at this point.
    AttachmentUploadViewModel_MembersInjector.setDownloader(instance, downloaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance,
        downloadDirectoryProvider.get());
    AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance,
        attachmentOptionsControllerProvider.get());
    AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance,
        fileVaultProvider.get());
    AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance,
        attachmentUploaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance,
        networkMonitorProvider.get());
    // activityStreamPresenterProvider yields an UploadViewModel, which is stored through
    // setActivityStreamManager.
    AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance,
        activityStreamPresenterProvider.get());
    // This ServiceNowManager comes from userSessionProvider, not from the
    // serviceNowManagerProvider used for the constructor.
    AttachmentUploadViewModel_MembersInjector.setUserSession(instance, userSessionProvider.get());
    // The attachment helper is set last, through the same static method that
    // ActivityStreamViewModelMembersInjector2.injectMembers uses, so both paths write the field
    // the same way.
    ActivityStreamViewModelMembersInjector2.injectSetAttachmentHelper(instance,
        attachmentHelperProvider.get());
    // The returned instance has all thirteen constructor arguments and all nine injected members
    // set.
    return instance;
  }

  /**
   * Only forwards its twenty-two providers to the constructor in the same order and resolves none
   * of them.
   */
  public static ActivityStreamViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ServiceNowManager> serviceNowManagerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<LinkManager> linkManagerProvider,
      Provider<AnalyticsEventTracker> analyticsTrackerProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<ClientRefreshManager> eventBusProvider,
      Provider<RefreshOmissionAdmission> eventHandlerProvider,
      Provider<CapabilityChecker> capabilityCheckerProvider,
      Provider<EventActionFactory> eventActionFactoryProvider,
      Provider<Downloader> downloaderProvider,
      Provider<File> downloadDirectoryProvider,
      Provider<AttachmentOptionsController> attachmentOptionsControllerProvider,
      Provider<FileVault> fileVaultProvider,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeController> networkMonitorProvider,
      Provider<UploadViewModel> activityStreamPresenterProvider,
      Provider<ServiceNowManager> userSessionProvider, Provider<AttachmentHelper> attachmentHelperProvider) {
    return new ActivityStreamViewModel_Factory(applicationProvider, repositoryProvider, serviceNowManagerProvider, offlineModeControllerProvider, linkManagerProvider, analyticsTrackerProvider, serverPropertiesProvider, chartReportRepositoryProvider, emptyStateCacheProvider, eventBusProvider, eventHandlerProvider, capabilityCheckerProvider, eventActionFactoryProvider, downloaderProvider, downloadDirectoryProvider, attachmentOptionsControllerProvider, fileVaultProvider, attachmentUploaderProvider, networkMonitorProvider, activityStreamPresenterProvider, userSessionProvider, attachmentHelperProvider);
  }

  /**
   * Builds the view model from resolved values plus the three providers and does no member
   * injection. The result lacks the downloader, the attachment helper and the other
   * setter-injected fields until something sets them.
   */
  public static ActivityStreamViewModel newInstance(Application app,
      DocumentRepository repository, ServiceNowManager serviceNowManager,
      OfflineModeController offlineModeController, LinkManager linkManager,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      ChartReportRepository chartReportRepository,
      Provider<EmptyStateCache> emptyStateCacheProvider, ClientRefreshManager bus, RefreshOmissionAdmission eventHandler,
      CapabilityChecker capabilityChecker, EventActionFactory eventActionFactory) {
    // Arguments go to the constructor in its declared order. Passing a wrong value of a repeated
    // type here would not be caught at compile time.
    return new ActivityStreamViewModel(app, repository, serviceNowManager, offlineModeController, linkManager, analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, chartReportRepository, emptyStateCacheProvider, bus, eventHandler, capabilityChecker, eventActionFactory);
  }
}
