/*
 * Drives a record's activity stream inside TabsActivity against a local InstanceServer. openStream
 * gives a session a token for the server's URL, opens the tabs, and waits until the form's
 * DocumentFragment holds an ActivityStreamFragment with rows. serveStream, entry and chatPost
 * replace the record's stream with chosen items; they are called before openStream. Attachment
 * tests register a files app for the picker's intent, hand the picked files back through
 * receiveResult, and then watch the UploadProgressDialogFragment sheet and the upload requests the
 * server logs. Every wait goes through idle; @After stops the server and clears the
 * ServiceNowManager singleton.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.document.fragment.DocumentFragment
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.auth.AccountStorage
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer

/**
 * A record's activity stream (a form's embedded template) lists its entries; the work note screen hands a typed note
 * with an @mention picked from the instance's users back to it, which the stream posts as a write-back; a file attached from
 * the stream is uploaded to the record.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityStreamTest {
    /**
     * The tab opens record inc1, and wn1 is a work-note action with one text field, work_notes.
     * Each document request gets a form embedding a stream of three entries (a work note, an
     * additional comment and a field change), a mention URL, an upload URL for the incident table
     * and record inc1, and a custom redirection sending work notes to wn1.
     */
    private val server: InstanceServer = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"incidents","Title":"Incidents","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"inc1"}}}]},""" +
                """"Metadata":{"Buttons":{"wn1":{"Id":"wn1","Name":"Add work note","ParamForm":{"Fields":""" +
                """[{"Id":"28757f0552d8445b87809e9f86c457d8","Name":"work_notes","Type":"Text"}]}}}}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"form1","Type":"Form",""" +
                """"Title":"Incident INC0001","EmbeddedTemplates":[{"Template":{"Id":"stream1","Type":"ActivityStream",""" +
                """"Title":"Activity","Groups":[{"Items":[""" +
                """{"Activity":{"Type":"WorkNote","Title":"Work notes","Date":1700000000000,"Participant":{"Title":"Beth Anglin"},"Text":"Rebooted the router"}},""" +
                """{"Activity":{"Type":"AdditionalComment","Title":"Additional comments","Date":1700000060000,"Participant":{"Title":"Abel Tuter"},"Text":"Still no network"}},""" +
                """{"Activity":{"Type":"FieldChanges","Title":"Field changes","Date":1700000090000,"Participant":{"Title":"System"},"FieldChanges":[{"Title":"State","Description":"In Progress"}]}}]}],""" +
                """"AtMentionUrl":{"RedirectURL":"api/now/form/mention/record/incident/inc1"},""" +
                """"UploadUrl":{"RedirectURL":"api/now/attachment/file?table_name=incident&table_sys_id=inc1"},""" +
                """"CustomRedirections":{"WorkNote":{"Type":"ToAction","Destination":{"ActionId":"wn1"}}}}}]}}}""")
        }
        // The users whose name holds the term typed after an @, with their avatars' relative URLs.
        .route("GET", "/api/now/form/mention/record/incident/inc1") { r ->
            val found = listOf("u1" to "Beth Anglin", "u2" to "Abel Tuter").filter { it.second.contains(r.query["term"].orEmpty(), true) }
            // The term match ignores case, and each user's avatar is a path on the server relative
            // to its root.
            InstanceServer.Answer(200, """{"result":[${found.joinToString(",") { """{"sys_id":"${it.first}","name":"${it.second}","avatar":"/sys_attachment.do?sys_id=img-${it.first}"}""" }}]}""")
        }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs at most 2000 rounds, each advancing the main looper 16 ms and sleeping 10 ms so that
     * the server's and the app's threads can answer, and stops early once until holds. It never
     * fails by itself: if time runs out, the assertions that follow do. The final idleMainLooper
     * runs whatever is due on the main thread either way.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 2000) {
            if (until()) break
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Stores a token for the server's URL and points the manager at that URL, so the tabs load
     * without a login.
     */
    private fun openStream(): Pair<TabsActivity, ActivityStreamFragment> {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)

        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Finds the stream among the first DocumentFragment's child fragments; null while either
        // of them is missing.
        fun stream(): ActivityStreamFragment? = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>()
            .firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<ActivityStreamFragment>()?.firstOrNull()
        // The stream counts as shown once its adapter holds at least one entry.
        fun shown() = (stream()?.view?.findViewById<RecyclerView>(app.resources2.R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0
        idle(::shown)
        // Throws if the stream never appeared within idle's rounds.
        return activity to stream()!!
    }

    /** Serves the record with a stream of these [items] (their JSON). */
    private fun serveStream(items: String) = server.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
        InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"form1","Type":"Form",""" +
            """"Title":"Incident INC0001","EmbeddedTemplates":[{"Template":{"Id":"stream1","Type":"ActivityStream",""" +
            """"Title":"Activity","Groups":[{"Items":[$items]}]}}]}}}""")
    }

    /**
     * Every entry carries the same date and participant; members is spliced in after Participant,
     * so it must be empty or begin with a comma.
     */
    private fun entry(type: String, members: String) =
        """{"Activity":{"Type":"$type","Title":"$type","Date":1765035000000,"Participant":{"Title":"Beth Anglin"}$members}}"""

    /**
     * The message type is text without attachments and rich with them; attachments, like entry's
     * members, must begin with a comma.
     */
    private fun chatPost(message: String, attachments: String = "") = entry("CollabChatMessagePost", ""","CollabChatMessagePost":{""" +
        """"Sender":"Abel Tuter","CollabChatTitle":"Network outage","MessageType":"${if (attachments.isEmpty()) "text" else "rich"}",""" +
        """"MessagePayload":{"Message":"$message"$attachments}}""")

    /**
     * Measures and lays the list out at 480 by 2000 px so it creates the rows that fit; tests call
     * it again after new data arrives.
     */
    private fun laidOut(stream: ActivityStreamFragment): RecyclerView =
        stream.requireView().findViewById<RecyclerView>(app.resources2.R.id.recyclerView)!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 2000)
        }

    /**
     * Set once pick has registered the files app, so further picks in the same test don't register
     * it again.
     */
    private var filesApp = false

    /** A files app hands these new files, picked together, to the stream's gallery button; gives the picker's intent. */
    private fun pick(activity: TabsActivity, stream: ActivityStreamFragment, vararg names: String): Intent {
        // Registers a default activity for the openable GET_CONTENT intent of any type, so the
        // gallery button's picker intent resolves.
        if (!filesApp) shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
            ResolveInfo().apply { isDefault = true; activityInfo = ActivityInfo().apply { packageName = "files"; name = "files.Picker" } })
        filesApp = true
        stream.requireView().findViewById<View>(app.resources2.R.id.gallery_button)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // createTempFile adds characters after each given name, so file names only start with the
        // names passed in, which is why the upload routes test with startsWith. Each file holds
        // its name followed by photo.
        val files = names.map { Uri.fromFile(File.createTempFile(it, ".txt").apply { writeText("$it photo"); deleteOnExit() }) }
        // The first file creates the ClipData and the rest are added as items, the shape a
        // multiple pick comes back in.
        val clip = android.content.ClipData.newRawUri("files", files[0]).apply { files.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
        // Returns the pick to the activity as if the files app had answered it with RESULT_OK.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        return pick.intent
    }

    /**
     * The newest upload sheet among the stream's child fragments, or null once none is left.
     */
    private fun sheet(stream: ActivityStreamFragment) = stream.childFragmentManager.fragments.filterIsInstance<UploadProgressDialogFragment>().lastOrNull()

    private fun laidOut(sheet: UploadProgressDialogFragment): View = sheet.binding.root.apply {
        // Width fixed at 480 px and height at most 2000 px; the sheet is then laid out at the
        // height it measured.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 480, measuredHeight)
    }

    /**
     * Depth-first texts of every TextView under view.
     */
    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
        else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    @Test
    fun theStreamListsTheEntriesOfTheRecord() {
        val (_, stream) = openStream()
        val list = stream.requireView().findViewById<RecyclerView>(app.resources2.R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        // The rows' bindings put what they are handed on their views on the next frame.
        idle { texts(list).contains("State") }

        // Three items, one for each entry the server sent.
        assertEquals(3, list.adapter!!.itemCount)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Rebooted the router", "Beth Anglin", "Still no network", "Abel Tuter", "State", "In Progress")))
    }

    /** A screen tall enough for the three rows, each laid out under its participant header. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp")
    fun theStreamShowsTheRecordsImageVideoAndFileAttachments() {
        // Attachment entries whose Url points at the server's sys_attachment path for the given
        // name, each with an 8-byte size.
        fun attachment(name: String, type: String) = """{"Activity":{"Type":"Attachment","Title":"Attachment","Date":1700000000000,""" +
            """"Participant":{"Title":"Beth Anglin"},"Url":{"RedirectURL":"/sys_attachment.do?sys_id=$name"},"FileName":"$name",""" +
            """"FileSize":8,"ContentType":"$type"}}"""
        // Replaces the document route with these three attachments; every attachment download is
        // answered with the same short body.
        server.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"form1","Type":"Form",""" +
                """"Title":"Incident INC0001","EmbeddedTemplates":[{"Template":{"Id":"stream1","Type":"ActivityStream",""" +
                """"Title":"Activity","Groups":[{"Items":[${attachment("router.png", "image/png")},""" +
                """${attachment("reboot.mp4", "video/mp4")},${attachment("report.pdf", "application/pdf")}]}]}}]}}}""")
        }.route("GET", "/sys_attachment.do") { InstanceServer.Answer(200, "%PDF-1.4") }
        val (_, stream) = openStream()
        val list = stream.requireView().findViewById<RecyclerView>(app.resources2.R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        // Waits until the video row offers its download and the PDF row shows its name.
        idle { texts(list).containsAll(listOf("Tap to download", "report.pdf")) }

        // All three rows are child views, which the taller screen qualifier leaves room for.
        assertEquals(3, list.childCount)
        // The first row, the image, shows its picture in a NowImageView.
        assertTrue(list.getChildAt(0).findViewById<View>(app.resources2.R.id.imageView) is com.zennetec.sdk.ui.views.NowImageView)
        assertTrue(texts(list.getChildAt(1)).toString(), texts(list.getChildAt(1)).contains("Tap to download"))
        assertTrue(texts(list.getChildAt(2)).toString(), texts(list.getChildAt(2)).contains("report.pdf"))
    }

    @Test
    fun theWorkNoteScreenHandsTheTypedNoteBackToTheStream() {
        val (activity, stream) = openStream()
        // The work note button starts AddWorkNotesActivity for a result; the notes screen is built
        // from that intent.
        stream.requireView().findViewById<View>(app.resources2.R.id.work_note_button)!!.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddWorkNotesActivity::class.java.name, started.intent.component!!.className)

        val notes = Robolectric.buildActivity(AddWorkNotesActivity::class.java, started.intent).setup().get()
        val input = notes.findViewById<EditText>(app.resources2.R.id.inputEditText)!!
        input.setText("Replaced the cable for ")
        // The caret is put at the end, so the appended mention continues the typed text.
        input.setSelection(input.length())
        // Typing after an @ offers the instance's users whose name holds the term; the one tapped goes into the note.
        input.text.append("@beth")
        val mentions = notes.findViewById<RecyclerView>(app.resources2.R.id.mentionsRecyclerView)!!
        // Waits for the mention suggestions, which are fetched with the term that follows the @.
        idle { (mentions.adapter?.itemCount ?: 0) > 0 }
        mentions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        mentions.layout(0, 0, 480, 800)
        // Reads the first text of each suggestion row: only u1's name holds the typed term.
        assertEquals(listOf("Beth Anglin"), (0 until mentions.childCount).map { texts(mentions.getChildAt(it)).first() })
        // Her avatar is fetched from the instance.
        idle { server.requests.any { it.path.endsWith("sys_attachment.do") } }
        // The avatar request's sys_id comes from the user's relative avatar path, img-u1.
        assertEquals("img-u1", server.requests.lastOrNull { it.path.endsWith("sys_attachment.do") }?.query?.get("sys_id"))
        // Tapping the suggestion puts the user's full name and a trailing space in place of the
        // typed term, as the result checked below shows.
        mentions.getChildAt(0).performClick()
        notes.findViewById<View>(app.resources2.R.id.submitButton)!!.performClick()
        // Submit finishes the screen with RESULT_OK, the note under input_text and its type under
        // comment_type.
        assertTrue(notes.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(notes).resultCode)
        assertEquals("Replaced the cable for @Beth Anglin ", shadowOf(notes).resultIntent.getStringExtra("input_text"))
        assertEquals(AddWorkNotesActivity.CommentType.WORK_NOTE, shadowOf(notes).resultIntent.getSerializableExtra("comment_type"))

        // The stream posts the note as its work-note action's write-back.
        shadowOf(activity).receiveResult(started.intent, shadowOf(notes).resultCode, shadowOf(notes).resultIntent)
        fun posted() = server.requests.lastOrNull { it.path.endsWith("sg/writeback") }
        idle { posted() != null }
        // wn1 comes from the stream's WorkNote custom redirection.
        assertEquals("wn1", posted()?.query?.get("ActionId"))
        assertTrue(posted()!!.body, posted()!!.body.contains("Replaced the cable"))
        // The mention is sent as the instance marks one: the user's sys_id in an sn-mention tag.
        assertTrue(posted()!!.body, posted()!!.body.contains("sn-mention sysid") && posted()!!.body.contains("u1"))
    }

    /** Of three files picked from the gallery button, one uploads, one is held for review and one is empty: the upload sheet's header counts them. */
    @Test
    fun theUploadSheetsHeaderCountsThePickedFiles() {
        // Registered directly rather than through pick, since this test picks its files by hand.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
            ResolveInfo().apply { isDefault = true; activityInfo = ActivityInfo().apply { packageName = "files"; name = "files.Picker" } })
        // The instance holds the "held" file for review: its answer carries a business rule's message.
        server.route("POST", "/api/now/attachment/file") { r ->
            InstanceServer.Answer(201, """{"result":{"sys_id":"a-${r.query["file_name"]}","notifications":[""" +
                (if (r.query["file_name"]!!.startsWith("held")) """{"type":"info","message":"Held for review"}""" else "") + "]}}")
        }
        val (activity, stream) = openStream()
        stream.requireView().findViewById<View>(app.resources2.R.id.gallery_button)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult

        // The empty file has no bytes; each of the other files holds a short text.
        val files = listOf("held" to "held photo", "router" to "router photo", "empty" to "").map { (name, text) ->
            Uri.fromFile(File.createTempFile(name, ".txt").apply { writeText(text); deleteOnExit() }) }
        val clip = android.content.ClipData.newRawUri("files", files[0]).apply { files.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        fun sheet() = stream.childFragmentManager.fragments.filterIsInstance<UploadProgressDialogFragment>().firstOrNull()
        // Once every upload has ended, the sheet hides its footer.
        idle { server.requests.count { it.path.endsWith("attachment/file") } == 2 && sheet()?.binding?.footer?.visibility == View.GONE }

        // Three of three files handled, one of them failed.
        assertEquals("3 of 3, 1 failed", sheet()!!.binding.headerText.text.toString())
    }

    @Test
    fun aFileAttachedFromTheStreamIsUploadedToTheRecord() {
        // A files app answers the picker's intent.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
            ResolveInfo().apply { isDefault = true; activityInfo = ActivityInfo().apply { packageName = "files"; name = "files.Picker" } })
        val (activity, stream) = openStream()
        stream.requireView().findViewById<View>(app.resources2.R.id.gallery_button)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picker is asked with the GET_CONTENT action.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        val file = File.createTempFile("router", ".txt").apply { writeText("router photo"); deleteOnExit() }
        // A single picked file comes back as the result's data, not as ClipData.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        fun upload() = server.requests.lastOrNull { it.path.endsWith("attachment/file") }
        idle { upload() != null }
        // The upload goes to the stream's UploadUrl, whose query names record inc1.
        assertEquals("inc1", upload()?.query?.get("table_sys_id"))
        // The request body is the file's text exactly as written.
        assertEquals("router photo", upload()!!.body)
    }

    /** An entry of a type the app doesn't know is passed over; the record's other entries show. */
    @Test
    fun anEntryOfAnUnknownTypeLeavesTheOtherEntriesShown() {
        // A known work note and a chat post surround an ApprovalRequest entry that has no extra
        // members.
        serveStream(entry("WorkNote", ""","Text":"Rebooted the router"""") + "," + chatPost("Router replaced") + "," + entry("ApprovalRequest", ""))
        val (_, stream) = openStream()
        val list = laidOut(stream)
        idle { texts(list).containsAll(listOf("Rebooted the router", "Router replaced")) }

        // The adapter still holds three items; what is checked is that the known entries' texts
        // show.
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Rebooted the router", "Router replaced")))
    }

    /** The stream's note, chat post, chat post with a file, discussion and video rows read apart; the composer's buttons show. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStreamsRowsReadApartAndItsComposerButtonsShow() {
        serveStream(listOf(entry("WorkNote", ""","Text":"Rebooted the router""""), chatPost("Router replaced"),
            chatPost("Logs attached", ""","Attachments":[{"Url":{"RedirectURL":"/sys_attachment.do?sys_id=log"},"FileName":"log.txt","FileSize":8,"ContentType":"text/plain"}]"""),
            entry("CollabChatDiscussion", ""","Heading":"Discussion started","DiscussionTitle":"Router outage","Members":[]"""),
            entry("Attachment", ""","Url":{"RedirectURL":"/sys_attachment.do?sys_id=v"},"FileName":"reboot.mp4","FileSize":8,"ContentType":"video/mp4"""")).joinToString(","))
        server.route("GET", "/sys_attachment.do") { InstanceServer.Answer(200, "%PDF-1.4") }
        val (_, stream) = openStream()
        // laidOut is called inside the condition, so each round lays out rows for data that has
        // newly arrived.
        idle { texts(laidOut(stream)).containsAll(listOf("Rebooted the router", "Router replaced", "Logs attached", "Router outage", "Tap to download")) }
        val list = laidOut(stream)

        // One child view per entry.
        assertEquals(5, list.childCount)
        ScreenLegibility.assertLegible(list)
        val buttons = listOf(app.resources2.R.id.work_note_button, app.resources2.R.id.comment_button, app.resources2.R.id.gallery_button,
            app.resources2.R.id.capture_button, app.resources2.R.id.close_button)
        // Each composer button must have a drawable with a positive intrinsic width; a missing
        // view or drawable counts as 0 and fails the check.
        assertTrue(buttons.all { (stream.requireView().findViewById<ImageView>(it)?.drawable?.intrinsicWidth ?: 0) > 0 })
    }

    /** A chat post with a file bound again (its holder recycled) keeps one divider between its attachments. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun aChatPostWithAFileBoundAgainKeepsOneDivider() {
        // A single chat post carrying one text attachment.
        serveStream(chatPost("Logs attached", ""","Attachments":[{"Url":{"RedirectURL":"/sys_attachment.do?sys_id=log"},"FileName":"log.txt","FileSize":8,"ContentType":"text/plain"}]"""))
        val (_, stream) = openStream()
        idle { laidOut(stream).childCount > 0 }
        val list = laidOut(stream)
        // The holder of the first row is bound again at position 0, as it would be when recycled.
        val holder = list.getChildViewHolder(list.getChildAt(0))
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, 0)
        // One decoration on the attachments list means binding again didn't add another divider.
        assertEquals(1, holder.itemView.findViewById<RecyclerView>(app.resources2.R.id.attachments)!!.itemDecorationCount)
    }

    /** A field change's, a PDF's and an image's rows read apart, the image under its participant header. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStreamsFieldChangeFileAndImageRowsReadApart() {
        fun attachment(name: String, type: String) = entry("Attachment", ""","Url":{"RedirectURL":"/sys_attachment.do?sys_id=$name"},""" +
            """"FileName":"$name","FileSize":8,"ContentType":"$type"""")
        serveStream(listOf(entry("FieldChanges", ""","FieldChanges":[{"Title":"State","Description":"In Progress"}]"""),
            attachment("report.pdf", "application/pdf"), attachment("router.png", "image/png")).joinToString(","))
        server.route("GET", "/sys_attachment.do") { InstanceServer.Answer(200, "%PDF-1.4") }
        val (_, stream) = openStream()
        idle { texts(laidOut(stream)).containsAll(listOf("State", "In Progress", "report.pdf")) }
        val list = laidOut(stream)

        assertEquals(3, list.childCount)
        ScreenLegibility.assertLegible(list)
        val image = list.getChildAt(2)
        // The image's top lies at or below the participant header's bottom, so the picture sits
        // under the header.
        assertTrue(image.findViewById<View>(app.resources2.R.id.imageView)!!.top >= image.findViewById<View>(app.resources2.R.id.participant)!!.bottom)
    }

    /** The gallery button asks for several files; the sheet's rows span it with each file's name on a line; the finished sheet shows its OK. */
    @Test
    fun severalPickedFilesShowAcrossTheUploadSheetAndItsOkClosesItWhenDone() {
        // Every upload is answered with 201, plus an info notification for files whose name starts
        // with held.
        server.route("POST", "/api/now/attachment/file") { r ->
            InstanceServer.Answer(201, """{"result":{"sys_id":"a-${r.query["file_name"]}","notifications":[""" +
                (if (r.query["file_name"]!!.startsWith("held")) """{"type":"info","message":"Held for review"}""" else "") + "]}}")
        }
        val (activity, stream) = openStream()
        // The picker's intent asks for several files at once.
        assertTrue(pick(activity, stream, "held", "router").getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))

        fun sheet() = sheet(stream)
        // Waits for both upload requests and for the footer to hide.
        idle { server.requests.count { it.path.endsWith("attachment/file") } == 2 && sheet()?.binding?.footer?.visibility == View.GONE }
        // Lays the sheet out at 480 px so its rows and their titles get widths and text layouts.
        laidOut(sheet()!!)
        val list = sheet()!!.binding.recyclerView
        // The title views of the rows that were created.
        val names = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(app.resources2.R.id.titleText) }

        assertTrue(names.isNotEmpty())
        // The message lists each title with its row's width and line count; every row must be 480
        // px wide with its title on one line.
        assertTrue(names.map { "${it.text} ${(it.parent as View).width} ${it.layout?.lineCount}" }.toString(),
            names.all { (it.parent as View).width == 480 && it.layout.lineCount == 1 })
        // Walks from the action button up through its parents; all of them are visible, so the
        // button can show.
        assertTrue(generateSequence(sheet()!!.binding.actionButton as View) { it.parent as? View }.all { it.visibility == View.VISIBLE })
        sheet()!!.binding.actionButton.performClick()
        idle { sheet() == null }
        assertTrue(sheet() == null)
    }

    /**
     * While picked files upload, the sheet's button reads Cancel and the rows' statuses ("100%", "Waiting") stand apart from
     * their texts; Cancel and its dialog's Yes read; the row's "File" badge and the sheet's header read too;
     * with six files the rows scroll above Cancel, which shows in the sheet's window, and its dialog's Yes cancels the waiting uploads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRunningUploadSheetsButtonAndRowsRead() {
        // Holds every upload request on the server until the latch is counted down, for at most
        // 120 s, so the batch keeps running.
        val answer = CountDownLatch(1)
        server.route("POST", "/api/now/attachment/file") {
            answer.await(120, TimeUnit.SECONDS)
            InstanceServer.Answer(201, """{"result":{"sys_id":"a1","notifications":[]}}""")
        }
        val (activity, stream) = openStream()
        try {
            // Six picked files: one upload starts and is held by the server, while the others
            // wait.
            pick(activity, stream, "router", "switch", "cable", "hub", "modem", "printer")
            // Waits until the laid-out sheet shows both 100% and Waiting, that is, the first file
            // sent and the rest queued.
            idle { sheet(stream)?.let { texts(laidOut(it)).containsAll(listOf("100%", "Waiting")) } == true }
            val root = laidOut(sheet(stream)!!)

            // While uploads run, the button reads Cancel.
            assertEquals("Cancel", sheet(stream)!!.binding.actionButton.text.toString())
            ScreenLegibility.assertLegible(root)
            // The rows read on the sheet's own colour, laid out again in its window.
            root.requestLayout()
            ShadowLooper.idleMainLooper()
            val window = sheet(stream)!!.requireDialog().window!!
            assertEquals(0xFFE9EBEE.toInt(), (window.decorView.background as android.graphics.drawable.ColorDrawable).color)
            ScreenLegibility.assertLegible(window.decorView)
            val cancel = sheet(stream)!!.binding.actionButton
            // Cancel needs a size and a bottom edge within the window's decor view, so the rows
            // don't push it out of the window.
            val at = IntArray(2).also { cancel.getLocationInWindow(it) }
            assertTrue("${cancel.width}x${cancel.height} at ${at[1]} of ${window.decorView.height}",
                cancel.width > 0 && cancel.height > 0 && at[1] + cancel.height <= window.decorView.height)
            // Its word against its fill; and the Yes of the dialog it opens reads.
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(cancel.currentTextColor, cancel.backgroundTintList!!.defaultColor) >= 4.5)
            // Cancel asks for confirmation in an AlertDialog; idling lets the dialog show.
            cancel.performClick()
            ShadowLooper.idleMainLooper()
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
            ScreenLegibility.assertLegible(dialog.window!!.decorView)
            // Yes confirms the cancel.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The held upload is released only now, so the cancel happens while the first file is
            // still being sent.
            answer.countDown()
            // The sheet closes, or shows OK; a second later, no file but the first has been sent.
            idle { sheet(stream)?.binding?.actionButton?.text?.toString().let { it == null || it == "OK" } }
            fun sent() = server.requests.filter { it.path.endsWith("attachment/file") }.map { it.query["file_name"].orEmpty() }
            // A one-second window in which a second upload request would show up.
            val settled = System.currentTimeMillis() + 1000
            // Ends as soon as a second file is sent, or once the second has passed.
            idle { sent().size > 1 || System.currentTimeMillis() > settled }
            // Only the first file, already being sent, reached the server.
            assertTrue(sent().toString(), sent().size == 1)
        } finally {
            // Releases the server's thread even if an assertion failed, then waits for the footer
            // to go, so that no upload from this test is still running when it ends.
            answer.countDown()
            idle { sheet(stream)?.binding?.footer?.visibility != View.VISIBLE }
        }
    }

    /** After a batch cancelled while its second file still waits, a file picked next uploads and its sheet ends. */
    @Test
    fun aBatchAfterACancelledOneEnds() {
        // Only uploads of router wait on the latch, so the second file stays queued behind the
        // first.
        val answer = CountDownLatch(1)
        server.route("POST", "/api/now/attachment/file") { r ->
            if (r.query["file_name"]!!.startsWith("router")) answer.await(120, TimeUnit.SECONDS)
            InstanceServer.Answer(201, """{"result":{"sys_id":"a-${r.query["file_name"]}","notifications":[]}}""")
        }
        val (activity, stream) = openStream()
        pick(activity, stream, "router", "switch")
        // Waits until the sheet shows a file as Waiting.
        idle { sheet(stream)?.let { texts(laidOut(it)).contains("Waiting") } == true }
        val first = sheet(stream)!!
        // Cancels the running batch and confirms with the dialog's Yes.
        first.binding.actionButton.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Releases the held upload after the cancel.
        answer.countDown()
        // The cancelled sheet closes, or shows OK, which closes it.
        idle { sheet(stream) !== first || first.binding.actionButton.text.toString() == "OK" }
        // If the first sheet is still there showing OK, OK closes it.
        if (sheet(stream) === first) first.binding.actionButton.performClick()
        idle { sheet(stream) == null }

        // filesApp is already set, so this pick reuses the files app registered for the first
        // batch.
        pick(activity, stream, "cable")
        // Its batch ends: the sheet shows OK or has closed.
        fun ended() = server.requests.any { it.query["file_name"].orEmpty().startsWith("cable") } &&
            sheet(stream)?.binding?.actionButton?.text?.toString().let { it == null || it == "OK" }
        idle(::ended)
        // Fails if cable never reached the server or if its sheet never ended.
        assertTrue(ended())
    }
}
