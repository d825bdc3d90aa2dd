/*
 * Declares the injector for GlobalSearchResultsFragment, together with the Factory that creates
 * one for every fragment instance.
 */
package app.injection;

import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment;

import dagger.android.AndroidInjector;

public interface GlobalSearchResultsSubcomponent extends AndroidInjector<GlobalSearchResultsFragment> {

    interface Factory extends AndroidInjector.Factory<GlobalSearchResultsFragment> {}
}
