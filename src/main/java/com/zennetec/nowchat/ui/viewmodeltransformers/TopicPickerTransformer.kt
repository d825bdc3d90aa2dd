/*
 * Turns a topic-picker conversation item into inline view models for the skipped, expanded and
 * collapsed states. The expanded path walks the item's nested data map to
 * richControl/uiMetadata/categories and builds one category per entry. While it does so, it
 * collects options flagged as promoted, and whether any were found decides between an all-topics
 * button model and a promoted-topics model. The collapsed path parses the stored response JSON
 * into an Option with a lazily built Moshi adapter and echoes its display value as a client
 * message.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.PromotedTopicsViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class TopicPickerTransformer(
    val resources: Resources,
    val moshi: Moshi,
) : InputItemTransformer(resources) {
    /**
     * Both strings are resolved once, when the transformer is constructed, rather than on each
     * transform call.
     */
    private val defaultPrompt = resources.getString(R.string.please_enter_your_response)
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)

    /**
     * Built on first use, in transformCollapsed; the parameterized type makes Moshi read the
     * option's value as a String.
     */
    val adapter: JsonAdapter<Option<String>> by lazy {
        moshi.adapter(Types.newParameterizedType(Option::class.java, String::class.java))
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    ): List<InlineViewModel> {
        val models = mutableListOf<InlineViewModel>()

        // The prompt is only shown for items that are neither live-agent nor hidden; a null label
        // falls back to the generic response prompt.
        if (!conversationItem.isLiveAgentItem && !conversationItem.isHidden) {
            models += ServerMessageViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                message = label ?: defaultPrompt,
                senderName = conversationItem.name,
                avatarPath = conversationItem.avatarUrl,
            )
        }

        // The skip reply appears only when response data exists, so a hidden item with no response
        // data yields an empty list.
        if (conversationItem.responseData != null) {
            models += ClientMessageViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                message = skipThisQuestionMessage,
                syncStatus = syncStatus,
            )
        }

        return models
    }

    override fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?,
    ): List<InlineViewModel> {
        // walk richControl/uiMetadata down to the "categories" list
        val categoriesPath = arrayOf("richControl", "uiMetadata", "categories")
        // Each step casts the next level to a map; a missing key or a non-map value makes every
        // later lookup null.
        var dataMap: Map<*, *>? = conversationItem.data
        for (key in categoriesPath.dropLast(1)) {
            dataMap = dataMap?.get(key) as? Map<*, *>
        }
        // Null here, when the path breaks or the value is not a list, leaves categoryList empty.
        val categories = dataMap?.get(categoriesPath.last()) as? List<Map<String, Any?>>

        val promotedTopics = mutableListOf<Option<String>>()

        // Every category entry adds one TopicPickerCategory, even with a null label or no usable
        // options.
        val categoryList: List<TopicPickerCategory> = mutableListOf<TopicPickerCategory>().also { definedCategories ->
            categories?.forEach { category ->
                val label = category["label"] as? String
                val uncastOptions = category["options"] as? List<*>
                val optionsList = uncastOptions?.let {
                    it.mapNotNull { uncastOption ->
                        val optionMap = uncastOption as Map<*, *>
                        val displayValue = optionMap["label"] as? String
                        val underlyingValue = optionMap["value"] as? String
                        // A missing priority becomes 0.0, and a present one must be a Double; a
                        // missing promoted flag stays null.
                        val priority = if (optionMap["priority"] != null) optionMap["priority"] as Double else 0.0
                        val promoted = if (optionMap["promoted"] != null) optionMap["promoted"] as Boolean else null
                        // Options need both a label and a value string; otherwise the option is
                        // null and mapNotNull drops it from the category.
                        val option = if (displayValue != null && underlyingValue != null) {
                            Option(
                                value = underlyingValue,
                                displayValue = displayValue,
                                priority = priority,
                                promoted = promoted,
                            )
                        } else {
                            null
                        }

                        // Only promoted == true counts, so false and null are excluded; the
                        // contains check keeps options in first-seen order and skips any equal to
                        // one already collected.
                        if (option != null && option.promoted == true && !promotedTopics.contains(option)) {
                            promotedTopics.add(option)
                        }
                        option
                    }
                } ?: emptyList()

                definedCategories.add(
                    TopicPickerCategory(
                        label = label,
                        topics = optionsList,
                    )
                )
            }
        }

        // Without promoted topics, return a viewmodel that shows a button that opens the modal when clicked
        if (promotedTopics.isEmpty()) {
            // the prompt is read from richControl/value and falls back to "see all topics"
            val promptPath = arrayOf("richControl", "value")
            // The prompt comes from the same richControl/value lookup as in the promoted branch
            // below.
            var promptMap: Map<*, *>? = conversationItem.data
            for (key in promptPath.dropLast(1)) {
                promptMap = promptMap?.get(key) as? Map<*, *>
            }
            val prompt = promptMap?.get(promptPath.last()) as? String
                ?: resources.getString(R.string.topic_picker_see_all_topics)

            // The button carries the full category list, so the modal it opens can show every
            // topic.
            return listOf(
                AllTopicsButtonViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId),
                    allTopicsButtonText = prompt,
                    topics = categoryList,
                    isHidden = conversationItem.isHidden,
                )
            )
        }

        // Reached only when at least one option was promoted.
        val promptPath = arrayOf("richControl", "value")
        var promptMap: Map<*, *>? = conversationItem.data
        for (key in promptPath.dropLast(1)) {
            promptMap = promptMap?.get(key) as? Map<*, *>
        }
        val prompt = promptMap?.get(promptPath.last()) as? String
            ?: resources.getString(R.string.topic_picker_see_all_topics)

        // This model carries both the full categories and the promoted subset, each option
        // appearing in both.
        return listOf(
            PromotedTopicsViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                allTopicsButtonText = prompt,
                categories = categoryList,
                promotedTopics = promotedTopics,
                isHidden = conversationItem.isHidden,
            )
        )
    }

    /**
     * adapter.fromJson can throw IOException on malformed JSON; the annotation declares it for
     * Java callers.
     */
    @Throws(IOException::class)
    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val models = mutableListOf<InlineViewModel>()
        // A null or blank response yields an empty list and no parse attempt.
        if (!response.isNullOrBlank()) {
            val option = adapter.fromJson(response)

            // The status here is the given sync status; if parsing yields null, both texts are empty
            // strings.
            models += ClientMessageViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                message = option?.displayValue ?: "",
                syncStatus = syncStatus,
                accessibilityString = option?.displayValue ?: "",
            )
        }

        return models
    }
}
