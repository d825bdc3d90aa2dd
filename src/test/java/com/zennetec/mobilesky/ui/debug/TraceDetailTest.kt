/*
 * Builds a DebugDrawerRepository directly, records one trace with one timed call, and attaches the
 * server's transaction information to that call's detail by hand. DebugDrawerTraceActivity is then
 * started for the trace's id, and its NavHostFragment shows the expanded trace. Calling
 * onTransactionSelected navigates to the transaction detail fragment. Its metrics list is laid out
 * by hand and flattened to texts, in which each label is expected to be followed by its value.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.injection3.DebugDrawerRepository
import app.resources2.R
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.TransactionInformation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The debug drawer's trace screens: a call recorded in a trace, once the server's
 * information about it is known, opens from the expanded trace into its details, which list its metrics.
 */
@RunWith(RobolectricTestRunner::class)
class TraceDetailTest {

    /**
     * Collects every TextView's text depth first in child order, so in the metrics list a label's
     * value directly follows the label.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aRecordedTracesTransactionDetailShowsItsMetrics() {
        // The drawer records a trace (its flag on) with one timed call that the server answered as tx1.
        val repository = DebugDrawerRepository({ null }, { true })
        // Starting and stopping the trace around the timed call puts the call into this trace, as
        // tx1 with 450 ms.
        repository.onTraceStarted("Load document", emptyMap())
        repository.trackDurationWithCategory("/api/now/v2/sg/document", "tx1", 450)
        repository.onTraceStopped("Load document")
        // Lets the repository's main-thread updates run so that the trace and its details can be
        // read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // single throws unless exactly one trace with exactly one detail was recorded.
        val detail = repository.getTraces().single().getDetailsData().value!!.single()
        // Uses the keys the server reports: transaction tx1 with response_time 300 and sql_count
        // 7.
        detail.transactionInformation = Gson().fromJson(
            """{"transaction_id":"tx1","metrics":{"response_time":300,"sql_count":7}}""", TransactionInformation::class.java)

        val intent = Intent(RuntimeEnvironment.getApplication(), DebugDrawerTraceActivity::class.java)
            .putExtra("debug_trace_id_extra", repository.getTraces().single().traceId)
        val activity = Robolectric.buildActivity(DebugDrawerTraceActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The nav host's primary navigation fragment is its current destination, first the
        // expanded trace.
        val expanded = host.childFragmentManager.primaryNavigationFragment as DebugDrawerExpandedTraceFragment

        // The row's tap opens the transaction's details.
        expanded.onTransactionSelected(detail)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // After the navigation has run, the current destination is the transaction detail.
        val details = host.childFragmentManager.primaryNavigationFragment as DebugDrawerTransactionDetailFragment
        val list = details.requireView().findViewById<RecyclerView>(R.id.transactionMetricsList)!!
        // Laid out by hand, with 4000 px of height, so the list creates rows for all the metrics.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val shown = texts(list)
        // Each value is read as the text right after its label.
        assertEquals("7", shown[shown.indexOf("SQL count") + 1])
        assertEquals("300 ms", shown[shown.indexOf("Response time") + 1])
        // The expected 150 ms equals the 450 ms tracked for the call less the 300 ms response
        // time.
        assertEquals("150 ms", shown[shown.indexOf("Request start") + 1])
    }
}
