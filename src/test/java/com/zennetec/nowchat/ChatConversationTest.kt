package com.zennetec.nowchat

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.OpenableColumns
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.button.MaterialButton
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.nowchat.ui.ChatFragment
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.MessageViewModel
import com.zennetec.nowchat.ui.models.TypingIndicatorViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.chatserver.ChatServer
import java.io.File
import java.nio.file.Files
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

/** On the chat screen the user types a message and the bot's answer arrives over the AMB channel. */
@RunWith(RobolectricTestRunner::class)
class ChatConversationTest {
    @Test
    fun typedMessageIsAnsweredOnTheChatScreen() {
        ChatServer().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val chat = TestHost().start(app, server)
            // As the SDK does when the app comes to the foreground: the session, then its AMB channel.
            chat.establishUserSession(true, true).blockingAwait(20, TimeUnit.SECONDS)

            val activity = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.buildIntent(app)).setup().also { controller = it }.get()
            val list = activity.findViewById<View>(R.ViewIds.recyclerView)!!
            assertTrue(waitFor { list.findText("Hi, how can I help?") })
            val input = activity.findViewById<EditText>(R.ViewIds.editText)!!
            input.setText("where is my laptop")
            input.onEditorAction(EditorInfo.IME_ACTION_SEND)
            // From the line sent on, the bot's reply is awaited: the typing dots are the last row, after the newest message.
            assertTrue(waitFor { list.findRow("where is my laptop") })
            ((list as RecyclerView).adapter as ListAdapter<*, *>).currentList.let { assertTrue(it.toString(), it.indexOfFirst { row -> row is TypingIndicatorViewModel } == it.lastIndex) }

            assertTrue(waitFor { list.findText("You said: where is my laptop") })
            assertTrue(server.history().any { it.toString().contains("where is my laptop") })
        }
    }

    /** Typing offers matching topics under the input; a tapped topic is sent to the bot. */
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

    /** Typed letters that match inside a topic's title are completed from where they match. */
    @Test
    fun typedLettersMatchingInsideATopicTitleAreCompletedFromThere() {
        ChatServer().use { server ->
            server.addTopic("reset_password", "Reset my password")
            openChat(server)
            val input = activity.findViewById<EditText>(R.ViewIds.editText)!!
            input.setText("password")
            assertTrue(waitFor { activity.findViewById<View>(R.ViewIds.suggestionssRecyclerView)!!.findText("reset_password") })
            input.setText("pass")
            assertEquals("password", activity.findViewById<TextView>(R.ViewIds.textViewAutofill)!!.text.toString())
        }
    }

    /** A yes/no question of the bot opens the picker sheet; the tapped answer goes back to the bot. */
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

    /** The yes/no sheet shows the question apart from its answers, each reading on the sheet. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun yesNoSheetShowsTheQuestionApartFromItsAnswers() {
        ChatServer().use { server ->
            openChat(server)
            server.askYesNo("Is your laptop broken?")
            val sheet = activity.findViewById<View>(R.ViewIds.bottomSheetFrame)!!
            assertTrue(waitFor { sheet.findText("Is your laptop broken?") && (sheet.textView("No")?.width ?: 0) > 0 })
            fun box(text: String) = sheet.textView(text)!!.run { IntArray(2).also(::getLocationInWindow).let { Rect(it[0], it[1], it[0] + width, it[1] + height) } }
            assertTrue(listOf("Yes", "No").none { Rect.intersects(box("Is your laptop broken?"), box(it)) })
            ScreenLegibility.assertLegible(sheet)
        }
    }

    /** Asking for an agent hands the chat over; the agent's greeting shows in the list. */
    @Test
    fun askingForAnAgentBringsTheAgentIn() {
        ChatServer().use { server ->
            val list = openChat(server)
            activity.findViewById<EditText>(R.ViewIds.editText)!!.apply { setText("talk to an agent") }
                .onEditorAction(EditorInfo.IME_ACTION_SEND)
            assertTrue(waitFor { list.findText("Hi, this is Alex from the service desk.") })
        }
    }

    /** Two typed lines (the second asks for an agent), then a reply to the agent, show as the user's rows in the order sent. */
    @Test
    fun typedLinesAndTheReplyToTheAgentShowAsTheUsersRowsInOrder() {
        ChatServer().use { server ->
            val list = openChat(server) as RecyclerView
            val lines = listOf("where is my laptop", "talk to an agent", "my screen is cracked")
            for (line in lines) {
                activity.findViewById<EditText>(R.ViewIds.editText)!!.apply { setText(line) }.onEditorAction(EditorInfo.IME_ACTION_SEND)
                assertTrue(waitFor { list.findRow(line) })
            }
            val rows = (list.adapter as ListAdapter<*, *>).currentList.filterIsInstance<ClientMessageViewModel>().map { it.message }
            assertEquals(lines, rows)
        }
    }

    /** The user's line lies at the end side of the list, the bot's greeting at its start side. */
    @Test
    fun usersLineLiesAtTheEndSideAndTheBotsAtTheStart() {
        ChatServer().use { server ->
            val list = openChat(server)
            send("where is my laptop")
            assertTrue(waitFor { list.findRow("where is my laptop") })
            fun View.x(): Int = if (this === list) 0 else left + (parent as View).x()
            fun middle(text: String) = list.textView(text)!!.run { x() + width / 2 }
            assertTrue(middle("where is my laptop") > list.width / 2 && middle("Hi, how can I help?") < list.width / 2)
        }
    }

    /** A line answered, then, with the chat server stopped, the next line sent fails: its row shows the failure mark, read on the list's white, and no typing dots show. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun lineThatFailedToSendShowsItsMark() {
        ChatServer().use { server ->
            val list = openChat(server)
            send("my screen is cracked")
            assertTrue(waitFor { list.findText("You said: my screen is cracked") })
            server.close()
            send("where is my laptop")
            assertTrue(waitFor { list.findRow("where is my laptop") })
            // Looked up again each time: the failed state is drawn in a new holder.
            fun mark() = (list.textView("where is my laptop")?.parent as? View)?.findViewById<ImageView>(R.ViewIds.syncStatus)
            assertTrue(waitFor { mark()?.run { isShown && width > 0 } == true })
            // No reply is awaited for a line that failed.
            ((list as RecyclerView).adapter as ListAdapter<*, *>).currentList.let { assertTrue(it.toString(), it.none { row -> row is TypingIndicatorViewModel }) }
            ScreenLegibility.assertIconReads(mark()!!.drawable, Color.WHITE)
        }
    }

    /** The live agent's greeting shows as its text, and the paper clip's sheet lists the file types to send. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun agentsGreetingShowsAsTextAndThePaperClipListsTheFileTypes() {
        ChatServer().use { server ->
            val list = openChat(server)
            activity.findViewById<EditText>(R.ViewIds.editText)!!.apply { setText("talk to an agent") }
                .onEditorAction(EditorInfo.IME_ACTION_SEND)
            assertTrue(waitFor { list.textView("Hi, this is Alex")?.text?.startsWith("Hi, this is Alex from the service desk.") == true })
            val clip = activity.findViewById<View>(R.ViewIds.paperClip)!!
            assertTrue(waitFor { clip.isShown })
            clip.performClick()
            assertTrue(waitFor { (dialog()?.textView("Attach a file")?.width ?: 0) > 0 })
            assertTrue(listOf("Open camera", "Open library").all { dialog()!!.textView(it)!!.isShown })
            ScreenLegibility.assertLegible(dialog()!!.rootView)
        }
    }

    /** On the chat screen the input bar lies below the messages, and each shown date apart from its message. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theInputBarLiesBelowTheMessagesAndEachDateApartFromItsText() {
        ChatServer().use { server ->
            val list = openChat(server)
            val input = activity.findViewById<EditText>(R.ViewIds.editText)!!
            input.apply { setText("talk to an agent") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
            assertTrue(waitFor { list.findText("Hi, this is Alex from the service desk.") && input.isShown })
            val greeting = list.textView("Hi, this is Alex")!!
            fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
            assertTrue(top(greeting) + greeting.height <= top(input))
            ScreenLegibility.assertLegible(list)
        }
    }

    /** The input bar's hint, then the text typed in it, read against the bar; "End conversation" reads at 4.5 or more on its button. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun hintAndTypedTextReadInTheInputBar() {
        ChatServer().use { server ->
            openChat(server)
            val input = activity.findViewById<EditText>(R.ViewIds.editText)!!
            assertTrue(waitFor { input.isShown })
            val bar = input.parent as View
            assertTrue(ScreenLegibility.shownTexts(bar).contains("Please enter your response"))
            ScreenLegibility.assertLegible(bar)
            input.setText("Is the cutter blade worn?")
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            ScreenLegibility.assertLegible(bar)
            val end = activity.findViewById<MaterialButton>(R.ViewIds.anchored_button)!!
            assertTrue(ScreenLegibility.contrast(end.currentTextColor, end.backgroundTintList!!.defaultColor) >= 4.5)
        }
    }

    /** A long-pressed message is selected and the action bar's copy puts its text on the clipboard. */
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

    /** Talking to an agent, the paper clip's file is uploaded and its link sent to the agent. */
    @Test
    fun pickedFileIsSentToTheAgent() {
        ChatServer().use { server ->
            val list = openChat(server)
            activity.findViewById<EditText>(R.ViewIds.editText)!!.apply { setText("talk to an agent") }
                .onEditorAction(EditorInfo.IME_ACTION_SEND)
            assertTrue(waitFor { list.findText("Hi, this is Alex from the service desk.") })
            val clip = activity.findViewById<View>(R.ViewIds.paperClip)!!
            assertTrue(waitFor { clip.isShown })
            pickFile("receipt.txt", "total: 42 EUR") {
                clip.performClick()
                val sheet = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<DialogFragment>().firstOrNull()?.view }
                assertTrue(waitFor { sheet() != null })
                sheet()!!.findViewById<View>(R.ViewIds.attachFile)!!.performClick()
            }
            assertTrue(waitFor { server.media().values.any { it.contains("filename=\"receipt.txt\"") && it.contains("total: 42 EUR") } })
            val link = server.url() + "/api/now/v2/cs/media/" + server.media().keys.single()
            assertTrue(waitFor { server.history().any { it["source"] == "client" && it.toString().contains(link) } })
            assertTrue(waitFor { list.findText("receipt.txt") })
        }
    }

    /** File upload control: the bot asks for a file; the picked file is uploaded and answers the bot. */
    @Test
    fun fileAskedForByTheBotIsUploaded() {
        ChatServer().use { server ->
            val list = openChat(server)
            server.askForFile("Please attach the receipt")
            assertTrue(waitFor { list.findText("Please attach the receipt") && list.findText("Upload a file") })
            pickFile("receipt.txt", "total: 42 EUR") { (list.textView("Upload a file")!!.parent as View).performClick() }
            assertTrue(waitFor { server.media().values.any { it.contains("total: 42 EUR") } })
            val link = server.url() + "/api/now/v2/cs/media/" + server.media().keys.single()
            assertTrue(waitFor { server.history().any { it["source"] == "client" && it.toString().contains("value=$link") } })
            assertTrue(waitFor { list.findText("receipt.txt") })
        }
    }

    /** The words spoken after the mic is tapped are sent; the bot's reply is read aloud. */
    @Test
    fun spokenMessageIsSentAndItsReplyReadAloud() {
        ChatServer().use { server ->
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
            val list = openChat(server)
            val mic = activity.findViewById<View>(R.ViewIds.changeInputModeButton)!!
            assertTrue(waitFor { mic.isShown })
            mic.performClick()
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
                putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("reset my password"))
            })
            assertTrue(waitFor { list.findText("You said: reset my password") })
            assertTrue(server.history().any { it["source"] == "client" && it.toString().contains("reset my password") })
            assertTrue(waitFor {
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText == "You said: reset my password"
            })
        }
    }

    /** A card of the bot's carousel opens full screen; its thumbs up rates that card on the chat server. */
    @Test
    fun thumbsUpOnAnAnswerCardRatesIt() {
        ChatServer().use { server ->
            val list = openChat(server)
            server.offerCards("Did this help?", "Reset a password", "Open the self-service portal and pick Reset.")
            // The card's text is a view inside its Compose card: the card is clicked through its Compose root.
            assertTrue(waitFor { list.textView("Open the self-service portal")?.composeRoot()?.clickNode { true } == true })
            assertTrue(waitFor { activity.window.decorView.clickNode { "Thumbs up" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
            assertTrue(waitFor { server.feedback().any { it["value"] == "Accepted" && it["cardIndex"] == "0" } })
        }
    }

    /** A thumbs up that can't reach the chat server tells the user that the feedback was not sent. */
    @Test
    fun thumbsUpWithTheServerDownReportsTheFailure() {
        ChatServer().use { server ->
            val list = openChat(server)
            server.offerCards("Did this help?", "Reset a password", "Open the self-service portal and pick Reset.")
            assertTrue(waitFor { list.textView("Open the self-service portal")?.composeRoot()?.clickNode { true } == true })
            server.close()
            assertTrue(waitFor { activity.window.decorView.clickNode { "Thumbs up" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
            assertTrue(waitFor { activity.window.decorView.findText("Your feedback could not be sent") })
        }
    }

    /** A catalog card's header, description and "Request" read on the card in the carousel, selected by a long press, and opened full screen, where nothing of the chat shows beside it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cardsHeaderDescriptionAndButtonReadInlineAndFullScreen() {
        ChatServer().use { server ->
            val list = openChat(server)
            server.offerCatalogItem("Which laptop?", "Request", "Laptop 14", "A light laptop for travel.")
            assertTrue(waitFor { list.textView("A light laptop")?.isShown == true && list.findText("Laptop 14") })
            val card = list.textView("A light laptop")!!.composeRoot()!!
            assertCardReads(card)
            assertTrue(card.clickNode(SemanticsActions.OnLongClick) { true })
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            assertCardReads(card)
            // A click ends the selection; the next opens the card full screen.
            assertTrue(card.clickNode { true } && card.clickNode { true })
            val full = { activity.supportFragmentManager.fragments.firstOrNull { it is FullScreenCarouselFragment }?.view }
            assertTrue(waitFor { full()?.findText("A light laptop") == true })
            assertCardReads(full()!!)
            val shown = drawn()
            activity.supportFragmentManager.fragments.first { it is ChatFragment }.requireView().visibility = View.INVISIBLE
            assertTrue("the chat shows beside the full-screen card", shown.sameAs(drawn()))
        }
    }

    /** "Skip this question" under an optional question of the bot reads on its button. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun skipThisQuestionReads() {
        ChatServer().use { server ->
            val list = openChat(server)
            server.askForDate("When did it break?", false)
            assertTrue(waitFor { list.textView("Skip this question")?.isShown == true })
            ScreenLegibility.assertLegible(list.textView("Skip this question")!!.parent as View)
        }
    }

    private fun drawn(): Bitmap = activity.window.decorView.let { d -> Bitmap.createBitmap(d.width, d.height, Bitmap.Config.ARGB_8888).also { d.draw(Canvas(it)) } }

    /** Fails unless the card's texts read on what is drawn behind them, its "Request" (a Compose text) on the colour drawn most in its bounds. */
    private fun assertCardReads(card: View) {
        ScreenLegibility.assertLegible(card)
        val request = card.composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .single { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Request" }
        val layouts = mutableListOf<TextLayoutResult>().also { request.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }
        val shown = drawn()
        val box = request.boundsInWindow
        val behind = (box.left.toInt() until box.right.toInt()).flatMap { x -> (box.top.toInt() until box.bottom.toInt()).map { shown.getPixel(x, it) } }
            .groupingBy { it }.eachCount().maxBy { it.value }.key
        val text = ColorUtils.compositeColors(layouts.single().layoutInput.style.color.toArgb(), behind)
        assertTrue("Request #%08X on #%08X".format(text, behind), ScreenLegibility.contrast(text, behind) >= 4.5)
    }

    /** Date control: the bot asks for a date; the date set in the picker answers the bot. */
    @Test
    fun dateAskedForByTheBotIsPicked() {
        ChatServer().use { server ->
            val list = openChat(server)
            server.askForDate("When did it break?")
            assertTrue(waitFor { list.findText("When did it break?") && list.findText("Choose a date") })
            (list.textView("Choose a date")!!.parent as View).performClick()
            assertTrue(waitFor { ShadowDialog.getLatestDialog() is DatePickerDialog })
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 0, 15) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(waitFor { server.history().any { it["source"] == "client" && it.toString().contains("value=2026-01-15") } })
        }
    }

    /** Time control: the bot asks for a time; the time set in the clock picker answers the bot. */
    @Test
    fun timeAskedForByTheBotIsPicked() {
        ChatServer().use { server ->
            val list = openChat(server)
            server.askForTime("When can we call you?")
            assertTrue(waitFor { list.findText("When can we call you?") && list.findText("Choose a time") })
            (list.textView("Choose a time")!!.parent as View).performClick()
            setTime(14, 30)
            assertTrue(waitFor { server.history().any { it["source"] == "client" && it.toString().contains("value=14:30:00") } })
        }
    }

    /** Date and time control: the date picked, then the time, answer the bot as one instant. */
    @Test
    fun dateAndTimeAskedForByTheBotArePicked() {
        ChatServer().use { server ->
            val list = openChat(server)
            server.askForDateTime("When did it break?")
            assertTrue(waitFor { list.findText("Choose a date and time") })
            (list.textView("Choose a date and time")!!.parent as View).performClick()
            assertTrue(waitFor { ShadowDialog.getLatestDialog() is DatePickerDialog })
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 0, 15) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            setTime(14, 30)
            val instant = GregorianCalendar(2026, 0, 15, 14, 30).timeInMillis.toDouble()
            assertTrue(waitFor { server.history().any { it["source"] == "client" && it.toString().contains("value=$instant") } })
        }
    }

    private fun setTime(hour: Int, minute: Int) {
        assertTrue(waitFor { ShadowDialog.getLatestDialog() is TimePickerDialog })
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Carousel: a catalog card's action button in the bot's carousel answers the bot with that card. */
    @Test
    fun cardPickedInTheCarouselAnswersTheBot() {
        ChatServer().use { server ->
            val list = openChat(server)
            server.offerCatalog("Which laptop?", "Order", "Laptop 14", "Laptop 16")
            assertTrue(waitFor { list.clickNode { n -> n.children.any { "Order" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString() } } })
            assertTrue(waitFor { server.history().any { it["source"] == "client" && it.toString().contains("value=Laptop 14") } })
        }
    }

    /** Location control: the bot asks where the device is; its last known location answers the bot. */
    @Test
    fun locationAskedForByTheBotIsShared() {
        ChatServer().use { server ->
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java)).apply {
                setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.37; longitude = 4.89 })
            }
            openChat(server)
            server.askForLocation()
            assertTrue(waitFor { server.history().any { it["source"] == "client" && it.toString().contains("latitude=52.37") } })
        }
    }

    /** A chat opened again with the SDK built anew (the app started again) shows the conversation so far, the user's lines sent after the bot's answer included, with the new greeting after it, and still shows it a few seconds later. */
    @Test
    fun reopenedChatShowsTheConversationSoFar() {
        ChatServer().use { server ->
            val (reopened, history) = reopenAfterSending(server, listOf("where is my laptop", "talk to an agent", "my screen is cracked"))
            // Once shown, they stay for a few seconds on: the list doesn't fall back to the greeting alone.
            repeat(25) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100); assertTrue(history()) }
            assertTrue(reopened.findText("You said: my screen is cracked"))
        }
    }

    /** A reopened chat long enough to scroll, dragged up to its top (older history asked for), twice: the list keeps its rows, not the greeting alone, a few seconds on. */
    @Test
    fun reopenedLongChatDraggedToItsTopKeepsItsRows() {
        ChatServer().use { server ->
            val (reopened, history) = reopenAfterSending(server, (1..18).map { "line number $it" })
            repeat(2) {
                assertTrue(reopened.dragToTop())
                repeat(100) { ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS); Thread.sleep(30); assertTrue(history()) }
                reopened.drag(-reopened.height / 2)
            }
        }
    }

    /** A reopened chat dragged to its top shows the earlier conversation the server holds above its rows, in order, with no "new messages" button at any time, nor a few seconds on (rows added above are no new messages), and the next drag to the top asks for the messages before the earliest of those. */
    @Test
    fun reopenedChatDraggedToItsTopShowsTheEarlierConversationAboveItsRows() {
        ChatServer().use { server ->
            val earlier = (1..11).map { "earlier answer $it" }
            val earlierIds = server.holdEarlierConversation(*earlier.toTypedArray())
            val (reopened, _) = reopenAfterSending(server, (1..10).map { "line number $it" })
            fun messages() = (reopened.adapter as ListAdapter<*, *>).currentList.filterIsInstance<MessageViewModel>().map { it.message }
            val button = activity.findViewById<View>(R.ViewIds.newMessagesButton)!!
            var buttonShown = false
            button.viewTreeObserver.addOnGlobalLayoutListener { buttonShown = buttonShown || button.isShown }
            val shown = messages()
            assertTrue(reopened.dragToTop())
            waitFor { messages() == earlier + shown }
            assertEquals(earlier + shown, messages())
            repeat(25) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100); assertFalse(buttonShown || button.isShown) }
            reopened.drag(-reopened.height / 2)
            assertTrue(reopened.dragToTop())
            waitFor { server.historyPagesAskedBefore().last() == earlierIds.first() }
            assertEquals(earlierIds.first(), server.historyPagesAskedBefore().last())
        }
    }

    /** On a phone's screen, a reopened chat that fits it shows the earlier conversation the server holds above its rows, in order, with no drag. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun reopenedShortChatShowsTheEarlierConversationAboveItsRowsWithoutADrag() {
        ChatServer().use { server ->
            val earlier = (1..7).map { "earlier answer $it" }
            server.holdEarlierConversation(*earlier.toTypedArray())
            val (reopened, _) = reopenAfterSending(server, (1..3).map { "line number $it" })
            fun messages() = (reopened.adapter as ListAdapter<*, *>).currentList.filterIsInstance<MessageViewModel>().map { it.message }
            val shown = messages().filterNot { it in earlier }
            assertTrue(waitFor { messages() == earlier + shown })
        }
    }

    /**
     * Sends [lines] in a chat opened on [server], closes it once the last is answered and opens it again; returns the reopened
     * list, once it shows its history (the user's lines as sent) with the new greeting after it, and that check.
     */
    private fun reopenAfterSending(server: ChatServer, lines: List<String>): Pair<RecyclerView, () -> Boolean> {
        val list = openChat(server) as RecyclerView
        for (line in lines) {
            send(line)
            assertTrue(waitFor { list.findRow(line) })
        }
        assertTrue(waitFor { (list.adapter as ListAdapter<*, *>).currentList.any { (it as? MessageViewModel)?.message?.contains("You said: ${lines.last()}") == true } })
        controller.pause().stop().destroy()
        val reopened = openChat(server) as RecyclerView
        val history = { (reopened.adapter as ListAdapter<*, *>).currentList.filterIsInstance<MessageViewModel>().let { items ->
            items.filterIsInstance<ClientMessageViewModel>().map { it.message } == lines && items.lastOrNull()?.message == "Hi, how can I help?" } }
        assertTrue(waitFor { history() })
        return reopened to history
    }

    /** The user drags the list down with a finger, half a screen at a time, until its top is in view; false if it never is. */
    private fun RecyclerView.dragToTop(): Boolean {
        repeat(60) {
            drag(height / 2)
            if (!canScrollVertically(-1)) return true
        }
        return false
    }

    /** One finger drag over the list by [dy] pixels (down shows older rows) in real time, held still before lifting so it doesn't fling. */
    private fun RecyclerView.drag(dy: Int) {
        val x = width / 2f
        val from = if (dy > 0) height / 4f else height * 3 / 4f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).let { dispatchTouchEvent(it); it.recycle() }
        fun frame() { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); Thread.sleep(16) }
        touch(MotionEvent.ACTION_DOWN, from)
        for (step in 1..10) {
            frame()
            touch(MotionEvent.ACTION_MOVE, from + dy * step / 10f)
        }
        repeat(20) { frame() }
        touch(MotionEvent.ACTION_MOVE, from + dy)
        touch(MotionEvent.ACTION_UP, from + dy)
    }

    /** Once a conversation's messages have arrived and their animations have run, no removed row is left among the list's children and every live row's body is drawn at its full size. */
    @Test
    fun noRemovedRowIsLeftAmongTheListsChildren() {
        ChatServer().use { server ->
            val list = openChat(server) as RecyclerView
            for (line in (1..11).map { "line number $it" } + "talk to an agent") {
                send(line)
                assertTrue(waitFor { (list.adapter as ListAdapter<*, *>).currentList.any { (it as? ClientMessageViewModel)?.message == line } })
            }
            assertTrue(waitFor { (list.adapter as ListAdapter<*, *>).currentList.any { (it as? MessageViewModel)?.message?.startsWith("Hi, this is Alex") == true } })
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            val rows = (0 until list.layoutManager!!.childCount).map { list.layoutManager!!.getChildAt(it)!! }
            assertEquals(rows.size, list.childCount)
            val scales = rows.mapNotNull { it.findViewById<View>(R.ViewIds.inlineControlContainer) }.map { listOf(it.scaleX, it.scaleY) }
            assertTrue(scales.toString(), scales.isNotEmpty() && scales.all { it == listOf(1f, 1f) })
        }
    }

    /** The bot's topic picker opens its categories, searched; a category's topic tapped there is sent to the bot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun topicPickedFromACategoryIsSent() {
        ChatServer().use { server ->
            server.addTopic("reset_password", "Reset my password", "Accounts")
            server.addTopic("order_laptop", "Order a laptop", "Hardware")
            val list = openChat(server)
            server.offerTopics()
            assertTrue(waitFor { list.findText("See all topics") })
            list.textView("See all topics")!!.performClick()
            assertTrue(waitFor { dialog()?.findText("Accounts") == true && dialog()!!.findText("Hardware") })
            dialog()!!.findViewById<EditText>(R.ViewIds.topicSearch)!!.setText("laptop")
            assertTrue(waitFor { !dialog()!!.findText("Accounts") })
            ScreenLegibility.assertLegible(dialog()!!.rootView)
            dialog()!!.textView("Hardware")!!.clickUp()
            assertTrue(waitFor { dialog()?.findText("Order a laptop") == true })
            dialog()!!.textView("Order a laptop")!!.clickUp()
            assertTrue(waitFor { server.history().any { it["source"] == "client" && it.toString().contains("order_laptop") } })
        }
    }

    /** A topic picked while the chat server is down shows the failure mark on its row. */
    @Test
    fun topicPickedWithTheServerDownShowsItsMark() {
        ChatServer().use { server ->
            server.addTopic("reset_password", "Reset my password", "Accounts")
            server.addTopic("order_laptop", "Order a laptop", "Hardware")
            val list = openChat(server)
            server.offerTopics()
            assertTrue(waitFor { list.findText("See all topics") })
            server.close()
            list.textView("See all topics")!!.performClick()
            assertTrue(waitFor { dialog()?.findText("Hardware") == true })
            dialog()!!.textView("Hardware")!!.clickUp()
            assertTrue(waitFor { dialog()?.findText("Order a laptop") == true })
            dialog()!!.textView("Order a laptop")!!.clickUp()
            fun mark() = (list.textView("Order a laptop")?.parent as? View)?.findViewById<ImageView>(R.ViewIds.syncStatus)
            assertTrue(waitFor { mark()?.isShown == true })
        }
    }

    /** The topic dialogs take the screen's width: their titles, search field and topics laid out on one line each. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun topicDialogsShowTheirTitlesAndTopicsAtAReadableWidth() {
        ChatServer().use { server ->
            server.addTopic("order_laptop", "Order a laptop", "Hardware")
            val list = openChat(server)
            server.offerTopics()
            assertTrue(waitFor { list.findText("See all topics") })
            list.textView("See all topics")!!.performClick()
            assertTrue(waitFor { dialog()?.findText("Hardware") == true })
            val wide = 240 * activity.resources.displayMetrics.density
            fun oneLine(text: String) = dialog()!!.textView(text)!!.run { width > 0 && layout?.lineCount == 1 }
            assertTrue(dialog()!!.width > wide && dialog()!!.findViewById<View>(R.ViewIds.topicSearch)!!.width > wide / 2)
            assertTrue(oneLine("All topics") && oneLine("Hardware"))
            dialog()!!.textView("Hardware")!!.clickUp()
            assertTrue(waitFor { dialog()?.findText("Order a laptop") == true })
            assertTrue(dialog()!!.width > wide && oneLine("Hardware") && oneLine("Order a laptop"))
            ScreenLegibility.assertLegible(dialog()!!.rootView)
        }
    }

    /** The bot's topic picker with promoted topics: each promoted topic and "See all topics" are drawn as buttons of their own in the window and take a tap; "See all topics" opens the topic list, a promoted topic is sent to the bot. */
    @Test
    fun promotedTopicsAndSeeAllTopicsAreDrawnAndTapped() {
        ChatServer().use { server ->
            server.addPromotedTopic("reset_password", "Reset my password", "Accounts")
            server.addPromotedTopic("order_laptop", "Order a laptop", "Hardware")
            openChat(server)
            server.offerTopics()
            val window = activity.window.decorView
            fun button(text: String) = window.composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .firstOrNull { SemanticsActions.OnClick in it.config && text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString() }?.boundsInWindow
            fun tap(text: String) = button(text)!!.center.let { c ->
                val t = SystemClock.uptimeMillis()
                listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { window.dispatchTouchEvent(MotionEvent.obtain(t, t, it, c.x, c.y, 0)) }
            }
            val buttons = listOf("Reset my password", "Order a laptop", "See all topics")
            assertTrue(waitFor { buttons.all { button(it) != null } })
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            for (text in buttons) assertTrue("$text at ${button(text)}", button(text)!!.run {
                width > 0 && height > 0 && left >= 0 && top >= 0 && right <= window.width && bottom <= window.height })
            tap("See all topics")
            assertTrue(waitFor { dialog()?.findText("Hardware") == true })
            dialog()!!.findViewById<View>(R.ViewIds.closeButton)!!.performClick()
            assertTrue(waitFor { dialog() == null })
            tap("Order a laptop")
            assertTrue(waitFor { server.history().any { it["source"] == "client" && it.toString().contains("order_laptop") } })
        }
    }

    /** The view of the dialog fragment shown last, in any of the chat's fragment managers. */
    private fun dialog(): View? {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager).filterIsInstance<DialogFragment>().lastOrNull { it.isAdded }?.view
    }

    /** Clicks the nearest view from this one up that takes clicks. */
    private fun View.clickUp() {
        var v: View = this
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Runs the click action of the first Compose node under this view that [matches]. */
    private fun View.clickNode(
        action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick,
        matches: (SemanticsNode) -> Boolean
    ): Boolean {
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { action in it.config && matches(it) } ?: n.children.firstNotNullOfOrNull { find(it) }
        val node = composeRoots().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) } ?: return false
        return node.config[action].action?.invoke() == true
    }

    /** The Compose roots in this view's tree. */
    private fun View.composeRoots(): List<RootForTest> = (if (this is RootForTest) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).composeRoots() } } ?: emptyList())

    private fun View.composeRoot(): View? = generateSequence(this) { it.parent as? View }.firstOrNull { it is RootForTest }

    /** The agent writes while the chat is closed: the unread count that the host polls through the SDK rises. */
    @Test
    fun agentsMessageWhileClosedRaisesTheUnreadCount() {
        ChatServer().use { server ->
            val list = openChat(server, AuthToken.TokenType.OAuthAccess)
            val counts = mutableListOf<Int>()
            val poller = NowChat.nowChat!!.unreadMessageCountPoller.apply { startPolling(500) { counts += it } }
            activity.findViewById<EditText>(R.ViewIds.editText)!!.apply { setText("talk to an agent") }
                .onEditorAction(EditorInfo.IME_ACTION_SEND)
            assertTrue(waitFor { list.findText("Hi, this is Alex from the service desk.") })
            controller.pause().stop().destroy()
            counts.clear()
            assertTrue(waitFor { counts.isNotEmpty() })
            val before = counts.last()
            server.agentSays("Your laptop ships today.")
            assertTrue(waitFor { counts.last() == before + 1 })
            poller.stopPolling()
        }
    }

    /** Scrolled up in a chat with the agent, the agent's new line brings up the "new messages" button, its word readable on it. */
    @Test
    fun agentsLineWhileScrolledUpShowsTheNewMessagesButtonWithItsWord() {
        ChatServer().use { server ->
            val list = openChat(server) as RecyclerView
            for (line in (1..6).map { "line number $it" } + "talk to an agent") {
                send(line)
                assertTrue(waitFor { list.findRow(line) })
            }
            assertTrue(waitFor { list.findText("Hi, this is Alex from the service desk.") })
            list.drag(list.height / 2)
            assertTrue(list.canScrollVertically(1))
            server.agentSays("Your laptop ships today.")
            val button = activity.findViewById<MaterialButton>(R.ViewIds.newMessagesButton)!!
            assertTrue(waitFor { button.isShown })
            assertEquals("New messages", button.text.toString())
            assertTrue(ScreenLegibility.contrast(button.currentTextColor, button.backgroundTintList!!.getColorForState(button.drawableState, 0)) >= 4.5)
        }
    }

    /** A files app: the picker's intent is answered with [fileName] holding [text] once [open] starts it. */
    private fun pickFile(fileName: String, text: String, open: () -> Unit) {
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
            ResolveInfo().apply { isDefault = true; activityInfo = ActivityInfo().apply { packageName = "files"; name = "files.Picker" } })
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        Robolectric.setupContentProvider(PickedFiles::class.java, "files")
        val file = Files.createTempDirectory("picked").resolve(fileName).toFile().apply { writeText(text) }
        open()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files" + file.path)))
    }

    /** The files app's provider: a file by its path, with its name. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "text/plain"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(File(uri.path!!).name)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private lateinit var activity: ChatActivity
    private lateinit var controller: ActivityController<ChatActivity>

    /** Closes the chat screen and logs the SDK out, as the host app does, so nothing of it runs on into the next test. */
    @After
    fun closeChat() {
        if (::controller.isInitialized) controller.close()
        NowChat.nowChat?.logout()
        ShadowLooper.idleMainLooper()
    }

    private fun openChat(server: ChatServer, tokenType: AuthToken.TokenType = AuthToken.TokenType.Guest): View {
        val app = RuntimeEnvironment.getApplication()
        TestHost(tokenType).start(app, server).establishUserSession(true, true).blockingAwait(20, TimeUnit.SECONDS)
        // The user taps, as on a touch screen: out of touch mode a hidden input hands its focus to a row, and the list keeps that row in view.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        controller = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.buildIntent(app)).setup()
        activity = controller.get()
        val list = activity.findViewById<View>(R.ViewIds.recyclerView)!!
        assertTrue(waitFor { list.findText("Hi, how can I help?") })
        return list
    }

    private fun send(line: String) =
        activity.findViewById<EditText>(R.ViewIds.editText)!!.apply { setText(line) }.onEditorAction(EditorInfo.IME_ACTION_SEND)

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

    /** Whether a row under this view shows exactly [text]. */
    private fun View.findRow(text: String): Boolean = when {
        this is TextView && this.text.toString() == text -> true
        this is ViewGroup -> (0 until childCount).any { getChildAt(it).findRow(text) }
        else -> false
    }

    private fun View.findText(text: String): Boolean = when {
        this is TextView && this.text.toString().contains(text) -> true
        this is ViewGroup -> (0 until childCount).any { getChildAt(it).findText(text) }
        else -> false
    }
}
