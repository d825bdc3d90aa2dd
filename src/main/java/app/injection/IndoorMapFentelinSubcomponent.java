package app.injection;

import indoormap.fentelin.IndoorMapFentelinFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for IndoorMapFentelinFragment; Factory creates one per injected instance.
 */
public interface IndoorMapFentelinSubcomponent extends AndroidInjector<IndoorMapFentelinFragment> {
  interface Factory extends AndroidInjector.Factory<IndoorMapFentelinFragment> {}
}
