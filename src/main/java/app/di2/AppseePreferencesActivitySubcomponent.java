/*
 * Declares a dagger.android injector for the analytics preferences activity and a Factory that
 * creates one per instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity;

import dagger.android.AndroidInjector;

public interface AppseePreferencesActivitySubcomponent extends AndroidInjector<AppseePreferencesActivity> {
    interface Builder extends AndroidInjector.Factory<AppseePreferencesActivity> {
    }
}
