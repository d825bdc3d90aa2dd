/*
 * Turns an output card item into at most one view model. It reads a JSON string from
 * richControl.value and a template name from richControl.uiMetadata.templateName, and parses the
 * string into a map. The card registered under that template name, or the fallback card when none
 * is registered, then builds the accessibility and plain string texts from that map. An item
 * missing either field, or whose value does not parse to a map, yields an empty list.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputCardViewModel
import com.squareup.moshi.JsonAdapter

import java.io.IOException

import dagger.Lazy as a

/**
 * Generates a View Model for an output card, using the card registered for its template name
 * or the fallback card if there is none.
 */
@NowChatScope
class OutputCardTransformer(
    private val genericJsonAdapter: JsonAdapter<Map<String, Any?>>,
    private val outputCards: Map<String, @JvmSuppressWildcards OutputCard>,
    private val defaultCard: a<FallbackOutputCard>
) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> =
        buildList {
            val data = conversationItem.data

            // Walk the nested maps down to the last key and read it as a string
            val valueKeys = arrayOf("richControl", "value")
            var valueNode: Map<*, *>? = data
            for (key in valueKeys.dropLast(1)) {
                valueNode = valueNode?.get(key) as? Map<*, *>
            }
            // The value has to be JSON held in a string; an already nested map here fails the cast
            // and produces no card.
            val value = valueNode?.get(valueKeys.last()) as? String

            val templateNameKeys = arrayOf("richControl", "uiMetadata", "templateName")
            var templateNameNode: Map<*, *>? = conversationItem.data
            for (key in templateNameKeys.dropLast(1)) {
                templateNameNode = templateNameNode?.get(key) as? Map<*, *>
            }
            val templateName = templateNameNode?.get(templateNameKeys.last()) as? String

            if (value != null && templateName != null) {
                // Only an IOException from the adapter is caught here; it is logged and turned
                // into null so the check below skips the item.
                val valueMap = try {
                    genericJsonAdapter.fromJson(value)?.toMap()
                } catch (e: IOException) {
                    NowChatLog.e("Error deserializing output card value", e)
                    null
                }

                // A null map comes either from a parse error caught above or from fromJson
                // returning null.
                if (valueMap == null) {
                    NowChatLog.e("Output card values is null - skipping")
                    // This leaves only the builder lambda, so the list built so far, still empty,
                    // is what gets returned.
                    return@buildList
                }

                // The fallback card is fetched from the lazy holder only when no card is
                // registered for the template name.
                val displayManager = outputCards.getOrElse(templateName) { defaultCard.get() }
                // The same parsed map feeds both text builders and is stored on the view model
                // alongside the template name.
                add(
                    OutputCardViewModel(
                        InlineViewModel.Id(conversationItem.messageId),
                        Alignment.START,
                        displayManager.buildAccessibilityString(valueMap),
                        conversationItem.avatarUrl,
                        templateName,
                        valueMap,
                        null,
                        displayManager.buildStringRepresentation(valueMap),
                    )
                )
            }
        }
}
