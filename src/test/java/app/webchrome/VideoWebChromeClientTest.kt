/*
 * Drives VideoWebChromeClient through one show and hide of a custom view. Showing puts the video
 * in the container, hides the content and flags the web view full screen. Hiding undoes all three
 * and calls the show callback.
 */
package app.webchrome

import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A video of an HTML cell goes full screen over the screen's content and comes back. */
@RunWith(RobolectricTestRunner::class)
class VideoWebChromeClientTest {

    @Test
    fun theVideoReplacesTheContentUntilItLeavesFullScreen() {
        val context = RuntimeEnvironment.getApplication()
        val content = View(context)
        val container = FrameLayout(context)
        val webView = VideoEnabledWebView(context)
        val client = VideoWebChromeClient(context, content, container, null, webView)
        val video = View(context)
        // Counts calls of the callback handed to onShowCustomView.
        var hidden = 0

        client.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden++ })
        assertEquals(video, container.getChildAt(0))
        assertEquals(View.INVISIBLE, content.visibility)
        assertTrue(webView.isVideoFullscreen)

        client.onHideCustomView()
        assertEquals(0, container.childCount)
        assertEquals(View.VISIBLE, content.visibility)
        assertFalse(webView.isVideoFullscreen)
        // The callback given at show is invoked by hide, exactly once.
        assertEquals(1, hidden)
    }
}
