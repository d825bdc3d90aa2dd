package app.factory;

/**
 * Each get() call builds a new ActionDestinationScreenLoader from a TemplateViewHolder, a
 * BottomSheetContentDescriber and a ScreenHelper.
 */
public final class MenuFactory implements tt.e<ActionDestinationScreenLoader> {
  private final gv.a<TemplateViewHolder> loaderProvider;

  private final gv.a<BottomSheetContentDescriber> emitterRegistryProvider;

  private final gv.a<ScreenHelper> idProvider;

  public MenuFactory(gv.a<TemplateViewHolder> loaderProvider,
      gv.a<BottomSheetContentDescriber> emitterRegistryProvider,
      gv.a<ScreenHelper> idProvider) {
    this.loaderProvider = loaderProvider;
    this.emitterRegistryProvider = emitterRegistryProvider;
    this.idProvider = idProvider;
  }

  public static MenuFactory create(gv.a<TemplateViewHolder> loaderProvider,
      gv.a<BottomSheetContentDescriber> emitterRegistryProvider,
      gv.a<ScreenHelper> idProvider) {
    return new MenuFactory(loaderProvider, emitterRegistryProvider, idProvider);
  }

  public static ActionDestinationScreenLoader newInstance(TemplateViewHolder loader,
      BottomSheetContentDescriber emitterRegistry, ScreenHelper id) {
    return new ActionDestinationScreenLoader(loader, emitterRegistry, id);
  }

  @Override
  public ActionDestinationScreenLoader get() {
    // All three dependencies are resolved with get() on every call. Each loader therefore gets
    // whatever instances those wrappers return at that moment.
    return newInstance(loaderProvider.get(), emitterRegistryProvider.get(), idProvider.get());
  }
}
