package app.offline2

/**
 * The state of the offline sync process
 */
sealed interface OfflineSyncStatus {
    /**
     * Represents that the sync process is idle and has not yet been kicked
     * off.
     */
    object Idle: OfflineSyncStatus

    /**
     * A sealed interface for all sync progress events
     */
    sealed interface SyncProgress: OfflineSyncStatus {
        /**
         * Represents that the client is awaiting cache generation
         */
        data class AwaitingCacheGeneration(val isSyncUserInitiated: Boolean) : SyncProgress

        /**
         * Represents that the sync is being processed
         */
        data class Processing(val isSyncUserInitiated: Boolean) : SyncProgress
    }

    /**
     * A sealed interface for all sync failures
     */
    sealed interface SyncFailure: OfflineSyncStatus {
        /**
         * Represents that the sync request failed to execute
         */
        data class GeneralFailure(val throwable: Throwable) : SyncFailure

        /**
         * Represents that the incremental cache fetch failed
         */
        data class IncrementalCacheFetchFailure(val throwable: Throwable) : SyncFailure {
            /**
             * Replaces the generated data class text, so logs show the label
             * IncrementalCacheFetchFailed with its throwable. SyncStateStore.setStatus logs a
             * status through this string.
             */
            override fun toString(): String = "IncrementalCacheFetchFailed(throwable=$throwable)"
        }
    }

    /**
     * Represents that the sync process has completed
     */
    object Completed : OfflineSyncStatus
}
