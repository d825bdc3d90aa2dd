/*
 * Dagger factory for ImageOutputControl, whose only dependency is an image loader; get() reads it
 * and builds a new control through newInstance.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.utilities.ImageLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageOutputControl_Factory implements Factory<ImageOutputControl> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ImageOutputControl_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ImageOutputControl get() {
    // The loader is fetched from its provider on every call rather than stored by the factory.
    return newInstance(imageLoaderProvider.get());
  }

  public static ImageOutputControl_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new ImageOutputControl_Factory(imageLoaderProvider);
  }

  public static ImageOutputControl newInstance(ImageLoader imageLoader) {
    return new ImageOutputControl(imageLoader);
  }
}
