package com.zennetec.nowchat

import android.content.ClipboardManager
import android.content.Context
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
import org.robolectric.fakes.RoboMenuItem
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

    /** Job 3: typing offers matching topics under the input; a tapped topic is sent to the bot. */
    @Test
    fun typedWordsSuggestATopicThatIsSentWhenTapped() {
        ChatServer().use { server ->
            server.addTopic("reset_password", "Reset my password")
            server.addTopic("order_laptop", "Order a laptop")
            openChat(server)
            activity.findViewById<EditText>(R.ViewIds.editText)!!.setText("password")
            val suggestions = activity.findViewById<View>(R.ViewIds.suggestionssRecyclerView)!!
            assertTrue(waitFor { suggestions.findText("reset_password") })
            assertTrue(!suggestions.findText("order_laptop"))
            (suggestions.textView("reset_password")!!.parent as View).performClick()
            assertTrue(waitFor { server.history().any { it.toString().contains("reset_password") } })
        }
    }

    /** Job 4: a yes/no question of the bot opens the picker sheet; the tapped answer goes back to the bot. */
    @Test
    fun yesNoQuestionIsAnsweredInThePickerSheet() {
        ChatServer().use { server ->
            val list = openChat(server)
            server.askYesNo("Is your laptop broken?")
            val sheet = activity.findViewById<View>(R.ViewIds.bottomSheetFrame)!!
            assertTrue(waitFor { sheet.findText("Is your laptop broken?") && sheet.findText("Yes") })
            (sheet.textView("Yes")!!.parent as View).performClick()
            assertTrue(waitFor { server.history().any { it["source"] == "client" && it.toString().contains("value=true") } })
            assertTrue(waitFor { list.findText("Is your laptop broken?") && list.textView("Yes") != null })
        }
    }

    /** Job 6: asking for an agent hands the chat over; the agent's greeting shows in the list. */
    @Test
    fun askingForAnAgentBringsTheAgentIn() {
        ChatServer().use { server ->
            val list = openChat(server)
            activity.findViewById<EditText>(R.ViewIds.editText)!!.apply { setText("talk to an agent") }
                .onEditorAction(EditorInfo.IME_ACTION_SEND)
            assertTrue(waitFor { list.findText("Hi, this is Alex from the service desk.") })
        }
    }

    /** Job 7: a long-pressed message is selected and the action bar's copy puts its text on the clipboard. */
    @Test
    fun longPressedMessageIsCopied() {
        ChatServer().use { server ->
            val list = openChat(server)
            list.textView("Hi, how can I help?")!!.performLongClick()
            assertTrue(activity.onOptionsItemSelected(RoboMenuItem(R.ViewIds.copy_menu_item)))
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertTrue(waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.contains("Hi, how can I help?") == true })
        }
    }

    private lateinit var activity: ChatActivity

    private fun openChat(server: ChatServer): View {
        val app = RuntimeEnvironment.getApplication()
        TestHost().start(app, server).establishUserSession(true, true).blockingAwait(20, TimeUnit.SECONDS)
        activity = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.buildIntent(app)).setup().get()
        val list = activity.findViewById<View>(R.ViewIds.recyclerView)!!
        assertTrue(waitFor { list.findText("Hi, how can I help?") })
        return list
    }

    private fun View.textView(text: String): TextView? = when {
        this is TextView && this.text.toString().contains(text) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
        else -> null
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
