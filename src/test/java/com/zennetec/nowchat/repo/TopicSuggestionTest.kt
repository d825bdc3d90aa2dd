/*
 * Seeds two topics on the ChatServer and checks two calls: fetchTopicSuggestions matches the typed
 * text against topics, and fetchAllTopics lists every topic.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.platformService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chatserver.ChatServer

/** Topics are suggested from what the user types, and the whole topic tree can be browsed. */
@RunWith(RobolectricTestRunner::class)
class TopicSuggestionTest {
    @Test
    fun suggestsTopicsMatchingTheInput() {
        ChatServer().use { server ->
            server.addTopic("reset_password", "Reset my password")
            server.addTopic("order_laptop", "Order a laptop")
            val service = server.platformService()

            // Upper-case PASSWORD still matches reset_password, so the match ignores case. The
            // other topic's title does not contain the word.
            val suggested = service.fetchTopicSuggestions("PASSWORD", "device-1", "account-1").blockingGet()
            assertEquals(listOf("reset_password"), suggested.body()?.result?.map { it.topicName })
            // Both seeded topics are listed, whatever the input.
            assertEquals(2, service.fetchAllTopics().blockingGet().body()?.result?.size)
        }
    }
}
