/*
 * Declares the Dagger Android injector for ImageUploadActivity, with a nested Builder that acts as
 * its AndroidInjector.Factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity;

public interface ImageUploadActivityInjector extends dagger.android.AndroidInjector<ImageUploadActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ImageUploadActivity> {}
}
