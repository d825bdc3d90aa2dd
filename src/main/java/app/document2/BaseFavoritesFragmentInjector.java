package app.document2;

import androidx.lifecycle.LiveData;

import app.di.factories.ThemeRepository;

import rt.b;

import theme.ThemeColors;

/**
 * menuState must be injected before onViewCreated, which observes it without a null check.
 */
public final class BaseFavoritesFragmentInjector implements b<BaseFavoritesFragment> {
  public static void injectMenuState(BaseFavoritesFragment instance,
      LiveData<ThemeColors> menuState) {
    instance.menuState = menuState;
  }

  public static void injectFavoritesHandler(BaseFavoritesFragment instance,
      ThemeRepository favoritesHandler) {
    instance.favoritesHandler = favoritesHandler;
  }
}
