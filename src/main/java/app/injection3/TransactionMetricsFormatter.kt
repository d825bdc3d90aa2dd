/*
 * Turns one TransactionDetail and its optional server-side TransactionMetrics into label and value
 * string pairs for display, grouped into network, server, total and transaction rows. Labels come
 * from string resources, and durations go through the time_ms_format resource. Any missing value
 * becomes an empty string, whether all metrics are absent or just one of them is null. Failed
 * transactions are handled apart: request start and response time come out empty,
 * computeTotalDuration yields a value only for them, and their transaction rows hold only the
 * error code.
 */
package app.injection3

import android.content.res.Resources
import app.resources2.R
import app.servicenow.ReleaseCodename
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.sdk.rest.models.TransactionMetrics

class TransactionMetricsFormatter(
    private val resources: Resources,
    val transactionDetail: TransactionDetail,
    private val apiVersion: ReleaseCodename
) {
    /**
     * Read once when the formatter is built; if the detail had no transaction information then,
     * this stays null even if information is attached later.
     */
    private val transactionMetrics: TransactionMetrics? = transactionDetail.transactionInformation?.getTransactionMetrics()

    /**
     * A null duration gives an empty string rather than a formatted zero.
     */
    private fun formatDurationMillis(duration: Long?): String =
        duration?.let {
            resources.getString(R.string.time_ms_format, it)
        }.orEmpty()

    /**
     * Int metrics are widened to Long so they share the same millisecond format.
     */
    private fun formatDuration(duration: Int?): String {
        return formatDurationMillis(duration?.toLong())
    }

    fun getNetworkRows(): List<Pair<String, String>> {
        val networkTime = formatDuration(transactionMetrics?.getNetworkTime())
        val requestStart = formatRequestStart()
        return listOf(
            resources.getString(R.string.transaction_details_network_time) to networkTime,
            resources.getString(R.string.transaction_details_request_start) to requestStart
        )
    }

    /**
     * Request start is the client-side total minus the server response time, e.g. a 900 ms
     * transaction with a 650 ms response gives 250 ms; the result is null when the transaction
     * failed or the response time is missing.
     */
    fun computeRequestStartTime(): Long? {
        if(transactionDetail.isFailed) return null

        val responseTime = transactionMetrics?.getResponseTime()

        val requestStartTime = responseTime?.let { duration ->
            transactionDetail.duration - duration.toInt()
        }
        return requestStartTime
    }

    fun formatRequestStart(): String {
        val requestStartTime = computeRequestStartTime()

        val formattedTime = formatDurationMillis(requestStartTime)

        return formattedTime
    }

    fun getServerRows(): List<Pair<String, String>> {
        // Counts are shown as plain numbers, not through the millisecond format.
        return listOf(
            resources.getString(R.string.transaction_details_response_time) to formatDuration(transactionMetrics?.getResponseTime()),
            resources.getString(R.string.transaction_details_sql_time) to formatDuration(transactionMetrics?.getSqlTime()),
            resources.getString(R.string.transaction_details_sql_count) to (transactionMetrics?.getSqlCount()?.toString() ?: ""),
            resources.getString(R.string.transaction_details_business_rules_time) to formatDuration(transactionMetrics?.getBusinessRuleTime()),
            resources.getString(R.string.transaction_details_business_rules_count) to (transactionMetrics?.getBusinessRuleCount()?.toString() ?: ""),
            resources.getString(R.string.transaction_details_cpu_time) to formatDuration(transactionMetrics?.getCpuTime()),
            resources.getString(R.string.transaction_details_acl_time) to formatDuration(transactionMetrics?.getAclTime()),
            resources.getString(R.string.transaction_details_semaphore_wait_time) to formatDuration(transactionMetrics?.getSemaphoreWaitTime())
        )
    }

    fun computeResponseTimeMillis(): Long? {
        // Failed transactions give null here, so formatResponseTime is empty for them.
        if(transactionDetail.isFailed) return null

        return transactionMetrics?.getResponseTime()?.toLong()
    }

    fun formatResponseTime(): String {
        val responseTime = computeResponseTimeMillis()

        return formatDurationMillis(responseTime)
    }

    /**
     * Yields the duration only for failed transactions, the reverse of the two compute methods
     * above; successful ones give null, so formatTotalTime is empty for them.
     */
    fun computeTotalDuration(): Long? {
        return if (transactionDetail.isFailed) {
            transactionDetail.duration
        } else {
            null
        }
    }

    /**
     * Unlike formatTotalTime, this formats the duration whatever the outcome.
     */
    fun formatTotalDuration(): String =
        formatDurationMillis(transactionDetail.duration)

    fun formatTotalTime(): String {
        val totalDuration = computeTotalDuration()

        val formattedDuration = formatDurationMillis(totalDuration)

        return formattedDuration

    }

    /**
     * Like formatTotalDuration, this shows the total for both failed and successful transactions.
     */
    fun getTotalRows(): List<Pair<String, String>> {
        return listOf(
            resources.getString(R.string.transaction_details_total_time) to formatDurationMillis(transactionDetail.duration)
        )
    }

    fun getTransactionRows(): List<Pair<String, String>> {

        // A failed transaction shows only its error code; otherwise the rows list wait and
        // processing times, the transaction number and the correlation ID, each empty when
        // missing.
        val rows = if (transactionDetail.isFailed) {
            listOf(
                resources.getString(R.string.transaction_details_error_code) to transactionDetail.errorCode
            )
        } else {
            listOf(
                resources.getString(R.string.transaction_details_session_wait_time) to formatDuration(transactionMetrics?.getSessionWaitTime()),
                resources.getString(R.string.transaction_details_transaction_wait_time) to formatDuration(transactionMetrics?.getTotalWaitTime()),
                resources.getString(R.string.transaction_details_transactions_until_block) to (transactionMetrics?.getTransactionNumber()?.toString() ?: ""),
                resources.getString(R.string.transaction_details_transaction_processing_time) to formatDuration(transactionMetrics?.getTransactionProcessingTime()),
                resources.getString(R.string.transaction_details_correlation_id) to (transactionDetail.transactionId ?: "")
            )
        }
        return rows
    }
}
