/*
 * Holds the locale and zone DateFormatter uses to build and convert dates.
 */
package com.zennetec.nowchat.utilities.date

import java.time.ZoneId
import java.util.Locale

class LocaleProvider(
    val locale: Locale,
    val timeZone: ZoneId)
