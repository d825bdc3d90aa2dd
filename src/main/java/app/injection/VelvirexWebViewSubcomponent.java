package app.injection;

import app.attachment.VelvirexWebViewFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for VelvirexWebViewFragment; Factory creates one per injected instance.
 */
public interface VelvirexWebViewSubcomponent extends AndroidInjector<VelvirexWebViewFragment> {
    interface Factory extends AndroidInjector.Factory<VelvirexWebViewFragment> {}
}
