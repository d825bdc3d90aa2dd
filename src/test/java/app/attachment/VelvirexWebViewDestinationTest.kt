/*
 * Builds a web view destination from the factory for a relative portal URL. It checks that the
 * result is a static screen naming the web view fragment class, with the title, the URL model and
 * the up-enabled flag in its arguments bundle.
 */
package app.attachment

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen
import com.zennetec.sdk.rest.models.general.UrlModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Web content of the instance opens as the portal web view screen, with its URL and title. */
@RunWith(RobolectricTestRunner::class)
class VelvirexWebViewDestinationTest {
    @Test
    fun theDestinationCarriesTheUrlAndTitle() {
        val url = UrlModel("sp?id=index")
        // create() returns an object whose get() yields the factory; the cast fails the test if
        // the destination is not static.
        val destination = VelvirexWebViewDestinationFactoryFactory.create().get()
            .createWebViewDestination(url, "Portal") as StaticDestinationScreen

        assertEquals("app.attachment.VelvirexWebViewFragment", destination.type.fragmentClassName)
        val params = destination.params!!
        assertEquals("Portal", params.getString("extra_title"))
        assertEquals(url, params.getParcelable<UrlModel>("extra_url_model"))
        assertTrue(params.getBoolean("extra_should_display_up_as_enabled"))
    }
}
