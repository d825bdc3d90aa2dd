/*
 * Implements ErrorReporter by passing log tags, exceptions and custom key-value pairs to the
 * injected PreferenceStore. Every call into that store catches IllegalStateException and writes it
 * to Timber, so reporting never throws to the caller. setCustomKey also catches
 * IllegalArgumentException. The setters for offline state, release, session token and instance
 * name all go through setCustomKey under fixed key names.
 */
package app.accessibility4

import ui.lifecycle.ErrorReporter
import app.preferences.PreferenceStore
import timber.log.Timber

class CrashReportingLogger(private val crashLogger: PreferenceStore) : ErrorReporter {
    private val instanceNameKey = "instanceName"
    private val sessionContextKey = "sessionContext"
    private val releaseKey = "release"
    private val isOfflineKey = "isOffline"

    override fun report(exception: Throwable, tag: String) {
        try {
            crashLogger.log(tag)
            crashLogger.recordException(exception)
        } catch (e: IllegalStateException) {
            logStateException(e)
        }
    }

    private fun logStateException(e: IllegalStateException) {
        Timber.e(e)
    }

    fun setCustomKey(key: String, value: String) {
        try {
            crashLogger.setCustomKey(key, value)
        } catch (e: IllegalStateException) {
            logStateException(e)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    }

    fun setOffline(isOffline: Boolean) {
        // The flag is stored as the string "true" or "false".
        setCustomKey(isOfflineKey, isOffline.toString())
    }

    fun setRelease(releaseName: String) {
        setCustomKey(releaseKey, releaseName)
    }

    fun setSessionToken(token: String) {
        setCustomKey(sessionContextKey, token)
    }

    fun setInstanceName(instanceName: String) {
        try {
            // The instance name is set as a property on the store and also recorded as a custom
            // key. If the property assignment throws, the custom key is not written.
            crashLogger.instanceName = instanceName

            setCustomKey(instanceNameKey, instanceName)
        } catch (e: IllegalStateException) {
            logStateException(e)
        }
    }

    override fun log(tag: String) {
        try {
            crashLogger.log(tag)
        } catch (e: IllegalStateException) {
            logStateException(e)
        }
    }
}
