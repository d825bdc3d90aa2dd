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

    /** A copy to publish, so later lookups don't change a list already handed out. */
    fun snapshot() = TransactionDetail(path, duration, isFailed, transactionId, errorCode)
        .also { it.transactionInformation = transactionInformation }
}
