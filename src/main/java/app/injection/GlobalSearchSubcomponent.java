/*
 * Injector whose target is GlobalSearchSeeAllFragment, with a nested Factory that builds one for
 * each fragment instance.
 */
package app.injection;

import com.zennetec.mobilesky.ui.search.GlobalSearchSeeAllFragment;

import dagger.android.AndroidInjector;

public interface GlobalSearchSubcomponent extends AndroidInjector<GlobalSearchSeeAllFragment> {

    interface Factory extends AndroidInjector.Factory<GlobalSearchSeeAllFragment> {
    }
}
