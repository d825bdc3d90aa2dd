/*
 * Builds a ListTemplateViewModel in two stages: one constructor call with nineteen arguments, then
 * eight setter calls that fill further members. The constructor and create only store the
 * twenty-seven wrappers, and each get() resolves them at call time, so one factory can produce
 * many view models from whatever the wrappers return at that moment. newViewModel is the only
 * place the constructor is called, and get() runs it before any setter. As a result, the eight
 * setter-supplied values are still unset while the constructor runs.
 */
package app.documents.di;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.attachment.AttachmentUploadViewModel_MembersInjector;
import app.attachment.AttachmentUploader;

import app.storage.FileVault;

import app.visualization.OfflineSnackbarBuilder;


import app.event.RefreshOmissionAdmission;

import app.eventactions.EventActionFactory;


import download.Downloader;

import pelrarix.DocumentRefresher;

import app.servicenow.ReleaseCodename;
import app.servicenow.ServiceNowManager;

import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;

import app.accessibility4.NetworkStateMonitor;

import attachment.CapabilityChecker;

import app.resources2.OfflineModeController;

import jaldanix.AttachmentOptionsController;

import refresh.ClientRefreshManager;

import java.io.File;

/**
 * Supplies ListTemplateViewModel instances from 27 wrapped dependencies. Each get() call builds a
 * new view model. Two fields hold OfflineModeController wrappers and two hold ServiceNowManager
 * wrappers, so a swap between them still compiles but routes the wrong one.
 */
public final class DocumentViewModelFactory implements Factory<ListTemplateViewModel> {
  private final Provider<Application> application;

  private final Provider<DocumentRepository> documentRepository;

  private final Provider<RepositoryFacade> documentStore;

  /**
   * Feeds the fourth constructor argument; accountHolder, of the same type, goes to setUserSession
   * instead.
   */
  private final Provider<ServiceNowManager> serviceClient;

  /**
   * Feeds the fifth constructor argument; accountProvider, of the same type, goes to
   * setNetworkMonitor instead.
   */
  private final Provider<OfflineModeController> sessionProvider;

  private final Provider<LinkManager> utilsHelper;

  /**
   * One of four wrappers given to the view model unresolved, together with analyticsConfig,
   * sessionTracker and pageSession, so the view model decides when and how often to call get() on
   * them.
   */
  private final Provider<AnalyticsEventTracker> analyticsTracker;

  private final Provider<ChartReportRepository> networkClient;

  private final Provider<FavoritesManager> userProvider;

  private final Provider<ServerPropertiesPreferences> analyticsConfig;

  private final Provider<OfflineSnackbarBuilder> schedulerProvider;

  private final Provider<EmptyStateCache> sessionTracker;

  private final Provider<ClientRefreshManager> documentDataSource;

  private final Provider<DocumentRefresher> templateStore;

  private final Provider<NetworkStateMonitor> liveDataProvider;

  private final Provider<RefreshOmissionAdmission> dynamicMenuStore;

  private final Provider<CapabilityChecker> sessionClient;

  private final Provider<EventActionFactory> eventTracker;

  private final Provider<ReleaseCodename> pageSession;

  private final Provider<Downloader> fileLoader;

  /**
   * Resolved on every get(), so each view model receives the File the wrapper returns at build
   * time, not one fixed when the factory was created.
   */
  private final Provider<File> cacheDirectory;

  private final Provider<AttachmentOptionsController> authStore;

  private final Provider<FileVault> preferenceStore;

  private final Provider<AttachmentUploader> viewModelTarget;

  private final Provider<OfflineModeController> accountProvider;

  private final Provider<UploadViewModel> activityStreamFactory;

  private final Provider<ServiceNowManager> accountHolder;

  /**
   * Stores all twenty-seven wrappers in parameter order with no checks; a null wrapper only fails
   * when get() touches it.
   */
  public DocumentViewModelFactory(Provider<Application> application,
      Provider<DocumentRepository> documentRepository,
      Provider<RepositoryFacade> documentStore, Provider<ServiceNowManager> serviceClient,
      Provider<OfflineModeController> sessionProvider, Provider<LinkManager> utilsHelper,
      Provider<AnalyticsEventTracker> analyticsTracker,
      Provider<ChartReportRepository> networkClient, Provider<FavoritesManager> userProvider,
      Provider<ServerPropertiesPreferences> analyticsConfig,
      Provider<OfflineSnackbarBuilder> schedulerProvider,
      Provider<EmptyStateCache> sessionTracker, Provider<ClientRefreshManager> documentDataSource,
      Provider<DocumentRefresher> templateStore, Provider<NetworkStateMonitor> liveDataProvider,
      Provider<RefreshOmissionAdmission> dynamicMenuStore, Provider<CapabilityChecker> sessionClient,
      Provider<EventActionFactory> eventTracker, Provider<ReleaseCodename> pageSession,
      Provider<Downloader> fileLoader, Provider<File> cacheDirectory,
      Provider<AttachmentOptionsController> authStore, Provider<FileVault> preferenceStore,
      Provider<AttachmentUploader> viewModelTarget, Provider<OfflineModeController> accountProvider,
      Provider<UploadViewModel> activityStreamFactory,
      Provider<ServiceNowManager> accountHolder) {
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

  /**
   * Per view model this makes 23 get() calls: 15 of the 19 constructor arguments are resolved, the
   * other 4 pass through as wrappers, and all 8 setter values are resolved. Java evaluates
   * arguments left to right, so wrappers are asked in field order. If one throws, the later
   * wrappers are never asked and no instance is returned.
   */
  @Override
  public ListTemplateViewModel get() {
    // Arguments follow ListTemplateViewModel's constructor order. analyticsTracker,
    // analyticsConfig, sessionTracker and pageSession pass the wrapper itself rather than its
    // get() result, because newViewModel declares those four as Provider<...>. Calling get() on them here
    // would not compile. The last eight fields are not used here; they go to the setters below.
    ListTemplateViewModel instance = newViewModel(application.get(), documentRepository.get(), documentStore.get(), serviceClient.get(), sessionProvider.get(), utilsHelper.get(), analyticsTracker, networkClient.get(), userProvider.get(), analyticsConfig, schedulerProvider.get(), sessionTracker, documentDataSource.get(), templateStore.get(), liveDataProvider.get(), dynamicMenuStore.get(), sessionClient.get(), eventTracker.get(), pageSession);
    // Members injected after construction
    AttachmentUploadViewModel_MembersInjector.setDownloader(instance, fileLoader.get());
    // Like every setter here, this writes to an already constructed object, so code in the
    // ListTemplateViewModel constructor cannot rely on the download directory or the other seven
    // setter values.
    AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, cacheDirectory.get());
    AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, authStore.get());
    AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, preferenceStore.get());
    AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, viewModelTarget.get());
    // Resolved separately from sessionProvider; even if both wrappers return the same object, it
    // is fetched twice per get().
    AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, accountProvider.get());
    AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, activityStreamFactory.get());
    // Last setter, so the user session is the final member filled before the instance is returned.
    AttachmentUploadViewModel_MembersInjector.setUserSession(instance, accountHolder.get());
    // The factory keeps no reference to the instance, so each returned view model belongs to the
    // caller alone.
    return instance;
  }

  /**
   * Takes the same twenty-seven wrappers in the same order as the constructor and forwards them
   * unchanged, so each argument lands in the field of the same name.
   */
  public static DocumentViewModelFactory create(Provider<Application> application,
      Provider<DocumentRepository> documentRepository,
      Provider<RepositoryFacade> documentStore, Provider<ServiceNowManager> serviceClient,
      Provider<OfflineModeController> sessionProvider, Provider<LinkManager> utilsHelper,
      Provider<AnalyticsEventTracker> analyticsTracker,
      Provider<ChartReportRepository> networkClient, Provider<FavoritesManager> userProvider,
      Provider<ServerPropertiesPreferences> analyticsConfig,
      Provider<OfflineSnackbarBuilder> schedulerProvider,
      Provider<EmptyStateCache> sessionTracker, Provider<ClientRefreshManager> documentDataSource,
      Provider<DocumentRefresher> templateStore, Provider<NetworkStateMonitor> liveDataProvider,
      Provider<RefreshOmissionAdmission> dynamicMenuStore, Provider<CapabilityChecker> sessionClient,
      Provider<EventActionFactory> eventTracker, Provider<ReleaseCodename> pageSession,
      Provider<Downloader> fileLoader, Provider<File> cacheDirectory,
      Provider<AttachmentOptionsController> authStore, Provider<FileVault> preferenceStore,
      Provider<AttachmentUploader> viewModelTarget, Provider<OfflineModeController> accountProvider,
      Provider<UploadViewModel> activityStreamFactory,
      Provider<ServiceNowManager> accountHolder) {
    return new DocumentViewModelFactory(application, documentRepository, documentStore, serviceClient, sessionProvider, utilsHelper, analyticsTracker, networkClient, userProvider, analyticsConfig, schedulerProvider, sessionTracker, documentDataSource, templateStore, liveDataProvider, dynamicMenuStore, sessionClient, eventTracker, pageSession, fileLoader, cacheDirectory, authStore, preferenceStore, viewModelTarget, accountProvider, activityStreamFactory, accountHolder);
  }

  /**
   * Public and static so a caller can build the view model without a factory, passing resolved
   * values for fifteen parameters and wrappers for the four Provider parameters. It sets none of
   * the eight members that get() fills afterwards.
   */
  public static ListTemplateViewModel newViewModel(Application application,
      DocumentRepository documentRepository, RepositoryFacade documentStore,
      ServiceNowManager serviceClient, OfflineModeController sessionProvider,
      LinkManager utilsHelper, Provider<AnalyticsEventTracker> analyticsTracker,
      ChartReportRepository networkClient, FavoritesManager userProvider,
      Provider<ServerPropertiesPreferences> analyticsConfig,
      OfflineSnackbarBuilder schedulerProvider, Provider<EmptyStateCache> sessionTracker,
      ClientRefreshManager documentDataSource, DocumentRefresher templateStore,
      NetworkStateMonitor liveDataProvider, RefreshOmissionAdmission dynamicMenuStore,
      CapabilityChecker sessionClient, EventActionFactory eventTracker,
      Provider<ReleaseCodename> pageSession) {
    // Forwards all nineteen parameters in declaration order with no null checks or conversion;
    // ListTemplateViewModel resolves in this package because it is used without an import.
    return new ListTemplateViewModel(application, documentRepository, documentStore, serviceClient, sessionProvider, utilsHelper, analyticsTracker, networkClient, userProvider, analyticsConfig, schedulerProvider, sessionTracker, documentDataSource, templateStore, liveDataProvider, dynamicMenuStore, sessionClient, eventTracker, pageSession);
  }
}
