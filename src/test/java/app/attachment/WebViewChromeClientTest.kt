/*
 * Drives the web chrome client with a fake permission request and a fake host listener.
 * grantOrDenyRequest grants the resources whose Android permission the app holds. When one is
 * missing, onPermissionRequest asks the host for it with a message and leaves the page unanswered
 * until retryPendingRequest checks again.
 */
package app.attachment

import android.Manifest
import android.app.Application
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.permissions.PermissionFacade
import app.permissions.PermissionManager
import app.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A portal page's camera/microphone request, answered from the Android permissions the app holds. */
@RunWith(RobolectricTestRunner::class)
class WebViewChromeClientTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Records the page-side outcome: the resources passed to grant, or that deny was called.
     */
    private class Request(vararg val asked: String) : PermissionRequest() {
        var granted: Array<String>? = null
        var denied = false
        override fun getOrigin(): Uri = Uri.parse("https://instance.test")
        override fun getResources() = arrayOf(*asked)
        override fun grant(resources: Array<String>) { granted = resources }
        override fun deny() { denied = true }
    }

    /**
     * Keeps the Android permissions and the message the client asks for; the other callbacks do
     * nothing.
     */
    private class Host : WebViewChromeClient.ChromeClientListener {
        var asked: Array<String>? = null
        var message: String? = null
        override fun onSetTitle(title: String) = Unit
        override fun onShowFileChooser(c: ValueCallback<Array<Uri>>, p: WebChromeClient.FileChooserParams) = false
        override fun onGeolocationPermissionRequested(origin: String, callback: GeolocationPermissions.Callback) = Unit
        override fun onPermissionsNeeded(retryRequest: Array<String>, message: String) {
            asked = retryRequest
            this.message = message
        }
    }

    /**
     * Built on the application context, so permission checks see what the shadow application has
     * granted.
     */
    private fun client(host: Host) = WebViewChromeClient(app, host, PermissionManager(PermissionFacade(app)))

    @Test
    fun grantsOnlyTheCaptureWhosePermissionIsHeld() {
        // Only CAMERA is held, so of audio and video capture only video is expected to be granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val request = Request(PermissionRequest.RESOURCE_AUDIO_CAPTURE, PermissionRequest.RESOURCE_VIDEO_CAPTURE)

        client(Host()).grantOrDenyRequest(request)

        assertArrayEquals(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), request.granted)
    }

    @Test
    fun asksTheHostForTheMissingPermissionThenAnswersThePageOnRetry() {
        val host = Host()
        val chrome = client(host)
        val request = Request(PermissionRequest.RESOURCE_AUDIO_CAPTURE)

        chrome.onPermissionRequest(request)

        // Audio capture maps to RECORD_AUDIO, and the message is the microphone string resource.
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), host.asked)
        assertEquals(app.getString(R.string.web_microphone_permission_message), host.message)
        // The page stays unanswered while the host deals with the permission.
        assertNull(request.granted)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The client keeps the pending request, so the retry grants it once RECORD_AUDIO is held.
        chrome.retryPendingRequest()
        assertArrayEquals(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE), request.granted)
    }
}
