/*
 * Injector for WriteBackDialogFragment, with a Factory that creates one for each fragment
 * instance.
 */
package app.injection;

import jaldanix.WriteBackDialogFragment;

import dagger.android.AndroidInjector;

public interface WriteBackDialogSubcomponent extends AndroidInjector<WriteBackDialogFragment> {
  interface Factory extends AndroidInjector.Factory<WriteBackDialogFragment> {}
}
