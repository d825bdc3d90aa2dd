/*
 * Injector for ItemSectionsFragment, whose Factory creates one for each fragment instance handed
 * in.
 */
package app.injection;

import app.document.sections.ItemSectionsFragment;

import dagger.android.AndroidInjector;

public interface ItemSectionsSubcomponent extends AndroidInjector<ItemSectionsFragment> {
  interface Factory extends AndroidInjector.Factory<ItemSectionsFragment> {}
}
