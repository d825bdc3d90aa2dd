/*
 * Conversation statuses; three use hyphenated JSON names, the rest their constant names.
 */
package com.zennetec.nowchat.repo

import com.squareup.moshi.Json

enum class ConversationStatus {
    @Json(name = "AUTO-PILOT")
    AUTO_PILOT,
    @Json(name = "IN-PROGRESS")
    VIRTUAL_AGENT_IN_PROGRESS,
    @Json(name = "CHAT-PROGRESS")
    LIVE_AGENT_IN_PROGRESS,
    COMPLETED,
    CANCELED,
    ERROR,
    UNKNOWN,
}
