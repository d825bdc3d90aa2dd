/*
 * Checks how TransactionMetricsFormatter turns one timed call into the debug drawer's values and
 * rows. When server metrics are attached, the request start is derived from the call's total time
 * and the server's response time. Row lists are indexed by position, and the error-flagged call
 * without metrics yields no start time and a single row.
 */
package app.injection3

import app.servicenow.ReleaseCodename
import com.google.gson.Gson
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.sdk.rest.models.TransactionInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The debug drawer's rows for one timed call of a performance trace. */
@RunWith(RobolectricTestRunner::class)
class TransactionMetricsFormatterTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun requestStartIsTheCallTimeLessTheServerResponseTime() {
        val detail = TransactionDetail("/api/now/sg/document", 450, false, "t1")
        // Gson fills the server's metrics from JSON shaped like the response field: response_time
        // 300, sql_count 7.
        detail.transactionInformation = Gson().fromJson(
            """{"transaction_id":"t1","metrics":{"response_time":300,"sql_count":7}}""",
            TransactionInformation::class.java
        )
        val formatter = TransactionMetricsFormatter(resources, detail.snapshot(), ReleaseCodename.ROME)

        // 450 ms for the whole call minus the server's 300 ms gives 150.
        assertEquals(150L, formatter.computeRequestStartTime())
        assertEquals("300 ms", formatter.formatResponseTime())
        assertEquals("7", formatter.getServerRows()[2].second)
        assertEquals("t1", formatter.getTransactionRows().last().second)
    }

    @Test
    fun aFailedCallShowsItsTotalTimeAndErrorCodeOnly() {
        // No transaction information is attached and the call is flagged as failed.
        val formatter = TransactionMetricsFormatter(resources, TransactionDetail("/api/x", 80, true), ReleaseCodename.ROME)

        assertNull(formatter.computeRequestStartTime())
        assertEquals("80 ms", formatter.formatTotalTime())
        assertEquals(1, formatter.getTransactionRows().size)
    }
}
