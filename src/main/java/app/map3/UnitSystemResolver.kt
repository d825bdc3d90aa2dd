/*
 * Picks "imperial" or "metric" from a locale's country, falling back to the system's first locale
 * when that country is empty.
 */
package app.map3

import android.content.res.Resources
import logging.Logger
import java.util.Locale

/**
 * Resolves the unit system (metric vs imperial) based on locale.
 */
object UnitSystemResolver {
  fun getUnitSystem(locale: Locale): String {
    var country = locale.country
    if (country.isEmpty()) {
      try {
        country = Resources.getSystem().configuration.locales.get(0).country
      } catch (e: Exception) {
        // Any failure while reading the system locale is logged and defaults to metric.
        Logger.e(e)
        return "metric"
      }
    }
    // Only these three country codes give imperial; an empty country from the system locale also
    // gives metric.
    if ("US" == country || "LR" == country || "MM" == country) {
      return "imperial"
    } else {
      return "metric"
    }
  }
}
