/*
 * Dagger members injector that writes the theme-color LiveData and the ThemeRepository into
 * BaseFavoritesFragment's protected fields. It sets only these two fields, each from its own
 * provider, resolved once per injectMembers call. The static setters allow one field to be set on
 * its own.
 */
package app.document2;

import androidx.lifecycle.LiveData;

import app.di.factories.ThemeRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

import theme.ThemeColors;

public final class BaseFavoritesFragmentInjector implements MembersInjector<BaseFavoritesFragment> {
  private final Provider<LiveData<ThemeColors>> menuStateProvider;
  private final Provider<ThemeRepository> favoritesHandlerProvider;

  /**
   * The constructor stores the providers without resolving them.
   */
  public BaseFavoritesFragmentInjector(Provider<LiveData<ThemeColors>> menuStateProvider, Provider<ThemeRepository> favoritesHandlerProvider) {
    this.menuStateProvider = menuStateProvider;
    this.favoritesHandlerProvider = favoritesHandlerProvider;
  }

  public static MembersInjector<BaseFavoritesFragment> create(Provider<LiveData<ThemeColors>> menuStateProvider, Provider<ThemeRepository> favoritesHandlerProvider) {
    return new BaseFavoritesFragmentInjector(menuStateProvider, favoritesHandlerProvider);
  }

  /**
   * menuState must be non-null after this call, because onViewCreated observes it without a check.
   */
  @Override
  public void injectMembers(BaseFavoritesFragment instance) {
    injectMenuState(instance, menuStateProvider.get());
    injectFavoritesHandler(instance, favoritesHandlerProvider.get());
  }

  public static void injectMenuState(BaseFavoritesFragment instance,
      LiveData<ThemeColors> menuState) {
    instance.menuState = menuState;
  }

  public static void injectFavoritesHandler(BaseFavoritesFragment instance,
      ThemeRepository favoritesHandler) {
    instance.favoritesHandler = favoritesHandler;
  }
}
