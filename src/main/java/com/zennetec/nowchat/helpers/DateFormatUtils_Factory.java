/*
 * Dagger factory for DateFormatUtils. get() reads the Locale and TimeZone from their providers at
 * that moment, and the new helper keeps both values for its whole lifetime.
 */
package com.zennetec.nowchat.helpers;

import dagger.internal.Factory;
import java.util.Locale;
import java.util.TimeZone;
import javax.inject.Provider;

public final class DateFormatUtils_Factory implements Factory<DateFormatUtils> {
  private final Provider<Locale> localeProvider;

  private final Provider<TimeZone> timeZoneProvider;

  public DateFormatUtils_Factory(Provider<Locale> localeProvider, Provider<TimeZone> timeZoneProvider) {
    this.localeProvider = localeProvider;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public DateFormatUtils get() {
    return newInstance(localeProvider.get(), timeZoneProvider.get());
  }

  public static DateFormatUtils_Factory create(Provider<Locale> localeProvider, Provider<TimeZone> timeZoneProvider) {
    return new DateFormatUtils_Factory(localeProvider, timeZoneProvider);
  }

  public static DateFormatUtils newInstance(Locale locale, TimeZone timeZone) {
    return new DateFormatUtils(locale, timeZone);
  }
}
