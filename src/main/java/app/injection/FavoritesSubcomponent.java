package app.injection;

import favorites.FavoritesFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for FavoritesFragment; Factory creates one per injected instance.
 */
public interface FavoritesSubcomponent extends AndroidInjector<FavoritesFragment> {
  interface Factory extends AndroidInjector.Factory<FavoritesFragment> {}
}
