/*
 * Injector for BackendFilterFragment; the nested Factory builds one for every fragment instance
 * handed to it for injection.
 */
package app.injection;

import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment;

import dagger.android.AndroidInjector;

public interface DocumentFilterSubcomponent extends AndroidInjector<BackendFilterFragment> {
    interface Factory extends AndroidInjector.Factory<BackendFilterFragment> {}
}
