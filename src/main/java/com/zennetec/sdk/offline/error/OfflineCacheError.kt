package com.zennetec.sdk.offline.error

/**
 * Failures of the offline cache download.
 */
sealed class OfflineCacheError : Exception() {
    /** The download did not finish in the time allowed. */
    class OfflineCacheDownloadTimedOut : OfflineCacheError()
}
