/*
 * Fills a ScreenFragment's theme-colour LiveData and view model factory from Dagger providers,
 * calling get() once on each provider per injectMembers call.
 */
package screen.inject;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;
import javax.inject.Provider;
import theme.ThemeColors;

import app.viewmodel.ViewModelFactory2;

/**
 * Each static method only assigns its argument to the matching ScreenFragment field. Nothing is checked.
 */
public final class ScreenInjector implements MembersInjector<ScreenFragment> {

  private final Provider<LiveData<ThemeColors>> themeColorsProvider;

  private final Provider<ViewModelFactory2> viewModelFactoryProvider;

  public ScreenInjector(
      Provider<LiveData<ThemeColors>> themeColorsProvider,
      Provider<ViewModelFactory2> viewModelFactoryProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ScreenFragment instance) {
    // Theme colours first, then the view model factory; the two assignments do not depend on each
    // other.
    injectThemeColors(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectThemeColors(
      ScreenFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(
      ScreenFragment instance, ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
