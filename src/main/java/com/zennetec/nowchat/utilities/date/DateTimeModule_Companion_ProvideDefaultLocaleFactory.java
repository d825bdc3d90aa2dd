/*
 * Dagger factory for the default Locale: get() defers to provideDefaultLocale(), which calls the
 * module and, through checkNotNullFromProvides, throws NullPointerException on a null result.
 */
package com.zennetec.nowchat.utilities.date;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Locale;

public final class DateTimeModule_Companion_ProvideDefaultLocaleFactory implements Factory<Locale> {
  @Override
  public Locale get() {
    return provideDefaultLocale();
  }

  public static DateTimeModule_Companion_ProvideDefaultLocaleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Locale provideDefaultLocale() {
    return Preconditions.checkNotNullFromProvides(DateTimeModule.Companion.provideDefaultLocale());
  }

  /**
   * The factory keeps no state, so one instance serves every create() call; it is built when the
   * holder class is first used.
   */
  private static final class InstanceHolder {
    private static final DateTimeModule_Companion_ProvideDefaultLocaleFactory INSTANCE = new DateTimeModule_Companion_ProvideDefaultLocaleFactory();
  }
}
