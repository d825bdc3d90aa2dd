/*
 * Declares a dagger.android injector, and the factory that creates it, for LabelChipFragment
 * instances.
 */
package app.di2;

import app.emptystate.LabelChipFragment;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector<LabelChipFragment> {
    interface Builder extends AndroidInjector.Factory<LabelChipFragment> {
    }
}
