/*
 * Makes the platform calls that start a chat session, load branding settings and fetch a support
 * queue. Starting a session first fetches cookies, ignoring any failure, then sends a request
 * built from the device id, the current time and context data. Both the session and branding calls
 * open a trace on subscribe and close it when the stream ends or is disposed. A specific HTTP 400
 * from session start is turned into InstancePluginNotInstalledException.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.ChatConfiguration
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.models.SupportQueueResult
import com.zennetec.nowchat.network.AuthManager
import com.zennetec.nowchat.network.BrandingSettings
import com.zennetec.nowchat.network.PlatformService
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.StartSessionRequest
import com.zennetec.nowchat.utilities.LocationUtils
import com.squareup.moshi.JsonAdapter

import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Single as v
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Provider as a

import retrofit2.HttpException

import java.util.Date
import java.util.TimeZone

class PlatformRepo(
    private val platformService: PlatformService,
    private val deviceId: String,
    private val nowChat: NowChat,
    private val errorJsonAdapter: JsonAdapter<Map<String, Any>>,
    private val locationUtils: LocationUtils,
    private val baseUrlProvider: a<String>
) {

    /**
     * Errors are swallowed with onErrorComplete, so a failed cookie fetch never stops the session
     * request that follows.
     */
    private fun fetchNecessaryCookies(): b {
        return platformService.fetchNecessaryCookies(baseUrlProvider.get()).onErrorComplete()
    }

    private fun isInstancePluginNotInstalledException(throwable: Throwable): Boolean {
        // Only an HTTP 400 whose JSON body holds error.message equal to the fixed text, ignoring
        // case, counts; every other throwable returns false.
        val errorResponse = throwable as? HttpException ?: return false
        if (errorResponse.code() != 400) return false

        // A missing response or error body leaves this null, which makes the check below return
        // false.
        val jsonErrorResponse = errorResponse.response()
            ?.errorBody()
            ?.string()
            ?.let { errorJsonAdapter.fromJson(it) }
        // Walk down the nested "error" map to read its "message" field
        val fieldPath = arrayOf("error", "message")
        // For the path error then message, the loop runs once, leaving the map stored under
        // "error", or null if that value is absent or not a map.
        var nestedMap: Map<*, *>? = jsonErrorResponse
        for (key in fieldPath.dropLast(1)) {
            nestedMap = nestedMap?.get(key) as? Map<*, *>
        }
        val errorMessage = nestedMap?.get(fieldPath.last()) as? String
            ?: return false

        return errorMessage.equals("Requested URI does not represent any resource", true)
    }

    fun fetchStartSession(): v<StartSessionInformation> {
        // The start session request is built when this method is called, not at subscription, so
        // its requestTime is the call time.
        return fetchNecessaryCookies()
            .andThen(platformService.startSession(getStartSessionRequest()))
            .doOnSubscribe {
                nowChat.nowChatCallback.startFirebaseTracing("cs/session", mutableMapOf())
                NowChatLog.d("PlatformRepo: Fetching start session")
            }
            .doFinally { nowChat.nowChatCallback.stopFirebaseTracing("cs/session") }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .onErrorResumeNext {
                // Maps the plugin-missing 400 to the AuthManager exception; any other error passes
                // through unchanged.
                if (isInstancePluginNotInstalledException(it)) {
                    v.error(AuthManager.InstancePluginNotInstalledException())
                } else {
                    v.error(it)
                }
            }
    }

    /**
     * Unlike session start, this call has no error mapping; doFinally closes the trace opened on
     * subscribe.
     */
    fun getBrandingSettings(): v<BrandingSettings> {
        return platformService.fetchBranding()
            .doOnSubscribe {
                nowChat.nowChatCallback.startFirebaseTracing("cs/console/admin/settings", mutableMapOf())
            }
            .subscribeOn(Schedulers.io())
            .doFinally { nowChat.nowChatCallback.stopFirebaseTracing("cs/console/admin/settings") }
    }

    fun getStartSessionRequest(): StartSessionRequest {
        // deviceTimeZone holds the default zone's display name, not its id.
        val map = mutableMapOf<String, Any>(
            "deviceTimeZone" to TimeZone.getDefault().displayName,
            "global_is_geolocation_permission_granted" to locationUtils.isLocationPermissionGranted(),
            "nds_active" to true
        )
        // True only when a chat configuration exists and its options list FORCE_NEW_CONVERSATION;
        // a null configuration or options list gives false.
        map["skip_load_history"] =
            nowChat.nowChatCallback
                .provideChatConfiguration()
                ?.conversationOptions
                ?.contains(ChatConfiguration.ConversationOption.FORCE_NEW_CONVERSATION) ?: false
        // Custom context is added last, so its keys overwrite built-in entries of the same name,
        // such as nds_active.
        @Suppress("UNCHECKED_CAST")
        nowChat.nowChatCallback.provideCustomContext()?.let { map.putAll(it as Map<String, Any>) }
        return StartSessionRequest(
            deviceId = deviceId,
            requestTime = Date().time,
            contextData = map
        )
    }

    fun getSupportQueue(
        conversationId: String,
        supportQueueId: String
    ): v<SupportQueueResult> {
        // Converts each response with SupportQueueResult's to(); unlike the other two calls, no
        // trace or scheduler is set here.
        return platformService.fetchSupportQueue(conversationId, supportQueueId)
            .map { with(SupportQueueResult) { it.to() } }
    }
}
