/*
 * Copies each incremental download status emitted by the client into the user's
 * background-downloading preference, and logs errors instead. A null status source means no
 * subscription is made, and the subscription handle is not kept.
 */
package app.offline

import android.annotation.SuppressLint
import app.offline2.IncrementalDownloadClient
import app.offline2.OfflineUserPreferences
import javax.inject.Provider
import logging.Logger

internal class OfflineSettingsSync(private val offlineUserPreferencesProvider: Provider<OfflineUserPreferences>,
                          private val offlineSettingsRepositoryProvider: Provider<IncrementalDownloadClient>) {

    @SuppressLint("CheckResult")
    fun subscribeToSettings() {
        val offlineUserPreferences = offlineUserPreferencesProvider.get()
        offlineSettingsRepositoryProvider.get().getIncrementalDownloadStatus()?.subscribe(
                {offlineUserPreferences.setBackgroundDownloadingEnabled(it)},
                { Logger.logError(it) })
    }

}
