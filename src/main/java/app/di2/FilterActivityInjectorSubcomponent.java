/*
 * Declares the AndroidInjector for FilterActivity and the nested factory interface used to create
 * that injector.
 */
package app.di2;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity;
import dagger.android.AndroidInjector;

public interface FilterActivityInjectorSubcomponent extends AndroidInjector<FilterActivity> {

    interface FilterActivityInjectorBuilder extends AndroidInjector.Factory<FilterActivity> {}
}
