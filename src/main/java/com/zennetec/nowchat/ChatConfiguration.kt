/*
 * Holds chat settings a host can supply: an optional close prompt, plus nullable lists of disabled
 * features and conversation options.
 */
package com.zennetec.nowchat

public data class ChatConfiguration(
    val closePrompt: ClosePrompt?,
    val disabledFeatures: List<Feature>?,
    val conversationOptions: List<ConversationOption>?,
) {
    /**
     * The message and accept title are required, while the header and decline title may be null.
     */
    public data class ClosePrompt(
        val header: String?,
        val message: String,
        val acceptButtonTitle: String,
        val declineButtonTitle: String?,
    )

    public enum class Feature {
        START_NEW_CONVERSATION,
    }

    public enum class ConversationOption {
        FORCE_NEW_CONVERSATION,
        END_CONVERSATION_ON_EXIT,
    }
}
