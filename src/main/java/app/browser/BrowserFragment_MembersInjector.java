/*
 * Dagger MembersInjector that fills the package-private fields of BrowserFragment from nine
 * providers. injectMembers has to run before onAttach, which reads viewModelFactory, and before
 * onCreateView, which reads toolbarState. Seven dependencies are resolved once, at injection time,
 * and their values are kept. The AppScopeResolver and AnalyticsEventTracker providers are stored
 * as providers, and the fragment resolves them each time it uses them.
 */
package app.browser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.document.model.FavoritesManager;
import app.resources2.OfflineModeController;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AppScopeResolver;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import theme.ThemeColors;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class BrowserFragment_MembersInjector implements MembersInjector<BrowserFragment> {
  private final Provider<AppScopeResolver> scopeInfoProviderProvider;

  private final Provider<AnalyticsEventTracker> analyticsProviderProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<FavoritesManager> favoriteCheckerProvider;

  private final Provider<DeepLinkNavigator> deepLinkHandlerProvider;

  private final Provider<LinkManager> networkMonitorProvider;

  private final Provider<OfflineModeController> offlineStatusProvider;

  private final Provider<LiveData<ThemeColors>> toolbarStateProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers; nothing is obtained from them until injectMembers runs.
   */
  public BrowserFragment_MembersInjector(Provider<AppScopeResolver> scopeInfoProviderProvider,
      Provider<AnalyticsEventTracker> analyticsProviderProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<FavoritesManager> favoriteCheckerProvider,
      Provider<DeepLinkNavigator> deepLinkHandlerProvider,
      Provider<LinkManager> networkMonitorProvider,
      Provider<OfflineModeController> offlineStatusProvider,
      Provider<LiveData<ThemeColors>> toolbarStateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.scopeInfoProviderProvider = scopeInfoProviderProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.favoriteCheckerProvider = favoriteCheckerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.offlineStatusProvider = offlineStatusProvider;
    this.toolbarStateProvider = toolbarStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor; all nine provider types
   * differ, so the compiler rejects a swapped argument.
   */
  public static MembersInjector<BrowserFragment> create(
      Provider<AppScopeResolver> scopeInfoProviderProvider,
      Provider<AnalyticsEventTracker> analyticsProviderProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<FavoritesManager> favoriteCheckerProvider,
      Provider<DeepLinkNavigator> deepLinkHandlerProvider,
      Provider<LinkManager> networkMonitorProvider,
      Provider<OfflineModeController> offlineStatusProvider,
      Provider<LiveData<ThemeColors>> toolbarStateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BrowserFragment_MembersInjector(scopeInfoProviderProvider, analyticsProviderProvider, documentRepositoryProvider, favoriteCheckerProvider, deepLinkHandlerProvider, networkMonitorProvider, offlineStatusProvider, toolbarStateProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BrowserFragment instance) {
    // The provider objects themselves are handed over here, not their values, so each analytics or
    // scope lookup in the fragment calls get again.
    setScopeInfoProvider(instance, scopeInfoProviderProvider);
    setAnalyticsProvider(instance, analyticsProviderProvider);
    // From here on each provider is resolved once and the value kept; injecting the same fragment
    // a second time replaces these values with fresh ones.
    setDocumentRepository(instance, documentRepositoryProvider.get());
    setFavoriteChecker(instance, favoriteCheckerProvider.get());
    setDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    setNetworkMonitor(instance, networkMonitorProvider.get());
    setOfflineStatus(instance, offlineStatusProvider.get());
    setToolbarState(instance, toolbarStateProvider.get());
    setViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters write the fields directly, which works only because those fields are
   * package-private and this class is in the same package.
   */
  public static void setScopeInfoProvider(BrowserFragment instance,
      Provider<AppScopeResolver> scopeInfoProvider) {
    instance.scopeInfoProvider = scopeInfoProvider;
  }

  public static void setAnalyticsProvider(BrowserFragment instance,
      Provider<AnalyticsEventTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void setDocumentRepository(BrowserFragment instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void setFavoriteChecker(BrowserFragment instance,
      FavoritesManager favoriteChecker) {
    instance.favoriteChecker = favoriteChecker;
  }

  public static void setDeepLinkHandler(BrowserFragment instance,
      DeepLinkNavigator deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void setNetworkMonitor(BrowserFragment instance, LinkManager networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void setOfflineStatus(BrowserFragment instance,
      OfflineModeController offlineStatus) {
    instance.offlineStatus = offlineStatus;
  }

  public static void setToolbarState(BrowserFragment instance,
      LiveData<ThemeColors> toolbarState) {
    instance.toolbarState = toolbarState;
  }

  public static void setViewModelFactory(BrowserFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
