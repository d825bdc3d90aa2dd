package app.di2;

import app.instance.InstanceManager;
import app.storage.FileVault;

/**
 * Yields the FileVault from AppModule.provideFileVault for the InstanceManager fetched on each
 * get().
 */
public final class WidgetFactory implements tt.e<FileVault> {
  private final AppModule module;

  private final gv.a<InstanceManager> contextProvider;

  public WidgetFactory(AppModule module, gv.a<InstanceManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileVault get() {
    return provideWidget(module, contextProvider.get());
  }

  public static WidgetFactory create(AppModule module,
      gv.a<InstanceManager> contextProvider) {
    return new WidgetFactory(module, contextProvider);
  }

  /**
   * The result passes through tt.j.f before return.
   */
  public static FileVault provideWidget(AppModule instance, InstanceManager context) {
    return tt.j.f(instance.provideFileVault(context));
  }
}
