package app.servicenow

import com.zennetec.sdk.OKHttpRecord

/**
 * Listener interface for HTTP network response monitoring.
 */
interface HttpRecordListener {

    /**
     * Called when an HTTP response is received.
     */
    fun onRecordReceived(httpRecord: OKHttpRecord)
}
