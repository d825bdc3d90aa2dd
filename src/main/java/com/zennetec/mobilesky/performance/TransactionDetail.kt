package com.zennetec.mobilesky.performance

import com.zennetec.sdk.rest.models.TransactionInformation

/**
 * One API call timed during a performance trace (debug drawer): its path, how long it took, whether
 * it failed, the server's transaction id and, once looked up, the server's information about it.
 */
class TransactionDetail(
    val path: String,
    val duration: Long,
    val isFailed: Boolean,
    val transactionId: String? = null,
    val errorCode: String = "",
) {
    var transactionInformation: TransactionInformation? = null

    /** A call without a server transaction id has only the time measured on the device. */
    val isLocalOnly: Boolean
        get() = transactionId == null

    /** The trace's row: its path, keyed by the server's transaction id (a local-only call by its path). */
    val title: String
        get() = path
    val id: String
        get() = transactionId ?: path

    /** A local-only call opens its device-side times (the metrics' local layout) without server information. */
    val isSelectable: Boolean
        get() = isLocalOnly

    /** A copy to publish, so later lookups don't change a list already handed out. */
    fun snapshot() = TransactionDetail(path, duration, isFailed, transactionId, errorCode)
        .also { it.transactionInformation = transactionInformation }
}
