/*
 * Stateless Dagger factory for HeaderEncoder. A single factory instance is held in a nested holder
 * class, created by JVM class initialization on the first getInstance() call.
 */
package api.mobile;

import dagger.internal.Factory;

public final class DeviceHelperFactory implements Factory<HeaderEncoder> {
  @Override
  public HeaderEncoder get() {
    // Builds a new HeaderEncoder on every call; only the factory itself is shared.
    return newInstance();
  }

  public static DeviceHelperFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static HeaderEncoder newInstance() {
    return new HeaderEncoder();
  }

  private static final class Holder {
    private static final DeviceHelperFactory INSTANCE = new DeviceHelperFactory();
  }
}
