/*
 * Reads the top-button choices from a set-top-actions message and stores them in the session
 * context. handleMessage digs the uiMetadata map out of data.richControl. It round-trips that map
 * through JSON so Moshi can parse it into the nested UiMetadata classes. It then picks the "brb"
 * and "cancelTopic" options from the first input control.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.TopButtonConfig
import com.zennetec.nowchat.network.TopButtons
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.utilities.toJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.io.IOException

class SetTopActionHandler(
    private val sessionContextDao: SessionContextDao,
    val moshi: Moshi
) : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean =
        type == MessageType.SET_TOP_ACTIONS_MESSAGE

    @Throws(IOException::class)
    override fun handleMessage(message: Message, type: MessageType) {
        val messageDataMap = message.data ?: return
        @Suppress("UNCHECKED_CAST")
        val uiMetadataMap = ((messageDataMap["data"] as? Map<*, *>)
            ?.get("richControl") as? Map<*, *>)
            ?.get("uiMetadata") as? Map<String, Any?> ?: return
        // A null result from toJson ends handling with the session unchanged.
        val tmpMap = uiMetadataMap.toJson() ?: return
        val jsonAdapter = moshi.adapter(UiMetadata::class.java)
        val parsedUiMeta = jsonAdapter.fromJson(tmpMap)
        // Only the first input control's options are searched.
        val options = parsedUiMeta?.inputControls?.get(0)?.uiMetadata?.options
        // Each button is null when no option carries its value.
        val brbOption = options?.find { it.value == "brb" }
        val cancelTopicOption = options?.find { it.value == "cancelTopic" }
        sessionContextDao.applyUpdate {
            // Both buttons are replaced together, so a message lacking one option clears that
            // button.
            topButtons = TopButtons(brbOption, cancelTopicOption)
        }
    }

    /**
     * These classes mirror the shape of the uiMetadata JSON that the adapter parses.
     */
    @JsonClass(generateAdapter = true)
    data class UiMetadata(val inputControls: List<InputControl>)

    @JsonClass(generateAdapter = true)
    data class InputControl(
        val uiType: String?,
        val uiMetadata: InputControlUiMetadata?
    )

    @JsonClass(generateAdapter = true)
    data class InputControlUiMetadata(
        val options: List<TopButtonConfig>?
    )

    companion object {
        private const val TAG = "SystemErrorHandler"
    }
}
