package com.zennetec.sdk.offline.error

/**
 * Failures of the mobile scripts that work on the offline cache.
 */
sealed class MobileScriptError(message: String) : Exception(message) {
    /** The outbox was synced, but the scripts could not bring the offline cache up to date with the answer. */
    object SyncOfflineCacheFailure : MobileScriptError("Offline cache could not be updated after the outbox sync")
}
