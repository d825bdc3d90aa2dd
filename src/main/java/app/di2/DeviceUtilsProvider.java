/*
 * Dagger factory for WritebackQueue that calls AppModule.provideWritebackQueue on every get(). The
 * result goes through checkNotNull, so a null throws NullPointerException.
 */
package app.di2;

import com.zennetec.mobilesky.utils.WritebackQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceUtilsProvider implements Factory<WritebackQueue> {
  private final AppModule component;

  public DeviceUtilsProvider(AppModule component) {
    this.component = component;
  }

  public static DeviceUtilsProvider create(AppModule component) {
    return new DeviceUtilsProvider(component);
  }

  public static WritebackQueue provideDeviceUtils(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideWritebackQueue());
  }

  @Override
  public WritebackQueue get() {
    return provideDeviceUtils(component);
  }
}
