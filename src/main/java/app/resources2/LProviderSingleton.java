/*
 * Dagger factory whose get() builds a new FeatureFlags on every call; the factory itself is one
 * instance, created lazily when getInstance first loads the nested holder class.
 */
package app.resources2;

import dagger.internal.Factory;

public final class LProviderSingleton implements Factory<FeatureFlags> {
  public static LProviderSingleton getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static FeatureFlags createInstance() {
    return new FeatureFlags();
  }

  @Override
  public FeatureFlags get() {
    return createInstance();
  }

  private static final class SingletonHolder {
    private static final LProviderSingleton INSTANCE = new LProviderSingleton();
  }
}
