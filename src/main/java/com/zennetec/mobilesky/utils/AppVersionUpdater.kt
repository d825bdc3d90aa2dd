/*
 * Detects an app version change by comparing the version code passed in with the last one kept in
 * preferences. When they differ, checkVersion records the new code and then clears every entry in
 * the parcel store; with equal codes it does nothing.
 */
package com.zennetec.mobilesky.utils

class AppVersionUpdater(
    private val appPreferenceManager: AppPreferences,
    private val parcelBox: AsyncParcelableStore,
    private val currentVersionCode: Int
) {
    
    fun checkVersion() {
        if (isVersionChanged()) {
            saveCurrentVersion()
            clearCacheOnVersionChange()
        }
    }
    
    private fun isVersionChanged(): Boolean {
        return currentVersionCode != appPreferenceManager.lastVersionCode
    }
    
    private fun saveCurrentVersion() {
        appPreferenceManager.setLastVersionCode(currentVersionCode)
    }
    
    private fun clearCacheOnVersionChange() {
        clearParcelCache()
    }
    
    private fun clearParcelCache() {
        timber.log.Timber.i("Clearing parcelBox cache due to app version change")
        parcelBox.clearAll()
    }
    
}
