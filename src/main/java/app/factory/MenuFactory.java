/*
 * Builds an ActionDestinationScreenLoader from a TemplateViewHolder, a BottomSheetContentDescriber
 * and a ScreenHelper. Every get() resolves all three providers and constructs a new loader, so
 * whether parts are shared between loaders depends only on what those providers return.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MenuFactory implements Factory<ActionDestinationScreenLoader> {
  private final Provider<TemplateViewHolder> loaderProvider;

  private final Provider<BottomSheetContentDescriber> emitterRegistryProvider;

  private final Provider<ScreenHelper> idProvider;

  public MenuFactory(Provider<TemplateViewHolder> loaderProvider,
      Provider<BottomSheetContentDescriber> emitterRegistryProvider,
      Provider<ScreenHelper> idProvider) {
    this.loaderProvider = loaderProvider;
    this.emitterRegistryProvider = emitterRegistryProvider;
    this.idProvider = idProvider;
  }

  public static MenuFactory create(Provider<TemplateViewHolder> loaderProvider,
      Provider<BottomSheetContentDescriber> emitterRegistryProvider,
      Provider<ScreenHelper> idProvider) {
    // Equivalent to calling the constructor. Arguments bind by position, so their order must match
    // the parameter order.
    return new MenuFactory(loaderProvider, emitterRegistryProvider, idProvider);
  }

  public static ActionDestinationScreenLoader newInstance(TemplateViewHolder loader,
      BottomSheetContentDescriber emitterRegistry, ScreenHelper id) {
    return new ActionDestinationScreenLoader(loader, emitterRegistry, id);
  }

  @Override
  public ActionDestinationScreenLoader get() {
    // Resolves loader, then emitter registry, then id, on every call. Nothing is held between
    // calls.
    return newInstance(loaderProvider.get(), emitterRegistryProvider.get(), idProvider.get());
  }
}
