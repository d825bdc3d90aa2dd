/*
 * Declares the injector for CellsTemplateFragment, plus a Factory that builds one per instance.
 */
package app.injection;

import app.cells.CellsTemplateFragment;

import dagger.android.AndroidInjector;

public interface CellsTemplateSubcomponent extends AndroidInjector<CellsTemplateFragment> {
  interface Factory extends AndroidInjector.Factory<CellsTemplateFragment> {}
}
