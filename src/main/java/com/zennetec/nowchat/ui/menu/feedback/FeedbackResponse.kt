/*
 * Holds a GraphQL response's data map and reports success only when
 * data.now.nowAssistUtility.sendFeedback is the boolean true.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackResponse(val data: Map<String, Any>? = emptyMap()) {
  fun getSuccess(): Boolean {
    // Walks data.now.nowAssistUtility and reads its "sendFeedback" flag
    var current: Map<String, Any>? = data ?: return false
    val keys = arrayOf("now", "nowAssistUtility", "sendFeedback")
    keys.dropLast(1).forEach { key ->
      current = current?.get(key) as? Map<String, Any>
    }
    // A missing level, a non-map value or a non-boolean flag yields false.
    return current?.get(keys.last()) as? Boolean ?: false
  }
}
