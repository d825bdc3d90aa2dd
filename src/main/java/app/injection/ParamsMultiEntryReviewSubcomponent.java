package app.injection;

import com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ParamsMultiEntryReviewFragment; Factory creates one per injected instance.
 */
public interface ParamsMultiEntryReviewSubcomponent extends AndroidInjector<ParamsMultiEntryReviewFragment> {
    interface Factory extends AndroidInjector.Factory<ParamsMultiEntryReviewFragment> {
    }
}
