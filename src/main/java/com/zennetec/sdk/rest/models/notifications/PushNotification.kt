/*
 * Holds a push from the instance as a Parcelable value and builds it from the flat string map a
 * push delivers. buildFromMap turns that map into a JsonObject, lifting values that hold JSON
 * objects or arrays into nested elements. Gson then binds the result to the constructor's fields
 * through their serialized names, and a map Gson cannot bind yields null instead of a push.
 */
package com.zennetec.sdk.rest.models.notifications

import android.os.Parcelable
import com.google.gson.Gson
import com.zennetec.mobilesky.database.app.WriteBackAction
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName as c_2
import com.zennetec.sdk.rest.models.general.Redirection
import kotlinx.parcelize.Parcelize

/**
 * A push received from the instance, read from the FCM data map; nested objects arrive as JSON text.
 */
@Parcelize
data class PushNotification(
    @c_2("mobile_request_id")
    val mobileRequestId: String? = null,
    @c_2("push_id")
    val pushId: String? = null,
    @c_2("type")
    val type: PushNotificationType? = null,
    @c_2("instance_id")
    val instanceId: String? = null,
    @c_2("instance_name")
    val instanceName: String? = null,
    @c_2("title")
    val androidTitle: String? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("screen_id")
    val screenId: String? = null,
    @c_2("link")
    val link: String? = null,
    @c_2("redirection")
    val redirection: Redirection? = null,
    @c_2("layout")
    val notificationLayout: Layout? = null,
    @c_2("data")
    val data: Data? = null,
    @c_2("scheduled_download_token")
    val scheduledDownloadToken: String? = null,
    @c_2("sound")
    val sound: String? = null,
    @c_2("critical")
    val isCritical: Boolean = false,
    @c_2("volume")
    val volume: Float? = null,
    @c_2("silent")
    val isSilent: Boolean = false,
    val dateReceived: Long = 0,
    val isRead: Boolean = false,
    @c_2("actions")
    val actions: List<WriteBackAction> = emptyList(),
) : Parcelable {

    /** The notification's tag: the request id, so a later notification for the same request replaces it. */
    val notificationId: String?
        get() = mobileRequestId

    /**
     * Gson matches the lower-case names below; with Gson's enum handling, a type string not listed
     * here reads as null.
     */
    enum class PushNotificationType {
        @c_2("scheduled_download") SCHEDULED_DOWNLOAD,
        @c_2("incremental_download") INCREMENTAL_DOWNLOAD,
        @c_2("force_logout") FORCE_LOGOUT,
    }

    @Parcelize
    data class Data(
        @c_2("instance_url")
        val instanceUrl: String? = null,
        @c_2("silent_push_message")
        val silentPushMessage: String? = null,
    ) : Parcelable

    /**
     * These members have no serialized names, so Gson reads them under their Kotlin names (status,
     * id, desc, additionalInfo).
     */
    @Parcelize
    data class Layout(
        val status: Details? = null,
        val id: Details? = null,
        val desc: Details? = null,
        val additionalInfo: Details? = null,
    ) : Parcelable {
        @Parcelize
        data class Details(val label: String? = null, val style: Style? = null) : Parcelable {
            /**
             * Only the background colour has a snake_case key; fontColor is read under its own
             * name.
             */
            @Parcelize
            data class Style(
                @c_2("background_color") val backgroundColor: String? = null,
                val fontColor: String? = null,
            ) : Parcelable
        }
    }

    companion object {
        /**
         * Null when the map does not read as a push. A value holding a JSON object or array is read
         * as that object; any other value as text.
         */
        @JvmStatic
        fun buildFromMap(map: Map<String, String>, gson: Gson): PushNotification? {
            val json = JsonObject()
            for ((key, value) in map) {
                val trimmed = value.trim()
                // Only a value whose trimmed text opens with a brace or bracket is tried as JSON,
                // so plain text such as a message is not parsed.
                val element = if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                    try {
                        JsonParser.parseString(trimmed)
                    } catch (e: JsonParseException) {
                        // Text that opens like JSON but does not parse is kept as a string
                        // instead.
                        null
                    }
                } else null
                // The fallback adds the untrimmed value, so a string keeps its spacing; a key
                // cannot repeat because map keys are unique.
                if (element != null) json.add(key, element) else json.addProperty(key, value)
            }
            return try {
                gson.fromJson(json, PushNotification::class.java)
            } catch (e: JsonParseException) {
                // JsonSyntaxException extends JsonParseException, so a nested object that does not
                // fit its field's type also ends here as null.
                null
            }
        }
    }
}
