package com.zennetec.adaptive_auth.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import app.servicenow.ServiceNowManager
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.sdk.auth.SSOLoginActivity
import net.openid.appauth.AuthorizationManagementActivity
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.camera.NoCameraXConfig
import stubs.instance.InstanceServer
import java.util.concurrent.TimeUnit

/**
 * Device trust: an instance whose pre-auth asks for a registered device makes the SSO login open the
 * registration prompt first; its Register opens the QR scan, whose scanned trust key registers the device with the
 * instance, and the login then goes on to the instance's sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceTrustTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = InstanceServer(0).start().route("GET", "/api/now/sg/pre_auth") {
        InstanceServer.Answer(200, """{"min_version":"12.0.0","device_trust":{"enabled":true,"registration_required":true}}""")
    }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        for (i in 0 until 2000) {
            if (done()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    /** The next activity started (by any screen) of that class. */
    private fun next(target: Class<*>): Intent {
        var started: Intent? = null
        waitFor("${target.name} started") {
            started = generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.component?.className == target.name }
            started != null
        }
        return started!!
    }

    @Test
    fun aScannedTrustKeyRegistersTheDeviceBeforeTheLogin() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        installBrowser()
        NoCameraXConfig.install()

        // The instance is added on the instance screen, and the launcher opens its SSO login.
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val opened = next(EnvironmentManagementActivity::class.java)
        val instances = Robolectric.buildActivity(EnvironmentManagementActivity::class.java, opened).setup().get()
        instances.findViewById<EditText>(R.id.urlInput)!!.setText(server.url().removeSuffix("/"))
        instances.findViewById<View>(R.id.saveButton)!!.performClick()
        waitFor("instance verified") { instances.isFinishing }
        shadowOf(launcher).receiveResult(opened, shadowOf(instances).resultCode, shadowOf(instances).resultIntent)
        val sso = Robolectric.buildActivity(SSOLoginActivity::class.java, next(SSOLoginActivity::class.java)).setup().get()

        // The login asks for the device's registration first; Register opens the QR scan.
        val prompt = next(DeviceRegistrationActivity::class.java)
        val registration = Robolectric.buildActivity(DeviceRegistrationActivity::class.java, prompt).setup().get()
        registration.findViewById<View>(R.id.device_registration_register)!!.performClick()
        val scanIntent = next(ScanQrActivity::class.java)
        val scan = Robolectric.buildActivity(ScanQrActivity::class.java, scanIntent).setup().get()

        // No camera runs here (none is granted or present): the scan button asks for a scan, and the code read is handed
        // to the scanner's state as its image analyzer hands it.
        val scanner = scan.supportFragmentManager.findFragmentById(R.id.scanner) as QrScannerFragment
        scanner.binding.scanButton.performClick()
        scanner.binding.viewModel!!.setScannedBarcode("abcdef 234567")
        waitFor("device registered") { scan.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("ABCDEF234567",
            server.requests.single { it.path == "/api/now/sg/device_trust/register" }.bodyField("trust_key"))

        // The prompt ends with the registration, and the login goes on to the instance's sign-in.
        shadowOf(registration).receiveResult(scanIntent, Activity.RESULT_OK, null)
        assertTrue(registration.isFinishing)
        shadowOf(sso).receiveResult(prompt, shadowOf(registration).resultCode, null)
        next(AuthorizationManagementActivity::class.java)
    }

    /** A browser that AppAuth can hand the authorization request to. */
    private fun installBrowser() {
        val packageManager = shadowOf(context.packageManager)
        @Suppress("DEPRECATION")
        packageManager.installPackage(PackageInfo().apply { packageName = BROWSER; versionName = "1"; signatures = arrayOf(Signature("00")) })
        val browser = ComponentName(BROWSER, "$BROWSER.Main")
        packageManager.addActivityIfNotPresent(browser)
        packageManager.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    private companion object {
        const val BROWSER = "com.example.browser"
    }
}
