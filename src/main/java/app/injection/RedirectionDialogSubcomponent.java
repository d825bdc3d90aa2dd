/*
 * Injector for RedirectionDialogFragment, with a Factory that creates one for each fragment
 * instance.
 */
package app.injection;

import jaldanix.RedirectionDialogFragment;

import dagger.android.AndroidInjector;

public interface RedirectionDialogSubcomponent extends AndroidInjector<RedirectionDialogFragment> {
  interface Factory extends AndroidInjector.Factory<RedirectionDialogFragment> {}
}
