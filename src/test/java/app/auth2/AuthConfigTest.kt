/*
 * Checks that AuthConfig.AuthProvider.fromName turns a browser name into a provider whose
 * securityPolicy and serverUrl give that browser's matcher and package name, and that an unknown,
 * empty or null name gives null.
 */
package app.auth2

import net.openid.appauth.browser.Browsers
import net.openid.appauth.browser.VersionedBrowserMatcher
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The browser an instance names (SNAuthenticationBrowserAndroid / SNExternalBrowserAndroid). */
class AuthConfigTest {

    @Test
    fun namedBrowserGivesItsMatcherAndPackageAnyCase() {
        // The padded, capitalised name shows that fromName trims the name and ignores its case.
        val provider = AuthConfig.AuthProvider.fromName(" Firefox ")!!
        assertSame(VersionedBrowserMatcher.FIREFOX_CUSTOM_TAB, provider.securityPolicy())
        assertSame(Browsers.Firefox.PACKAGE_NAME, provider.serverUrl())
    }

    @Test
    fun unknownOrMissingNameGivesNoProvider() {
        assertNull(AuthConfig.AuthProvider.fromName("opera"))
        assertNull(AuthConfig.AuthProvider.fromName(""))
        assertNull(AuthConfig.AuthProvider.fromName(null))
    }
}
