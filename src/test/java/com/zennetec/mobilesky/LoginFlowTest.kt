package com.zennetec.mobilesky

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.EditText
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.sdk.auth.SSOLoginActivity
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
import stubs.instance.InstanceServer
import java.util.concurrent.TimeUnit

/**
 * Issue 3, the start: an instance added on the instance screen (verified on the stub server) comes back to the
 * launcher, which makes it the current instance and opens its SSO login.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = InstanceServer(0).start()

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    /** The next activity started (by any screen: the instance screen also asks for the notification permission) of that class. */
    private fun next(activity: Activity, target: String): Intent {
        val seen = mutableListOf<Intent>()
        val started = { seen.firstOrNull { it.component?.className == target || it.`package` == target } }
        runCatching { waitFor(target) { seen += generateSequence { shadowOf(activity).nextStartedActivity }; started() != null } }
        return started() ?: throw AssertionError("$target not started; started: $seen")
    }

    @Test
    fun aChosenInstanceOpensItsSsoLogin() {
        server.minVersion = "12.0.0"
        online()
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, LaunchActivity::class.java))
            .setup().get()
        val opened = next(launcher, EnvironmentManagementActivity::class.java.name)
        val instances = Robolectric.buildActivity(EnvironmentManagementActivity::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val url = server.url().removeSuffix("/")
        instances.findViewById<EditText>(R.id.urlInput)!!.setText(url)
        instances.findViewById<android.view.View>(R.id.saveButton)!!.performClick()
        waitFor("instance verified") { instances.isFinishing }

        // The chosen instance goes back to the launcher, which opens the SSO login.
        shadowOf(launcher).receiveResult(opened, shadowOf(instances).resultCode, shadowOf(instances).resultIntent)
        next(launcher, SSOLoginActivity::class.java.name)
        assertEquals(url, ServiceNowManager.getInstance().environment!!.appId)
    }

    private fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }
}
