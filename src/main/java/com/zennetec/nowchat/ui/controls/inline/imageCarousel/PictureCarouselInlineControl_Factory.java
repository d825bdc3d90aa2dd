/*
 * Dagger factory for PictureCarouselInlineControl. It keeps four providers: the image loader, the
 * interaction handler, the theming manager and the application. It passes them to the constructor
 * in that order.
 */
package com.zennetec.nowchat.ui.controls.inline.imageCarousel;

import android.app.Application;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.utilities.ImageLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PictureCarouselInlineControl_Factory implements Factory<PictureCarouselInlineControl> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<Application> applicationProvider;

  public PictureCarouselInlineControl_Factory(Provider<ImageLoader> imageLoaderProvider, Provider<UIInteractionHandler> interactionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<Application> applicationProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PictureCarouselInlineControl get() {
    // Each get reads all four providers again and makes a new control; whether controls share a
    // loader, handler or theming manager depends on how those providers are scoped.
    return newInstance(imageLoaderProvider.get(), interactionHandlerProvider.get(), themingManagerProvider.get(), applicationProvider.get());
  }

  public static PictureCarouselInlineControl_Factory create(Provider<ImageLoader> imageLoaderProvider, Provider<UIInteractionHandler> interactionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<Application> applicationProvider) {
    // Only wraps the providers; nothing is resolved until get is called.
    return new PictureCarouselInlineControl_Factory(imageLoaderProvider, interactionHandlerProvider, themingManagerProvider, applicationProvider);
  }

  public static PictureCarouselInlineControl newInstance(ImageLoader imageLoader, UIInteractionHandler interactionHandler, ThemingManager themingManager, Application application) {
    // Builds a control directly from the given values, without the providers.
    return new PictureCarouselInlineControl(imageLoader, interactionHandler, themingManager, application);
  }
}
