/*
 * Injector for DebugFragment, with a nested Factory that builds one per fragment instance.
 */
package app.injection;

import com.zennetec.mobilesky.ui.debug.DebugFragment;

import dagger.android.AndroidInjector;

public interface DebugFragmentSubcomponent extends AndroidInjector<DebugFragment> {
    interface Factory extends AndroidInjector.Factory<DebugFragment> {}
}
