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

import fu.b
import fu.v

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

    private fun fetchNecessaryCookies(): b {
        return platformService.fetchNecessaryCookies(baseUrlProvider.get()).Q()
    }

    private fun isInstancePluginNotInstalledException(throwable: Throwable): Boolean {
        // Only an HttpException with status 400 can qualify. Any other throwable returns false.
        val errorResponse = throwable as? HttpException ?: return false
        if (errorResponse.code() != 400) return false

        val jsonErrorResponse = errorResponse.response()
            ?.d()
            ?.s()
            ?.let { errorJsonAdapter.fromJson(it) }
        // Walk down the nested "error" map to read its "message" field
        val fieldPath = arrayOf("error", "message")
        // dropLast(1) leaves ["error"], so this reads the "error" object and then its "message".
        // For example, {"error":{"message":"Requested URI does not represent any resource"}} gives
        // true. A missing or non-map level gives false.
        var nestedMap: Map<*, *>? = jsonErrorResponse
        for (key in fieldPath.dropLast(1)) {
            nestedMap = nestedMap?.get(key) as? Map<*, *>
        }
        val errorMessage = nestedMap?.get(fieldPath.last()) as? String
            ?: return false

        // The comparison ignores case.
        return errorMessage.equals("Requested URI does not represent any resource", true)
    }

    fun fetchStartSession(): v<StartSessionInformation> {
        return fetchNecessaryCookies()
            .k(platformService.startSession(getStartSessionRequest()))
            .o {
                // The trace name "cs/session" must match the stop call below, so change both
                // together.
                nowChat.nowChatCallback.startFirebaseTracing("cs/session", emptyMap())
                NowChatLog.d("PlatformRepo: Fetching start session")
            }
            .l { nowChat.nowChatCallback.stopFirebaseTracing("cs/session") }
            .O(dv.a.d())
            .C(dv.a.d())
            .F {
                // Only a matching 400 becomes InstancePluginNotInstalledException. Every other
                // throwable is passed to v.r unchanged.
                if (isInstancePluginNotInstalledException(it)) {
                    v.r(AuthManager.InstancePluginNotInstalledException())
                } else {
                    v.r(it)
                }
            }
    }

    fun getBrandingSettings(): v<BrandingSettings> {
        return platformService.fetchBranding()
            .o {
                nowChat.nowChatCallback.startFirebaseTracing("cs/console/admin/settings", emptyMap())
            }
            .O(dv.a.d())
            .l { nowChat.nowChatCallback.stopFirebaseTracing("cs/console/admin/settings") }
    }

    fun getStartSessionRequest(): StartSessionRequest {
        val map = mutableMapOf<String, Any>(
            "deviceTimeZone" to TimeZone.getDefault().displayName,
            "global_is_geolocation_permission_granted" to locationUtils.isLocationPermissionGranted(),
            "nds_active" to true
        )
        // This is true only when a configuration is provided and it contains
        // FORCE_NEW_CONVERSATION. A null configuration gives false.
        map["skip_load_history"] =
            nowChat.nowChatCallback
                .provideChatConfiguration()
                ?.conversationOptions
                ?.contains(ChatConfiguration.ConversationOption.FORCE_NEW_CONVERSATION) ?: false
        // The custom context is added after the defaults, so its keys replace any default with the
        // same name, such as "nds_active".
        nowChat.nowChatCallback.provideCustomContext()?.let { map.putAll(it) }
        return StartSessionRequest(
            deviceId = deviceId,
            timeStamp = Date().time,
            customContext = map
        )
    }

    fun getSupportQueue(
        conversationId: String,
        supportQueueId: String
    ): v<SupportQueueResult> {
        return platformService.fetchSupportQueue(conversationId, supportQueueId)
            .B { with(SupportQueueResult) { it.to() } }
    }
}
