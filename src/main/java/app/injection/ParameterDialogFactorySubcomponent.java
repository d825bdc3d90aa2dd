/*
 * Injector for ParameterDialogFactory instances, with a Factory that builds one for each instance.
 */
package app.injection;

import app.pickers.ParameterDialogFactory;

import dagger.android.AndroidInjector;

public interface ParameterDialogFactorySubcomponent extends AndroidInjector<ParameterDialogFactory> {
  interface Factory extends AndroidInjector.Factory<ParameterDialogFactory> {}
}
