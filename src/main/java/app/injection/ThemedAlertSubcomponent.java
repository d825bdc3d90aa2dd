/*
 * Injector for ThemedAlertFragment, whose Factory creates one for each fragment instance.
 */
package app.injection;

import app.offline.ThemedAlertFragment;

import dagger.android.AndroidInjector;

public interface ThemedAlertSubcomponent extends AndroidInjector<ThemedAlertFragment> {
  interface Factory extends AndroidInjector.Factory<ThemedAlertFragment> {}
}
