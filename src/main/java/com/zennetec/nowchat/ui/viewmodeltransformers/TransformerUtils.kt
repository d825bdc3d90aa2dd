/*
 * Reads boolean flags from a conversation item's nested data by walking a key path, substituting a
 * default when a level is missing or the value is not a Boolean.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem

abstract class TransformerUtils private constructor() {
    companion object {
        @JvmStatic
        fun isRequired(conversationItem: ConversationItem): Boolean {
            val requiredPath = arrayOf("richControl", "uiMetadata", "required")
            var requiredParent: Map<*, *>? = conversationItem.data
            for (key in requiredPath.dropLast(1)) {
                requiredParent = requiredParent?.get(key) as? Map<*, *>
            }
            // Defaults to true, so a missing flag or a non-boolean value such as the string
            // "false" both count as required.
            val isRequiredJson = when (val isRequired = requiredParent?.get(requiredPath.last())) {
                is Boolean -> isRequired
                else -> true
            }
            return isRequiredJson
        }

        @JvmStatic
        fun isSkipped(conversationItem: ConversationItem): Boolean {
            val skippedPath = arrayOf("richControl", "cantAnswer")
            var skippedParent: Map<*, *>? = conversationItem.data
            for (key in skippedPath.dropLast(1)) {
                skippedParent = skippedParent?.get(key) as? Map<*, *>
            }
            // Unlike required, this defaults to false: only a Boolean true marks the item as
            // skipped.
            val isOptionalSkipped = when (val isSkipped = skippedParent?.get(skippedPath.last())) {
                is Boolean -> isSkipped
                else -> false
            }
            return isOptionalSkipped
        }
    }
}
