/*
 * Wipes app data on request: wipe logs an access-denied event to Firebase and the crash log, then
 * asks the ActivityManager to clear user data.
 */
package app.auth3

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import app.auth2.MamDataWipeHandler
import logging.CrashLogger
import logging.FirebaseLogger

/**
 * Handles clearing the app data.
 */
class AppDataWiper(private val context: Context, private val handler: Handler, private val firebaseLogger: FirebaseLogger) : MamDataWipeHandler {

    /** Retries every second until the data is successfully cleared */
    fun clearAppData() {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // If the service is missing or clearing returns false, a retry is posted on the handler
        // one second later, repeating with no limit.
        if (am == null || !am.clearApplicationUserData()) {
            handler.postDelayed({ clearAppData() }, 1000)
        }
    }

    private fun logAccessDenied() {
        val msg = "Application Access Denied"
        firebaseLogger.logEvent(msg)
        CrashLogger.log("wipeDataAndLogout(): $msg. Contact your IT administrator")
    }

    override fun wipe() {
        logAccessDenied()
        clearAppData()
    }

}
