package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.auth.environments.ErrorDisplayHelper;
import app.injection3.PerformanceTrackerFacade;

import theme.ThemeColors;

/**
 * Sets the fragment's package-private fields. This must happen before onCreate, which already uses
 * authManager and viewModelFactory.
 */
public final class EnvironmentFormFragmentInjector implements dagger.MembersInjector<EnvironmentFormFragment> {

  public static void injectViewModelFactory(EnvironmentFormFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingsProvider(EnvironmentFormFragment instance,
      javax.inject.Provider<ThemeColors> settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  public static void injectAuthManager(EnvironmentFormFragment instance,
      PerformanceTrackerFacade authManager) {
    instance.authManager = authManager;
  }

  public static void injectNavigator(EnvironmentFormFragment instance, ErrorDisplayHelper navigator) {
    instance.navigator = navigator;
  }

  public static void injectShowAdvancedButton(EnvironmentFormFragment instance,
      boolean showAdvancedButton) {
    instance.showAdvancedButton = showAdvancedButton;
  }

  public static void injectState(EnvironmentFormFragment instance,
      LiveData<ThemeColors> state) {
    instance.state = state;
  }
}
