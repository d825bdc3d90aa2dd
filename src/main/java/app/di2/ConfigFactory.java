/*
 * Dagger factory for TabVisibilityController that needs only the module, asking
 * provideTabVisibilityController on every get().
 */
package app.di2;

import tabs.visibility.TabVisibilityController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<TabVisibilityController> {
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
    // A null controller from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTabVisibilityController());
  }
}
