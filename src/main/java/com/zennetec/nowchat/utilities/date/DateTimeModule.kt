/*
 * Supplies the device's default Locale, TimeZone and ZoneId to the graph; these methods carry no
 * scope, so every injection calls them again and sees the current default.
 */
package com.zennetec.nowchat.utilities.date

import dagger.Module
import dagger.Provides
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

/**
 * The device's locale and time zone, read when injected.
 */
@Module
class DateTimeModule {
    @Module
    companion object {
        @Provides
        fun provideDefaultLocale(): Locale = Locale.getDefault()

        @Provides
        fun provideDeviceTimezone(): TimeZone = TimeZone.getDefault()

        @Provides
        fun provideDefaultZoneId(): ZoneId = ZoneId.systemDefault()
    }
}
