/*
 * Declares the injector for ImpersonateListFragment and the Factory that makes one per instance.
 */
package app.injection;

import app.impersonate.ImpersonateListFragment;

import dagger.android.AndroidInjector;

public interface ImpersonateListSubcomponent extends AndroidInjector<ImpersonateListFragment> {
  interface Factory extends AndroidInjector.Factory<ImpersonateListFragment> {}
}
