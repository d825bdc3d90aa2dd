/*
 * Declares a dagger.android injector for SSOReturnActivity and the Factory that creates one per
 * instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.environments.SSOReturnActivity;

import dagger.android.AndroidInjector;

public interface SSOReturnActivitySubcomponent extends AndroidInjector<SSOReturnActivity> {
    interface Builder extends AndroidInjector.Factory<SSOReturnActivity> {
    }
}
