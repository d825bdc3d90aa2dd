/*
 * Dagger members injector that fills twenty-six fields of a CellsTemplateFragment from twenty-six
 * providers. injectMembers resolves them in a fixed order and hands each value to a static inject
 * method that writes exactly one field. Four providers are passed through whole rather than
 * resolved, so the fragment resolves them when it needs them. The static methods assign the
 * fragment's fields directly, so those fields cannot be private, and each method can also be
 * called on its own to set a single field. The provider field names do not describe the values;
 * their type parameters do.
 */
package app.cells;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.LinkManager;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.browser2.EmailSender;

import app.resources2.OfflineModeController;

import app.injection2.DebugPreferences;

import app.footer.FooterController;

import app.accessibility4.NetworkStateMonitor;

import app.media.RecyclerScrollListener;

import activitystream.LinkClickHandler;

import app.offline2.OfflineHtmlRewriter;

import app.util.PdfPageRenderer;

import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;

import app.settings.props.LegacyModeSettings;

import app.storage.FileVault;

import theme.ThemeColors;

import token.NetworkTokenHandler;

import app.webview.WebViewClientDelegates;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The instance filled is a CellsTemplateFragment, as the type argument states.
 */
public final class TemplateViewModelMembersInjector implements MembersInjector<CellsTemplateFragment> {
  private final Provider<LinkClickHandler> linkActionHandlerProvider;

  private final Provider<AppseePreferences> delegateProvider;

  private final Provider<NetworkStateMonitor> repositoryProvider;

  private final Provider<DebugPreferences> monitoredActionListenerProvider;

  private final Provider<AnalyticsEventTracker> fragmentHelperProvider;

  private final Provider<DocumentRepository> linkManagerProvider;

  /**
   * One of two String providers: this one is kept whole in contextProvider, while
   * actionFactoryProvider below is resolved into documentContext.
   */
  private final Provider<String> defaultLinkManagerProvider;

  private final Provider<EmailSender> appseeTrackerProvider;

  private final Provider<FileVault> authTokenProvider;

  private final Provider<FooterController> browserPreferencesProvider;

  private final Provider<IntentFactory> htmlVaultProvider;

  private final Provider<DeepLinkNavigator> settingsProviderProvider;

  private final Provider<LinkManager> legacyModeProviderProvider;

  private final Provider<AttachmentHelper> imageLoaderProvider;

  private final Provider<OfflineHtmlRewriter> surveyRepositoryProvider;

  private final Provider<OfflineModeController> connectivityProviderProvider;

  private final Provider<PdfPageRenderer> barcodeProviderProvider;

  private final Provider<LegacyModeSettings> calendarProviderProvider;

  private final Provider<RestClient> fileStoreProviderProvider;

  private final Provider<ServerPropertiesPreferences> authManagerProvider;

  private final Provider<ServiceNowManager> loginManagerProvider;

  private final Provider<RecyclerScrollListener> offlineHtmlRewriterProvider;

  private final Provider<ThemeColors> appNavigatorProvider;

  private final Provider<String> actionFactoryProvider;

  private final Provider<NetworkTokenHandler> timeProviderProvider;

  private final Provider<WebViewClientDelegates> webViewClientDelegatesProvider;

  /**
   * Only keeps the providers; nothing is resolved until injectMembers.
   */
  public TemplateViewModelMembersInjector(Provider<LinkClickHandler> linkActionHandlerProvider,
      Provider<AppseePreferences> delegateProvider,
      Provider<NetworkStateMonitor> repositoryProvider,
      Provider<DebugPreferences> monitoredActionListenerProvider,
      Provider<AnalyticsEventTracker> fragmentHelperProvider,
      Provider<DocumentRepository> linkManagerProvider,
      Provider<String> defaultLinkManagerProvider,
      Provider<EmailSender> appseeTrackerProvider,
      Provider<FileVault> authTokenProvider,
      Provider<FooterController> browserPreferencesProvider,
      Provider<IntentFactory> htmlVaultProvider,
      Provider<DeepLinkNavigator> settingsProviderProvider,
      Provider<LinkManager> legacyModeProviderProvider,
      Provider<AttachmentHelper> imageLoaderProvider,
      Provider<OfflineHtmlRewriter> surveyRepositoryProvider,
      Provider<OfflineModeController> connectivityProviderProvider,
      Provider<PdfPageRenderer> barcodeProviderProvider,
      Provider<LegacyModeSettings> calendarProviderProvider,
      Provider<RestClient> fileStoreProviderProvider,
      Provider<ServerPropertiesPreferences> authManagerProvider,
      Provider<ServiceNowManager> loginManagerProvider,
      Provider<RecyclerScrollListener> offlineHtmlRewriterProvider,
      Provider<ThemeColors> appNavigatorProvider,
      Provider<String> actionFactoryProvider,
      Provider<NetworkTokenHandler> timeProviderProvider,
      Provider<WebViewClientDelegates> webViewClientDelegatesProvider) {
    this.linkActionHandlerProvider = linkActionHandlerProvider;
    this.delegateProvider = delegateProvider;
    this.repositoryProvider = repositoryProvider;
    this.monitoredActionListenerProvider = monitoredActionListenerProvider;
    this.fragmentHelperProvider = fragmentHelperProvider;
    this.linkManagerProvider = linkManagerProvider;
    this.defaultLinkManagerProvider = defaultLinkManagerProvider;
    this.appseeTrackerProvider = appseeTrackerProvider;
    this.authTokenProvider = authTokenProvider;
    this.browserPreferencesProvider = browserPreferencesProvider;
    this.htmlVaultProvider = htmlVaultProvider;
    this.settingsProviderProvider = settingsProviderProvider;
    this.legacyModeProviderProvider = legacyModeProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.connectivityProviderProvider = connectivityProviderProvider;
    this.barcodeProviderProvider = barcodeProviderProvider;
    this.calendarProviderProvider = calendarProviderProvider;
    this.fileStoreProviderProvider = fileStoreProviderProvider;
    this.authManagerProvider = authManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.offlineHtmlRewriterProvider = offlineHtmlRewriterProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.webViewClientDelegatesProvider = webViewClientDelegatesProvider;
  }

  /**
   * Returned as a MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<CellsTemplateFragment> create(Provider<LinkClickHandler> linkActionHandlerProvider,
      Provider<AppseePreferences> delegateProvider,
      Provider<NetworkStateMonitor> repositoryProvider,
      Provider<DebugPreferences> monitoredActionListenerProvider,
      Provider<AnalyticsEventTracker> fragmentHelperProvider,
      Provider<DocumentRepository> linkManagerProvider,
      Provider<String> defaultLinkManagerProvider,
      Provider<EmailSender> appseeTrackerProvider,
      Provider<FileVault> authTokenProvider,
      Provider<FooterController> browserPreferencesProvider,
      Provider<IntentFactory> htmlVaultProvider,
      Provider<DeepLinkNavigator> settingsProviderProvider,
      Provider<LinkManager> legacyModeProviderProvider,
      Provider<AttachmentHelper> imageLoaderProvider,
      Provider<OfflineHtmlRewriter> surveyRepositoryProvider,
      Provider<OfflineModeController> connectivityProviderProvider,
      Provider<PdfPageRenderer> barcodeProviderProvider,
      Provider<LegacyModeSettings> calendarProviderProvider,
      Provider<RestClient> fileStoreProviderProvider,
      Provider<ServerPropertiesPreferences> authManagerProvider,
      Provider<ServiceNowManager> loginManagerProvider,
      Provider<RecyclerScrollListener> offlineHtmlRewriterProvider,
      Provider<ThemeColors> appNavigatorProvider,
      Provider<String> actionFactoryProvider,
      Provider<NetworkTokenHandler> timeProviderProvider,
      Provider<WebViewClientDelegates> webViewClientDelegatesProvider) {
    return new TemplateViewModelMembersInjector(linkActionHandlerProvider, delegateProvider, repositoryProvider, monitoredActionListenerProvider, fragmentHelperProvider, linkManagerProvider, defaultLinkManagerProvider, appseeTrackerProvider, authTokenProvider, browserPreferencesProvider, htmlVaultProvider, settingsProviderProvider, legacyModeProviderProvider, imageLoaderProvider, surveyRepositoryProvider, connectivityProviderProvider, barcodeProviderProvider, calendarProviderProvider, fileStoreProviderProvider, authManagerProvider, loginManagerProvider, offlineHtmlRewriterProvider, appNavigatorProvider, actionFactoryProvider, timeProviderProvider, webViewClientDelegatesProvider);
  }

  /**
   * Each call resolves every provider that is not passed through, so two fragments get separate
   * values unless a provider returns a shared one.
   */
  @Override
  public void injectMembers(CellsTemplateFragment instance) {
    injectLinkActionHandler(instance, linkActionHandlerProvider.get());
    injectDelegate(instance, delegateProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectMonitoredActionListener(instance, monitoredActionListenerProvider.get());
    // First of four providers passed through unresolved, together with defaultLinkManagerProvider,
    // authManagerProvider and appNavigatorProvider.
    injectFragmentHelper(instance, fragmentHelperProvider);
    injectLinkManager(instance, linkManagerProvider.get());
    injectDefaultLinkManager(instance, defaultLinkManagerProvider);
    injectAppseeTracker(instance, appseeTrackerProvider.get());
    injectAuthToken(instance, authTokenProvider.get());
    injectBrowserPreferences(instance, browserPreferencesProvider.get());
    injectHtmlVault(instance, htmlVaultProvider.get());
    injectSettingsProvider(instance, settingsProviderProvider.get());
    injectLegacyModeProvider(instance, legacyModeProviderProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSurveyRepository(instance, surveyRepositoryProvider.get());
    injectConnectivityProvider(instance, connectivityProviderProvider.get());
    injectBarcodeProvider(instance, barcodeProviderProvider.get());
    injectCalendarProvider(instance, calendarProviderProvider.get());
    injectFileStoreProvider(instance, fileStoreProviderProvider.get());
    injectAuthManager(instance, authManagerProvider);
    injectLoginManager(instance, loginManagerProvider.get());
    injectOfflineHtmlRewriter(instance, offlineHtmlRewriterProvider.get());
    injectAppNavigator(instance, appNavigatorProvider);
    injectActionFactory(instance, actionFactoryProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectWebViewClientDelegates(instance, webViewClientDelegatesProvider.get());
  }

  /**
   * The resolved LinkClickHandler is written to dataRequestor; like every inject method here, it
   * sets one field and reads nothing back.
   */
  public static void injectLinkActionHandler(CellsTemplateFragment instance,
      LinkClickHandler linkActionHandler) {
    instance.dataRequestor = linkActionHandler;
  }

  /**
   * The Provider value itself is stored, not something taken from it. contextProvider and
   * settingsProvider below are stored the same way.
   */
  public static void injectDelegate(CellsTemplateFragment instance, AppseePreferences delegate) {
    // injectMembers passes delegateProvider.get() here, so presenterHost receives a resolved
    // value.
    instance.presenterHost = delegate;
  }

  public static void injectRepository(CellsTemplateFragment instance,
      NetworkStateMonitor repository) {
    // connectivity receives a NetworkStateMonitor.
    instance.connectivity = repository;
  }

  /**
   * The DebugPreferences value becomes the fragment's appConfig.
   */
  public static void injectMonitoredActionListener(CellsTemplateFragment instance,
      DebugPreferences monitoredActionListener) {
    instance.appConfig = monitoredActionListener;
  }

  /**
   * analyticsProvider keeps the provider itself, so the fragment gets a tracker only when it calls
   * get.
   */
  public static void injectFragmentHelper(CellsTemplateFragment instance,
      Provider<AnalyticsEventTracker> fragmentHelper) {
    instance.analyticsProvider = fragmentHelper;
  }

  /**
   * documentRepository receives the DocumentRepository that injectMembers took from
   * linkManagerProvider.
   */
  public static void injectLinkManager(CellsTemplateFragment instance,
      DocumentRepository linkManager) {
    instance.documentRepository = linkManager;
  }

  /**
   * The string is read only when the fragment calls get on contextProvider.
   */
  public static void injectDefaultLinkManager(CellsTemplateFragment instance,
      Provider<String> defaultLinkManager) {
    instance.contextProvider = defaultLinkManager;
  }

  /**
   * The EmailSender value ends up in appNavigator.
   */
  public static void injectAppseeTracker(CellsTemplateFragment instance,
      EmailSender appseeTracker) {
    instance.appNavigator = appseeTracker;
  }

  /**
   * dataSource holds the FileVault.
   */
  public static void injectAuthToken(CellsTemplateFragment instance, FileVault authToken) {
    instance.dataSource = authToken;
  }

  public static void injectBrowserPreferences(CellsTemplateFragment instance,
      FooterController browserPreferences) {
    instance.footerController = browserPreferences;
  }

  public static void injectHtmlVault(CellsTemplateFragment instance,
      IntentFactory htmlVault) {
    instance.intentFactory2 = htmlVault;
  }

  /**
   * deepLinkHandler holds the DeepLinkNavigator.
   */
  public static void injectSettingsProvider(CellsTemplateFragment instance,
      DeepLinkNavigator settingsProvider) {
    instance.deepLinkHandler = settingsProvider;
  }

  /**
   * featureFlags holds the LinkManager value.
   */
  public static void injectLegacyModeProvider(CellsTemplateFragment instance,
      LinkManager legacyModeProvider) {
    instance.featureFlags = legacyModeProvider;
  }

  /**
   * securityPolicy holds the AttachmentHelper value.
   */
  public static void injectImageLoader(CellsTemplateFragment instance,
      AttachmentHelper imageLoader) {
    instance.securityPolicy = imageLoader;
  }

  /**
   * presenter holds the OfflineHtmlRewriter.
   */
  public static void injectSurveyRepository(CellsTemplateFragment instance,
      OfflineHtmlRewriter surveyRepository) {
    instance.presenter = surveyRepository;
  }

  /**
   * actionDispatcher holds the OfflineModeController.
   */
  public static void injectConnectivityProvider(CellsTemplateFragment instance,
      OfflineModeController connectivityProvider) {
    instance.actionDispatcher = connectivityProvider;
  }

  /**
   * linkResolver holds the PdfPageRenderer.
   */
  public static void injectBarcodeProvider(CellsTemplateFragment instance,
      PdfPageRenderer barcodeProvider) {
    instance.linkResolver = barcodeProvider;
  }

  /**
   * formatter holds the LegacyModeSettings.
   */
  public static void injectCalendarProvider(CellsTemplateFragment instance,
      LegacyModeSettings calendarProvider) {
    instance.formatter = calendarProvider;
  }

  public static void injectFileStoreProvider(CellsTemplateFragment instance,
      RestClient fileStoreProvider) {
    instance.restClient = fileStoreProvider;
  }

  /**
   * The parameter is itself a Provider, so ServerPropertiesPreferences is resolved only when the
   * fragment asks for it.
   */
  public static void injectAuthManager(CellsTemplateFragment instance,
      Provider<ServerPropertiesPreferences> authManager) {
    instance.settingsProvider = authManager;
  }

  /**
   * sessionManager receives the value resolved from loginManagerProvider.
   */
  public static void injectLoginManager(CellsTemplateFragment instance,
      ServiceNowManager loginManager) {
    instance.sessionManager = loginManager;
  }

  /**
   * scrollListener holds the RecyclerScrollListener.
   */
  public static void injectOfflineHtmlRewriter(CellsTemplateFragment instance,
      RecyclerScrollListener offlineHtmlRewriter) {
    instance.scrollListener = offlineHtmlRewriter;
  }

  /**
   * userProvider keeps the theme-colors provider unresolved.
   */
  public static void injectAppNavigator(CellsTemplateFragment instance,
      Provider<ThemeColors> appNavigator) {
    instance.userProvider = appNavigator;
  }

  /**
   * documentContext receives the resolved String from actionFactoryProvider, unlike the other
   * String provider, which is stored whole.
   */
  public static void injectActionFactory(CellsTemplateFragment instance,
      String actionFactory) {
    instance.documentContext = actionFactory;
  }

  /**
   * timeProvider holds the NetworkTokenHandler.
   */
  public static void injectTimeProvider(CellsTemplateFragment instance, NetworkTokenHandler timeProvider) {
    instance.timeProvider = timeProvider;
  }

  /**
   * cacheManager holds the WebViewClientDelegates.
   */
  public static void injectWebViewClientDelegates(CellsTemplateFragment instance,
      WebViewClientDelegates webViewClientDelegates) {
    instance.cacheManager = webViewClientDelegates;
  }
}
