/*
 * Static setters for FilterSearchFragment's theme state and view model factory; each assigns its
 * argument without checks.
 */
package app.filters.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;

/**
 * Sets FilterSearchFragment's package-private fields (the component's injector calls these before onCreate).
 */
public final class FilterSearchFragmentMembersInjector {
  /**
   * Never instantiated; only the static setters are used.
   */
  private FilterSearchFragmentMembersInjector() {
  }

  public static void injectState(FilterSearchFragment instance, LiveData<ThemeColors> state) {
    instance.state = state;
  }

  public static void injectViewModelFactory(FilterSearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
