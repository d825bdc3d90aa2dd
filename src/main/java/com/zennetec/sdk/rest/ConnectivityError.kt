package com.zennetec.sdk.rest

import java.io.IOException

/**
 * Failures of a REST call that come from the connection rather than from the instance.
 */
object ConnectivityError {
    /** The request was not sent: the device has no network. */
    class NoNetworkConnectivityException(message: String? = null) : IOException(message)
}
