package app.deeplink;

import com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity;
import com.zennetec.mobilesky.ui.analytics.AnalyticsPreferencesPresenter;
import com.zennetec.mobilesky.utils.InstanceIdValidator;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.accessibility4.HashUtils;
import app.environment.EnvironmentStatusRepository;
import app.resources2.OfflineModeController;
import app.service.AccessStateController;
import app.servicenow.ServiceNowManager;

import javax.inject.Provider;
import popups.PopupVisibilityTracker;

import dagger.MembersInjector;
/**
 * Each static setter writes one field of the activity without checks. Several field names differ
 * from their types: router holds a DeepLinkParamsParser, preferences holds an
 * EnvironmentStatusRepository, and settings holds an InstanceIdValidator. Match each setter to its
 * field by the type.
 */
public final class DeepLinkLaunchRedirectionActivityMembersInjector implements MembersInjector<DeepLinkLaunchRedirectionActivity> {
  
  /**
   * Only this setter stores the Provider<...> wrapper rather than a resolved value, so the activity has
   * to call get() itself.
   */
  public static void injectAnalyticsProvider(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      Provider<AnalyticsEventTracker> provider) {
    deepLinkLaunchRedirectionActivity.analyticsProvider = provider;
  }
  
  public static void injectUiAnalytics(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      AnalyticsPreferencesPresenter analyticsPreferencesPresenter) {
    deepLinkLaunchRedirectionActivity.uiAnalytics = analyticsPreferencesPresenter;
  }
  
  public static void injectRouter(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      DeepLinkParamsParser deepLinkParamsParser) {
    deepLinkLaunchRedirectionActivity.router = deepLinkParamsParser;
  }
  
  public static void injectPreferences(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      EnvironmentStatusRepository environmentStatusRepository) {
    deepLinkLaunchRedirectionActivity.preferences = environmentStatusRepository;
  }
  
  public static void injectHashUtils(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      HashUtils hashUtils) {
    deepLinkLaunchRedirectionActivity.hashUtils = hashUtils;
  }
  
  public static void injectSettings(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      InstanceIdValidator instanceIdValidator) {
    deepLinkLaunchRedirectionActivity.settings = instanceIdValidator;
  }
  
  public static void injectOfflineModeController(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      OfflineModeController offlineModeController) {
    deepLinkLaunchRedirectionActivity.offlineModeController = offlineModeController;
  }
  
  public static void injectAccessStateController(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      AccessStateController accessStateController) {
    deepLinkLaunchRedirectionActivity.accessStateController = accessStateController;
  }
  
  public static void injectServiceNowManager(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      ServiceNowManager serviceNowManager) {
    deepLinkLaunchRedirectionActivity.serviceNowManager = serviceNowManager;
  }
  
  public static void injectPopupVisibilityTracker(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      PopupVisibilityTracker popupVisibilityTracker) {
    deepLinkLaunchRedirectionActivity.popupVisibilityTracker = popupVisibilityTracker;
  }
}
