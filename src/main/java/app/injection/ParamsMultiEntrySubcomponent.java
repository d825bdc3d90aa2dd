/*
 * Injector for ParamsMultiEntryFragment; its empty nested Factory creates one for each fragment
 * instance received.
 */
package app.injection;

import com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment;

import dagger.android.AndroidInjector;

public interface ParamsMultiEntrySubcomponent extends AndroidInjector<ParamsMultiEntryFragment> {
    interface Factory extends AndroidInjector.Factory<ParamsMultiEntryFragment> {
    }
}
