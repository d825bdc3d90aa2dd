/*
 * Fills the injectable fields of a DeepLinkFragment. Three dependencies, the analytics tracker,
 * the browser matcher and the custom-tab options, are stored as providers, so the fragment
 * resolves them itself. The other six are resolved inside injectMembers and written as plain
 * values. Each public static setter writes one fragment field and works on its own. The fragment
 * type lives in another package, so every field written here has to stay public.
 */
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

public final class DeepLinkMembersInjector implements MembersInjector<DeepLinkFragment> {

  private final Provider<AnalyticsEventTracker> analyticsTrackerProvider;

  /**
   * Holds EndpointConfigResolver providers, despite the browser-matcher name. The fragment field
   * it fills is browserMatcherProvider.
   */
  private final Provider<EndpointConfigResolver> browserMatcherProviderProvider;

  private final Provider<CustomTabsConfig> customTabsOptionsProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<ExternalBrowserOpener> externalBrowserManagerProvider;

  /**
   * Supplies the DeepLinkErrorPresenter that the fragment stores as
   * internalLinkRoutingErrorHandler.
   */
  private final Provider<DeepLinkErrorPresenter> internalLinkRoutingErrorHandlerProvider;

  private final Provider<ServiceNowManager> serviceNowProvider;

  /**
   * A provider of a LiveData: injectMembers resolves it to the LiveData object itself, so the
   * fragment gets that observable holder and not a ThemeColors value.
   */
  private final Provider<LiveData<ThemeColors>> themeColorsProvider;

  private final Provider<ViewModelFactory2> viewModelFactoryProvider;

  /**
   * No checks are made. A null in one of the first three positions is stored on the fragment
   * unchanged, and a null in any of the other six fails with NullPointerException when
   * injectMembers calls it.
   */
  public DeepLinkMembersInjector(Provider<AnalyticsEventTracker> analyticsTrackerProvider, Provider<EndpointConfigResolver> browserMatcherProviderProvider, Provider<CustomTabsConfig> customTabsOptionsProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<ExternalBrowserOpener> externalBrowserManagerProvider, Provider<DeepLinkErrorPresenter> internalLinkRoutingErrorHandlerProvider, Provider<ServiceNowManager> serviceNowProvider, Provider<LiveData<ThemeColors>> themeColorsProvider, Provider<ViewModelFactory2> viewModelFactoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.browserMatcherProviderProvider = browserMatcherProviderProvider;
    this.customTabsOptionsProvider = customTabsOptionsProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.externalBrowserManagerProvider = externalBrowserManagerProvider;
    this.internalLinkRoutingErrorHandlerProvider = internalLinkRoutingErrorHandlerProvider;
    this.serviceNowProvider = serviceNowProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static counterpart of the constructor, returned through the MembersInjector interface.
   */
  public static MembersInjector<DeepLinkFragment> create(Provider<AnalyticsEventTracker> analyticsTrackerProvider, Provider<EndpointConfigResolver> browserMatcherProviderProvider, Provider<CustomTabsConfig> customTabsOptionsProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<ExternalBrowserOpener> externalBrowserManagerProvider, Provider<DeepLinkErrorPresenter> internalLinkRoutingErrorHandlerProvider, Provider<ServiceNowManager> serviceNowProvider, Provider<LiveData<ThemeColors>> themeColorsProvider, Provider<ViewModelFactory2> viewModelFactoryProvider) {
    return new DeepLinkMembersInjector(analyticsTrackerProvider, browserMatcherProviderProvider, customTabsOptionsProvider, documentRepositoryProvider, externalBrowserManagerProvider, internalLinkRoutingErrorHandlerProvider, serviceNowProvider, themeColorsProvider, viewModelFactoryProvider);
  }

  /**
   * Calling this again on the same fragment overwrites all nine fields. If a provider throws
   * partway, the assignments made before it stay on the fragment.
   */
  @Override
  public void injectMembers(DeepLinkFragment instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider);
    injectBrowserMatcherProvider(instance, browserMatcherProviderProvider);
    injectCustomTabsOptions(instance, customTabsOptionsProvider);
    // From here on, values are resolved at injection time, once per injectMembers call.
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectExternalBrowserManager(instance, externalBrowserManagerProvider.get());
    injectInternalLinkRoutingErrorHandler(instance, internalLinkRoutingErrorHandlerProvider.get());
    injectServiceNow(instance, serviceNowProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  
  /**
   * Stores the Provider<...> wrapper itself. get() is not called here, so nothing is resolved at
   * injection time; the next two setters work the same way.
   */
  public static void injectAnalyticsTracker(DeepLinkFragment deepLinkFragment,
      Provider<AnalyticsEventTracker> provider) {
    deepLinkFragment.appseeAnalyticsTracker = provider;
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
  
  /**
   * Writes an ExternalBrowserOpener into the field named externalBrowserManager.
   */
  public static void injectExternalBrowserManager(DeepLinkFragment deepLinkFragment, ExternalBrowserOpener externalBrowserOpener) {
    deepLinkFragment.externalBrowserManager = externalBrowserOpener;
  }
  
  public static void injectInternalLinkRoutingErrorHandler(DeepLinkFragment deepLinkFragment,
      DeepLinkErrorPresenter deepLinkErrorPresenter) {
    // The error presenter lands in internalLinkRoutingErrorHandler.
    deepLinkFragment.internalLinkRoutingErrorHandler = deepLinkErrorPresenter;
  }
  
  public static void injectServiceNow(DeepLinkFragment deepLinkFragment, ServiceNowManager serviceNowManager) {
    // Stores the manager in the fragment field serviceNow.
    deepLinkFragment.serviceNow = serviceNowManager;
  }
  
  public static void injectThemeColors(DeepLinkFragment deepLinkFragment,
      LiveData<ThemeColors> liveData) {
    // Replaces the LiveData reference only. Nothing here observes or reads the LiveData.
    deepLinkFragment.themeColors = liveData;
  }
  
  public static void injectViewModelFactory(DeepLinkFragment deepLinkFragment, ViewModelFactory2 viewModelFactory2) {
    // Stores ViewModelFactory2 in the field viewModelFactory.
    deepLinkFragment.viewModelFactory = viewModelFactory2;
  }
}
