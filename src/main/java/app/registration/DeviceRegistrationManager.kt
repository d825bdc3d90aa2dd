package app.registration

import android.content.Context
import com.google.gson.Gson
import com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth
import auth.AuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Device trust state per instance: the pre-auth parameters the instance last sent and the
 * network token this device got when it was registered, kept in the app's private preferences
 * under the instance URL.
 */
class DeviceRegistrationManager(
    context: Context,
    private val authProvider: AuthProvider,
    private val gson: Gson
) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** The network token of this device for the instance, null while it isn't registered there. */
    suspend fun getNetworkToken(environmentUrl: String): String? = withContext(Dispatchers.IO) {
        preferences.getString(TOKEN + environmentUrl, null)
    }

    /** The device token for an instance that may not be set yet: none without an instance. */
    suspend fun fetchDeviceToken(environmentUrl: String?): String? = environmentUrl?.let { getNetworkToken(it) }

    suspend fun saveNetworkToken(environmentUrl: String, token: String) = withContext(Dispatchers.IO) {
        preferences.edit().putString(TOKEN + environmentUrl, token).apply()
    }

    /** Keeps the pre-auth parameters for the instance being logged in to. */
    suspend fun savePreAuth(preAuth: DeviceTrustPreAuth?) = withContext(Dispatchers.IO) {
        val environmentUrl = authProvider.getEnvironmentUrl() ?: return@withContext
        preferences.edit().putString(PRE_AUTH + environmentUrl, preAuth?.let { gson.toJson(it) }).apply()
    }

    suspend fun getPreAuth(environmentUrl: String): DeviceTrustPreAuth? = withContext(Dispatchers.IO) {
        preferences.getString(PRE_AUTH + environmentUrl, null)?.let { gson.fromJson(it, DeviceTrustPreAuth::class.java) }
    }

    /** Forgets the instance's registration and pre-auth parameters. */
    suspend fun deleteCachedData(environmentUrl: String) = withContext(Dispatchers.IO) {
        preferences.edit().remove(TOKEN + environmentUrl).remove(PRE_AUTH + environmentUrl).apply()
    }

    companion object {
        private const val PREFERENCES = "device_trust"
        private const val TOKEN = "network_token:"
        private const val PRE_AUTH = "pre_auth:"

        /** Pre-auth parameters that make the login register the device first. */
        @JvmStatic
        fun isPreAuthValid(preAuth: DeviceTrustPreAuth?): Boolean =
            preAuth?.enabled == true && preAuth.registrationRequired == true
    }
}
