package com.zennetec.nowchat

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.zennetec.nowchat.ui.ChatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.chatserver.ChatServer
import java.util.concurrent.TimeUnit

/** Job 2: on the chat screen the user types a message and the bot's answer arrives over the AMB channel. */
@RunWith(RobolectricTestRunner::class)
class ChatConversationTest {
    @Test
    fun typedMessageIsAnsweredOnTheChatScreen() {
        ChatServer().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val chat = TestHost().start(app, server)
            // As the SDK does when the app comes to the foreground: the session, then its AMB channel.
            chat.establishUserSession(true, true).blockingAwait(20, TimeUnit.SECONDS)

            val activity = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.buildIntent(app)).setup().get()
            val list = activity.findViewById<View>(R.ViewIds.recyclerView)!!
            assertTrue(waitFor { list.findText("Hi, how can I help?") })
            val input = activity.findViewById<EditText>(R.ViewIds.editText)!!
            input.setText("where is my laptop")
            input.onEditorAction(EditorInfo.IME_ACTION_SEND)

            assertTrue(waitFor { list.findText("You said: where is my laptop") })
            assertTrue(server.history().any { it.toString().contains("where is my laptop") })
        }
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(100)
        }
        return false
    }

    private fun View.findText(text: String): Boolean = when {
        this is TextView && this.text.toString().contains(text) -> true
        this is ViewGroup -> (0 until childCount).any { getChildAt(it).findText(text) }
        else -> false
    }
}
