/*
 * Pairs a CompositeFactory parser, fed a LazyInstanceFactory, with a ChartDataProcessor. Both use
 * the same scheme and host resolver. Each parse is watched through a TestObserver, which is
 * subscribed before the main looper is idled, so results delivered on the main thread are captured
 * before values or errors are checked.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Looper
import app.accessibility4.UrlHostResolver
import app.document.model.LazyInstanceFactory
import app.servicenow.AuthMetaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A /deeplink/ link goes through the dynamic-link resolver and is rebuilt for its scheme
 * (the parser appends the host as the first path segment).
 */
@RunWith(RobolectricTestRunner::class)
class LegacyDeepLinkParserTest {
    private val app = RuntimeEnvironment.getApplication()
    private val metaData = AuthMetaData::class.java.getDeclaredConstructor(Context::class.java)
        .apply { isAccessible = true }.newInstance(app)
    private val hosts = UrlHostResolver(metaData)
    private val parser = PairFactory.newInstance(
        CompositeFactory.newInstance("nowmobile", LazyInstanceFactory.newInstance(), hosts),
        ChartDataProcessor("nowmobile", hosts),
    )

    private fun parse(link: String) = parser.parse(Uri.parse(link)).test().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDeepLinkIsRebuiltUnderItsScheme() {
        val link = parse("https://acme.example.com/deeplink/nowmobile/redirect/home").values().single()
        assertFalse(link.isFirebaseLink)
        assertTrue(link.isCustomSchemeMatch)
        // For acme.example.com/deeplink/nowmobile/redirect/home, the segment after deeplink
        // becomes the scheme and the host becomes the first path segment, followed by the rest of
        // the path.
        assertEquals("nowmobile:/acme.example.com/redirect/home", link.customSchemeLink.toString())
    }

    @Test
    fun aDynamicLinkIsParsedFromTheLinkItCarries() {
        val inner = Uri.encode("https://acme.example.com/deeplink/other?params=x")
        // The inner link travels URL-encoded in the link parameter. Its segment after deeplink,
        // other, becomes the scheme. That is not the app's own scheme, so the match flag is false,
        // and the params query is carried over.
        val link = parse("https://acme.page.link/?link=$inner").values().single()
        assertTrue(link.isFirebaseLink)
        assertFalse(link.isCustomSchemeMatch)
        assertEquals("other:/acme.example.com?params=x", link.customSchemeLink.toString())
    }

    @Test
    fun aRejectedPathIsAnError() {
        // The path nowmobile/a is refused: parse ends in an error whose message begins with
        // Invalid instead of producing a link.
        parse("https://acme.example.com/deeplink/nowmobile/a").assertError { it.message!!.startsWith("Invalid") }
    }
}
