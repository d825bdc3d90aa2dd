/*
 * Each locale is built once from a language and country code when the object is first used, and
 * @JvmField exposes it to Java as a static field rather than a getter.
 */
package com.zennetec.nowchat.utilities.date

import java.util.Locale

/**
 * Locales that java.util.Locale has no constant for.
 */
object Locales {
    @JvmField val ALBANIA: Locale = Locale("sq", "AL")
    @JvmField val BULGARIA: Locale = Locale("bg", "BG")
    @JvmField val BOSNIA_AND_HERZEGOVINA: Locale = Locale("bs", "BA")
    @JvmField val HUNGARY: Locale = Locale("hu", "HU")
    @JvmField val LATVIA: Locale = Locale("lv", "LV")
    @JvmField val LITHUANIA: Locale = Locale("lt", "LT")
    @JvmField val SOUTH_AFRICA: Locale = Locale("en", "ZA")
    @JvmField val SWEDEN: Locale = Locale("sv", "SE")
    @JvmField val TAIWAN: Locale = Locale("zh", "TW")
}
