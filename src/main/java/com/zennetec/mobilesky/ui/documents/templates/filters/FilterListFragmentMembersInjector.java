/*
 * Static setters give FilterListFragment its four injected dependencies: a theme-colour provider,
 * a performance tracker facade, server properties and a filter property provider. Each method
 * writes one of them into a package-private field.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import app.injection3.PerformanceTrackerFacade;
import app.settings.props.FilterPropertyProvider;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import javax.inject.Provider;

import theme.ThemeColors;

/**
 * Sets FilterListFragment's package-private fields (the component's injector calls these before onCreateView).
 */
public final class FilterListFragmentMembersInjector {
  /**
   * Private: the class holds only static methods and is never instantiated.
   */
  private FilterListFragmentMembersInjector() {
  }

  public static void injectThemeColorsProvider(FilterListFragment instance, Provider<ThemeColors> themeColorsProvider) {
    instance.themeColorsProvider = themeColorsProvider;
  }

  public static void injectPerformanceTraceRepository(FilterListFragment instance, PerformanceTrackerFacade performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  public static void injectServerPropertiesRepo(FilterListFragment instance, ServerPropertiesPreferences serverPropertiesRepo) {
    instance.serverPropertiesRepo = serverPropertiesRepo;
  }

  /**
   * The filter property provider feeds both the cell adapter and its TimeFormatter when the view
   * is built.
   */
  public static void injectFilterPropertyProvider(FilterListFragment instance, FilterPropertyProvider filterPropertyProvider) {
    instance.filterPropertyProvider = filterPropertyProvider;
  }
}
