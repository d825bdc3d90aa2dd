/*
 * Checks ChartDataProcessor as a DeepLinkParser. A mobileapplink URL is rebuilt with the scheme
 * taken from its snapp parameter, the original host as the first path segment and the params query
 * kept. Other paths are not deep links. A scheme other than the app's own still parses but is not
 * flagged as a match, and a link without snapp makes parse fail.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import app.accessibility4.UrlHostResolver
import app.servicenow.AuthMetaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** First step: a mobileapplink universal link becomes the app's own custom-scheme link. */
@RunWith(RobolectricTestRunner::class)
class ChartDataProcessorTest {
    /**
     * AuthMetaData is built through its Context constructor by reflection, with access forced on,
     * so that a UrlHostResolver can be made from it.
     */
    private val metaData = AuthMetaData::class.java.getDeclaredConstructor(Context::class.java)
        .apply { isAccessible = true }.newInstance(RuntimeEnvironment.getApplication())
    private val parser: DeepLinkParser = ChartDataProcessor("nowmobile", UrlHostResolver(metaData))

    @Test
    fun rebuildsTheLinkUnderTheSchemeItNames() {
        val link = parser.parse(Uri.parse("https://acme.example.com/mobileapplink?snapp=nowmobile&params=abc")).blockingGet()!!
        assertEquals(listOf("nowmobile", "acme.example.com", "abc"),
            listOf(link.customSchemeLink.scheme, link.customSchemeLink.pathSegments[0], link.customSchemeLink.getQueryParameter("params")))
        assertFalse(parser.isDeepLink(Uri.parse("https://acme.example.com/nav_to.do")))
    }

    @Test
    fun onlyTheAppsOwnSchemeIsACustomSchemeMatch() {
        assertTrue(parser.parse(Uri.parse("https://acme.example.com/mobileapplink?snapp=nowmobile")).blockingGet()!!.isCustomSchemeMatch)
        assertFalse(parser.parse(Uri.parse("https://acme.example.com/mobileapplink?snapp=otherapp")).blockingGet()!!.isCustomSchemeMatch)
    }

    @Test(expected = Throwable::class)
    fun aLinkWithoutItsSchemeIsAnError() {
        parser.parse(Uri.parse("https://acme.example.com/mobileapplink?params=abc")).blockingGet()
    }
}
