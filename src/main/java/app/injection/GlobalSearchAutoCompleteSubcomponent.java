/*
 * Declares the dagger.android injector for GlobalSearchAutoCompleteFragment; the empty nested
 * Factory creates one per fragment instance.
 */
package app.injection;

import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment;

import dagger.android.AndroidInjector;

public interface GlobalSearchAutoCompleteSubcomponent extends AndroidInjector<GlobalSearchAutoCompleteFragment> {

    interface Factory extends AndroidInjector.Factory<GlobalSearchAutoCompleteFragment> {
    }
}
