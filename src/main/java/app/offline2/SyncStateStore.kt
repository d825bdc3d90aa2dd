/*
 * Tracks offline sync status for one environment URL as LiveData and keeps sync errors, holding
 * the exceptions in memory and a persisted flag in that environment's sync preferences.
 */
package app.offline2

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.storage.EnvironmentPreferencesProvider
import logging.Logger

class SyncStateStore(
    private val sharedPreferences: EnvironmentPreferencesProvider,
    private val environmentUrl: String
): EnvironmentPreferencesProvider by sharedPreferences {

    private val syncPreferences: Lazy<SharedPreferences> = lazy {
        getPreferencesForUrl(
            "SYNC_PREFERENCES",
            environmentUrl
        )
    }

    private val mutableStatus = MutableLiveData<OfflineSyncStatus>(OfflineSyncStatus.Idle)

    /**
     * This represents the current state of the sync session
     */
    val status:  LiveData<OfflineSyncStatus>
        get() = mutableStatus

    private val errors = mutableListOf<Exception>()

    /**
     * Returns the live backing list, not a copy.
     */
    fun getErrors(): List<Exception> {
        return errors
    }

    /**
     * Reads the persisted flag, so it can be true after a restart while getErrors is empty.
     */
    fun hasErrors(): Boolean {
        return syncPreferences.value.contains(
            "SYNC_ERRORS"
        )
    }

    fun recordError(e: Exception): Boolean {
        val wasAdded = errors.add(e)
        syncPreferences.value.edit()
            .putBoolean("SYNC_ERRORS", true)
            .apply()

        return wasAdded
    }

    fun clearErrors() {
        errors.clear()
        syncPreferences.value.edit()
            .also { it.remove("SYNC_ERRORS") }
            .apply()
    }

    /**
     * The identity check skips posting only the same instance; postValue applies later, so a quick
     * second call may compare against a stale value.
     */
    fun setStatus(status: OfflineSyncStatus) {
        Logger.info("Setting offline sync state to %s", status.toString())
        if (mutableStatus.value !== status) {
            mutableStatus.postValue(status)
        }
    }

    companion object
}
