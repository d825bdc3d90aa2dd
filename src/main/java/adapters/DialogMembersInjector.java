/*
 * Holds one static setter per injected field of AlpFragment, each assigning its argument straight
 * to the matching field, so those fields must be visible from this package. None of the setters
 * checks for null, and each stores whatever it is given. Most setters store resolved objects; the
 * two that take gv.a handles store the handle itself. Parameter names follow the fragment's field
 * names rather than the parameter types, so wiring has to go by type.
 */
package adapters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.di.factories.ThemeRepository;
import app.di.factories.ThemeSnackbarPresenter;
import app.accessibility4.NetworkStateMonitor;
import app.emptystate.NetworkSettingsPrompt;
import app.environment.EnvironmentManagementLauncherOwner;
import app.homepage.sections.SectionViewTypeResolver;
import app.injection3.PerformanceTrackerFacade;
import app.servicenow.ReleaseCodename;
import app.servicenow.VirtualAgentManager;
import app.settings.props.CompactModeSettings;
import theme.ThemeColors;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;

public final class DialogMembersInjector implements rt.b<AlpFragment> {
  public static void injectPagingHelper(AlpFragment instance, SectionViewTypeResolver pagingHelper) {
    instance.pagingHelper = pagingHelper;
  }

  public static void injectChatFeatureFlags(AlpFragment instance, ReleaseCodename chatFeatureFlags) {
    instance.chatFeatureFlags = chatFeatureFlags;
  }

  public static void injectAnalyticsTrackerProvider(AlpFragment instance,
      gv.a<AnalyticsEventTracker> analyticsTrackerProvider) {
    // The handle is stored unresolved, so the fragment decides when to call it.
    instance.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static void injectTabsController(AlpFragment instance, TabBarViewModel tabsController) {
    instance.tabsController = tabsController;
  }

  public static void injectPropertiesManager(AlpFragment instance,
      ChartAccessibilityRepo propertiesManager) {
    instance.propertiesManager = propertiesManager;
  }

  public static void injectLazyLoadConfig(AlpFragment instance, ChartLayoutResolver lazyLoadConfig) {
    instance.lazyLoadConfig = lazyLoadConfig;
  }

  public static void injectPermissionRationaleHelper(AlpFragment instance,
      NetworkSettingsPrompt permissionRationaleHelper) {
    instance.permissionRationaleHelper = permissionRationaleHelper;
  }

  public static void injectNetworkMonitor(AlpFragment instance, NetworkStateMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectEnvironmentLauncher(AlpFragment instance,
      EnvironmentManagementLauncherOwner environmentLauncher) {
    instance.environmentLauncher = environmentLauncher;
  }

  /**
   * The LiveData itself is stored, so the fragment can see later values rather than a single
   * snapshot.
   */
  public static void injectSearchEnabled(AlpFragment instance, LiveData<Boolean> isSearchEnabled) {
    instance.isSearchEnabled = isSearchEnabled;
  }

  public static void injectReportRepository(AlpFragment instance, CompactModeSettings reportRepository) {
    instance.reportRepository = reportRepository;
  }

  public static void injectDeviceInfo(AlpFragment instance, AttachmentHelper deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectSessionProvider(AlpFragment instance,
      PerformanceTrackerFacade sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }

  public static void injectThemeProvider2(AlpFragment instance,
      gv.a<ThemeColors> themeProvider2) {
    // Like the analytics tracker, this is kept as a gv.a handle rather than a ThemeColors value.
    instance.themeProvider2 = themeProvider2;
  }

  public static void injectSnackbarDisplayer(AlpFragment instance,
      ThemeSnackbarPresenter snackbarDisplayer) {
    instance.snackbarDisplayer = snackbarDisplayer;
  }

  public static void injectStatsTracker(AlpFragment instance, ThemeRepository statsTracker) {
    instance.statsTracker = statsTracker;
  }

  public static void injectViewModelFactory(AlpFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // ViewModelProvider needs a factory like this to build view models whose constructors take
    // arguments.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUnreadCountService(AlpFragment instance,
      VirtualAgentManager unreadCountService) {
    instance.unreadCountService = unreadCountService;
  }
}
