/*
 * Provides a CustomPropertiesRepo by delegating to ProvidersHelper.provideProperties; the factory
 * holds no state, so create always hands back one shared instance.
 */
package app.di2;

import com.zennetec.sdk.properties.CustomPropertiesRepo;
import dagger.internal.Factory;

public final class PropertiesFactory3 implements Factory<CustomPropertiesRepo> {
  @Override
  public CustomPropertiesRepo get() {
    return provideProperties();
  }

  public static PropertiesFactory3 create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomPropertiesRepo provideProperties() {
    return ProvidersHelper.provideProperties();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, on the first create call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final PropertiesFactory3 INSTANCE = new PropertiesFactory3();
  }
}
