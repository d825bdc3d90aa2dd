/*
 * Builds the inline view models for date, time and date-time picker messages in their collapsed,
 * expanded and skipped states. The collapsed and skipped states start with a server prompt bubble
 * that uses the item's label or a default prompt read from resources. Collapsed then adds the
 * user's chosen value, decoded from the JSON response with Moshi. Skipped adds a fixed skip reply
 * when response data exists. The expanded state instead puts the prompt into one select-option
 * model whose control class is picked from the message type.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources

import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.controls.inline.DateTimeControl
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.reflect.KClass

/**
 * Transforms the data of [ConversationItem]s with the [MessageType] "DATE_TIME_PICKER_CONTROL_MESSAGE",
 * "DATE_PICKER_CONTROL_MESSAGE" and "TIME_PICKER_CONTROL_MESSAGE" into a
 * list of [InlineViewModel]s for display in the View
 */
internal class DateTimeTransformer(
    val resources: Resources,
    val moshi: Moshi
) : InputItemTransformer(resources) {

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val results = mutableListOf<InlineViewModel>()

        results.add(
            ServerMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                label ?: defaultPrompt,
                conversationItem.name,
                conversationItem.avatarUrl
            )
        )
        // Decodes the response as an Option with an untyped value and shows only its displayValue;
        // a JSON null decodes to null and leaves an empty message. The "client" suffix keeps this
        // Id apart from the prompt's.
        if (response != null) {
            results.add(
                ClientMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId, "client"),
                    moshi
                        .adapter<Option<*>>(
                            Types.newParameterizedType(
                                Option::class.java,
                                Any::class.java
                            )
                        )
                        .fromJson(response)?.displayValue ?: "",
                    syncStatus,
                    null
                )
            )
        }

        return results
    }

    override fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?
    ): List<InlineViewModel> {
        val results = mutableListOf<InlineViewModel>()

        // The option text follows the message type; any type other than time or date falls back to
        // the date-time wording.
        val options = listOf(
            Option(
                when (conversationItem.type) {
                    MessageType.TIME_PICKER_CONTROL_MESSAGE -> resources.getString(R.string.choose_time)
                    MessageType.DATE_PICKER_CONTROL_MESSAGE -> resources.getString(R.string.choose_date)
                    else -> resources.getString(R.string.choose_date_time)
                },
                true
            )
        )
        // Maps the message type to the picker control class. Unlike the option text above, an
        // unexpected type throws here, so the expanded state only works for the three picker
        // types.
        val controller: KClass<out DateTimeControl> = when (conversationItem.type) {
            MessageType.TIME_PICKER_CONTROL_MESSAGE -> TimePickerControl::class
            MessageType.DATE_PICKER_CONTROL_MESSAGE -> DatePickerControl::class
            MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE -> DateTimePickerControl::class
            else -> throw Exception("Somehow a non date time picker control message ended up in ViewModelTransformer::handleDateTime")
        }
        // An anonymous subclass lets controlClass be set for each item from the picker type chosen
        // above.
        results.add(
            object : SelectOptionViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                Alignment.START,
                conversationItem.avatarUrl,
                label ?: defaultPrompt,
                options
            ) {
                override val controlClass = controller
            }
        )

        return results
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val results = mutableListOf<InlineViewModel>()

        results.add(
            ServerMessageViewModel(
                InlineViewModel.Id(
                    conversationItem.messageId
                ),
                label ?: defaultPrompt,
                conversationItem.name,
                conversationItem.avatarUrl
            )
        )

        // Only the presence of responseData is checked; the reply always reads the skip-question
        // string. Its "client" suffix matches the Id used for the collapsed reply.
        conversationItem.responseData?.let {
            results.add(
                ClientMessageViewModel(
                    InlineViewModel.Id(
                        conversationItem.messageId,
                        "client"
                    ),
                    skipThisQuestionMessage,
                    syncStatus
                )
            )
        }

        return results
    }

    /**
     * Both strings are read from resources once for each transformer instance, during
     * construction.
     */
    private val defaultPrompt = resources.getString(R.string.default_time_query_label)
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)
}
