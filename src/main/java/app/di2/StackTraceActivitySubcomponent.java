/*
 * Declares a dagger.android injector for StackTraceActivity and the Factory that creates one per
 * instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.environments.StackTraceActivity;

import dagger.android.AndroidInjector;

public interface StackTraceActivitySubcomponent extends AndroidInjector<StackTraceActivity> {
    interface Builder extends AndroidInjector.Factory<StackTraceActivity> {
    }
}
