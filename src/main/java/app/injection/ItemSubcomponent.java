/*
 * Declares the injector for ItemFragment and the Factory that creates one per instance.
 */
package app.injection;

import app.item.ItemFragment;

import dagger.android.AndroidInjector;

public interface ItemSubcomponent extends AndroidInjector<ItemFragment> {
  interface Factory extends AndroidInjector.Factory<ItemFragment> {}
}
