/*
 * Declares a dagger.android injector for CreatePinActivity and the Factory that builds one per
 * activity instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;

import dagger.android.AndroidInjector;

public interface CreatePinActivitySubcomponent extends AndroidInjector<CreatePinActivity> {
    interface Builder extends AndroidInjector.Factory<CreatePinActivity> {
    }
}
