package screen.inject;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;
import theme.ThemeColors;

import app.viewmodel.ViewModelFactory2;

/**
 * Each method only assigns its argument to the matching ScreenFragment field. Nothing is checked.
 */
public final class ScreenInjector implements MembersInjector<ScreenFragment> {

  public static void injectThemeColors(
      ScreenFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(
      ScreenFragment instance, ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
