package app.resources2

import android.content.ContentResolver
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.accessibility4.HashUtils
import app.device.DeviceInfo
import app.servicenow.ApiTracker
import app.servicenow.ServiceNowManager
import app.trace.toAttributeKeyMap
import auth.AuthProvider
import com.zennetec.firebase.FirebaseIdHelper
import com.zennetec.mobilesky.utils.capitalizeFirst
import logging.CrashLogger
import core.AuthStore

/**
 * Responsible for providing client information for Adaptive Auth such as a basic device ID hash, package name, app version
 * and device details, and for forcing a logout when the network token is denied.
 */
class AdaptiveAuthProvider(private val firebaseIdHelper: FirebaseIdHelper,
                           private val performanceTracker: ApiTracker,
                           private val contentResolver: ContentResolver,
                           private val resources: Resources,
                           private val serviceNow: dagger.Lazy<ServiceNowManager>) : AuthProvider, AuthStore {
    /**
     * Creates our unique device identifier hash to send to Adaptive Auth.
     */
    private fun createAuthHash(): String {
        // The fixed suffix makes this hash differ from a SHA-256 of the bare Firebase ID.
        val uniqueId = firebaseIdHelper.getFirebaseId() + ":adaptiveAuth"
        val hash = HashUtils.sha256(uniqueId)
            ?: throw Exception("Non-null input should never return null")
        // A 32-byte SHA-256 becomes 43 characters, using '-' and '_', with no '=' padding or line
        // breaks.
        return Base64.encodeToString(hash, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Forcing logout in response to an unrecoverable http status.
     */
    override fun logoutOnDenied() {
        timber.log.Timber.d("NetworkToken denied - forcing logout")
        ServiceNowManager.getInstance()
            .logoutActiveWithMessage(resources.getString(R.string.access_token_denied_message))
    }

    /**
     * Stores the various client info for adaptive auth such as a basic device ID hash, package name, app version and
     * device details.
     *
     * @return Client info to pass to Adaptive Auth
     */
    override fun createClientInfo(): DeviceInfo {
        val uniqueDeviceId = createAuthHash()
        val packageName = "${"whitelabel".capitalizeFirst()}"
        // For example, a build number of 1234 gives "18.3.0 (1234)".
        val appVersion = "18.3.0 (" + resources.getInteger(R.integer.buildNumber) + ")"
        val osVersion = android.os.Build.VERSION.RELEASE
        val model = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
        // Reading deviceName here queries system settings again on every call.
        return DeviceInfo(uniqueDeviceId, packageName, appVersion, "Android", osVersion, model, deviceName, null)
    }

    /**
     * @return the ServiceNow URL for which you are trying to get an auth token
     */
    override fun getEnvironmentUrl(): String? {
        // This may be null. It is logged, but still returned, so callers must handle null.
        val uri = serviceNow.get().environmentId
        if (uri == null) {
            CrashLogger.log("Adaptive Auth shouldn't call this when an Environment isn't selected - probably a race condition somewhere")
        }
        return uri
    }

    val deviceName: String
        /**
         * @return a readable name for this device
         */
        get() {
            // Fallback order is the user-set device name, then the hardware model, then the string
            // resource. A null or empty value moves to the next step.
            var deviceName: String? = Settings.Global.getString(contentResolver, Settings.Global.DEVICE_NAME)
            if (deviceName == null || deviceName.isEmpty()) {
                deviceName = android.os.Build.MODEL
            }
            if (deviceName == null || deviceName.isEmpty()) {
                deviceName = resources.getString(R.string.default_device_name)
            }
            return deviceName
        }

    override fun startFirebaseTracing(name: String, attributes: Map<String, String>) {
        performanceTracker.trackApiStart(name, attributes.toAttributeKeyMap())
    }

    override fun stopFirebaseTracing(name: String) {
        performanceTracker.trackApiStop(name)
    }
}
