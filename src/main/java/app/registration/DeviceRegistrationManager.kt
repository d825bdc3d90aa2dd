package app.registration

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth
import auth.AuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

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

    /** The device's network token for the instance logged in to (indoor map calls send it). */
    suspend fun getRegistrationToken(): String? = fetchDeviceToken(authProvider.getEnvironmentUrl())

    suspend fun saveNetworkToken(environmentUrl: String, token: String) = withContext(Dispatchers.IO) {
        preferences.edit().putString(TOKEN + environmentUrl, token).apply()
    }

    private val httpClient = OkHttpClient()

    /**
     * Registers this device with the instance by the trust key of the instance's QR code: sends the
     * key with the device's description and keeps the network token that the instance answers.
     * Throws IOException when the call fails or the instance answers no token.
     */
    suspend fun registerDevice(environmentUrl: String, trustKey: String) = withContext(Dispatchers.IO) {
        val body = JsonObject().apply {
            addProperty("trust_key", trustKey)
            add("client_info", gson.toJsonTree(authProvider.createClientInfo()))
        }
        val request = Request.Builder()
            .url(environmentUrl.trimEnd('/') + REGISTER_PATH)
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType()))
            .build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Device registration failed: HTTP ${response.code}")
            val token = response.body?.string()?.let { gson.fromJson(it, JsonObject::class.java) }
                ?.getAsJsonObject("result")?.get("network_token")?.asString
                ?: throw IOException("Device registration answered no network token")
            preferences.edit().putString(TOKEN + environmentUrl, token).apply()
        }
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
        private const val REGISTER_PATH = "/api/now/sg/device_trust/register"

        /** Pre-auth parameters that make the login register the device first. */
        @JvmStatic
        fun isPreAuthValid(preAuth: DeviceTrustPreAuth?): Boolean =
            preAuth?.enabled == true && preAuth.registrationRequired == true
    }
}
