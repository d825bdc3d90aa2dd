/*
 * Dagger factory for the default TimeZone: get() defers to provideDeviceTimezone(), which calls
 * the module and, through checkNotNullFromProvides, throws NullPointerException on a null result.
 */
package com.zennetec.nowchat.utilities.date;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.TimeZone;

public final class DateTimeModule_Companion_ProvideDeviceTimezoneFactory implements Factory<TimeZone> {
  @Override
  public TimeZone get() {
    return provideDeviceTimezone();
  }

  public static DateTimeModule_Companion_ProvideDeviceTimezoneFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeZone provideDeviceTimezone() {
    return Preconditions.checkNotNullFromProvides(DateTimeModule.Companion.provideDeviceTimezone());
  }

  /**
   * The factory keeps no state, so one instance serves every create() call; it is built when the
   * holder class is first used.
   */
  private static final class InstanceHolder {
    private static final DateTimeModule_Companion_ProvideDeviceTimezoneFactory INSTANCE = new DateTimeModule_Companion_ProvideDeviceTimezoneFactory();
  }
}
