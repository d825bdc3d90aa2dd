/*
 * Declares a dagger.android injector for PreviewMediaActivity and the Factory that creates it per
 * instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;

import dagger.android.AndroidInjector;

public interface PreviewMediaActivitySubcomponent extends AndroidInjector<PreviewMediaActivity> {
    interface Builder extends AndroidInjector.Factory<PreviewMediaActivity> {
    }
}
