/*
 * Supplies a new MapNavigator on every get() or create() call through one shared factory.
 */
package app.custommap;

import dagger.internal.Factory;

/**
 * Factory for MapNavigator.
 */

public final class StoreFactory implements Factory<MapNavigator> {
  public static StoreFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public MapNavigator get() {
    return StoreFactory.create();
  }

  public static MapNavigator create() {
    return new MapNavigator();
  }

  /**
   * Holds the single factory, which the JVM creates on first use of this holder class.
   */
  private static final class InstanceHolder {
    private static final StoreFactory instance = new StoreFactory();
  }
}
