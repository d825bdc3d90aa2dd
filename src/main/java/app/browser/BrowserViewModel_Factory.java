package app.browser;

import android.app.Application;

import jaldanix.AttachmentOptionsController;
import app.attachment.AttachmentUploadViewModel_MembersInjector;
import attachment.CapabilityChecker;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.event.LocalStore;
import app.eventactions.EventActionFactory;
import app.resources2.OfflineModeController;
import app.session.SessionManager;
import app.storage.FileVault;
import app.attachment.AttachmentUploader;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.UrlLinkHandler;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.disposal.DisposableBag;
import javax.inject.Provider;
import java.io.File;
import dagger.internal.Factory;
import app.messaging.EventBus;

/**
 * Builds BrowserViewModel from constructor dependencies, then injects member fields through
 * AttachmentUploadViewModel_MembersInjector.
 */
public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  private final Provider<Application> application;

  private final Provider<DocumentRepository> documentRepository;

  private final Provider<SessionManager> sessionManager;

  private final Provider<OfflineModeController> connectivityState;

  private final Provider<UrlLinkHandler> networkMonitor;

  private final Provider<AnalyticsEventTracker> analyticsTracker;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<ChartReportRepository> templateResolver;

  private final Provider<EmptyStateCache> eventTracker;

  private final Provider<DisposableBag> disposableBag;

  private final Provider<LocalStore> localStore;

  private final Provider<CapabilityChecker> networkCallFactory;

  private final Provider<EventActionFactory> resourceProvider;

  private final Provider<EventBus> eventBus;

  private final Provider<File> cacheDir;

  private final Provider<FileVault> sessionState;

  private final Provider<AttachmentUploader> userProfile;

  private final Provider<AttachmentOptionsController> featureFlags;

  private final Provider<OfflineModeController> offlineChecker;

  private final Provider<UploadViewModel> activityStreamPresenter;

  private final Provider<SessionManager> settingsStore;

  /**
   * Parameter order must match create and get. The two OfflineModeController and two
   * SessionManager providers go to different places, and a swap between them is not caught by the
   * type checker.
   */
  public BrowserViewModel_Factory(Provider<Application> application,
      Provider<DocumentRepository> documentRepository,
      Provider<SessionManager> sessionManager,
      Provider<OfflineModeController> connectivityState,
      Provider<UrlLinkHandler> networkMonitor,
      Provider<AnalyticsEventTracker> analyticsTracker,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> templateResolver,
      Provider<EmptyStateCache> eventTracker,
      Provider<DisposableBag> disposableBag, Provider<LocalStore> localStore,
      Provider<CapabilityChecker> networkCallFactory,
      Provider<EventActionFactory> resourceProvider, Provider<EventBus> eventBus,
      Provider<File> cacheDir, Provider<FileVault> sessionState,
      Provider<AttachmentUploader> userProfile, Provider<AttachmentOptionsController> featureFlags,
      Provider<OfflineModeController> offlineChecker,
      Provider<UploadViewModel> activityStreamPresenter,
      Provider<SessionManager> settingsStore) {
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
    // The analytics, properties and empty-state dependencies go in as providers because the
    // constructor takes Provider types. All other dependencies are resolved here, and every call
    // builds a new view model.
    BrowserViewModel instance = createViewModel(application.get(), documentRepository.get(), sessionManager.get(), connectivityState.get(), networkMonitor.get(), analyticsTracker, propertiesProvider, templateResolver.get(), eventTracker, disposableBag.get(), localStore.get(), networkCallFactory.get(), resourceProvider.get());
    // Member setters run only after construction, so neither the constructor nor the super
    // constructor can use these fields.
    AttachmentUploadViewModel_MembersInjector.setDownloader(instance, eventBus.get());
    AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, cacheDir.get());
    AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, sessionState.get());
    AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, userProfile.get());
    AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, featureFlags.get());
    AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, offlineChecker.get());
    AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, activityStreamPresenter.get());
    AttachmentUploadViewModel_MembersInjector.setUserSession(instance, settingsStore.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static BrowserViewModel_Factory create(Provider<Application> application,
      Provider<DocumentRepository> documentRepository,
      Provider<SessionManager> sessionManager,
      Provider<OfflineModeController> connectivityState,
      Provider<UrlLinkHandler> networkMonitor,
      Provider<AnalyticsEventTracker> analyticsTracker,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> templateResolver,
      Provider<EmptyStateCache> eventTracker,
      Provider<DisposableBag> disposableBag, Provider<LocalStore> localStore,
      Provider<CapabilityChecker> networkCallFactory,
      Provider<EventActionFactory> resourceProvider, Provider<EventBus> eventBus,
      Provider<File> cacheDir, Provider<FileVault> sessionState,
      Provider<AttachmentUploader> userProfile, Provider<AttachmentOptionsController> featureFlags,
      Provider<OfflineModeController> offlineChecker,
      Provider<UploadViewModel> activityStreamPresenter,
      Provider<SessionManager> settingsStore) {
    return new BrowserViewModel_Factory(application, documentRepository, sessionManager, connectivityState, networkMonitor, analyticsTracker, propertiesProvider, templateResolver, eventTracker, disposableBag, localStore, networkCallFactory, resourceProvider, eventBus, cacheDir, sessionState, userProfile, featureFlags, offlineChecker, activityStreamPresenter, settingsStore);
  }

  /**
   * Takes only constructor dependencies. An instance built with this alone has none of the member
   * fields that get sets.
   */
  public static BrowserViewModel createViewModel(Application application,
      DocumentRepository documentRepository, SessionManager sessionManager,
      OfflineModeController connectivityState, UrlLinkHandler networkMonitor,
      Provider<AnalyticsEventTracker> analyticsTracker,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      ChartReportRepository templateResolver, Provider<EmptyStateCache> eventTracker,
      DisposableBag disposableBag, LocalStore localStore, CapabilityChecker networkCallFactory,
      EventActionFactory resourceProvider) {
    return new BrowserViewModel(application, documentRepository, sessionManager, connectivityState, networkMonitor, analyticsTracker, propertiesProvider, templateResolver, eventTracker, disposableBag, localStore, networkCallFactory, resourceProvider);
  }
}
