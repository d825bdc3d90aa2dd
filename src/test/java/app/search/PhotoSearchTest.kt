package app.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.EditText
import app.di2.PropertiesSingletonFactory
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.properties.ServerProperties
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer
import stubs.vision.VisionServer

/**
 * P07 job 7: the search screen's photo button opens the photo search, whose photo goes to Cloud Vision (the stand-in,
 * through the "vision.url" setting); its labels show as chips, and the picked one becomes the search term.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoSearchTest {
    private val server = InstanceServer(0).start()
    private val vision = VisionServer.start(0)

    @After
    fun stop() {
        server.stop()
        vision.stop()
        System.clearProperty("vision.url")
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Idles the main looper until [found] gives a value (at most 20 s). */
    private fun <T> waitFor(found: () -> T?): T? {
        for (i in 0 until 2000) {
            found()?.let { return it }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return found()
    }

    @Test
    fun aPhotosLabelPickedBecomesTheSearchTerm() {
        System.setProperty("vision.url", vision.url())
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"search","Title":"Search","Type":"Search"}]}}""")
        }
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        // A device's app is signed: Cloud Vision's key restriction reads the certificate's digest.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("0102030405"))) }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        val activity = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(app)).setup().get()
        val tabScreen = waitFor { activity.supportFragmentManager.findFragmentById(R.id.tabs_container) as? GlobalSearchFragment }
        // The instance's properties as the launcher keeps them: image recognition on, with its Cloud Vision key.
        PropertiesSingletonFactory.provide().emitChangedPropertiesAsync(ServerProperties().apply {
            imageRecognitionProperties = ServerProperties.ImageRecognitionProperties(true, null, "vision-key")
        }).blockingAwait()
        activity.menuProvider.get().pushScreen(GlobalSearchFragment.createDestination("context1", "config1", emptyList(), null, null,
            false, true, GlobalSearchFragment.SearchType.TEXT, null))
        val screen = waitFor { (activity.supportFragmentManager.findFragmentById(R.id.tabs_container) as? GlobalSearchFragment)?.takeIf { it !== tabScreen && it.isResumed } }!!
        screen.requireView().findViewById<android.view.View>(R.id.image_button)!!.performClick()
        val upload = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ImageUploadActivity::class.java.name, upload.component?.className)

        // The photo search takes a photo: three quarters red, a quarter blue.
        val photo = Robolectric.buildActivity(ImageUploadActivity::class.java, upload).setup().get()
        val camera = shadowOf(photo).nextStartedActivityForResult.intent
        val pixels = IntArray(40 * 40) { if (it % 40 < 30) Color.rgb(220, 30, 30) else Color.rgb(30, 70, 220) }
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(pixels, 40, 40, Bitmap.Config.ARGB_8888)))
        val chips = waitFor { photo.findViewById<ChipGroup>(R.id.chipGroupLabels)?.takeIf { it.childCount > 0 } }!!
        assertEquals(listOf("Red", "Blue"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        assertEquals(listOf("vision-key"), vision.keys)

        (chips.getChildAt(1) as Chip).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(photo).resultCode)
        shadowOf(activity).receiveResult(upload, shadowOf(photo).resultCode, shadowOf(photo).resultIntent)
        assertEquals("Blue", screen.requireView().findViewById<EditText>(R.id.search)!!.text.toString())
        assertNotNull(waitFor { server.requests.lastOrNull { it.path == "/api/now/sg/search" && it.query["sysparm_term"] == "Blue" } })
    }
}
