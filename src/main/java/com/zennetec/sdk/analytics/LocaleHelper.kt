package com.zennetec.sdk.analytics

import android.app.LocaleManager
import android.content.Context
import androidx.core.os.LocaleListCompat
import app.ui.isAndroid13OrLater
import java.util.Locale
import javax.inject.Inject

/**
 * Helper class to determine device language and app language.
 *
 * Provides both instance session language and UI language. Also provides a lookup table between
 * the instance session language code values and the analytics and UI values.  See the [SupportedLanguage]
 * enum for details on the conversion table.
 */
class LocaleHelper @Inject constructor(private val context: Context) {
    /**
     * Major languages supported by instances.
     *
     * @property code Instance session language code.
     * @property uiFacingValue User readable string describing the language which will be shown to
     *      a user.  This will generally be the language's name in the target language.
     * @property analyticsValue User readable string describing the language which will be sent
     *      to the server for analytics purposes. This will generally be the language's name in English
     */
    enum class SupportedLanguage(
        private val code: String,
        private val uiFacingValue: String,
        private val analyticsValue: String
    ) {
        /**
         * Codes take the underscore form of Locale.toString(), such as "pt_BR", and are matched
         * exactly. So "pt_BR" and "pt" are separate entries.
         */
        PORTUGUESE_BRAZILIAN("pt_BR","Português (Brasil)", "Portuguese (Brazil)"),
        FRENCH_CANADA("fr_CA","Français (Canada)", "French (Canada)"),
        TRADITIONAL_CHINESE("zh_TW","繁體中文（台灣", "Chinese, Traditional Han (Taiwan)"),

        ARABIC("ar","\u0627\u064e\u0644\u0652\u0639\u064e\u0631\u064e\u0628\u0650\u064a\u064e\u0651\u0629", "Arabic"),
        PORTUGUESE("pt","Português", "Portuguese"),
        CZECH("cs","Čeština", "Czech"),
        DUTCH("nl","Nederlands", "Dutch"),
        FINNISH("fi", "Suomi", "Finnish"),
        FRENCH("fr","Français (France)", "French (France)"),
        GERMAN("de","Deutsch", "German"),
        HUNGARIAN("hu","Magyar", "Hungarian"),
        ITALIAN("it","Italiano", "Italian"),
        JAPANESE("ja","日本語", "Japanese"),
        KOREAN("ko","한국어", "Korean"),
        NORWEGIAN_BOKMAL("nb","Norwegian bokmål", "Norwegian Bokmål"),
        POLISH("pl","Polski", "Polish"),
        RUSSIAN("ru","Русский", "Russian"),
        CHINESE("zh","簡體中文（中國大陸）", "Chinese, Simplified Han (China mainland)"),
        SPANISH("es","Español", "Spanish"),
        SWEDISH("sv","Svenska", "Swedish"),
        THAI("th","แบบไทย", "Thai"),
        TURKISH("tr","Türkçe", "Turkish"),
        HEBREW("he","עברית", "Hebrew"),
        /**
         * Locale.getLanguage() may report Hebrew as "iw" or as "he" depending on the runtime, so
         * both codes map to the same values.
         */
        OLD_HEBREW("iw","עברית", "Hebrew"),

        /**
         * DEFAULT is the fallback in findCurrentLocaleLanguage, so that lookup never returns null.
         * A session code of exactly "default" also matches it.
         */
        DEFAULT("default","English", "English")

        ;

        fun getCode(): String {
            return code
        }

        fun getUiFacingValue(): String {
            return uiFacingValue
        }

        fun getAnalyticsValue(): String {
            return analyticsValue
        }

        companion object LanguageLookup {
            /**
             * Returns a language string for use in analytics.
             *
             * @param instanceSessionLanguageCode Instance session language code in the instance's code
             *  format
             * @return String in US English describing the language the session string maps to.
             */
            fun getAnalyticsValueForCode(instanceSessionLanguageCode: String): String {
                // An exact match wins over parsing. For example, "fr_CA" gives "French (Canada)"
                // from the table.
                val supportedLocale =
                    SupportedLanguage.values()
                        .find { it.getCode() == instanceSessionLanguageCode }

                // Only the first two underscore-separated parts are used, and any further part is
                // ignored. For example, an unlisted "en_US" gives "English (United States)".
                val localeParts = instanceSessionLanguageCode.split("_")

                if (supportedLocale != null) {
                    // we support this language
                    return supportedLocale.getAnalyticsValue()
                } else if (localeParts.size > 1) {
                    // there is a locale, but it isn't a language we officially support
                    return Locale(localeParts[0], localeParts[1]).getDisplayName(Locale.ENGLISH)
                } else {
                    // no locale but not an official language
                    return Locale(localeParts[0]).getDisplayLanguage(Locale.ENGLISH)
                }

            }

            /**
             * Returns a language string in the language of the passed instance session
             * language code, for display to a user.
             *
             * @param instanceSessionLanguageCode Instance session language code in the instance's code
             *  format
             * @return String in locale language describing the language the session string maps to.
             */
            fun getUiValueForCode(instanceSessionLanguageCode: String): String {
                val supportedLocale =
                    SupportedLanguage.values()
                        .find { it.getCode() == instanceSessionLanguageCode }

                // Unlisted codes are named in their own language. For example, "es_MX" gives
                // "español (México)" rather than an English name.
                val localeParts = instanceSessionLanguageCode.split("_")

                if (supportedLocale != null) {
                    // we support this language
                    return supportedLocale.getUiFacingValue()
                } else if (localeParts.size > 1) {
                    // there is a locale, but it isn't a language we officially support
                    return Locale(localeParts[0], localeParts[1]).getDisplayName(Locale(localeParts[0], localeParts[1]))
                } else {
                    // no locale but not an official language
                    return Locale(localeParts[0]).getDisplayLanguage(Locale(localeParts[0]))
                }

            }

            /**
             * Returns language evaluation of the device.
             *
             * @return SupportedLanguage from enum.
             */
            fun findCurrentLocaleLanguage(): SupportedLanguage {
                // This reads the JVM default locale, not the Context's configuration. The full
                // locale string is tried first, so "zh_TW" picks TRADITIONAL_CHINESE before "zh"
                // is considered.
                var currentLocale =
                    SupportedLanguage.values().find { it.getCode() == Locale.getDefault().toString() }

                // if that doesn't work see if we support only some subset of the locale
                if (currentLocale == null) {
                    // A region with no entry of its own falls back to the bare language. For
                    // example, "fr_BE" resolves to FRENCH.
                    currentLocale =
                        SupportedLanguage.values()
                            .find { it.getCode() == Locale.getDefault().language }
                }

                // if we still don't have a match use default to keep error from occurring
                if (currentLocale == null) {
                    currentLocale = DEFAULT
                }

                return currentLocale
            }
        }
    }

    /**
     * Returns the language of the current device if supported.  Default language is English.
     *
     *
     * @return String value of the language.
     */
    fun getCurrentAnalyticsLanguage(): String {
        val currentLanguage = SupportedLanguage.LanguageLookup.findCurrentLocaleLanguage()
        return currentLanguage.getAnalyticsValue()
    }

    /**
     * Returns the user understandable language of the current device if supported.  Default language is English.
     *
     *
     * @return String value of the language.
     */
    fun getCurrentUiLanguage(): String {
        val currentLanguage = SupportedLanguage.LanguageLookup.findCurrentLocaleLanguage()
        return currentLanguage.getUiFacingValue()
    }

    /**
     * Returns the language of the current device .
     *
     *
     * @return String language if determined, null in cases of failure.
     */
    fun getDeviceLanguageName(): String? {
        // On Android 13 and later, the system locale list is read, so a per-app language does not
        // change the result. Earlier versions use the resources configuration.
        val currentDeviceLocale: Locale? = if (isAndroid13OrLater()) {
            // The safe cast gives a null locale, and so a null result, if the service is missing.
            val localeManager = context.getSystemService(Context.LOCALE_SERVICE) as? LocaleManager
             localeManager?.systemLocales?.takeIf { !it.isEmpty }?.get(0)
        } else {
            // The framework LocaleList is converted to LocaleListCompat by round-tripping through
            // its language tags.
            LocaleListCompat.forLanguageTags(context.resources.configuration.locales.toLanguageTags())
                .takeIf { !it.isEmpty }?.get(0)
        }

        // Only the first locale is used. Its language is named in English without region, such as
        // "French", and the result is null when no locale is found.
        return currentDeviceLocale?.getDisplayLanguage(Locale.ENGLISH)
    }

    /**
     * Returns a language string in the language of the passed instance session
     * language code, for display to a user.
     *
     * @param instanceSessionLanguageCode Instance session language code in the instance's code
     *  format
     * @return String in locale language describing the language the session string maps to.
     */
    fun getUiLanguageForCode(instanceSessionLanguageCode: String): String {
        return SupportedLanguage.LanguageLookup.getUiValueForCode(instanceSessionLanguageCode)
    }

    /**
     * Returns a language string for use in analytics.
     *
     * @param instanceSessionLanguageCode Instance session language code in the instance's code
     *  format
     * @return String in US English describing the language the session string maps to.
     */
    fun getAnalyticsLanguageForCode(instanceSessionLanguageCode: String): String {
        return SupportedLanguage.LanguageLookup.getAnalyticsValueForCode(
            instanceSessionLanguageCode
        )
    }
}
