package app.factory;

/**
 * What the parameter form's view model is built with (AppFactory; MenuFactory builds it): the
 * three helpers below. No caller reads anything from it.
 */
public class ActionDestinationScreenLoader {
  private final TemplateViewHolder loader;

  private final BottomSheetContentDescriber emitterRegistry;

  private final ScreenHelper id;

  public ActionDestinationScreenLoader(TemplateViewHolder loader,
      BottomSheetContentDescriber emitterRegistry, ScreenHelper id) {
    this.loader = loader;
    this.emitterRegistry = emitterRegistry;
    this.id = id;
  }
}
