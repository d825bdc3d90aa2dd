/*
 * Declares the injector for RedirectionsFragment and a Factory that builds one per instance.
 */
package app.injection;

import app.redirections.RedirectionsFragment;

import dagger.android.AndroidInjector;

public interface RedirectionsSubcomponent extends AndroidInjector<RedirectionsFragment> {
  interface Factory extends AndroidInjector.Factory<RedirectionsFragment> {}
}
