/*
 * Stops use on a device without a secure lock screen: it logs the event, logs the active user out
 * with a localized message, then throws so that callers stop.
 */
package security

import android.app.KeyguardManager
import android.content.res.Resources
import java.security.GeneralSecurityException
import app.servicenow.ServiceNowManager
import app.resources.Strings
import logging.FirebaseLogger

class PinlessDeviceGuard(
    private val keyguardManager: KeyguardManager,
    private val resources: Resources,
    private val serviceNow: ServiceNowManager,
    private val firebaseLogger: FirebaseLogger
) {

    @Throws(GeneralSecurityException::class)
    fun requireSecureKeyguard() {
        // Debug builds skip the check, so they still run on a device without a lock screen.
        if (!keyguardManager.isKeyguardSecure && !serviceNow.isDebugBuild) {
            firebaseLogger.log("PIN-less device detected, logging the user out")
            serviceNow.logoutActiveWithMessage(resources.getString(Strings.pinlessDeviceMessage))
            throw GeneralSecurityException("PIN-less device detected, logging the user out")
        }
    }
}
