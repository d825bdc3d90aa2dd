package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources

import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SkipQuestionButtonViewModel

import java.io.IOException

/**
 * Base class for building inline inputs.
 *
 * This will determine whether the input is expanded, collapsed, or skipped and create the appropriate
 * [InlineViewModel] instances, then delegate to the abstract methods to add the input control for more
 * flexibility.
 */
abstract class InputItemTransformer(resources: Resources) : ItemTransformer {

    /**
     * Read once when the transformer is built; every skip button created here reuses this string.
     */
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)

    /**
     * Returns an input control view model for an expanded input.
     */
    @Throws(IOException::class)
    protected abstract fun transformExpanded(conversationItem: ConversationItem, label: String?): List<InlineViewModel>

    /**
     * Returns an input control view model for a collapsed/disabled input.
     */
    @Throws(IOException::class)
    protected abstract fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel>

    /**
     * Returns an input control view model for a skipped input.
     */
    protected abstract fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel>

    /**
     * Picks the presentation from the delivered status. Any collapsed state is drawn as skipped or
     * collapsed, and anything else is drawn expanded, with an optional skip button.
     */
    @Throws(IOException::class)
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {

        // Walk the nested maps down to the last key and read it as a string
        val labelKeys = arrayOf("richControl", "uiMetadata", "label")
        // A missing level or a non-map value ends the walk at null, so the label becomes null
        // instead of throwing.
        var labelNode: Map<*, *>? = conversationItem.data
        for (key in labelKeys.dropLast(1)) {
            labelNode = labelNode?.get(key) as? Map<*, *>
        }
        val label = labelNode?.get(labelKeys.last()) as? String

        // Skipping is only checked for collapsed items, so an expanded item is never drawn as
        // skipped.
        return when (val state = getItemState(conversationItem)) {
            is ViewModelPresentationState.Collapsed -> if (TransformerUtils.isSkipped(conversationItem)) {
                transformSkipped(conversationItem, label, state.syncStatus)
            } else {
                // responseData is passed through unchanged and may be null.
                transformCollapsed(conversationItem, label, conversationItem.responseData, state.syncStatus)
            }
            else -> {
                buildList {
                    addAll(transformExpanded(conversationItem, label))

                    val isRequired = TransformerUtils.isRequired(conversationItem)
                    // Boolean and list picker controls never get a skip button, even when they are
                    // optional.
                    val isBoolean = conversationItem.type == MessageType.BOOLEAN_CONTROL_MESSAGE
                        || conversationItem.type == MessageType.LIST_PICKER_CONTROL_MESSAGE

                    // The skip button is added after the expanded control, so it is always the
                    // last entry.
                    if (!isRequired && !isBoolean) {
                        add(SkipQuestionButtonViewModel(id = InlineViewModel.Id(conversationItem.messageId),
                            skipQuestionButtonText = skipThisQuestionMessage))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is a when expression with no else branch, so every ResponseDeliveredStatus must be
         * mapped here.
         */
        fun getItemState(conversationItem: ConversationItem): ViewModelPresentationState =
            when (conversationItem.responseDeliveredStatus) {
                ResponseDeliveredStatus.AWAITING_USER_RESPONSE -> ViewModelPresentationState.Expanded()
                ResponseDeliveredStatus.PENDING -> ViewModelPresentationState.Collapsed(
                    ViewModelPresentationState.Collapsed.SyncStatus.PENDING
                )
                // Unanswered past items collapse with the same COMPLETE sync status as delivered
                // ones.
                ResponseDeliveredStatus.DELIVERED_OR_NA,
                ResponseDeliveredStatus.UNANSWERED_PAST_ITEM -> ViewModelPresentationState.Collapsed(
                    ViewModelPresentationState.Collapsed.SyncStatus.COMPLETE
                )
                ResponseDeliveredStatus.FAILED -> ViewModelPresentationState.Collapsed(
                    ViewModelPresentationState.Collapsed.SyncStatus.FAILED
                )
            }
    }


}
