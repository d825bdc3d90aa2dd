/*
 * Builds the chat view models for a text-input prompt in three states, collapsed, expanded and
 * skipped, by overriding hooks of InputItemTransformer. Each state can show the prompt as a server
 * message, using the given label or a localized default. Collapsed adds the user's answer, decoded
 * from JSON with Moshi and possibly masked; skipped adds a localized skip notice.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TextInputTransformer(
    val resources: Resources,
    val moshi: Moshi,
) : InputItemTransformer(resources) {

    /**
     * Matched by exact name against the uiMetadata maskType string: "SECURE" gives SECURE, while
     * "secure" or any other value falls back to NONE.
     */
    enum class MaskType { NONE, SECURE }

    /**
     * Resolved once at construction from the injected Resources.
     */
    private val defaultPrompt = resources.getString(R.string.please_enter_your_response)
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()
        // In collapsed state the prompt is shown only for items neither from a live agent nor
        // hidden; the answer below is added regardless.
        if (!conversationItem.isLiveAgentItem && !conversationItem.isHidden) {
            result.add(
                ServerMessageViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId),
                    message = label ?: defaultPrompt,
                    senderName = conversationItem.name,
                    avatarPath = conversationItem.avatarUrl
                )
            )
        }

        response?.let {
            // The response is expected to be a JSON Option whose displayValue becomes the bubble
            // text; a null result gives an empty string, while malformed JSON makes fromJson
            // throw.
            val adapter = moshi.adapter<Option<Any?>>(Types.newParameterizedType(Option::class.java, Any::class.java))
            val responseValue = adapter.fromJson(it)

            // Mask type from the control's UI metadata, if present
            val maskType: MaskType =
                (((conversationItem.data?.get("richControl") as? Map<*, *>)
                    ?.get("uiMetadata") as? Map<*, *>)
                    ?.get("maskType") as? String)
                    ?.let { property ->
                        MaskType.values().firstOrNull { it.name == property }
                    } ?: MaskType.NONE

            // The "client" suffix keeps the answer's id distinct from the prompt's, which uses the
            // bare message id.
            result.add(
                ClientMessageViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId, "client"),
                    message = responseValue?.displayValue ?: "",
                    syncStatus = syncStatus,
                    maskType = maskType
                )
            )
        }

        return result
    }

    override fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?,
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()
        val textInputLabel = label ?: defaultPrompt

        // Unlike collapsed, hidden items still show the prompt here; only live agent items are
        // skipped, giving an empty list.
        if (!conversationItem.isLiveAgentItem) {
            result.add(
                ServerMessageViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId),
                    message = textInputLabel,
                    senderName = conversationItem.name,
                    avatarPath = conversationItem.avatarUrl
                )
            )
        }

        return result
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()
        if (!conversationItem.isLiveAgentItem) {
            result.add(
                ServerMessageViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId),
                    message = label ?: defaultPrompt,
                    senderName = conversationItem.name,
                    avatarPath = conversationItem.avatarUrl
                )
            )
        }
        // The skip notice appears only when the item carries response data; otherwise just the
        // prompt is shown.
        if (conversationItem.responseData != null) {
            result.add(
                ClientMessageViewModel(
                    id = InlineViewModel.Id(
                        conversationItem.messageId,
                        "client"
                    ),
                    message = skipThisQuestionMessage,
                    syncStatus = syncStatus
                )
            )
        }

        return result
    }
}
