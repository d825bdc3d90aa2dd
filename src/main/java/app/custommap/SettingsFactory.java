/*
 * Supplies a new CustomMapIconFactory on each get() or create() call, from one shared, stateless
 * factory object.
 */
package app.custommap;

import dagger.internal.Factory;

/**
 * Factory for CustomMapIconFactory.
 */

public final class SettingsFactory implements Factory<CustomMapIconFactory> {
  /**
   * InstanceHolder is initialized on first access, so the shared factory is created lazily and
   * once, with JVM class initialization keeping that thread-safe.
   */
  public static SettingsFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public CustomMapIconFactory get() {
    return SettingsFactory.create();
  }

  public static CustomMapIconFactory create() {
    return new CustomMapIconFactory();
  }

  private static final class InstanceHolder {
    private static final SettingsFactory instance = new SettingsFactory();
  }
}
