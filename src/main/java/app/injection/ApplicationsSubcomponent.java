/*
 * Declares the members injector for ApplicationsFragment and the Factory that creates it per
 * instance.
 */
package app.injection;

import app.ui.applications.ApplicationsFragment;

import dagger.android.AndroidInjector;

public interface ApplicationsSubcomponent extends AndroidInjector<ApplicationsFragment> {
  interface Factory extends AndroidInjector.Factory<ApplicationsFragment> {}
}
