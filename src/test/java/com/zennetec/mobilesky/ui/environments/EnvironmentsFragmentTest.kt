package com.zennetec.mobilesky.ui.environments

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EnvironmentBindingBase
import com.zennetec.mobilesky.R
import com.zennetec.sdk.auth.environments.EnvironmentType
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The instance list shows each stored instance as a row with its name, and picking a
 * row starts the login for that instance (the instance screen returns it for the SSO login).
 * The list runs in its activity, EnvironmentManagementActivity, injected by the app's own graph.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentsFragmentTest {

    private fun waitUntil(condition: () -> Boolean) {
        repeat(2000) {
            // Moves the main looper's clock on a frame, so that posted frame callbacks (the list's updates) run too.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** The stored instance lives in ServiceNowManager's static instance's database: the next test's app starts a new one. */
    @After
    fun dropTheSessionHub() = app.servicenow.ServiceNowManager::class.java.getDeclaredField("instance").run {
        isAccessible = true
        set(null, null)
    }

    @Test
    fun aStoredInstanceShowsAsARowAndPickingItStartsItsLogin() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // An instance added from the form is stored through EnvironmentManager (the screen's own).
        val first = Robolectric.buildActivity(EnvironmentManagementActivity::class.java).setup()
        val environments = first.get().environmentRepository
        environments.upsertEnvironment(null, "Dev", "https://dev.example.com", EnvironmentType.CUSTOM, "", false,
            null, null, false, false, null)
        waitUntil { environments.count == 1 }
        first.pause().stop().destroy()

        val host = Robolectric.buildActivity(EnvironmentManagementActivity::class.java).setup().get()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { list.adapter!!.itemCount == 1 }
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }

        val row = DataBindingUtil.getBinding<EnvironmentBindingBase>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("Dev", row.tvEnvironmentName.text.toString())

        row.itemLayout.performClick()
        waitUntil { host.isFinishing }
        val result = EnvironmentManagementActivity.LaunchContract()
            .parseResult(shadowOf(host).resultCode, shadowOf(host).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals("https://dev.example.com",
            (result as EnvironmentManagementActivity.LaunchResult.LaunchSSO).environmentModel.url)
    }
}
