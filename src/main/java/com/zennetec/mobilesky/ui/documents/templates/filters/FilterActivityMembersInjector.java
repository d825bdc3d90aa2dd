/*
 * Sets FilterActivity's dependencies: one Provider is kept per field, and injectMembers calls each
 * once and writes the result into the activity's package-private fields. The analytics provider is
 * passed through unresolved, so the activity fetches a tracker each time it tracks. The static
 * inject methods set a single field each and can be called on their own, and create is the same as
 * calling the constructor.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import alert.AlertSummaryFormatter;

import app.resources2.OfflineModeController;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import javax.inject.Provider;

import theme.ActionHandler;
import theme.ThemeColors;

import dagger.MembersInjector;

import app.viewmodel.ViewModelFactory2;

/**
 * A {@link MembersInjector} for {@link FilterActivity}
 */
public final class FilterActivityMembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<ViewModelFactory2> viewModelFactoryProvider;

  private final Provider<ActionHandler> filtersViewModelProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  /**
   * A provider of the tracker, handed to the activity itself rather than resolved here.
   */
  private final Provider<AnalyticsEventTracker> analyticsProviderProvider;

  private final Provider<OfflineModeController> dateProviderProvider;

  private final Provider<AlertSummaryFormatter> alertFormatterProvider;

  private final Provider<TabBarViewModel> screenNavigatorProvider;

  public FilterActivityMembersInjector(Provider<ViewModelFactory2> viewModelFactoryProvider,
      Provider<ActionHandler> filtersViewModelProvider,
      Provider<ThemeColors> themeColorsProvider,
      Provider<SecurityPolicy> securityPolicyProvider,
      Provider<AnalyticsEventTracker> analyticsProviderProvider,
      Provider<OfflineModeController> dateProviderProvider,
      Provider<AlertSummaryFormatter> alertFormatterProvider,
      Provider<TabBarViewModel> screenNavigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.filtersViewModelProvider = filtersViewModelProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.alertFormatterProvider = alertFormatterProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  public static MembersInjector<FilterActivity> create(Provider<ViewModelFactory2> viewModelFactoryProvider,
      Provider<ActionHandler> filtersViewModelProvider,
      Provider<ThemeColors> themeColorsProvider,
      Provider<SecurityPolicy> securityPolicyProvider,
      Provider<AnalyticsEventTracker> analyticsProviderProvider,
      Provider<OfflineModeController> dateProviderProvider,
      Provider<AlertSummaryFormatter> alertFormatterProvider,
      Provider<TabBarViewModel> screenNavigatorProvider) {
    return new FilterActivityMembersInjector(viewModelFactoryProvider, filtersViewModelProvider, themeColorsProvider, securityPolicyProvider, analyticsProviderProvider, dateProviderProvider, alertFormatterProvider, screenNavigatorProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Every call gets a fresh value from each provider except analytics, which is handed over as
    // the Provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFiltersViewModel(instance, filtersViewModelProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    // The Provider is passed as it is, matching the Provider-typed field in the activity.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectDateProvider(instance, dateProviderProvider.get());
    injectAlertFormatter(instance, alertFormatterProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  public static void injectViewModelFactory(final FilterActivity instance,
      final ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFiltersViewModel(final FilterActivity instance,
      final ActionHandler filtersViewModel) {
    instance.filtersViewModel = filtersViewModel;
  }

  public static void injectThemeColors(final FilterActivity instance,
      final ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectSecurityPolicy(final FilterActivity instance,
      final SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectAnalyticsProvider(final FilterActivity instance,
      final Provider<AnalyticsEventTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectDateProvider(final FilterActivity instance,
      final OfflineModeController dateProvider) {
    instance.dateProvider = dateProvider;
  }

  public static void injectAlertFormatter(final FilterActivity instance,
      final AlertSummaryFormatter alertFormatter) {
    instance.alertFormatter = alertFormatter;
  }

  public static void injectScreenNavigator(final FilterActivity instance,
      final TabBarViewModel screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }
}
