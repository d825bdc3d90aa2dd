package app.cells;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.LinkManager;

import com.zennetec.sdk.analytics.AppseeTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.browser2.EmailSender;

import app.resources2.OfflineModeController;

import app.injection2.DebugPreferences;

import app.footer.FooterController;

import app.fragments.FragmentHelper;

import app.media.RecyclerScrollListener;

import activitystream.LinkClickHandler;

import app.offline2.OfflineHtmlRewriter;

import app.util.PdfPageRenderer;

import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;

import app.settings.props.LegacyModeSettings;

import app.storage.FileVault;

import app.theme.StringProvider;

import app.tracking.Tracker;

import app.webview.WebViewClientDelegates;

import rt.b;

/**
 * Static setters for CellsTemplateFragment. Each one stores its argument straight into one field,
 * with no null check, so a second call replaces the first value. Method and parameter names do not
 * follow the field names. Check the assigned field before relying on which member a call fills.
 */
public final class TemplateViewModelMembersInjector implements b<CellsTemplateFragment> {
  public static void injectLinkActionHandler(CellsTemplateFragment instance,
      LinkClickHandler linkActionHandler) {
    instance.dataRequestor = linkActionHandler;
  }

  /**
   * The gv.a value itself is stored, not something taken from it. contextProvider and
   * settingsProvider below are stored the same way.
   */
  public static void injectDelegate(CellsTemplateFragment instance, gv.a<AppseeTracker> delegate) {
    instance.presenterHost = delegate;
  }

  public static void injectRepository(CellsTemplateFragment instance,
      NetworkStateMonitor repository) {
    // connectivity receives a NetworkStateMonitor. Other classes in this package pass
    // NetworkStateMonitor without an import, so it is resolved from this package.
    instance.connectivity = repository;
  }

  public static void injectMonitoredActionListener(CellsTemplateFragment instance,
      DebugPreferences monitoredActionListener) {
    instance.appConfig = monitoredActionListener;
  }

  public static void injectFragmentHelper(CellsTemplateFragment instance,
      FragmentHelper fragmentHelper) {
    instance.fragmentHelper = fragmentHelper;
  }

  public static void injectLinkManager(CellsTemplateFragment instance,
      DocumentRepository linkManager) {
    instance.documentRepository = linkManager;
  }

  public static void injectDefaultLinkManager(CellsTemplateFragment instance,
      gv.a<String> defaultLinkManager) {
    instance.contextProvider = defaultLinkManager;
  }

  public static void injectAppseeTracker(CellsTemplateFragment instance,
      EmailSender appseeTracker) {
    instance.appNavigator = appseeTracker;
  }

  public static void injectAuthToken(CellsTemplateFragment instance, FileVault authToken) {
    instance.sessionManager = authToken;
  }

  public static void injectBrowserPreferences(CellsTemplateFragment instance,
      FooterController browserPreferences) {
    instance.footerController = browserPreferences;
  }

  public static void injectHtmlVault(CellsTemplateFragment instance,
      IntentFactory htmlVault) {
    instance.intentFactory2 = htmlVault;
  }

  public static void injectSettingsProvider(CellsTemplateFragment instance,
      DeepLinkNavigator settingsProvider) {
    instance.deepLinkHandler = settingsProvider;
  }

  public static void injectLegacyModeProvider(CellsTemplateFragment instance,
      LinkManager legacyModeProvider) {
    instance.featureFlags = legacyModeProvider;
  }

  public static void injectImageLoader(CellsTemplateFragment instance,
      AttachmentHelper imageLoader) {
    instance.securityPolicy = imageLoader;
  }

  public static void injectSurveyRepository(CellsTemplateFragment instance,
      OfflineHtmlRewriter surveyRepository) {
    instance.presenter = surveyRepository;
  }

  public static void injectConnectivityProvider(CellsTemplateFragment instance,
      OfflineModeController connectivityProvider) {
    instance.actionDispatcher = connectivityProvider;
  }

  public static void injectBarcodeProvider(CellsTemplateFragment instance,
      PdfPageRenderer barcodeProvider) {
    instance.linkResolver = barcodeProvider;
  }

  public static void injectCalendarProvider(CellsTemplateFragment instance,
      LegacyModeSettings calendarProvider) {
    instance.formatter = calendarProvider;
  }

  public static void injectFileStoreProvider(CellsTemplateFragment instance,
      RestClient fileStoreProvider) {
    instance.restClient = fileStoreProvider;
  }

  public static void injectAuthManager(CellsTemplateFragment instance,
      gv.a<ServerPropertiesPreferences> authManager) {
    instance.settingsProvider = authManager;
  }

  public static void injectLoginManager(CellsTemplateFragment instance,
      ServiceNowManager loginManager) {
    instance.serviceNowManager = loginManager;
  }

  public static void injectOfflineHtmlRewriter(CellsTemplateFragment instance,
      RecyclerScrollListener offlineHtmlRewriter) {
    instance.scrollListener = offlineHtmlRewriter;
  }

  public static void injectAppNavigator(CellsTemplateFragment instance,
      StringProvider appNavigator) {
    instance.userProvider = appNavigator;
  }

  /**
   * documentContext is a plain String, and null is stored as is.
   */
  public static void injectActionFactory(CellsTemplateFragment instance,
      String actionFactory) {
    instance.documentContext = actionFactory;
  }

  /**
   * This is one of the few setters whose method, parameter and field share a name. Keep that in
   * mind when matching the others.
   */
  public static void injectTimeProvider(CellsTemplateFragment instance, Tracker timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void injectWebViewClientDelegates(CellsTemplateFragment instance,
      WebViewClientDelegates webViewClientDelegates) {
    instance.cacheManager = webViewClientDelegates;
  }
}
