package app.browser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.document.model.FavoritesManager;
import app.resources2.OfflineModeController;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.UrlLinkHandler;
import com.zennetec.sdk.analytics.AppScopeResolver;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import theme.ThemeColors;
import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Static setters write the package-private fields of BrowserFragment directly. viewModelFactory is
 * read in onAttach, so it must be set before attach.
 */
public final class BrowserFragment_MembersInjector implements MembersInjector<BrowserFragment> {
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

  public static void setNetworkMonitor(BrowserFragment instance, UrlLinkHandler networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void setOfflineStatus(BrowserFragment instance,
      OfflineModeController offlineStatus) {
    instance.offlineStatus = offlineStatus;
  }

  /**
   * Bound to the layout in onCreateView; null there if not set before.
   */
  public static void setToolbarState(BrowserFragment instance,
      LiveData<ThemeColors> toolbarState) {
    instance.toolbarState = toolbarState;
  }

  public static void setViewModelFactory(BrowserFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
