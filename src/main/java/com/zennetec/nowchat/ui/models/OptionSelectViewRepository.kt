package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.views.PaginationConfiguration
import java.util.Locale

/**
 * Holds a [PaginationConfiguration] per message ID.
 */
@NowChatScope
internal class OptionSelectViewRepository {

    /**
     * Holds one configuration per message ID. A later update for the same ID replaces the earlier
     * one.
     */
    private val configurations = mutableMapOf<String, PaginationConfiguration>()

    /**
     * Clear the [OptionSelectViewRepository.configurations] entry for the given message
     *
     * @param messageId ID of a message
     */
    fun clearConfiguration(messageId: String) {
        // Removing an ID that has no entry does nothing.
        configurations.remove(messageId)
    }

    /**
     * Get the latest configuration associated with [messageId]
     *
     * @param messageId ID of a message
     *
     * @return latest [PaginationConfiguration] associated with [messageId]
     *         null if there is no configuration on the object
     */
    fun getConfiguration(messageId: String): PaginationConfiguration? = configurations[messageId]

    /**
     * [configuration] is internally stored by this repository as [OptionSelectViewRepository.configurations]
     *
     * @param messageId ID of a message
     * @param configuration a [PaginationConfiguration] to be associated with the message Id
     */
    fun updateConfiguration(messageId: String, configuration: PaginationConfiguration) {
        configurations[messageId] = configuration
    }

    companion object {

        /**
         * generated list to render based on userInput text and the original list
         * Current sorting is as follow:
         * 1. the items whose display value equals userInput, ignoring case
         * 2. the items whose display value starts with a space followed by userInput, ignoring case
         * 3. the items whose display value contains userInput
         *
         * @return result of search
         */
        fun getSearchResults(
            options: List<Option<*>>,
            userInput: String
        ): List<Option<*>> {
            val resultsScored: MutableList<Option<*>> = mutableListOf()
            val resultsMatch: MutableList<Option<*>> = mutableListOf()
            val resultsStartWith: MutableList<Option<*>> = mutableListOf()
            val resultsContains: MutableList<Option<*>> = mutableListOf()

            // sort the items as follow:
            // 1. equals
            // 2. starts with
            // 3. contains
            for (option in options.sortedBy { it.displayValue.lowercase(Locale.getDefault()) }) {
                // filter out the items that matches the text exactly
                if (option.displayValue.equals(userInput, ignoreCase = true)) {
                    resultsMatch.add(option)
                    // filter out the items whose display value starts with a space followed by userInput
                } else if (option.displayValue.startsWith(
                        prefix = " $userInput",
                        ignoreCase = true
                    )
                ) {
                    resultsStartWith.add(option)
                    // filter out the items that contains userInput
                } else if (option.displayValue.contains(userInput, ignoreCase = true)) {
                    resultsContains.add(option)
                }
            }
            // The order of these calls is the ranking: exact matches, then space-prefixed matches,
            // then contains matches.
            resultsScored.addAll(resultsMatch)
            resultsScored.addAll(resultsStartWith)
            resultsScored.addAll(resultsContains)
            return resultsScored
        }
    }
}
