/*
 * Injector for ImageInputFragment; its nested Factory builds one for each fragment instance passed
 * to it.
 */
package app.injection;

import com.zennetec.mobilesky.ui.params.input.image.ImageInputFragment;

import dagger.android.AndroidInjector;

public interface ImageInputSubcomponent extends AndroidInjector<ImageInputFragment> {

    interface Factory extends AndroidInjector.Factory<ImageInputFragment> {
    }
}
