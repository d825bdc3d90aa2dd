package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardId
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.CardCarouselViewModel
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.ImageResponseClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlViewModel
import com.zennetec.nowchat.ui.models.PictureCarouselViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.utilities.isCarouselPicker
import com.zennetec.nowchat.utilities.isMultiSelect
import com.zennetec.nowchat.utilities.mapInPlace
import com.zennetec.nowchat.utilities.toOptionList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

/**
 * Walks nested maps along [keys]; every key but the last must lead to a map.
 * Returns the value at the last key if it is a [T], otherwise null.
 */
private inline fun <reified T> Map<*, *>.getNested(vararg keys: String): T? {
    // With a single key the loop does nothing and the value is read straight from this map. An
    // empty key list makes keys.last() throw NoSuchElementException, so callers must pass at least
    // one key.
    var current: Map<*, *>? = this
    for (key in keys.dropLast(1)) {
        current = current?.get(key) as? Map<*, *>
    }
    // The cast checks only the erased outer type, so a List target does not check its element
    // types.
    return current?.get(keys.last()) as? T
}

@NowChatScope
class ListPickerTransformer(
    private val resources: Resources,
    private val moshi: Moshi,
    private val urlUtils: UrlUtils,
    private val genericJsonAdapter: JsonAdapter<Map<String, Any>>,
    private val outputCards: Map<String, OutputCard>,
    private val longClickMenuManager: LongClickMenuManager
) : InputItemTransformer(resources) {

    private val defaultPrompt = resources.getString(R.string.please_choose_an_option)
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)

    private fun formatSelectedOptions(options: List<Option<*>>): String {
        // A lone option whose value and display text both equal the skip string is shown bare, so
        // a skipped answer reads the same as in transformSkipped.
        if (options.size == 1) {
            val skipText = resources.getString(R.string.skip_this_question)
            if (options[0].displayValue == skipText && options[0].value == skipText) {
                return options[0].displayValue
            }
        }
        // Each option gets its own bulleted line, e.g. displays "A" and "B" give "• A\n• B".
        return options.joinToString(separator = "\n") { "\u2022 ${it.displayValue}" }
    }

    private fun isCardCarousel(conversationItem: ConversationItem): Boolean {
        // Only the first option's cardName decides, and an empty name counts as no card.
        val cardName = conversationItem.data
            ?.getNested<List<Map<String, Any?>>>("richControl", "uiMetadata", "options")
            ?.firstOrNull()
            ?.getNested<String>("cardName")

        // Callers use this to choose card rendering over image rendering for carousels.
        return !cardName.isNullOrEmpty()
    }

    private fun transformCollapsedCardCarousel(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val list = ArrayList<InlineViewModel>()
        list.add(
            ServerMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                label.orEmpty(),
                conversationItem.name,
                conversationItem.avatarUrl
            )
        )

        if (response != null) {
            val optionType = Types.newParameterizedType(Option::class.java, Any::class.java)
            val optionJsonAdapter = moshi.adapter<Option<*>>(optionType)
            // Moshi signals malformed JSON by throwing, and nothing here catches it; a JSON null
            // gives an empty display value.
            val selectedOption = optionJsonAdapter.fromJson(response)
            val displayValue = selectedOption?.displayValue.orEmpty()

            list.add(
                ClientMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId, "client"),
                    message = displayValue,
                    syncStatus = syncStatus,
                    accessibilityString = displayValue
                )
            )
        }
        return list
    }

    private fun transformCollapsedCarousel(conversationItem: ConversationItem, label: String?, response: String?, syncStatus: ViewModelPresentationState.Collapsed.SyncStatus): List<InlineViewModel> {
        val list = ArrayList<InlineViewModel>()
        list.add(
            ServerMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                label ?: resources.getString(R.string.please_choose_an_image),
                conversationItem.name,
                conversationItem.avatarUrl
            )
        )
        if (response != null) {
            val optionType = Types.newParameterizedType(Option::class.java, Any::class.java)
            val optionJsonAdapter = moshi.adapter<Option<*>>(optionType)
            val selectedOption = optionJsonAdapter.fromJson(response)

            val options = conversationItem.data
                ?.toOptionList()

            // A reply bubble is added only when a listed option has the same value as the response
            // and carries an attachment; otherwise only the prompt is returned.
            options?.find { it.value == selectedOption?.value }
                ?.let { matchingOption ->
                    matchingOption.attachment?.let { attachment ->
                        list.add(
                            ImageResponseClientMessageViewModel(
                                InlineViewModel.Id(conversationItem.messageId, "client"),
                                attachment,
                                "${matchingOption.displayValue} ${resources.getString(R.string.image_content_description)}",
                                syncStatus
                            )
                        )
                    }
                }
        }
        return list
    }

    private fun transformExpandedCardCarousel(conversationItem: ConversationItem): List<InlineViewModel> {
        val list = ArrayList<InlineViewModel>()
        var index = 0
        val options = conversationItem.data
            ?.getNested<List<Map<String, Any?>>>("richControl", "uiMetadata", "options")
            ?.mapNotNull { optionItem ->
                val cardType = optionItem.getNested<String>("cardName") ?: return@mapNotNull null
                val markup = optionItem.getNested<String>("cardData") ?: return@mapNotNull null
                // A missing value becomes an empty string, so the action option still exists when
                // only actionLabel is present.
                val value = optionItem.getNested<String>("value").orEmpty()
                var valueMap: Map<String, Any>? = null
                try {
                    valueMap = genericJsonAdapter.fromJson(markup)
                } catch (e: IOException) {
                    NowChatLog.e("Error deserializing output card value", e)
                }
                // Unparseable card data and a JSON null both drop the option.
                if (valueMap == null) {
                    return@mapNotNull null
                }
                val actionLabel = valueMap.getNested<String>("actionLabel")
                val messageId = OutputCardId(
                    messageId = conversationItem.messageId,
                    cardIndex = index
                )
                // Null when no OutputCard is registered for this card type.
                val cardString = outputCards[cardType]?.buildStringRepresentation(valueMap)
                val cardOption = CardOption(
                    cardType,
                    valueMap,
                    conversationItem.messageId,
                    actionLabel?.let { Option(it, value) },
                    index,
                    conversationItem.feedbackState,
                    cardString,
                    longClickMenuManager.selectedMessageFlow(messageId),
                    messageId
                )
                // Positions only count cards that were built
                index++
                cardOption
            }
        // The carousel is added whenever the options path exists, even if every option was
        // dropped; without that path the result is empty.
        if (options != null)
            list.add(CardCarouselViewModel(InlineViewModel.Id(conversationItem.messageId), options, conversationItem.feedbackState))
        return list
    }

    private fun transformExpandedImageCarousel(conversationItem: ConversationItem, label: String?): List<InlineViewModel> {
        val list = ArrayList<InlineViewModel>()
        val questionText = label ?: resources.getString(R.string.please_choose_an_image)
        val options = conversationItem.data
            ?.toOptionList()
        if (options != null) {
            // The mutable copy itself is discarded. The change reaches options because each option
            // object gets its attachment reassigned in place.
            options.toMutableList().mapInPlace { option ->
                // Resolve to host-based paths
                val attachment = option.attachment
                if (attachment != null) {
                    option.attachment = urlUtils.absolutePathifyUrlString(attachment)
                }
                option
            }
            list.add(
                PictureCarouselViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    questionText,
                    options,
                    conversationItem.avatarUrl
                )
            )
        }
        return list
    }

    override fun transformCollapsed(conversationItem: ConversationItem, label: String?, response: String?, syncStatus: ViewModelPresentationState.Collapsed.SyncStatus): List<InlineViewModel> {
        val list = ArrayList<InlineViewModel>()
        // Carousel detection here uses isCarouselPicker, while transformExpanded checks the style
        // string.
        if (conversationItem.isCarouselPicker()) {
            if (isCardCarousel(conversationItem))
                list.addAll(transformCollapsedCardCarousel(conversationItem, label, response, syncStatus))
            else
                list.addAll(transformCollapsedCarousel(conversationItem, label, response, syncStatus))
        } else {
            list.add(
                ServerMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    label ?: defaultPrompt,
                    conversationItem.name, conversationItem.avatarUrl
                )
            )

            if (response != null) {
                val optionType = Types.newParameterizedType(Option::class.java, Any::class.java)

                // Multi-select responses are a JSON list of options, and single-select responses
                // are one option. A parse failure is logged and yields no reply bubble.
                val formattedResponse = if (conversationItem.isMultiSelect()) {
                    val multiSelectType = Types.newParameterizedType(List::class.java, optionType)
                    val multiSelectAdapter = moshi.adapter<List<Option<*>>>(multiSelectType)
                    try {
                        multiSelectAdapter.fromJson(response)
                    } catch (e: Exception) {
                        NowChatLog.e("Error parsing multiselect response data", e)
                        null
                    }?.let { formatSelectedOptions(it) }
                } else {
                    try {
                        val optionJsonAdapter = moshi.adapter<Option<*>>(optionType)
                        optionJsonAdapter.fromJson(response)
                    } catch (e: Exception) {
                        NowChatLog.e("Error parsing single select response data", e)
                        null
                    }?.displayValue
                }

                // The prompt is always shown; the reply bubble appears only when the response was
                // parsed.
                if (formattedResponse != null) {
                    list.add(
                        ClientMessageViewModel(
                            InlineViewModel.Id(conversationItem.messageId, "client"),
                            message = formattedResponse,
                            syncStatus = syncStatus,
                            accessibilityString = null
                        )
                    )
                }
            }
        }
        return list
    }

    override fun transformExpanded(conversationItem: ConversationItem, label: String?): List<InlineViewModel> {
        val list = ArrayList<InlineViewModel>()
        val style = conversationItem.data
            ?.getNested<String>("richControl", "uiMetadata", "style")
        // The style must equal "carousel" exactly. Any other value, or none, takes the HTML
        // template path.
        if (style == "carousel") {
            // See if it's got a cardName. If it does, render cards
            if (isCardCarousel(conversationItem))
                list.addAll(transformExpandedCardCarousel(conversationItem))
            else
                list.addAll(transformExpandedImageCarousel(conversationItem, label))
        } else {
            val id = InlineViewModel.Id(conversationItem.messageId, "htmloutput")
            // androidTemplate takes priority, and cardTemplate is used only when it is absent.
            val template = conversationItem.data
                ?.getNested<String>("richControl", "uiMetadata", "scriptedData", "androidTemplate")
                ?: conversationItem.data
                    ?.getNested<String>("richControl", "uiMetadata", "scriptedData", "cardTemplate")
            // Without either template this item renders nothing.
            if (template != null) {
                val renderStyle = conversationItem.data
                    ?.getNested<String>("richControl", "uiMetadata", "scriptedData", "renderStyle")

                // Any renderStyle value, whatever its content, selects the card variant.
                if (renderStyle == null) {
                    list.add(
                        OutputHtmlViewModel(
                            id = id,
                            avatarPath = conversationItem.avatarUrl,
                            content = template
                        )
                    )
                } else {
                    list.add(
                        OutputHtmlCardViewModel(
                            id = id,
                            avatarPath = conversationItem.avatarUrl,
                            content = template
                        )
                    )
                }
            }
        }
        return list
    }

    override fun transformSkipped(conversationItem: ConversationItem, label: String?, syncStatus: ViewModelPresentationState.Collapsed.SyncStatus): List<InlineViewModel> {
        val list = ArrayList<InlineViewModel>()
        val message = ServerMessageViewModel(
            InlineViewModel.Id(conversationItem.messageId),
            label ?: defaultPrompt,
            conversationItem.name,
            conversationItem.avatarUrl
        )
        list.add(message)

        // The skip reply is shown only when response data was recorded.
        if (conversationItem.responseData != null) {
            list.add(
                ClientMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId, "client"),
                    skipThisQuestionMessage,
                    syncStatus
                )
            )
        }
        return list
    }
}
