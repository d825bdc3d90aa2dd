/*
 * Exercises the network metrics debug screens in two ways. The first test sends one real GET
 * through an OkHttp client carrying NetworkMetricsInterceptor, which is given the manager's
 * network handler; the activity built afterwards lists the recorded call, and a tap on its row
 * puts RestCallDetailsFragment in the content view. The second test recreates the activity, as a
 * rotation does, and counts its list fragments. The InstanceServer route answers the incident
 * table call with an empty result.
 */
package com.zennetec.mobilesky.ui.debug

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.mobile.NetworkMetricsInterceptor
import app.metadata.MetadataRepository
import app.resources2.R
import app.servicenow.ServiceNowManager
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer
import java.util.concurrent.TimeUnit

/**
 * The debug drawer's network metrics: a call timed by the metrics interceptor goes to the app's
 * network handler (the REST call history), and the network metrics screen lists it with its status; tapped, it opens
 * the call's details screen.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkMetricsTest {
    private val server = InstanceServer(0).start().route("GET", "/api/now/table/incident") {
        InstanceServer.Answer(200, """{"result":[]}""")
    }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theNetworkMetricsScreenListsARecordedCall() {
        val history = ServiceNowManager.getInstance().getNetworkHandler()
        val client = OkHttpClient.Builder().addInterceptor(NetworkMetricsInterceptor(history, MetadataRepository(Gson()))).build()
        val url = server.url().removeSuffix("/") + "/api/now/table/incident"
        // execute runs the call on this thread; closing the response releases its connection.
        client.newCall(Request.Builder().url(url).build()).execute().close()
        // Lets anything the recording posted to the main looper run before the screen reads the
        // history.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val activity = Robolectric.buildActivity(NetworkMetricsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val list = activity.findViewById<RecyclerView>(R.id.restCallList)!!
        // Measured and laid out by hand so the list creates the holder for position 0; without it,
        // findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(url, row.findViewById<TextView>(R.id.url)!!.text.toString())
        assertEquals("200", row.findViewById<TextView>(R.id.statusCode)!!.text.toString())

        // The tapped call opens its details screen.
        row.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The details fragment sits in the content view; the cast throws if anything else is
        // there.
        val details = activity.supportFragmentManager.findFragmentById(android.R.id.content) as RestCallDetailsFragment
        // The fragment's views are read through the data binding attached to its root view.
        val shown = androidx.databinding.DataBindingUtil.getBinding<databinding.RestCallDetailsBinding>(details.requireView())!!
        assertEquals(url to "GET", shown.urlRow.valueText.text.toString() to shown.requestMethodText.text.toString())
    }

    @Test
    fun theNetworkMetricsScreenIsShownOnceAfterRotation() {
        val activity = Robolectric.buildActivity(NetworkMetricsActivity::class.java).setup().recreate().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        // One and not two: after recreation the restored fragment must not be joined by a newly
        // added one.
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<NetworkMetricsFragment>().size)
    }
}
