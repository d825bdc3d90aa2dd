package app.documents.di;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.UrlLinkHandler;
import com.zennetec.sdk.analytics.AppseeTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;

import app.storage.FileVault;

import app.visualization.OfflineSnackbarBuilder;

import gv.a;

import app.event.TemplateViewHolder;

import app.eventactions.EventActionFactory;

import tt.e;

import files.FileLoader;

import pelrarix.DocumentRefresher;

import app.servicenow.ReleaseCodename;
import app.platform.PlatformManager;

import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;

import app.accessibility4.NetworkStateMonitor;

import attachment.CapabilityChecker;

import app.resources2.OfflineModeController;

import jaldanix.AttachmentOptionsController;

import maps.CustomMapItemWrapper;

import java.io.File;

/**
 * Supplies ListTemplateViewModel instances from 27 wrapped dependencies. Each get() call builds a
 * new view model. Two fields hold OfflineModeController wrappers and two hold PlatformManager
 * wrappers, so a swap between them still compiles but routes the wrong one.
 */
public final class DocumentViewModelFactory implements e<ListTemplateViewModel> {
  private final a<Application> application;

  private final a<DocumentRepository> documentRepository;

  private final a<RepositoryFacade> documentStore;

  private final a<PlatformManager> serviceClient;

  private final a<OfflineModeController> sessionProvider;

  private final a<UrlLinkHandler> utilsHelper;

  private final a<AppseeTracker> analyticsTracker;

  private final a<ChartReportRepository> networkClient;

  private final a<FavoritesManager> userProvider;

  private final a<ServerPropertiesPreferences> analyticsConfig;

  private final a<OfflineSnackbarBuilder> schedulerProvider;

  private final a<EmptyStateCache> sessionTracker;

  private final a<CustomMapItemWrapper> documentDataSource;

  private final a<DocumentRefresher> templateStore;

  private final a<NetworkStateMonitor> liveDataProvider;

  private final a<TemplateViewHolder> dynamicMenuStore;

  private final a<CapabilityChecker> sessionClient;

  private final a<EventActionFactory> eventTracker;

  private final a<ReleaseCodename> pageSession;

  private final a<FileLoader> fileLoader;

  private final a<File> cacheDirectory;

  private final a<AttachmentOptionsController> authStore;

  private final a<FileVault> preferenceStore;

  private final a<AttachmentUploader> viewModelTarget;

  private final a<OfflineModeController> accountProvider;

  private final a<UploadViewModel> activityStreamFactory;

  private final a<PlatformManager> accountHolder;

  /**
   * Parameter order must match the create() and newViewModel() calls. The arguments are
   * positional, so two same-typed wrappers in swapped places raise no compile error.
   */
  public DocumentViewModelFactory(a<Application> application,
      a<DocumentRepository> documentRepository,
      a<RepositoryFacade> documentStore, a<PlatformManager> serviceClient,
      a<OfflineModeController> sessionProvider, a<UrlLinkHandler> utilsHelper,
      a<AppseeTracker> analyticsTracker,
      a<ChartReportRepository> networkClient, a<FavoritesManager> userProvider,
      a<ServerPropertiesPreferences> analyticsConfig,
      a<OfflineSnackbarBuilder> schedulerProvider,
      a<EmptyStateCache> sessionTracker, a<CustomMapItemWrapper> documentDataSource,
      a<DocumentRefresher> templateStore, a<NetworkStateMonitor> liveDataProvider,
      a<TemplateViewHolder> dynamicMenuStore, a<CapabilityChecker> sessionClient,
      a<EventActionFactory> eventTracker, a<ReleaseCodename> pageSession,
      a<FileLoader> fileLoader, a<File> cacheDirectory,
      a<AttachmentOptionsController> authStore, a<FileVault> preferenceStore,
      a<AttachmentUploader> viewModelTarget, a<OfflineModeController> accountProvider,
      a<UploadViewModel> activityStreamFactory,
      a<PlatformManager> accountHolder) {
    this.application = application;
    this.documentRepository = documentRepository;
    this.documentStore = documentStore;
    this.serviceClient = serviceClient;
    this.sessionProvider = sessionProvider;
    this.utilsHelper = utilsHelper;
    this.analyticsTracker = analyticsTracker;
    this.networkClient = networkClient;
    this.userProvider = userProvider;
    this.analyticsConfig = analyticsConfig;
    this.schedulerProvider = schedulerProvider;
    this.sessionTracker = sessionTracker;
    this.documentDataSource = documentDataSource;
    this.templateStore = templateStore;
    this.liveDataProvider = liveDataProvider;
    this.dynamicMenuStore = dynamicMenuStore;
    this.sessionClient = sessionClient;
    this.eventTracker = eventTracker;
    this.pageSession = pageSession;
    this.fileLoader = fileLoader;
    this.cacheDirectory = cacheDirectory;
    this.authStore = authStore;
    this.preferenceStore = preferenceStore;
    this.viewModelTarget = viewModelTarget;
    this.accountProvider = accountProvider;
    this.activityStreamFactory = activityStreamFactory;
    this.accountHolder = accountHolder;
  }

  @Override
  public ListTemplateViewModel get() {
    // Arguments follow ListTemplateViewModel's constructor order. analyticsTracker,
    // analyticsConfig, sessionTracker and pageSession pass the wrapper itself rather than its
    // get() result, because newViewModel declares those four as a<...>. Calling get() on them here
    // would not compile. The last eight fields are not used here; they go to the setters below.
    ListTemplateViewModel instance = newViewModel(application.get(), documentRepository.get(), documentStore.get(), serviceClient.get(), sessionProvider.get(), utilsHelper.get(), analyticsTracker, networkClient.get(), userProvider.get(), analyticsConfig, schedulerProvider.get(), sessionTracker, documentDataSource.get(), templateStore.get(), liveDataProvider.get(), dynamicMenuStore.get(), sessionClient.get(), eventTracker.get(), pageSession);
    // Members injected after construction
    AttachmentUploadViewModel_MembersInjector.setDownloader(instance, fileLoader.get());
    // These setters run only after the constructor has returned. Nothing in
    // ListTemplateViewModel's constructor can rely on the downloader, download directory or the
    // other values set here. The setter names differ from the field names, e.g. authStore feeds
    // setSessionHandler and preferenceStore feeds setAttachmentRepository. Match by argument, not
    // by name.
    AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, cacheDirectory.get());
    AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, authStore.get());
    AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, preferenceStore.get());
    AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, viewModelTarget.get());
    // accountProvider is the second OfflineModeController wrapper, distinct from sessionProvider
    // passed to the constructor. accountHolder below is likewise distinct from serviceClient.
    AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, accountProvider.get());
    AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, activityStreamFactory.get());
    AttachmentUploadViewModel_MembersInjector.setUserSession(instance, accountHolder.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor. It forwards the same 27 wrappers in the same
   * order.
   */
  public static DocumentViewModelFactory create(a<Application> application,
      a<DocumentRepository> documentRepository,
      a<RepositoryFacade> documentStore, a<PlatformManager> serviceClient,
      a<OfflineModeController> sessionProvider, a<UrlLinkHandler> utilsHelper,
      a<AppseeTracker> analyticsTracker,
      a<ChartReportRepository> networkClient, a<FavoritesManager> userProvider,
      a<ServerPropertiesPreferences> analyticsConfig,
      a<OfflineSnackbarBuilder> schedulerProvider,
      a<EmptyStateCache> sessionTracker, a<CustomMapItemWrapper> documentDataSource,
      a<DocumentRefresher> templateStore, a<NetworkStateMonitor> liveDataProvider,
      a<TemplateViewHolder> dynamicMenuStore, a<CapabilityChecker> sessionClient,
      a<EventActionFactory> eventTracker, a<ReleaseCodename> pageSession,
      a<FileLoader> fileLoader, a<File> cacheDirectory,
      a<AttachmentOptionsController> authStore, a<FileVault> preferenceStore,
      a<AttachmentUploader> viewModelTarget, a<OfflineModeController> accountProvider,
      a<UploadViewModel> activityStreamFactory,
      a<PlatformManager> accountHolder) {
    return new DocumentViewModelFactory(application, documentRepository, documentStore, serviceClient, sessionProvider, utilsHelper, analyticsTracker, networkClient, userProvider, analyticsConfig, schedulerProvider, sessionTracker, documentDataSource, templateStore, liveDataProvider, dynamicMenuStore, sessionClient, eventTracker, pageSession, fileLoader, cacheDirectory, authStore, preferenceStore, viewModelTarget, accountProvider, activityStreamFactory, accountHolder);
  }

  /**
   * Builds the view model from already resolved values plus four unresolved wrappers. Member
   * setters are not applied here, so a caller using this alone gets an instance without the
   * attachment fields set.
   */
  public static ListTemplateViewModel newViewModel(Application application,
      DocumentRepository documentRepository, RepositoryFacade documentStore,
      PlatformManager serviceClient, OfflineModeController sessionProvider,
      UrlLinkHandler utilsHelper, a<AppseeTracker> analyticsTracker,
      ChartReportRepository networkClient, FavoritesManager userProvider,
      a<ServerPropertiesPreferences> analyticsConfig,
      OfflineSnackbarBuilder schedulerProvider, a<EmptyStateCache> sessionTracker,
      CustomMapItemWrapper documentDataSource, DocumentRefresher templateStore,
      NetworkStateMonitor liveDataProvider, TemplateViewHolder dynamicMenuStore,
      CapabilityChecker sessionClient, EventActionFactory eventTracker,
      a<ReleaseCodename> pageSession) {
    return new ListTemplateViewModel(application, documentRepository, documentStore, serviceClient, sessionProvider, utilsHelper, analyticsTracker, networkClient, userProvider, analyticsConfig, schedulerProvider, sessionTracker, documentDataSource, templateStore, liveDataProvider, dynamicMenuStore, sessionClient, eventTracker, pageSession);
  }
}
