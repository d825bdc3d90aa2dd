/*
 * Declares the injector for GlobalSearchSuggestionsFragment and a Factory that creates one per
 * fragment instance it receives.
 */
package app.injection;

import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment;

import dagger.android.AndroidInjector;

public interface GlobalSearchSuggestionsSubcomponent extends AndroidInjector<GlobalSearchSuggestionsFragment> {

    interface Factory extends AndroidInjector.Factory<GlobalSearchSuggestionsFragment> {}
}
