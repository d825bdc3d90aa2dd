/*
 * Dagger factory for ImageResponseControl, which needs an image loader plus an interaction
 * handler. get() reads both providers on each call and passes them to newInstance, which calls the
 * constructor; create() wraps this factory's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.utilities.ImageLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageResponseControl_Factory implements Factory<ImageResponseControl> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public ImageResponseControl_Factory(Provider<ImageLoader> imageLoaderProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public ImageResponseControl get() {
    // Loader first and handler second, matching the control's constructor; each call builds a new
    // control.
    return newInstance(imageLoaderProvider.get(), uiInteractionHandlerProvider.get());
  }

  public static ImageResponseControl_Factory create(Provider<ImageLoader> imageLoaderProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new ImageResponseControl_Factory(imageLoaderProvider, uiInteractionHandlerProvider);
  }

  public static ImageResponseControl newInstance(ImageLoader imageLoader, UIInteractionHandler uiInteractionHandler) {
    return new ImageResponseControl(imageLoader, uiInteractionHandler);
  }
}
