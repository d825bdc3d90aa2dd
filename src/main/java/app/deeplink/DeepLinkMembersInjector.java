package app.deeplink;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.deeplink.DeepLinkErrorPresenter;
import com.zennetec.mobilesky.deeplink.DeepLinkFragment;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.auth3.EndpointConfigResolver;
import app.browser2.CustomTabsConfig;
import app.browser2.ExternalBrowserOpener;
import app.servicenow.ServiceNowManager;

import theme.ThemeColors;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.viewmodel.ViewModelFactory2;

/**
 * Static field setters for DeepLinkFragment. Each writes one field and checks nothing, so a null
 * argument is stored as null.
 */
public final class DeepLinkMembersInjector implements MembersInjector<DeepLinkFragment> {
  
  /**
   * Stores the Provider<...> wrapper itself. get() is not called here, so nothing is resolved at
   * injection time; the next two setters work the same way.
   */
  public static void injectAnalyticsTracker(DeepLinkFragment deepLinkFragment,
      Provider<AnalyticsEventTracker> provider) {
    deepLinkFragment.analyticsTracker = provider;
  }
  
  public static void injectBrowserMatcherProvider(DeepLinkFragment deepLinkFragment,
      Provider<EndpointConfigResolver> provider) {
    deepLinkFragment.browserMatcherProvider = provider;
  }
  
  public static void injectCustomTabsOptions(DeepLinkFragment deepLinkFragment,
      Provider<CustomTabsConfig> provider) {
    deepLinkFragment.customTabsOptions = provider;
  }
  
  public static void injectDocumentRepository(DeepLinkFragment deepLinkFragment,
      DocumentRepository documentRepository) {
    deepLinkFragment.documentRepository = documentRepository;
  }
  
  public static void injectExternalBrowserManager(DeepLinkFragment deepLinkFragment, ExternalBrowserOpener externalBrowserOpener) {
    deepLinkFragment.externalBrowserManager = externalBrowserOpener;
  }
  
  public static void injectInternalLinkRoutingErrorHandler(DeepLinkFragment deepLinkFragment,
      DeepLinkErrorPresenter deepLinkErrorPresenter) {
    deepLinkFragment.internalLinkRoutingErrorHandler = deepLinkErrorPresenter;
  }
  
  public static void injectServiceNow(DeepLinkFragment deepLinkFragment, ServiceNowManager serviceNowManager) {
    deepLinkFragment.serviceNow = serviceNowManager;
  }
  
  /**
   * The fragment gets the LiveData object itself, not its current value.
   */
  public static void injectThemeColors(DeepLinkFragment deepLinkFragment,
      LiveData<ThemeColors> liveData) {
    deepLinkFragment.themeColors = liveData;
  }
  
  public static void injectViewModelFactory(DeepLinkFragment deepLinkFragment, ViewModelFactory2 viewModelFactory2) {
    deepLinkFragment.viewModelFactory = viewModelFactory2;
  }
}
