/*
 * Builds the JSON body for the GraphQL feedback mutation. The companion's build wraps the message,
 * card and value details into FeedbackVariables and puts the guest session identifier at the top
 * level beside the query. Moshi serializes the result through the generated adapter.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRequestBody(val query: String = GRAPHQL_QUERY.replace("    ", "").replace("\n", " "),
                                        val variables: FeedbackVariables,
                                        val guestSessionIdentifier: String? = null) {
  companion object {
    fun build(messageId: String,
              cardIndex: Int? = null,
              value: FeedbackType,
              additionalData: String? = null,
              guestSessionIdentifier: String? = null) =
      FeedbackRequestBody(variables = FeedbackVariables(messageId = messageId,
                                                        cardIndex = cardIndex?.toString(),
                                                        value = value,
                                                        additionalData = additionalData),
                          guestSessionIdentifier = guestSessionIdentifier)
  }
}

/**
 * The default query strips every four-space run and turns each newline into a space, so this
 * layout reaches the wire as one line. ${"$"} puts a literal dollar sign inside the raw string.
 */
private val GRAPHQL_QUERY = """
        mutation(${"$"}messageId: String!, ${"$"}value: String!, ${"$"}cardIndex: String, ${"$"}additionalData: String, ${"$"}guestSessionIdentifier: String) {
            now {
                nowAssistUtility {
                    sendFeedback(feedback:{
                        messageId: ${"$"}messageId,
                        value: ${"$"}value,
                        cardIndex: ${"$"}cardIndex,
                        additionalData: ${"$"}additionalData
                    },
                    guestSessionIdentifier: ${"$"}guestSessionIdentifier)
                }
            }
        }
    """
