/*
 * Turns a yes/no question from a conversation into chat bubbles: the question as a server message,
 * then the user's answer or a skip note as a client message. The collapsed path decodes the stored
 * answer with Moshi into an Option and renders a Boolean as the localized yes or no, or shows a
 * String as is. The expanded form yields no bubbles.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BooleanTransformer(
    val resources: Resources,
    val moshi: Moshi
) : InputItemTransformer(resources) {
    private val yesString = resources.getString(R.string.yes)
    private val noString = resources.getString(R.string.no)
    private val defaultPrompt = resources.getString(R.string.please_choose_an_option)
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)
    /**
     * Decoding the value as Any lets Moshi produce a Boolean for JSON true or false and a String
     * for JSON text, which the when below tells apart.
     */
    private val adapter: JsonAdapter<Option<Any>> = moshi.adapter(
        Types.newParameterizedType(
            Option::class.java,
            Any::class.java
        )
    )

    override fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?
    ): List<InlineViewModel> {
        // The expanded form of this control produces no bubbles.
        return mutableListOf()
    }

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val list = mutableListOf<InlineViewModel>()
        // The prompt bubble comes first and is the only bubble when there is no answer.
        list += ServerMessageViewModel(
            id = InlineViewModel.Id(conversationItem.messageId),
            message = label ?: defaultPrompt,
            senderName = conversationItem.name,
            avatarPath = conversationItem.avatarUrl
        )

        response?.let {
            val responseValue = try {
                adapter.fromJson(it)
            } catch (t: Exception) {
                NowChatLog.e("Error parsing response value for boolean control", t)
                // A malformed response logs the error and leaves only the prompt bubble.
                return list
            }

            // A value of true shows yesString, "maybe" shows "maybe", and a number or null returns
            // only the prompt.
            val renderedValue = when (val value = responseValue?.value) {
                is Boolean -> {
                    if (value) yesString else noString
                }
                is String ->
                    value
                else ->
                    return list
            }

            list += ClientMessageViewModel(
                id = InlineViewModel.Id(conversationItem.messageId, "client"),
                message = renderedValue,
                syncStatus = syncStatus
            )
        }

        return list
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val list = mutableListOf<InlineViewModel>()
        list += ServerMessageViewModel(
            id = InlineViewModel.Id(conversationItem.messageId),
            message = label ?: defaultPrompt,
            senderName = conversationItem.name,
            avatarPath = conversationItem.avatarUrl
        )

        // The skip note appears only when the item has stored response data; otherwise just the
        // prompt is shown.
        if (null != conversationItem.responseData) {
            list += ClientMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId, "client"),
                message = skipThisQuestionMessage,
                syncStatus = syncStatus
            )
        }
        return list
    }
}
