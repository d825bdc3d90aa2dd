/*
 * Declares the injector for ParamsFragment and a Factory that builds one per instance.
 */
package app.injection;

import com.zennetec.mobilesky.ui.params.ParamsFragment;

import dagger.android.AndroidInjector;

public interface ParamsSubcomponent extends AndroidInjector<ParamsFragment> {
    interface Factory extends AndroidInjector.Factory<ParamsFragment> {}
}
