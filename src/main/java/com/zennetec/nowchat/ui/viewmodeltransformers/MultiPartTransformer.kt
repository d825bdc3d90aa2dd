package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources

import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MoreMultipartViewModel

import javax.inject.Provider as a

import java.io.IOException

/**
 * Generates view models for a multipart control.
 *
 * We use [getEmbedded] to transform the multipart's message-ish component with the appropriate [ItemTransformer],
 * then transform the input-ish component based on the item state as done by [InputItemTransformer].
 */
class MultiPartTransformer(
    private val transformers: a<Map<MessageType, ItemTransformer>>,
    private val resources: Resources
) : InputItemTransformer(resources) {

    /**
     * The base class keeps its copy of this string private, so skipped items read it from this
     * field.
     */
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)

    /**
     * Transforms the embedded item with the [ItemTransformer] registered for its type.
     * Returns an empty list if there is no embedded item or no transformer for its type.
     */
    @Throws(IOException::class)
    fun getEmbedded(conversationItem: ConversationItem): List<InlineViewModel> = buildList<InlineViewModel> {
        // The embedded item goes through the transformer mapped to its own type. Nested content
        // therefore renders exactly as a standalone item of that type would.
        ConversationItem.fromEmbeddedItem(conversationItem)?.let { embedded ->
            addAll(
                transformers.get().get(embedded.type)?.transformToViewModels(embedded)
                    ?: emptyList()
            )
        }
    }

    /**
     * A collapsed multipart shows only its embedded content. Label, response and sync status are
     * ignored, so no response bubble is added.
     */
    @Throws(IOException::class)
    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ) = getEmbedded(conversationItem)

    /**
     * Embedded content comes first, and the more button, when added, comes last.
     */
    @Throws(IOException::class)
    override fun transformExpanded(conversationItem: ConversationItem, label: String?) = buildList<InlineViewModel> {
        addAll(getEmbedded(conversationItem))
        // Only add the more button when expanded and the input is still waiting for a response
        if (conversationItem.responseDeliveredStatus == ResponseDeliveredStatus.AWAITING_USER_RESPONSE) {
            // Walk the nested maps down to the last key and read it as a string
            val buttonLabelKeys = arrayOf("richControl", "uiMetadata", "navigationBtnLabel")
            // If navigationBtnLabel is missing or not a string, the button uses
            // default_multipart_button_label.
            var buttonLabelNode: Map<*, *>? = conversationItem.data
            for (key in buttonLabelKeys.dropLast(1)) {
                buttonLabelNode = buttonLabelNode?.get(key) as? Map<*, *>
            }
            // The "more" part of the Id keeps the button distinct from the embedded view models,
            // which share the same messageId.
            add(
                MoreMultipartViewModel(
                    InlineViewModel.Id(
                        conversationItem.messageId,
                        "more"
                    ),
                    buttonLabelNode?.get(buttonLabelKeys.last()) as? String
                        ?: resources.getString(R.string.default_multipart_button_label)
                )
            )
        }
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ) = // Only show the skip message if the item has response data
        buildList<InlineViewModel> {
            // Without response data, a skipped multipart yields an empty list.
            if (conversationItem.responseData != null) {
                add(
                    ClientMessageViewModel(
                        InlineViewModel.Id(conversationItem.messageId),
                        skipThisQuestionMessage,
                        syncStatus = syncStatus,
                    )
                )
            }
        }
}
