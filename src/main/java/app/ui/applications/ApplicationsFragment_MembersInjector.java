package app.ui.applications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.emptystate.NetworkSettingsPrompt;
import app.environment.EnvironmentManagementLauncherOwner;
import app.resources2.OfflineModeController;
import theme.ThemeColors;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.utils.UrlLinkHandler;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;

/**
 * Field injection helpers for {@link ApplicationsFragment}.
 */
public final class ApplicationsFragment_MembersInjector implements dagger.MembersInjector<ApplicationsFragment> {
  /**
   * Each method only assigns a field without checks. ApplicationsFragment sees exactly what is
   * passed, null included.
   */
  public static void injectAnalytics(ApplicationsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stored as the wrapper. The fragment calls get() only when tracking home navigation, and skips
   * tracking on null.
   */
  public static void injectAnalyticsProvider(ApplicationsFragment instance,
      javax.inject.Provider<AnalyticsEventTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectLauncher(ApplicationsFragment instance, NetworkSettingsPrompt launcher) {
    instance.launcher = launcher;
  }

  public static void injectRouter(ApplicationsFragment instance,
      EnvironmentManagementLauncherOwner router) {
    instance.router = router;
  }

  public static void injectNavigator(ApplicationsFragment instance, UrlLinkHandler navigator) {
    instance.navigator = navigator;
  }

  /**
   * Must be assigned before onCreate, where the fragment builds its view model with it.
   */
  public static void injectViewModelFactory(ApplicationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRepositoryHelper(ApplicationsFragment instance,
      RepositoryFacade repositoryHelper) {
    instance.repositoryHelper = repositoryHelper;
  }

  public static void injectPinManager(ApplicationsFragment instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }

  /**
   * May hold no value yet. The fragment passes getValue() to snackbars and falls back to a
   * resource color for the up arrow.
   */
  public static void injectScreenHeader(ApplicationsFragment instance,
      LiveData<ThemeColors> screenHeader) {
    instance.screenHeader = screenHeader;
  }

  /**
   * This same controller reaches the adapter and every row holder for offline dimming.
   */
  public static void injectRepository(ApplicationsFragment instance,
      OfflineModeController repository) {
    instance.repository = repository;
  }
}
