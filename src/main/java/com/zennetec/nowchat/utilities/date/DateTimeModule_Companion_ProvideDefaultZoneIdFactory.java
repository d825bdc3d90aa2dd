/*
 * Dagger factory for the system ZoneId: get() defers to provideDefaultZoneId(), which calls the
 * module and, through checkNotNullFromProvides, throws NullPointerException on a null result.
 */
package com.zennetec.nowchat.utilities.date;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.time.ZoneId;

public final class DateTimeModule_Companion_ProvideDefaultZoneIdFactory implements Factory<ZoneId> {
  @Override
  public ZoneId get() {
    return provideDefaultZoneId();
  }

  public static DateTimeModule_Companion_ProvideDefaultZoneIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZoneId provideDefaultZoneId() {
    return Preconditions.checkNotNullFromProvides(DateTimeModule.Companion.provideDefaultZoneId());
  }

  /**
   * The factory keeps no state, so one instance serves every create() call; it is built when the
   * holder class is first used.
   */
  private static final class InstanceHolder {
    private static final DateTimeModule_Companion_ProvideDefaultZoneIdFactory INSTANCE = new DateTimeModule_Companion_ProvideDefaultZoneIdFactory();
  }
}
