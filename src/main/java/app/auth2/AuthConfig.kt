package app.auth2

import net.openid.appauth.browser.BrowserMatcher
import net.openid.appauth.browser.Browsers
import net.openid.appauth.browser.VersionedBrowserMatcher

/**
 * The browsers an instance can name for the login (SNAuthenticationBrowserAndroid) and for external
 * links (SNExternalBrowserAndroid).
 */
object AuthConfig {

    enum class AuthProvider(private val matcher: BrowserMatcher, private val packageName: String) {
        CHROME(VersionedBrowserMatcher.CHROME_CUSTOM_TAB, Browsers.Chrome.PACKAGE_NAME),
        FIREFOX(VersionedBrowserMatcher.FIREFOX_CUSTOM_TAB, Browsers.Firefox.PACKAGE_NAME),
        SAMSUNG(VersionedBrowserMatcher.SAMSUNG_CUSTOM_TAB, Browsers.SBrowser.PACKAGE_NAME);

        /** Lets only this browser run the login. */
        fun securityPolicy(): BrowserMatcher = matcher

        /** The browser's package, which external links are opened in. */
        fun serverUrl(): String = packageName

        companion object {
            /** The provider of that name, any case; null for a missing or unknown name. */
            @JvmStatic
            fun fromName(name: String?): AuthProvider? =
                entries.firstOrNull { it.name.equals(name?.trim(), ignoreCase = true) }
        }
    }
}
