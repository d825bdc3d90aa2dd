package com.zennetec.mobilesky.parameter

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.barcode.BarcodeScanFragment
import app.barcode.multiscan.BarcodeMultiScanFragment
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import app.signature.SignatureFragment
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.ui.dynamic_menu.core.RecordTab
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import com.zennetec.sdk.rest.models.general.Redirection
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit
import stubs.camera.NoCameraXConfig
import stubs.instance.InstanceServer

/**
 * From a record's action, a choice, a ranking and a multi-select reference input each alone on its page are
 * picked and written back; a form with an empty mandatory input sends nothing.
 * A record action's parameter form opens as ActionManager opens it (ParameterActivity with its form,
 * ParameterTemplateFragment, from the app's graph) with its text input, and its submit sends the text typed into it
 * in the action's write-back; a number out of its input's range shows the range in the form's snackbar.
 * A ranking among other inputs is a row with its label and choices in order; a switched-on toggle and a date picked on
 * the date row's picker are sent in the write-back.
 * A name typed on the form's signature screen (its name sheet) is sent as the input's signature.
 * A row picked on a reference input's list and a choice picked on a choice input's screen are sent in the write-back;
 * a list the instance fails to send shows its error on the form's snackbar anchor.
 * A code scanned on a barcode input's scan screen is sent as the input's value; two codes scanned on a barcode
 * group's multi-scan screen are both sent as the group input's values.
 */
@RunWith(RobolectricTestRunner::class)
class ParameterFormTest {

    private val server = InstanceServer(0).start()

    @After
    fun dropTheSessionHub() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** A signed-in session on the stand-in instance, as ParamsInputTest makes it. */
    private fun signIn() {
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    /** The main looper's clock moves with the wait, so animations end: a snackbar left by an earlier test hides and lets the next show. */
    private fun waitFor(done: () -> Boolean) {
        for (attempt in 1..1000) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** A record action's form (act1: one text input, or the inputs given), opened as ActionManager opens it (createWriteBackIntent). */
    private fun openNoteForm(vararg inputs: Input = arrayOf(Input(id = "note", name = "note", label = "Note", type = InputType.STRING)),
                             sections: List<Section> = listOf(Section(id = "s1", inputs = inputs.toList()))): ParameterActivity {
        signIn()
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[]},"Metadata":{"Buttons":{"act1":{"Id":"act1","Name":"Add note","ParamForm":{"Fields":[]}}}}}""")
        }
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val document = FullDocumentNetworkModel(id = "form-2", content = FullDocumentNetworkModel.Content(ParameterTemplateModel(
            pages = listOf(Page(id = "p1", sections = sections)))))
        val action = ActionManager.WriteBackAction(ActionMetadataModel(id = "act1", name = "Add note"),
            Redirection(type = Redirection.RedirectionType.TO_ACTION, title = "Add note", destination = Redirection.Destination(actionId = "act1")), "doc-1", null, null)
            .apply { setFetchedParameterDocument(document) }
        return Robolectric.buildActivity(ParameterActivity::class.java,
            ParameterActivity.createWriteBackIntent(RuntimeEnvironment.getApplication(), action, null, "doc-1", null, null)).setup().get()
    }

    @Test
    fun theFormOpensWithItsTextInputAndItsSubmitSendsTheWriteBack() {
        val screen = openNoteForm()
        fun field() = screen.window.decorView.findViewById<EditText>(R.id.valueEditText)
        waitFor { field() != null }
        // Typed as a user does: the row takes the text while it has focus.
        field()!!.requestFocus()
        field()!!.setText("Printer jammed")
        screen.window.decorView.requireViewById<View>(R.id.footer).performClick()

        waitFor { server.requests.any { it.path.endsWith("sg/writeback") } }
        assertTrue(server.requests.single { it.path.endsWith("sg/writeback") }.body.contains("Printer jammed"))
    }

    /** A file of the app's own picked for the form is refused and not taken as an attachment. */
    @Test
    fun anInternalFilePickedForTheFormIsNotAttached() {
        val screen = openNoteForm()
        fun form() = screen.supportFragmentManager.fragments.filterIsInstance<app.injection.app.ParameterTemplateFragment>().firstOrNull()
        waitFor { form()?.view != null }
        val internal = java.io.File(screen.filesDir, "notes.txt").apply { writeText("private") }
        @Suppress("DEPRECATION") form()!!.onActivityResult(105, Activity.RESULT_OK, Intent().setData(Uri.fromFile(internal)))
        fun message() = view(screen, com.google.android.material.R.id.snackbar_text) as TextView?
        waitFor { message() != null }
        assertEquals(screen.getString(app.R.string.err_reading_internal_file), message()!!.text.toString())
        assertEquals(0, form()!!.createViewModel().attachmentCount)
    }

    @Test
    fun anOutOfRangeNumberShowsItsRangeMessage() {
        val count = Input(id = "count", name = "count", label = "Count", type = InputType.NUMBER,
            attributes = Attributes(hashMapOf<String, Any?>("Min" to "1", "Max" to "10")))
        val screen = openNoteForm(count)
        fun field() = screen.window.decorView.findViewById<EditText>(R.id.boxInput)
        waitFor { field() != null }
        field()!!.requestFocus()
        field()!!.setText("42")

        fun message() = screen.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        waitFor { message() != null }
        assertEquals("Enter a number from 1.0 to 10.0", message()!!.text.toString())
    }

    @Test
    fun aNameTypedOnTheFormsSignatureScreenIsSentAsTheSignature() {
        // With a second input the signature is a row of the page (alone it would be the page's own pad).
        val screen = openNoteForm(Input(id = "note", name = "note", type = InputType.STRING),
            Input(id = "sig", name = "sig", label = "Sign here", type = InputType.SIGNATURE))
        fun view(id: Int) = screen.window.decorView.findViewById<View>(id)
        waitFor { view(R.id.valueLayout) != null }
        view(R.id.valueLayout)!!.performClick()
        waitFor { view(R.id.clearButton) != null }
        // The signature screen's name button opens the typed-name sheet.
        view(R.id.clearButton)!!.performClick()
        fun sheet() = screen.supportFragmentManager.fragments.filterIsInstance<SignatureFragment>().single()
            .childFragmentManager.findFragmentByTag("ParameterNameSignatureBottomSheetFragment")
        waitFor { sheet()?.view != null }
        sheet()!!.requireView().requireViewById<EditText>(R.id.editText).apply { setText("Ada Lovelace") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { (view(R.id.text) as? TextView)?.text?.toString() == "Ada Lovelace" }
        view(R.id.toolbarBinding)!!.performClick()

        waitFor { view(R.id.footer) != null }
        view(R.id.footer)!!.performClick()
        waitFor { server.requests.any { it.path.endsWith("sg/writeback") } }
        assertTrue(server.requests.single { it.path.endsWith("sg/writeback") }.body.contains("Ada Lovelace"))
    }

    @Test
    fun aPickedReferenceRowAndAPickedChoiceAreSentInTheWriteBack() {
        server.route("POST", "/api/now/(?:v2/)?sg/reference_list") {
            InstanceServer.Answer(200, """{"Document":{"Content":{"Template":{"Groups":[{"IsLast":true,"Items":[""" +
                listOf("u1" to "Ada Lovelace", "u2" to "Alan Turing").joinToString(",") { (id, name) ->
                    """{"Id":"$id","DisplayValue":"$name","ViewId":"v1","Cells":[{"Id":"t","Type":"Text","Value":"$name"}]}"""
                } + """]}],"ItemViews":[{"Id":"v1","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}}]}}}}""")
        }
        val screen = openNoteForm(Input(id = "caller", name = "caller", label = "Caller", type = InputType.REFERENCE),
            Input(id = "urgency", name = "urgency", label = "Urgency", type = InputType.CHOICE,
                choices = listOf(Choice("Low", "3"), Choice("High", "1"))))
        fun rows(id: Int) = mutableListOf<View>().also { collect(screen.window.decorView, id, it) }
        fun settle() = ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)

        waitFor { rows(R.id.inputLayout).isNotEmpty() }
        rows(R.id.inputLayout).single().performClick()
        waitFor { rows(R.id.referenceListRadioButton).size == 2 }
        rows(R.id.itemLayout)[1].performClick()
        settle()

        waitFor { rows(R.id.valueLayout).isNotEmpty() }
        rows(R.id.valueLayout).single().performClick()
        fun high() = rows(0).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "High" }
        waitFor { high() != null }
        high()!!.performClick()
        settle()

        waitFor { view(screen, R.id.footer) != null }
        view(screen, R.id.footer)!!.performClick()
        waitFor { server.requests.any { it.path.endsWith("sg/writeback") } }
        val body = server.requests.single { it.path.endsWith("sg/writeback") }.body
        assertTrue(body, body.contains(""""caller":"u2"""") && body.contains(""""urgency":"1""""))
    }

    @Test
    fun aRankingAmongOtherInputsShowsItsLabelAndItsChoicesInOrder() {
        val screen = openNoteForm(Input(id = "note", name = "note", type = InputType.STRING),
            Input(id = "steps", name = "steps", label = "Order the steps", type = InputType.RANKING,
                choices = listOf(Choice("Restart", "b", order = 2), Choice("Unplug", "a", order = 1))))
        waitFor { view(screen, R.id.choiceLayout) != null }
        val row = view(screen, R.id.choiceLayout)!!
        assertEquals("Order the steps", row.requireViewById<TextView>(R.id.labelView).text.toString())
        assertEquals("Unplug, Restart", row.requireViewById<TextView>(R.id.valueText).text.toString())
    }

    @Test
    fun aSwitchedOnToggleAndAPickedDateAreSentInTheWriteBack() {
        val screen = openNoteForm(Input(id = "urgent", name = "urgent", label = "Urgent", type = InputType.BOOLEAN),
            Input(id = "due", name = "due", label = "Due", type = InputType.DATE_TIME,
                attributes = Attributes(hashMapOf<String, Any?>("RenderType" to RenderType.DATE))))
        waitFor { view(screen, R.id.switchView) != null && view(screen, R.id.barViewClickTarget) != null }
        view(screen, R.id.switchView)!!.performClick()
        view(screen, R.id.barViewClickTarget)!!.performClick()
        fun picker() = ShadowDialog.getLatestDialog() as? DatePickerDialog
        waitFor { picker()?.isShowing == true }
        picker()!!.apply { updateDate(2027, 0, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { view(screen, R.id.footer) != null }
        view(screen, R.id.footer)!!.performClick()
        waitFor { server.requests.any { it.path.endsWith("sg/writeback") } }
        val body = server.requests.single { it.path.endsWith("sg/writeback") }.body
        assertTrue(body, body.contains(""""urgent":true""") && body.contains("2027-01-15"))
    }

    @Test
    fun aReferenceListTheInstanceFailsShowsItsErrorOnTheForm() {
        server.route("POST", "/api/now/(?:v2/)?sg/reference_list") { InstanceServer.Answer(500, "{}") }
        val screen = openNoteForm(Input(id = "caller", name = "caller", label = "Caller", type = InputType.REFERENCE),
            Input(id = "note", name = "note", type = InputType.STRING))
        waitFor { view(screen, R.id.inputLayout) != null }
        view(screen, R.id.inputLayout)!!.performClick()

        fun message() = view(screen, com.google.android.material.R.id.snackbar_text) as TextView?
        waitFor { message() != null }
        assertEquals(screen.getString(R.string.errmsg_reference_list_load_failed), message()!!.text.toString())
    }

    private fun view(screen: ParameterActivity, id: Int) = screen.window.decorView.findViewById<View>(id)

    /**
     * The tab's record (Pump P-12), whose "Log inspection" action opens its paged form of [pages] (JSON, the instance's
     * parameter document) as the app opens it from the record's actions sheet.
     */
    private fun openFromRecord(pages: String): ParameterActivity = recordTab(pages,
        """"ParameterData":{"Id":"log"},"ParameterDocumentProperties":{"ParameterDocumentRedirection":{"Type":"ToDocument","Destination":{"DocumentId":"log"}}}""")
        .form("Log inspection")

    /** The tab's record, whose actions (JSON after each action's redirection) are titled "Log inspection", "Log inspection 2" … */
    private fun recordTab(pages: String, vararg actions: String): RecordTab {
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"pumps","Title":"Pumps","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"pump12"}}}]},"Metadata":{""" +
                """"Buttons":{"act1":{"Id":"act1","Name":"Log inspection","ParamForm":{"Fields":[]}}}}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, if (r.query["DocumentId"] == "log") """{"Id":"log","Content":{"Template":{"Type":"Parameter","Title":"Log inspection","PrevLabel":"Back","NextLabel":"Next","SubmitLabel":"Submit","Pages":$pages}}}"""
            else """{"Id":"pump12","Content":{"Template":{"Id":"form-pump12","Type":"Form","Title":"Pump P-12","EmbeddedTemplates":[],""" +
                """"Buttons":""" + actions.mapIndexed { i, action -> """{"Id":"b$i","Title":"Log inspection${if (i > 0) " ${i + 1}" else ""}",""" +
                """"Action":{"Type":"Redirection","Redirection":{"Type":"ToAction","Destination":{"ActionId":"act1"}},$action}}""" }
                .joinToString(",", "[", "]}}}"))
        }
        return RecordTab(server).open()
    }

    /** The form the action titled [title] opens, as the app opens it from the record's actions sheet. */
    private fun RecordTab.form(title: String): ParameterActivity {
        pick(title)
        var started: Intent? = null
        RecordTab.idle { nextStarted()?.also { started = it } != null }
        return Robolectric.buildActivity(ParameterActivity::class.java, started).setup().get()
    }

    private fun writeBack(): String {
        waitFor { server.requests.any { it.path.endsWith("sg/writeback") } }
        return server.requests.single { it.path.endsWith("sg/writeback") }.body
    }

    /**
     * A choice input and a ranking input each alone on its page list their rows; the picked choice and
     * the order the ranking's rows are dragged to are written back.
     */
    @Test
    fun aChoiceAndARankingEachAloneOnItsPageArePickedAndWrittenBack() {
        fun choices(vararg labels: String) = labels.mapIndexed { i, label ->
            """{"Label":"$label","Value":"${label.lowercase()}","Order":${i + 1}}""" }.joinToString(",", "[", "]")
        val screen = openFromRecord("""[{"Id":"p1","Order":1,"Sections":[{"Id":"s1","Inputs":[{"Id":"seal","Name":"seal",""" +
            """"Label":"Seal condition","Type":"choice","Choices":${choices("Good", "Worn", "Failed")}}]}]},""" +
            """{"Id":"p2","Order":2,"Sections":[{"Id":"s2","Inputs":[{"Id":"shutdown","Name":"shutdown","Label":"Shutdown order",""" +
            """"Type":"ranking","Choices":${choices("Isolate", "Drain", "Vent")}}]}]}]""")
        fun rows(id: Int) = mutableListOf<View>().also { collect(screen.window.decorView, id, it) }
        fun worn() = rows(0).filterIsInstance<RadioButton>().firstOrNull { it.text.toString() == "Worn" }
        waitFor { worn() != null }
        worn()!!.performClick()
        view(screen, R.id.middleDivider)!!.performClick()

        // "Isolate" is dragged by its handle to below "Drain".
        waitFor { rows(R.id.dragHandle).size == 3 }
        val handle = rows(R.id.dragHandle).first()
        val row = handle.parent as View
        val list = row.parent as RecyclerView
        val x = row.left + handle.left + handle.width / 2f
        val y = row.top + handle.top + handle.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        repeat(3) { list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y + row.height + 1, 0)) }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y + row.height + 1, 0))
        ShadowLooper.idleMainLooper()

        view(screen, R.id.footer)!!.performClick()
        val body = writeBack()
        assertTrue(body, body.contains(""""seal":"worn"""") && body.contains(""""shutdown":["drain","isolate","vent"]"""))
    }

    /** A multi-select reference input alone on its page lists its rows; the two picked are written back. */
    @Test
    fun twoRowsPickedOnAReferenceInputAloneOnItsPageAreWrittenBack() {
        server.route("POST", "/api/now/(?:v2/)?sg/reference_list") {
            InstanceServer.Answer(200, """{"Document":{"Content":{"Template":{"Groups":[{"IsLast":true,"Items":[""" +
                listOf("u1" to "Ada Lovelace", "u2" to "Alan Turing", "u3" to "Grace Hopper").joinToString(",") { (id, name) ->
                    """{"Id":"$id","DisplayValue":"$name","ViewId":"v1","Cells":[{"Id":"t","Type":"Text","Value":"$name"}]}"""
                } + """]}],"ItemViews":[{"Id":"v1","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}}]}}}}""")
        }
        val screen = openFromRecord("""[{"Id":"p1","Sections":[{"Id":"s1","Inputs":[{"Id":"crew","Name":"crew","Label":"Crew",""" +
            """"Type":"reference","Attributes":{"MultiSelect":"true"}}]}]}]""")
        fun rows() = (view(screen, R.id.allReferenceListRecycler) as RecyclerView?)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        // The rows come with the instance's answer, laid out on the next frames.
        RecordTab.idle { rows().size == 3 }
        rows()[0].performClick()
        ShadowLooper.idleMainLooper()
        rows()[2].performClick()
        ShadowLooper.idleMainLooper()

        view(screen, R.id.footer)!!.performClick()
        val body = writeBack()
        assertTrue(body, body.contains(""""crew":["u1","u3"]"""))
    }

    /** A paged form with its mandatory input left empty sends nothing and says the value is required. */
    @Test
    fun aPagedFormWithAnEmptyMandatoryInputSendsNothing() {
        val screen = openFromRecord("""[{"Id":"p1","Sections":[{"Id":"s1","Inputs":[{"Id":"notes","Name":"notes","Label":"Notes",""" +
            """"Type":"string","Mandatory":true}]}]}]""")
        waitFor { view(screen, R.id.valueEditText) != null }
        view(screen, R.id.footer)!!.performClick()

        fun message() = view(screen, com.google.android.material.R.id.snackbar_text) as TextView?
        waitFor { message() != null }
        assertEquals(screen.getString(R.string.err_mandatory_value), message()!!.text.toString())
        assertFalse(server.requests.any { it.path.endsWith("sg/writeback") })
    }

    /**
     * The paged form's rows (date, number, attachment, barcode, reference) and its multi-select choice alone
     * on the last page are drawn with their texts apart and readable: the toolbar's title, Select all and Submit too.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePagedFormsPagesShowTheirTextsApartAndReadable() {
        val screen = openFromRecord("""[{"Id":"p1","Order":1,"Sections":[{"Id":"s1","Inputs":[""" +
            """{"Id":"due","Name":"due","Label":"Due","Type":"datetime","Mandatory":true,"Placeholder":"Pick a day"},""" +
            """{"Id":"count","Name":"count","Label":"Count","Type":"number","Description":"Pumps checked"},""" +
            """{"Id":"photos","Name":"photos","Label":"Photos","Type":"attachment"},""" +
            """{"Id":"asset","Name":"asset","Label":"Asset tag","Type":"barcode","Placeholder":"Scan the tag"},""" +
            """{"Id":"crew","Name":"crew","Label":"Crew","Type":"reference","Placeholder":"Pick the crew"}]}]},""" +
            """{"Id":"p2","Order":2,"Sections":[{"Id":"s2","Inputs":[{"Id":"checks","Name":"checks","Label":"Checks","Type":"choice",""" +
            """"Attributes":{"MultiSelect":"true"},"Choices":[{"Label":"Seal","Value":"seal","Order":1},{"Label":"Bearing","Value":"bearing","Order":2}]}]}]}]""")
        fun shown(text: String) = mutableListOf<View>().also { collect(screen.window.decorView, 0, it) }
            .any { it is TextView && it.isShown && it.text.toString() == text }
        waitFor { shown("Due") && shown("Count") && shown("Photos") && shown("Asset tag") && shown("Crew") }
        ScreenLegibility.assertLegible(screen.window.decorView)

        view(screen, R.id.middleDivider)!!.performClick()
        waitFor { shown("Bearing") && shown("Submit") }
        assertTrue(shown("Log inspection") && shown(screen.getString(R.string.choice_select_all_button)))
        ScreenLegibility.assertLegible(screen.window.decorView)
    }

    /** A multi-select choice alone on its page, opened to all its choices by Select all, keeps them all shown once one is checked. */
    @Test
    fun aMultiSelectChoiceOpenedToAllItsChoicesKeepsThemShownOnceOneIsChecked() {
        val screen = openFromRecord("""[{"Id":"p1","Order":1,"Sections":[{"Id":"s1","Inputs":[{"Id":"checks","Name":"checks","Label":"Checks",""" +
            """"Type":"choice","Attributes":{"MultiSelect":"true"},"Choices":[{"Label":"Seal","Value":"seal","Order":1},""" +
            """{"Label":"Bearing","Value":"bearing","Order":2}]}]}]}]""")
        fun box(label: String) = shown(screen).filterIsInstance<CheckBox>().firstOrNull { it.text.toString() == label }
        fun selectAll() = shown(screen).filterIsInstance<TextView>().firstOrNull { it.text.toString() == screen.getString(R.string.choice_select_all_button) }
        waitFor { selectAll() != null }
        selectAll()!!.performClick()
        waitFor { box("Seal") != null }
        box("Seal")!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(box("Seal")!!.isChecked && box("Bearing") != null)
    }

    /**
     * An action that hands in its form, embedded in it or named by its parameter data (fetched from
     * the instance), shows the form's inputs with the handed-in values and sends them.
     */
    @Test
    fun aFormHandedInByItsActionShowsItsInputsWithTheirValuesAndSendsThem() {
        val pages = """[{"Id":"p1","Sections":[{"Id":"s1","Inputs":[{"Id":"count","Name":"count","Label":"Count","Type":"number"},""" +
            """{"Id":"seal","Name":"seal","Label":"Seal","Type":"choice","Choices":[{"Label":"Good","Value":"good","Order":1},""" +
            """{"Label":"Worn","Value":"worn","Order":2}]}]}]}]"""
        val values = """{"count":"7","seal":"worn"}"""
        val tab = recordTab(pages, """"ParameterData":{"Id":"log","InputValues":$values}""",
            """"ParameterDocumentProperties":{"EmbeddedParameterDocument":{"Id":"log","Content":{"Template":{"Type":"Parameter",""" +
                """"ParameterData":{"InputValues":$values},"Pages":$pages}}}}""")
        for ((sent, title) in listOf("Log inspection", "Log inspection 2").withIndex()) {
            val screen = tab.form(title)
            fun count() = (view(screen, R.id.boxInput) as EditText?)?.text?.toString()
            waitFor { count() == "7" }
            assertEquals("7", count())
            view(screen, R.id.footer)!!.performClick()
            waitFor { server.requests.count { it.path.endsWith("sg/writeback") } > sent }
            val body = server.requests.last { it.path.endsWith("sg/writeback") }.body
            assertTrue(body, body.contains(""""count":"7"""") && body.contains(""""seal":"worn""""))
        }
        assertEquals(1, server.requests.count { it.path.endsWith("sg/document") && it.query["DocumentId"] == "log" })
    }

    /** One page of the form with the inputs given (JSON), then a Notes text input. */
    private fun page(vararg inputs: String) = """[{"Id":"p1","Sections":[{"Id":"s1","Inputs":[""" + inputs.joinToString(",") +
        """,{"Id":"notes","Name":"notes","Label":"Notes","Type":"string"}]}]}]"""

    private fun shown(screen: ParameterActivity) = mutableListOf<View>().also { collect(screen.window.decorView, 0, it) }.filter { it.isShown }

    /** A boolean input shows one control (its switch) and its label once. */
    @Test
    fun aBooleanInputShowsOneControlAndItsLabelOnce() {
        val screen = openFromRecord(page("""{"Id":"urgent","Name":"urgent","Label":"Urgent","Type":"boolean"}"""))
        fun labels() = shown(screen).count { it is TextView && it.text.toString() == "Urgent" }
        waitFor { labels() > 0 }
        assertEquals(listOf(1, 1), listOf(shown(screen).count { it is CompoundButton }, labels()))
    }

    /** The day picked on a date row's picker shows on the row; the picker's header reads. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDayPickedOnADateRowShowsOnTheRow() {
        val screen = openFromRecord(page("""{"Id":"outage","Name":"outage","Label":"Outage start","Type":"datetime","Attributes":{"RenderType":"date"}}"""))
        waitFor { view(screen, R.id.barViewClickTarget) != null }
        view(screen, R.id.barViewClickTarget)!!.performClick()
        fun picker() = ShadowDialog.getLatestDialog() as? DatePickerDialog
        waitFor { picker()?.isShowing == true }
        ScreenLegibility.assertLegible(picker()!!.window!!.decorView)
        picker()!!.apply { updateDate(2027, 0, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        fun day() = (view(screen, R.id.source) as TextView?)?.text?.toString()
        waitFor { day().orEmpty().contains("2027") }
        assertTrue(day(), day().orEmpty().contains("2027"))
    }

    /** The paged form's bar shows the form's title and no window title. */
    @Test
    fun thePagedFormsBarShowsTheFormsTitleAlone() {
        val screen = openFromRecord(page("""{"Id":"count","Name":"count","Label":"Count","Type":"number"}"""))
        fun titles() = mutableListOf<View>().also { found -> view(screen, R.id.toolbar)?.let { collect(it, 0, found) } }
            .filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }
        waitFor { "Log inspection" in titles() }
        assertEquals(listOf("Log inspection"), titles())
    }

    /** A mandatory date row's and number row's marks are drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMandatoryInputsMarkIsDrawn() {
        val screen = openFromRecord(page("""{"Id":"outage","Name":"outage","Label":"Outage start","Type":"datetime","Mandatory":true}""",
            """{"Id":"count","Name":"count","Label":"Count","Type":"number","Mandatory":true}"""))
        fun marks() = listOfNotNull(view(screen, R.id.imageFavorite), view(screen, R.id.mandatoryIcon)).filter { it.isShown }
        waitFor { marks().size == 2 }
        for (mark in marks()) {
            val drawn = Bitmap.createBitmap(mark.width.coerceAtLeast(1), mark.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            mark.draw(Canvas(drawn))
            assertTrue(Color.alpha(drawn.getPixel(drawn.width / 2, drawn.height / 2)) > 0)
        }
    }

    /** A form whose write-back the instance takes closes with RESULT_OK. */
    @Test
    fun aWrittenBackFormClosesWithResultOk() {
        val screen = openFromRecord(page("""{"Id":"count","Name":"count","Label":"Count","Type":"number"}"""))
        waitFor { view(screen, R.id.footer) != null }
        view(screen, R.id.footer)!!.performClick()
        writeBack()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** The views under root with the id (any view for 0). */
    private fun collect(root: View, id: Int, found: MutableList<View>) {
        if (id == 0 || root.id == id) found += root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) collect(root.getChildAt(i), id, found)
    }

    @Test
    fun aBarcodeScannedIntoTheFormsBarcodeInputIsSentInTheWriteBack() {
        NoCameraXConfig.install()
        // With a second input the barcode is a row of the page that opens the scan screen.
        val screen = openNoteForm(Input(id = "note", name = "note", type = InputType.STRING),
            Input(id = "asset", name = "asset", label = "Asset tag", type = InputType.BARCODE))
        waitFor { view(screen, R.id.valueView) != null }
        (view(screen, R.id.valueView)!!.parent as View).performClick()
        fun scanner() = screen.supportFragmentManager.fragments.filterIsInstance<BarcodeScanFragment>().singleOrNull()
            ?.childFragmentManager?.findFragmentById(R.id.fragment_container) as QrScannerFragment?
        waitFor { scanner()?.view != null }
        // No camera runs here: the scan button asks for a scan, and the code read is handed over as the image analyzer does.
        scanner()!!.binding.scanButton.performClick()
        scanner()!!.binding.viewModel!!.setScannedBarcode("4006381333931")
        screen.onBackPressedDispatcher.onBackPressed()

        waitFor { view(screen, R.id.footer) != null }
        view(screen, R.id.footer)!!.performClick()
        waitFor { server.requests.any { it.path.endsWith("sg/writeback") } }
        assertTrue(server.requests.single { it.path.endsWith("sg/writeback") }.body.contains("4006381333931"))
    }

    @Test
    fun twoCodesScannedOnABarcodeGroupsMultiScanScreenAreSentInTheWriteBack() {
        NoCameraXConfig.install()
        // Among other sections a barcode section is one row, whose tap opens the group's multi-scan screen.
        val group = Section(id = "s2", name = "assets", label = "Assets", inputs = listOf(Input(id = "asset", name = "asset", label = "Asset tag", type = InputType.BARCODE)),
            attributes = Attributes(hashMapOf<String, Any?>("SectionType" to "barcode", "MaxEntries" to "5")))
        val screen = openNoteForm(sections = listOf(Section(id = "s1", inputs = listOf(Input(id = "note", name = "note", type = InputType.STRING))), group))
        fun row() = mutableListOf<View>().also { collect(screen.window.decorView, R.id.title, it) }
            .firstOrNull { (it as? TextView)?.text?.toString() == "Assets" }?.parent as View?
        waitFor { row() != null }
        row()!!.performClick()
        fun scanner() = screen.supportFragmentManager.fragments.filterIsInstance<BarcodeMultiScanFragment>().singleOrNull()
            ?.childFragmentManager?.findFragmentByTag("QrScannerFragmentTag") as QrScannerFragment?
        waitFor { scanner()?.view != null }
        for (code in listOf("4006381333931", "9780201379624")) {
            scanner()!!.binding.scanButton.performClick()
            scanner()!!.binding.viewModel!!.setScannedBarcode(code)
            ShadowLooper.idleMainLooper()
        }
        screen.onBackPressedDispatcher.onBackPressed()

        waitFor { view(screen, R.id.footer) != null }
        view(screen, R.id.footer)!!.performClick()
        waitFor { server.requests.any { it.path.endsWith("sg/writeback") } }
        val body = server.requests.single { it.path.endsWith("sg/writeback") }.body
        assertTrue(body, body.contains("4006381333931") && body.contains("9780201379624"))
    }
}
