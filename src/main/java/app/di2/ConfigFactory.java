package app.di2;

import tabs.visibility.TabVisibilityController;

/**
 * Yields the TabVisibilityController from provideTabVisibilityController. It needs only the
 * AppModule, and the result goes through tt.j.f.
 */
public final class ConfigFactory implements tt.e<TabVisibilityController> {
  private final AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TabVisibilityController get() {
    return provideConfig(module);
  }

  public static ConfigFactory create(AppModule module) {
    return new ConfigFactory(module);
  }

  public static TabVisibilityController provideConfig(AppModule instance) {
    return tt.j.f(instance.provideTabVisibilityController());
  }
}
