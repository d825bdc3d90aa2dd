/*
 * Holds one Provider for each injected field of ScanQrActivity. injectMembers takes a value from
 * each provider in a fixed order and writes it straight into the activity's field. The static
 * inject methods let generated code set one field at a time. The fields are assigned directly, so
 * they cannot be private, and they hold no value until injection has run.
 */
package com.zennetec.adaptive_auth.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import theme.ActionHandler;
import theme.ThemeColors;

/**
 * Injector for ScanQrActivity.
 */
public final class ScanQrActivity_MembersInjector implements MembersInjector<ScanQrActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LiveData<ThemeColors>> themeColorsProvider;

  /**
   * This provider feeds the field named themeColorSource.
   */
  private final Provider<ActionHandler> themeColorSourceProvider;

  private final Provider<PermissionManager> permissionHelperProvider;

  public ScanQrActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LiveData<ThemeColors>> themeColorsProvider,
      Provider<ActionHandler> themeColorSourceProvider,
      Provider<PermissionManager> permissionHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeColorSourceProvider = themeColorSourceProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  /**
   * Only forwards the four providers to the constructor.
   */
  public static MembersInjector<ScanQrActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LiveData<ThemeColors>> themeColorsProvider,
      Provider<ActionHandler> themeColorSourceProvider,
      Provider<PermissionManager> permissionHelperProvider) {
    return new ScanQrActivity_MembersInjector(viewModelFactoryProvider, themeColorsProvider, themeColorSourceProvider, permissionHelperProvider);
  }

  @Override
  public void injectMembers(ScanQrActivity instance) {
    // The providers are asked again on every call, and the injector stores nothing between calls.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectThemeColorSource(instance, themeColorSourceProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  public static void injectViewModelFactory(ScanQrActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColors(ScanQrActivity instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemeColorSource(ScanQrActivity instance,
      ActionHandler themeColorSource) {
    instance.themeColorSource = themeColorSource;
  }

  public static void injectPermissionHelper(ScanQrActivity instance,
      PermissionManager permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
