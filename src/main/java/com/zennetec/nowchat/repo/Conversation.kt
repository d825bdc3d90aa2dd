/*
 * Room entity and Moshi JSON model for one conversation. JSON keys topicId, topicTypeName, partial
 * and deviceType map onto differently named properties. messages is @Ignore, so Room stores no
 * column for it.
 */
package com.zennetec.nowchat.repo

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A conversation (topic) of the history.
 */
@Entity
@JsonClass(generateAdapter = true)
data class Conversation(
    @PrimaryKey @Json(name = "topicId") var conversationId: String = "",
    @Json(name = "topicTypeName") var topicName: String? = null,
    @Ignore var messages: List<Map<String, Any>>? = null,
    var status: ConversationStatus? = ConversationStatus.UNKNOWN,
    @Json(name = "partial") var isPartial: Boolean? = false,
    @Json(name = "deviceType") var deviceTypeString: String? = null
) {
    /**
     * Computed on each read from deviceTypeString through DeviceType.fromString.
     */
    val deviceType: DeviceType
        get() = DeviceType.fromString(deviceTypeString)
}
