/*
 * Drives the whole attach flow in a Robolectric activity against a local instance server. The flow
 * stores a signed-in account, points the app's environment at the server, opens the tabs screen,
 * taps the record's Attach button and then one attachment option. The test then answers the
 * started intent as a files app or camera would. uploaded() waits for the attachment request and
 * checks that the progress dialog started once and was dismissed. After each test, the server, the
 * manager's singleton and FileProvider's root cache are reset, since each would otherwise outlive
 * the test. Two further tests use the options controller directly.
 */
package app.attachment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.document.fragment.DocumentFragment
import app.progress.ProgressDialogFragment
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.utils.CaptureHandler
import com.zennetec.sdk.auth.AccountStorage
import jaldanix.ActionsBottomSheetFragment
import jaldanix.AttachmentOptionsController
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer

/** A record's attach action picks a file or takes a photo, which is uploaded to the record on the instance with a progress dialog. */
@RunWith(RobolectricTestRunner::class)
class RecordAttachmentUploadTest {
    /**
     * The optional v2/ segment in each route pattern lets one answer serve both path forms. The
     * first answer has a single tab whose redirection opens document inc1, so starting the tabs
     * screen loads that record.
     */
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"incidents","Title":"Incidents","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"inc1"}}}]},"Metadata":{"Buttons":{},"Templates":{}}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/document") {
            // The form's only button has an Attachment action whose upload URL names table
            // incident and record inc1; the upload tests check table_sys_id against this.
            InstanceServer.Answer(200, """{"Id":"inc1","Content":{"Template":{"Id":"form-inc1","Type":"Form",""" +
                """"Title":"Incident INC0001","EmbeddedTemplates":[],"Buttons":[{"Id":"b1","Title":"Attach","Action":{"Type":"Attachment",""" +
                """"Id":"att1","Attachment":{"UploadUrl":{"RedirectURL":"api/now/attachment/file?table_name=incident&table_sys_id=inc1"}}}}]}}}""")
        }

    @After
    fun stop() {
        server.stop()
        // Clears the manager's static instance by reflection so the next test builds a new one,
        // instead of reusing this test's environment and server URL.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        forgetFileProviderRoots()
    }

    // FileProvider keeps the roots it first resolved for the process; each Robolectric test has its own data folder.
    private fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Runs 16 ms of main-looper time per step, sleeping 10 ms between steps so background threads
     * can post results, until the condition holds or 20 s pass. A timeout does not fail here; the
     * caller's asserts do. The final idle runs whatever is still queued.
     */
    private fun idle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }

    private lateinit var activity: TabsActivity
    /**
     * lastOrNull picks the most recently added document fragment that is visible.
     */
    private fun document(): DocumentFragment? = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>().lastOrNull { it.isVisible }
    private fun toolbar(): Toolbar? = document()?.view?.findViewById(app.resources2.R.id.toolbar)
    private val shown = mutableListOf<String>()

    /** Signs in, opens the record's tab and its Attach button's options; taps the [option]th and returns the intent it starts. */
    private fun attachThrough(option: Int): Intent {
        val application = RuntimeEnvironment.getApplication()
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network an internet capability so connectivity checks see an
        // internet-capable network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // A token response built from a refresh-token request, carrying the access token and the
        // Bearer type. AuthState.update stores it, so the account holds a current access token
        // without any sign-in exchange.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        // Switches the environment to the server's URL, without a trailing slash, under the name
        // Dev.
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)

        // setup() takes the activity through create, start and resume. The wait that follows lasts
        // until the document's toolbar has its actions item, which needs both server answers.
        activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(application)).setup().get()
        idle { toolbar()?.menu?.findItem(app.resources2.R.id.actionsMenuItem) != null }
        // Registered before the Attach tap so the progress dialog's start is recorded even if the
        // dialog is gone before uploaded() looks. false limits it to the document's direct child
        // fragments.
        document()!!.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f is ProgressDialogFragment) shown += "progress"
            }
        }, false)

        // The record's Attach button opens the attachment options (camera photo, camera video, image, any file).
        toolbar()!!.menu.performIdentifierAction(app.resources2.R.id.actionsMenuItem, 0)
        // These lookups are functions, not values, because the fragments appear asynchronously;
        // each idle waits until the fragment's view exists.
        fun sheet() = document()?.childFragmentManager?.findFragmentByTag("ActionsBottomSheet") as? ActionsBottomSheetFragment
        idle { sheet()?.view != null }
        (sheet()!!.requireView().findViewById<ViewGroup>(app.resources2.R.id.button_container)!!.getChildAt(0) as Button).performClick()
        fun options() = document()?.childFragmentManager?.findFragmentByTag(AttachmentOptionsFragment.TAG) as? AttachmentOptionsFragment
        idle { options()?.view != null }
        val rows = options()!!.requireView() as ViewGroup
        // Row 0 is the photo option. The tests pass 0 for photo, 1 for video and 3 for any file,
        // following the order listed above.
        assertEquals("Take photo", (rows.getChildAt(0) as TextView).text.toString())
        rows.getChildAt(option).performClick()
        // Waits until the tapped option has started an activity for result, then returns that
        // intent for the test to answer.
        idle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    private fun uploaded(): InstanceServer.Request {
        // Waits for three things: an attachment request has reached the server, the progress
        // dialog has started at least once, and no progress dialog remains. The list check then
        // shows it started exactly once.
        idle { server.requests.any { it.path.endsWith("attachment/file") } && shown.isNotEmpty() &&
            document()?.childFragmentManager?.findFragmentByTag(ProgressDialogFragment.TAG) == null }
        assertEquals(listOf("progress"), shown)
        assertTrue(document()?.childFragmentManager?.findFragmentByTag(ProgressDialogFragment.TAG) == null)
        // single also fails if more than one attachment request was sent.
        return server.requests.single { it.path.endsWith("attachment/file") }
    }

    @Test
    fun aPickedFileIsUploadedToTheRecordWithItsProgressShown() {
        // A files app answers the picker's intent.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
            ResolveInfo().apply { isDefault = true; activityInfo = ActivityInfo().apply { packageName = "files"; name = "files.Picker" } })
        // Option 3 is the any-file row; the resolve info registered above lets its picker intent
        // find an activity.
        val pick = attachThrough(3)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)

        // The text is compared with the request body; deleteOnExit removes the file when the JVM
        // ends.
        val file = File.createTempFile("report", ".txt").apply { writeText("server logs"); deleteOnExit() }
        // The file URI in the result's data is what the app reads the upload from.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        val upload = uploaded()
        // table_sys_id comes from the document's upload URL, and file_name from the picked file.
        assertEquals("inc1", upload.query["table_sys_id"])
        assertEquals(file.name, upload.query["file_name"])
        assertEquals("server logs", upload.body)
    }

    @Test
    fun aPhotoTakenWithTheCameraIsUploadedToTheRecord() {
        val application = RuntimeEnvironment.getApplication()
        // The user allows the camera, and a camera app answers the capture intent.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(application.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { isDefault = true; activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        // Cleared before the flow so FileProvider resolves its roots in this test's data folder
        // when it builds the capture output URI.
        forgetFileProviderRoots()
        val capture = attachThrough(0)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera app needs write access to the content URI it gets as EXTRA_OUTPUT.
        assertTrue(capture.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)

        // The camera writes its photo where the app's file provider URI points, and answers with no data.
        val output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Writes an 8 by 8 JPEG where the URI points, as a camera app would. The result then
        // carries no data intent, so the app must upload from its own output URI.
        application.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)

        val upload = uploaded()
        assertEquals("inc1", upload.query["table_sys_id"])
        // The file name sent is the last segment of the output URI, and the content type is JPEG.
        assertEquals(output.lastPathSegment, upload.query["file_name"])
        assertEquals("image/jpeg", upload.header("Content-Type"))
        assertTrue(upload.body.isNotEmpty())
    }

    @Test
    fun aVideoTakenWithTheCameraIsUploadedToTheRecord() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(application.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_VIDEO_CAPTURE),
            ResolveInfo().apply { isDefault = true; activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        forgetFileProviderRoots()
        val capture = attachThrough(1)
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.action)

        // The camera writes its video; the upload reads its size, rotation and length before compressing it.
        val output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // These bytes are no real video; the metadata registered below supplies the size, rotation
        // and duration.
        application.contentResolver.openOutputStream(output)!!.use { it.write("video".toByteArray()) }
        // The metadata is keyed by the file's path, derived here as attachments/ under filesDir
        // plus the URI's last segment. If the provider's path layout changes, this path must
        // follow.
        val path = File(application.filesDir, "attachments/" + output.lastPathSegment).path
        mapOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "640", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "480",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to "0", MediaMetadataRetriever.METADATA_KEY_DURATION to "2500")
            .forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(path, key, value) }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)

        val upload = uploaded()
        assertEquals(output.lastPathSegment, upload.query["file_name"])
        // The upload goes out as video/mp4.
        assertEquals("video/mp4", upload.header("Content-Type"))
    }

    @Test
    fun theVideoCaptureOptionIsAVideoOptionAndThePhotoOneAnImageOption() {
        // Option id 102 maps to an image capture handler and 103 to a video capture handler.
        val controller = AttachmentOptionsController(mapOf(102 to CaptureHandler.ImageCapture(null, null, null),
            103 to CaptureHandler.VideoCapture(null, null, null)))
        // Expected in order: 103 is a video option, 102 is not, 102 is an image option, 103 is
        // not.
        assertEquals(listOf(true, false, true, false), listOf(controller.isVideoOption(103), controller.isVideoOption(102),
            controller.isImageOption(102), controller.isImageOption(103)))
    }

    /** A handler's result that arrives after the screen detached is dropped. */
    @Test
    fun aHandlersResultAfterDetachIsDropped() {
        var late: Consumer<Int>? = null
        val handler = object : AttachmentOptionsController.AttachmentHandler {
            override fun getFileName(uri: Uri?): String? = null
            override fun getIconRes() = 0
            override fun getId() = 104
            override fun perform(fragment: Fragment?, strArr: Array<out String>?, iArr: IntArray?, consumer: Consumer<Int>?) = Unit
            // Keeps the consumer it is given so the test can answer after detach, as a late result
            // would.
            override fun resolveLabel(fragment: Fragment?, consumer: Consumer<Int>?): String? {
                late = consumer
                return null
            }
            override fun getTitle() = "Files"
        }
        val controller = AttachmentOptionsController(mapOf(104 to handler))
        val chosen = mutableListOf<Int>()
        controller.attach(object : AttachmentOptionsController.AttachmentView {
            override fun getFragmentRef() = WeakReference(Fragment())
            override fun onOptionChosen(num: Int?) { chosen += num!! }
            override fun showError(str: String?) = Unit
        })
        // Selecting option 104 must lead the controller to call resolveLabel; otherwise late stays
        // null and the !! below fails.
        controller.selectOption(104)
        controller.detach()
        // The answer after detach must not reach the view, so chosen stays empty.
        late!!.accept(7)
        assertEquals(emptyList<Int>(), chosen)
    }
}
