/*
 * Declares the injector for SettingsDebugFragment and a Factory that creates one per fragment
 * instance.
 */
package app.injection;

import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment;

import dagger.android.AndroidInjector;

public interface SettingsDebugSubcomponent extends AndroidInjector<SettingsDebugFragment> {
    interface Factory extends AndroidInjector.Factory<SettingsDebugFragment> {}
}
