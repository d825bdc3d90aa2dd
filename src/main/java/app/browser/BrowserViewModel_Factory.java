/*
 * Dagger Factory that builds a BrowserViewModel from twenty-one providers. get makes the instance
 * through createViewModel with thirteen of them. Ten of these are resolved first and three are
 * passed on as providers: analytics, properties and empty state. It then resolves the remaining
 * eight and writes them through AttachmentUploadViewModel_MembersInjector setters. Each call to
 * get resolves its providers again and returns a new instance.
 */
package app.browser;

import android.app.Application;

import jaldanix.AttachmentOptionsController;
import app.attachment.AttachmentUploadViewModel_MembersInjector;
import attachment.CapabilityChecker;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.event.RefreshOmissionAdmission;
import app.eventactions.EventActionFactory;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;
import app.attachment.AttachmentUploader;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import refresh.ClientRefreshManager;
import javax.inject.Provider;
import java.io.File;
import dagger.internal.Factory;
import download.Downloader;

public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  /**
   * The first thirteen fields feed the constructor; from eventBus on, the fields feed setters
   * after construction.
   */
  private final Provider<Application> application;

  private final Provider<DocumentRepository> documentRepository;

  private final Provider<ServiceNowManager> sessionManager;

  private final Provider<OfflineModeController> connectivityState;

  private final Provider<LinkManager> networkMonitor;

  private final Provider<AnalyticsEventTracker> analyticsTracker;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<ChartReportRepository> templateResolver;

  private final Provider<EmptyStateCache> eventTracker;

  private final Provider<ClientRefreshManager> disposableBag;

  private final Provider<RefreshOmissionAdmission> localStore;

  private final Provider<CapabilityChecker> networkCallFactory;

  private final Provider<EventActionFactory> resourceProvider;

  /**
   * These eight are paired with setters by position in get, for example eventBus with
   * setDownloader and sessionState with setAttachmentRepository.
   */
  private final Provider<Downloader> eventBus;

  private final Provider<File> cacheDir;

  private final Provider<FileVault> sessionState;

  private final Provider<AttachmentUploader> userProfile;

  private final Provider<AttachmentOptionsController> featureFlags;

  /**
   * Kept apart from connectivityState: this provider is resolved for setNetworkMonitor, while that
   * one goes to the constructor.
   */
  private final Provider<OfflineModeController> offlineChecker;

  private final Provider<UploadViewModel> activityStreamPresenter;

  /**
   * Kept apart from sessionManager: this provider is resolved for setUserSession, while that one
   * goes to the constructor.
   */
  private final Provider<ServiceNowManager> settingsStore;

  /**
   * Parameter order must match create and get. The two OfflineModeController and two
   * ServiceNowManager providers go to different places, and a swap between them is not caught by the
   * type checker.
   */
  public BrowserViewModel_Factory(Provider<Application> application,
      Provider<DocumentRepository> documentRepository,
      Provider<ServiceNowManager> sessionManager,
      Provider<OfflineModeController> connectivityState,
      Provider<LinkManager> networkMonitor,
      Provider<AnalyticsEventTracker> analyticsTracker,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> templateResolver,
      Provider<EmptyStateCache> eventTracker,
      Provider<ClientRefreshManager> disposableBag, Provider<RefreshOmissionAdmission> localStore,
      Provider<CapabilityChecker> networkCallFactory,
      Provider<EventActionFactory> resourceProvider, Provider<Downloader> eventBus,
      Provider<File> cacheDir, Provider<FileVault> sessionState,
      Provider<AttachmentUploader> userProfile, Provider<AttachmentOptionsController> featureFlags,
      Provider<OfflineModeController> offlineChecker,
      Provider<UploadViewModel> activityStreamPresenter,
      Provider<ServiceNowManager> settingsStore) {
    // Only stores the providers; nothing is resolved until get is called.
    this.application = application;
    this.documentRepository = documentRepository;
    this.sessionManager = sessionManager;
    this.connectivityState = connectivityState;
    this.networkMonitor = networkMonitor;
    this.analyticsTracker = analyticsTracker;
    this.propertiesProvider = propertiesProvider;
    this.templateResolver = templateResolver;
    this.eventTracker = eventTracker;
    this.disposableBag = disposableBag;
    this.localStore = localStore;
    this.networkCallFactory = networkCallFactory;
    this.resourceProvider = resourceProvider;
    this.eventBus = eventBus;
    this.cacheDir = cacheDir;
    this.sessionState = sessionState;
    this.userProfile = userProfile;
    this.featureFlags = featureFlags;
    this.offlineChecker = offlineChecker;
    this.activityStreamPresenter = activityStreamPresenter;
    this.settingsStore = settingsStore;
  }

  @Override
  public BrowserViewModel get() {
    // Construction comes first because the setters below need the instance; analyticsTracker,
    // propertiesProvider and eventTracker are passed unresolved, since the constructor takes
    // Providers for them.
    BrowserViewModel instance = createViewModel(application.get(), documentRepository.get(), sessionManager.get(), connectivityState.get(), networkMonitor.get(), analyticsTracker, propertiesProvider, templateResolver.get(), eventTracker, disposableBag.get(), localStore.get(), networkCallFactory.get(), resourceProvider.get());
    // These writes happen after the constructor returns, so the constructor body cannot see any of
    // these eight values.
    AttachmentUploadViewModel_MembersInjector.setDownloader(instance, eventBus.get());
    AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, cacheDir.get());
    AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, sessionState.get());
    AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, userProfile.get());
    AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, featureFlags.get());
    AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, offlineChecker.get());
    AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, activityStreamPresenter.get());
    AttachmentUploadViewModel_MembersInjector.setUserSession(instance, settingsStore.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the same order for all twenty-one providers.
   */
  public static BrowserViewModel_Factory create(Provider<Application> application,
      Provider<DocumentRepository> documentRepository,
      Provider<ServiceNowManager> sessionManager,
      Provider<OfflineModeController> connectivityState,
      Provider<LinkManager> networkMonitor,
      Provider<AnalyticsEventTracker> analyticsTracker,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> templateResolver,
      Provider<EmptyStateCache> eventTracker,
      Provider<ClientRefreshManager> disposableBag, Provider<RefreshOmissionAdmission> localStore,
      Provider<CapabilityChecker> networkCallFactory,
      Provider<EventActionFactory> resourceProvider, Provider<Downloader> eventBus,
      Provider<File> cacheDir, Provider<FileVault> sessionState,
      Provider<AttachmentUploader> userProfile, Provider<AttachmentOptionsController> featureFlags,
      Provider<OfflineModeController> offlineChecker,
      Provider<UploadViewModel> activityStreamPresenter,
      Provider<ServiceNowManager> settingsStore) {
    return new BrowserViewModel_Factory(application, documentRepository, sessionManager, connectivityState, networkMonitor, analyticsTracker, propertiesProvider, templateResolver, eventTracker, disposableBag, localStore, networkCallFactory, resourceProvider, eventBus, cacheDir, sessionState, userProfile, featureFlags, offlineChecker, activityStreamPresenter, settingsStore);
  }

  /**
   * Builds from values that are already resolved and sets no further members, so an instance made
   * here lacks the eight values that get adds afterwards.
   */
  public static BrowserViewModel createViewModel(Application application,
      DocumentRepository documentRepository, ServiceNowManager sessionManager,
      OfflineModeController connectivityState, LinkManager networkMonitor,
      Provider<AnalyticsEventTracker> analyticsTracker,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      ChartReportRepository templateResolver, Provider<EmptyStateCache> eventTracker,
      ClientRefreshManager disposableBag, RefreshOmissionAdmission localStore, CapabilityChecker networkCallFactory,
      EventActionFactory resourceProvider) {
    return new BrowserViewModel(application, documentRepository, sessionManager, connectivityState, networkMonitor, analyticsTracker, propertiesProvider, templateResolver, eventTracker, disposableBag, localStore, networkCallFactory, resourceProvider);
  }
}
