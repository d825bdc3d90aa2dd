/*
 * Sets each dependency of SettingsFragment by assigning one argument to one package-private field
 * per static method, with no checks, so a null argument simply leaves that field null. Injection
 * must finish before the fragment's onCreate, which reads viewModelFactory, and before
 * onCreateView, which reads many of the other fields. Several method names differ from the field
 * they set, so check the assignment rather than the name.
 */
package favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.servicenow.ServiceNowManager;
import app.servicenow.ReleaseCodename;
import app.input.bridge.ClientScriptLogger;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.utils.AppFeedbackManager;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.binding.ErrorReporter;
import app.environment.EnvironmentManagementLauncherOwner;
import app.impersonate.ImpersonationDialogFragment;
import app.injection.analytics.ImpersonationRepository;
import javax.inject.Provider;
import injector.InstanceInjector;
import app.servicenow.ForegroundNotifier;
import app.registration.DeviceRegistrationManager;
import app.resources2.OfflineModeController;
import theme.ThemeColors;
import logging.FirebaseLogger;

/**
 * Lives in the same package as SettingsFragment, which is what allows direct writes to its
 * package-private fields.
 */
public final class SettingsFragmentMembersInjector implements InstanceInjector<SettingsFragment> {
  public static void injectNavigatorProvider(SettingsFragment instance,
      Provider<ReleaseCodename> navigatorProvider) {
    // Sets navigatorProvider.
    instance.navigatorProvider = navigatorProvider;
  }

  public static void injectAnalyticsProvider(SettingsFragment instance,
      Provider<AnalyticsEventTracker> analyticsTracker) {
    // Sets analyticsTracker, which the fragment uses for the screen-title and instance-list
    // events.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventsProvider(SettingsFragment instance,
      Provider<AppseePropertiesRepository> eventsProvider) {
    // Stores the argument in propertiesProvider, not in preferencesProvider; the latter is set by
    // injectPropertiesProvider.
    instance.propertiesProvider = eventsProvider;
  }

  public static void injectNotifier(SettingsFragment instance, ForegroundNotifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectAppPreferences(SettingsFragment instance,
      ClientScriptLogger appPreferences) {
    // The ClientScriptLogger argument goes to the clientScriptLogger field.
    instance.clientScriptLogger = appPreferences;
  }

  public static void injectPrefsStore(SettingsFragment instance,
      DeviceRegistrationManager prefsStore) {
    instance.prefsStore = prefsStore;
  }

  public static void injectLauncher(SettingsFragment instance,
      EnvironmentManagementLauncherOwner launcher) {
    instance.launcher = launcher;
  }

  public static void injectSupportHelper(SettingsFragment instance,
      AppFeedbackManager supportHelper) {
    instance.supportHelper = supportHelper;
  }

  public static void injectLogger(SettingsFragment instance, FirebaseLogger logger) {
    instance.logger = logger;
  }

  public static void injectActionsSheetProvider(SettingsFragment instance,
      Provider<ImpersonationDialogFragment> actionsSheetProvider) {
    // Sets sheetProvider, which showActionsSheet calls to get the dialog it shows.
    instance.sheetProvider = actionsSheetProvider;
  }

  public static void injectMenuHandler(SettingsFragment instance, ImpersonationRepository menuHandler) {
    // handler and handlerProvider are separate fields, each set by its own method.
    instance.handler = menuHandler;
  }

  public static void injectMenuHandlerProvider(SettingsFragment instance,
      Provider<ImpersonationRepository> menuHandlerProvider) {
    instance.handlerProvider = menuHandlerProvider;
  }

  public static void injectVisibilityProvider(SettingsFragment instance,
      Provider<LiveData<Boolean>> visibilityProvider) {
    // Sets isVisibleToUser. The fragment calls its get() in onCreateView and again in
    // observeVisibility.
    instance.isVisibleToUser = visibilityProvider;
  }

  public static void injectFlagLiveData(SettingsFragment instance,
      LiveData<Boolean> flagLiveData) {
    instance.flagLiveData = flagLiveData;
  }

  public static void injectSettings(SettingsFragment instance, LinkManager settings) {
    instance.settings = settings;
  }

  public static void injectRepository(SettingsFragment instance, RepositoryFacade repository) {
    // The repository becomes tabsRepo, whose applet count LiveData drives the header button and
    // launcher analytics.
    instance.tabsRepo = repository;
  }

  public static void injectPinManager(SettingsFragment instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }

  public static void injectSecurityPolicy(SettingsFragment instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectPropertiesProvider(SettingsFragment instance,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    // Sets preferencesProvider, which setupViews asks for the client-script debugging flag that
    // shows or hides the devices button.
    instance.preferencesProvider = propertiesProvider;
  }

  public static void injectAuthManager(SettingsFragment instance, ServiceNowManager authManager) {
    // authManager supplies the environment id for device registration and performs sign-out.
    instance.authManager = authManager;
  }

  public static void injectErrorDialogs(SettingsFragment instance, ErrorReporter errorDialogs) {
    instance.errorDialogs = errorDialogs;
  }

  public static void injectAccountLiveData(SettingsFragment instance,
      LiveData<ThemeColors> accountLiveData) {
    // The theme colors feed the binding, the snackbars and the highlight animations.
    instance.accountLiveData = accountLiveData;
  }

  public static void injectConnectivity(SettingsFragment instance,
      OfflineModeController connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Read in onCreate, so this must run before that callback.
    instance.viewModelFactory = viewModelFactory;
  }
}
