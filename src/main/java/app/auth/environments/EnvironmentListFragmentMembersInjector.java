/*
 * Fills thirteen fields of an EnvironmentsFragment from thirteen providers. The constructor and
 * create take the providers in one fixed order and store them. injectMembers walks them in that
 * same order, resolving each and passing the value to a static setter that writes one field. Two
 * dependencies, the AnalyticsEventTracker and the ThemeColors, are handed over as Provider objects
 * rather than values, so the fragment fetches them itself later. Each setter can also be called
 * alone to set a single field.
 */
package app.auth.environments;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.environments.EnvironmentsAdapter2;
import com.zennetec.mobilesky.ui.environments.EnvironmentsFragment;
import com.zennetec.mobilesky.utils.NetworkHelper;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import app.emptystate.NetworkSettingsPrompt;
import app.resources2.ThemedDialogBuilder;
import app.accessibility4.NetworkStateMonitor;
import app.servicenow.ServiceNowManager;

import theme.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EnvironmentListFragmentMembersInjector implements MembersInjector<EnvironmentsFragment> {

  /**
   * Resolved into the fragment's adapter field by injectConfig.
   */
  private final Provider<EnvironmentsAdapter2> configProvider;

  /**
   * Never resolved in this class; injectAnalyticsProvider stores the Provider itself in
   * appseeAnalyticsTracker.
   */
  private final Provider<AnalyticsEventTracker> analyticsProviderProvider;

  /**
   * Resolved into connectionAlertManager by injectBus.
   */
  private final Provider<NetworkSettingsPrompt> busProvider;

  /**
   * Resolved into connectivityHelper by injectClient.
   */
  private final Provider<NetworkStateMonitor> clientProvider;

  /**
   * Resolved into the fragment's demoEnvironment field.
   */
  private final Provider<EnvironmentModel> environmentModelProvider;

  /**
   * Resolved into the fragment's analyticsHelper field by injectSessionHolder.
   */
  private final Provider<ErrorDisplayHelper> sessionHolderProvider;

  /**
   * Resolved into the fragment's handler field; the Handler comes from the graph rather than being
   * created here.
   */
  private final Provider<Handler> handlerProvider;

  /**
   * Resolved into the fragment's helper field by injectUtils.
   */
  private final Provider<NetworkHelper> utilsProvider;

  /**
   * Resolved into the fragment's serviceNow field by injectRouter.
   */
  private final Provider<ServiceNowManager> routerProvider;

  /**
   * Like analyticsProviderProvider, passed through unresolved, here into themeColors.
   */
  private final Provider<ThemeColors> stateProviderProvider;

  private final Provider<LiveData<ThemeColors>> stateLiveDataProvider;

  /**
   * Resolved into the fragment's themedAlertDialog field by injectMonitor.
   */
  private final Provider<ThemedDialogBuilder> monitorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Each parameter has a distinct type, so a reordered argument list fails to compile rather than
   * wiring the wrong dependency.
   */
  public EnvironmentListFragmentMembersInjector(Provider<EnvironmentsAdapter2> configProvider, Provider<AnalyticsEventTracker> analyticsProviderProvider, Provider<NetworkSettingsPrompt> busProvider, Provider<NetworkStateMonitor> clientProvider, Provider<EnvironmentModel> environmentModelProvider, Provider<ErrorDisplayHelper> sessionHolderProvider, Provider<Handler> handlerProvider, Provider<NetworkHelper> utilsProvider, Provider<ServiceNowManager> routerProvider, Provider<ThemeColors> stateProviderProvider, Provider<LiveData<ThemeColors>> stateLiveDataProvider, Provider<ThemedDialogBuilder> monitorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.configProvider = configProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.busProvider = busProvider;
    this.clientProvider = clientProvider;
    this.environmentModelProvider = environmentModelProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.handlerProvider = handlerProvider;
    this.utilsProvider = utilsProvider;
    this.routerProvider = routerProvider;
    this.stateProviderProvider = stateProviderProvider;
    this.stateLiveDataProvider = stateLiveDataProvider;
    this.monitorProvider = monitorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnvironmentsFragment> create(Provider<EnvironmentsAdapter2> configProvider, Provider<AnalyticsEventTracker> analyticsProviderProvider, Provider<NetworkSettingsPrompt> busProvider, Provider<NetworkStateMonitor> clientProvider, Provider<EnvironmentModel> environmentModelProvider, Provider<ErrorDisplayHelper> sessionHolderProvider, Provider<Handler> handlerProvider, Provider<NetworkHelper> utilsProvider, Provider<ServiceNowManager> routerProvider, Provider<ThemeColors> stateProviderProvider, Provider<LiveData<ThemeColors>> stateLiveDataProvider, Provider<ThemedDialogBuilder> monitorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EnvironmentListFragmentMembersInjector(configProvider, analyticsProviderProvider, busProvider, clientProvider, environmentModelProvider, sessionHolderProvider, handlerProvider, utilsProvider, routerProvider, stateProviderProvider, stateLiveDataProvider, monitorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnvironmentsFragment instance) {
    // Fields are set in declaration order, one get() per resolved provider. An exception from any
    // get() stops injection and leaves the later fields unset.
    injectConfig(instance, configProvider.get());
    // The Provider is passed as is, so creating the AnalyticsEventTracker is left to the fragment
    // and does not happen during injection.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectBus(instance, busProvider.get());
    injectClient(instance, clientProvider.get());
    injectEnvironmentModel(instance, environmentModelProvider.get());
    injectSessionHolder(instance, sessionHolderProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectUtils(instance, utilsProvider.get());
    injectRouter(instance, routerProvider.get());
    // Same as the analytics provider: no get(), so ThemeColors is resolved by the fragment each
    // time it asks.
    injectStateProvider(instance, stateProviderProvider);
    injectStateLiveData(instance, stateLiveDataProvider.get());
    injectMonitor(instance, monitorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  /**
   * EnvironmentsFragment is in another package, so every field these setters assign must be
   * public.
   */
  public static void injectConfig(EnvironmentsFragment instance, EnvironmentsAdapter2 config) {
    instance.adapter = config;
  }

  /**
   * The fragment gets the Provider, not a tracker, and must call get() before it can use it.
   */
  public static void injectAnalyticsProvider(EnvironmentsFragment instance,
      Provider<AnalyticsEventTracker> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  public static void injectBus(EnvironmentsFragment instance,
      NetworkSettingsPrompt connectionAlertManager) {
    instance.connectionAlertManager = connectionAlertManager;
  }

  public static void injectClient(EnvironmentsFragment instance,
      NetworkStateMonitor connectivityHelper) {
    instance.connectivityHelper = connectivityHelper;
  }

  public static void injectEnvironmentModel(EnvironmentsFragment instance,
      EnvironmentModel demoEnvironment) {
    instance.demoEnvironment = demoEnvironment;
  }

  public static void injectSessionHolder(EnvironmentsFragment instance,
      ErrorDisplayHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectHandler(EnvironmentsFragment instance, Handler handler) {
    instance.handler = handler;
  }

  public static void injectUtils(EnvironmentsFragment instance, NetworkHelper helper) {
    instance.helper = helper;
  }

  public static void injectRouter(EnvironmentsFragment instance, ServiceNowManager controller) {
    instance.serviceNow = controller;
  }

  public static void injectStateProvider(EnvironmentsFragment instance,
      Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectStateLiveData(EnvironmentsFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectMonitor(EnvironmentsFragment instance,
      ThemedDialogBuilder themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }

  public static void injectViewModelFactory(EnvironmentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
