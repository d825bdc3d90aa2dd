/*
 * Exercises the report params form. ParamsActivity is built from an intent carrying field models
 * parsed from JSON. The tests tap its rows, drive the screens and dialogs those rows open, then
 * read values back through getResultParams. Some tests build the form directly. Others sign in to
 * a local stub instance, open the Apps tab in TabsActivity, tap an application and its report, and
 * build the form from the intent the tab started for a result; this covers the title, bar colours
 * and the document request. paramsRow and row lay a RecyclerView out before fetching a holder, and
 * waitFor advances the looper clock while polling.
 */
package com.zennetec.mobilesky.ui.params

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.Toolbar
import app.reports.ReportsFragment
import app.ui.applications.ApplicationsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import favorites.ShadowResourcesCompat
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.paramlist.ParamsDetailFragment
import app.resources2.R
import com.google.gson.Gson
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer
import java.io.ByteArrayInputStream
import java.util.concurrent.TimeUnit

/**
 * A name typed on a report's signature sheet is sent under the signature's field; a form with an empty
 * mandatory param is not submitted.
 * A report's params list opens a text box row's input; the typed value shows on the
 * row and is returned with the others. A list row's choices come from the instance and the one
 * picked shows on the row; a date row's picked day shows on it; a form of one signature param opens the
 * signature sheet and a drawing submits it. An image row's picked image is its value; a form of
 * one text param closes when its input is cancelled. A report's form, opened from the Apps tab, shows its date and
 * image rows' labels.
 */
@RunWith(RobolectricTestRunner::class)
class ParamsInputTest {

    @After
    fun dropTheSessionHub() {
        // Clears the manager's static instance, which the signed-in tests set up, so the next test
        // starts without it.
        app.servicenow.ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Parses a JSON array of field models with Gson and returns them in array order.
     */
    private fun fields(json: String) = Gson().fromJson(json, Array<ParamFieldModel>::class.java).toList()

    /**
     * newIntent receives the title Repairs and the fields, with every other argument null. setup()
     * takes the activity to resumed.
     */
    private fun open(fields: List<ParamFieldModel>) = Robolectric.buildActivity(ParamsActivity::class.java,
        ParamsActivity.newIntent(RuntimeEnvironment.getApplication(), null, null, "Repairs", fields, null, null, null)).setup().get()

    /**
     * Takes the ParamsFragment in the params container and returns the item view at the given
     * position. The cast throws if the detail screen fills the container instead.
     */
    private fun ParamsActivity.paramsRow(position: Int) = (supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsFragment)
        .requireView().requireViewById<RecyclerView>(R.id.recyclerView).row(position)

    /** The main looper's clock moves with the wait, so animations end: a snackbar left by an earlier test hides and lets the next show. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 1000 rounds, each idling 20 ms of looper time and sleeping 20 ms. If the condition
        // never holds, it returns quietly, and the assertions that follow report the failure.
        for (attempt in 1..1000) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * The same slash-less URL keys the stored user data and the environment. The token response
     * supplies an access token and a refresh token, so no OAuth flow runs.
     */
    private fun signIn(server: InstanceServer) {
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    @Test
    fun aListRowsChoiceFromTheInstanceLandsOnTheRowAndTheResult() {
        // The list route serves two items, Alpha with id a and Bravo with id b.
        val server = InstanceServer(0).start().route("POST", "/api/now/sg/list") {
            InstanceServer.Answer(200, """{"List":{"Items":[{"Id":"a","Title":"Alpha","Ordinal":1},{"Id":"b","Title":"Bravo","Ordinal":2}]}}""")
        }
        try {
            signIn(server)
            val activity = open(fields(
                """[{"Id":"room","Name":"room","Type":"LIST","ListId":"rooms","Input":{"Type":"LIST_PICKER"},"Visualization":{"Title":"Room"}},
                   {"Id":"comment","Name":"comment","Type":"TEXT","Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Comment"}}]"""))
            ShadowLooper.idleMainLooper()
            // Tapping the list row replaces the params list with a ParamsDetailFragment in the
            // same container.
            activity.paramsRow(0).performClick()
            ShadowLooper.idleMainLooper()

            val input = activity.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsDetailFragment
            val choices = input.requireView().requireViewById<RecyclerView>(R.id.list)
            // Polls until the instance's two choices have loaded.
            waitFor { choices.adapter!!.itemCount == 2 }
            // Picks the second choice, Bravo.
            choices.row(1).performClick()
            ShadowLooper.idleMainLooper()

            val row = activity.paramsRow(0) as ViewGroup
            // The row shows the picked title in its second child.
            assertEquals("Bravo", (row.getChildAt(1) as TextView).text.toString())
            // The list request carries the field's ListId as the query parameter ListId.
            assertEquals("rooms", server.requests.last { it.path.endsWith("sg/list") }.query["ListId"])
            activity.requireViewById<android.view.View>(R.id.submitButton).performClick()
            // The first result value belongs to the list field. It holds the picked items, and
            // their ids are compared: only b.
            val picked = ParamsActivity.getResultParams(shadowOf(activity).resultIntent)[0] as ListParamValue
            assertEquals(listOf("b"), picked.getValue()!!.map { it.id })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aDateRowsPickedDayShowsOnTheRow() {
        val activity = open(fields(
            """[{"Id":"due","Name":"due","Type":"TEXT","Input":{"Type":"INLINE_DATE_PICKER"},"Visualization":{"Title":"Due"}},
               {"Id":"comment","Name":"comment","Type":"TEXT","Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Comment"}}]"""))
        ShadowLooper.idleMainLooper()
        activity.paramsRow(0).performClick()
        ShadowLooper.idleMainLooper()

        val list = activity.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsFragment
        // The date picker is a dialog fragment in the params list's child fragment manager, found
        // by its tag.
        val picker = (list.childFragmentManager.findFragmentByTag("DatePickerFragment") as DialogFragment).dialog as DatePickerDialog
        // DatePickerDialog months count from zero, so month 2 is the third month, which the row
        // prints as 03.
        picker.updateDate(2026, 2, 14)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("2026-03-14", activity.paramsRow(0).requireViewById<TextView>(R.id.titleView).text.toString())
    }

    @Test
    fun aSignatureFormOpensTheSignatureSheetAndADrawingSubmitsIt() {
        val activity = open(fields(
            """[{"Id":"sign","Name":"sign","Type":"IMAGE","Input":{"Type":"SIGNATURE_PICKER"},"Visualization":{"Title":"Signature"}}]"""))
        ShadowLooper.idleMainLooper()

        // A form whose only param is a signature opens the signature sheet by itself as the dialog
        // fragment tagged r, with no row tap.
        val sheet = activity.supportFragmentManager.findFragmentByTag("r") as DialogFragment
        val pad = sheet.requireView().requireViewById<android.view.View>(R.id.signatureView)
        // All three events share one time. ACTION_DOWN is 0, ACTION_UP is 1 and ACTION_MOVE is 2,
        // so the points land at (10,10), (50,20) and (30,15).
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f + action * 20f, 10f + action * 5f, 0))
        }
        // The footer tap confirms the drawing.
        sheet.requireView().requireViewById<android.view.View>(R.id.footer).performClick()
        // Polls, advancing the looper clock, until the activity is finishing.
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val signature = ParamsActivity.getResultParams(shadowOf(activity).resultIntent).single() as ImageParamValue
        // Exactly one image entry comes back, with PNG content.
        assertEquals(listOf("image/png"), signature.imageData.map { it.contentType })
    }

    @Test
    fun anImageRowsPickedImageBecomesTheParamsValue() {
        val activity = open(fields(
            """[{"Id":"photo","Name":"photo","Type":"IMAGE","Input":{"Type":"IMAGE_PICKER"},"Visualization":{"Title":"Photo"}},
               {"Id":"comment","Name":"comment","Type":"TEXT","Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Comment"}}]"""))
        ShadowLooper.idleMainLooper()
        // The picker is started by the image row's button, not by the row itself.
        activity.paramsRow(0).requireViewById<android.view.View>(R.id.buttonView).performClick()
        ShadowLooper.idleMainLooper()

        val picked = Uri.parse("content://com.example.gallery/images/7")
        // The shadow content resolver serves three known bytes for the picked URI, so the stored
        // copy can be compared byte for byte.
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // The picker was started for a result with ACTION_GET_CONTENT. receiveResult hands the URI
        // back as the result intent's data.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        ShadowLooper.idleMainLooper()

        // The row's media list shows one item for the picked image.
        assertEquals(1, activity.paramsRow(0).requireViewById<RecyclerView>(R.id.mediaView).adapter!!.itemCount)
        activity.requireViewById<android.view.View>(R.id.submitButton).performClick()
        val image = ParamsActivity.getResultParams(shadowOf(activity).resultIntent)[0] as ImageParamValue
        val vault = (activity.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsFragment).fileVault
        // The value holds a file key rather than the bytes. The fragment's fileVault opens that
        // key, and the stream is read and then closed by use.
        assertEquals(listOf<Byte>(1, 2, 3), vault.openFile(image.imageData.single().fileKey!!).use { it.readBytes().toList() })
    }

    @Test
    fun aFormOfOneTextParamClosesWhenItsInputIsCancelled() {
        val activity = open(fields(
            """[{"Id":"comment","Name":"comment","Type":"TEXT","Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Comment"}}]"""))
        ShadowLooper.idleMainLooper()

        (activity.supportFragmentManager.findFragmentByTag("TextInputDialogFragment") as DialogFragment).dialog!!.cancel()
        // With a single text param, the text input dialog is open from the start. Cancelling it is
        // expected to finish the form with RESULT_CANCELED.
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /**
     * The Apps tab's application "Site" has the report "Hand-over" whose form asks for [fields] (JSON); the report's row is tapped
     * and its params screen built from the intent the tab starts. Returns the tab screen, that intent and the params screen.
     */
    private fun openReport(server: InstanceServer, fields: String): Triple<TabsActivity, ShadowActivity.IntentForResult, ParamsActivity> {
        // Serves a tab bar with one Applications tab, and one application whose folder holds a
        // report with the given JSON as its ParamFields.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"apps","Title":"Apps","Type":"Applications"}]}}""")
        }.route("GET", "/api/now/sg/applications") {
            InstanceServer.Answer(200, """{"Applications":[{"Id":"a1","Name":"Site","Folders":[{"Id":"f1","Name":"Shifts","Reports":[""" +
                """{"Name":"Hand-over","Document":{"Id":"handover","Name":"Hand-over","ParamFields":$fields}}]}]}]}""")
        }
        signIn(server)
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Reports the active network with the internet capability, so the tab's loads see the
        // device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(context)).setup().get()
        fun screen() = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container)
        // Lays the current screen's list out at an exact 1080 by 1920 (1 shl 30 is
        // MeasureSpec.EXACTLY) and returns its children. It returns an empty list when the screen
        // or its list is not there yet.
        fun rows() = screen()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { list ->
            list.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it) }
        }.orEmpty()
        // Each check first idles 16 ms of looper time, so delayed posts run. The Apps screen must
        // show its single application row.
        waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); screen() is ApplicationsFragment && rows().size == 1 }
        rows().single().performClick()
        // The reports screen must show two rows; the second is tapped as the report.
        waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); screen() is ReportsFragment && rows().size == 2 }
        rows()[1].performClick()
        // The tab started the form for a result. Building ParamsActivity from that same intent
        // gives the form the tab asked for.
        val started = shadowOf(tabs).nextStartedActivityForResult
        val form = Robolectric.buildActivity(ParamsActivity::class.java, started.intent).setup().get()
        ShadowLooper.idleMainLooper()
        return Triple(tabs, started, form)
    }

    /** A name typed on a report's signature sheet reaches the report's request under the signature's field. */
    @Test
    @Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"]) // the report rows' icon font
    fun aNameTypedOnAReportsSignatureSheetReachesTheReportUnderItsField() {
        val server = InstanceServer(0).start()
        try {
            val (tabs, started, form) = openReport(server,
                """[{"Id":"customer_sig","Name":"customer_sig","Type":"IMAGE","Input":{"Type":"SIGNATURE_PICKER"},"Visualization":{"Title":"Customer"}},
                   {"Id":"notes","Name":"notes","Type":"TEXT","Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Notes"}}]""")
            // Tapping the signature row opens the sheet tagged r.
            form.paramsRow(0).performClick()
            ShadowLooper.idleMainLooper()
            (form.supportFragmentManager.findFragmentByTag("r") as DialogFragment).requireView().requireViewById<android.view.View>(R.id.typeNameButton).performClick()
            // The type-name button opens a name dialog. Its input is filled and confirmed with the
            // Done editor action.
            ShadowLooper.idleMainLooper()
            (form.supportFragmentManager.findFragmentByTag("SignatureNameDialog") as DialogFragment).requireView()
                .requireViewById<EditText>(R.id.nameInput).apply { setText("Marta Kowalczyk") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
            ShadowLooper.idleMainLooper()
            (form.supportFragmentManager.findFragmentByTag("r") as DialogFragment).requireView().requireViewById<android.view.View>(R.id.footer).performClick()
            // The footer tap confirms the sheet with the typed name, then submit returns the
            // form's values.
            ShadowLooper.idleMainLooper()
            form.requireViewById<android.view.View>(R.id.submitButton).performClick()

            // The form's result code and intent are handed back to the tab as its activity result.
            // The test then waits for the tab's document request.
            shadowOf(tabs).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
            // The latest sg/document request whose DocumentId query is handover.
            fun opened() = server.requests.lastOrNull { it.path.endsWith("sg/document") && it.query["DocumentId"] == "handover" }
            waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); opened() != null }
            val body = opened()!!.body
            // The regex requires the typed name to follow the signature field's Id inside the same
            // JSON object, with no closing brace between them.
            assertTrue(body, Regex(""""Id":"customer_sig"[^}]*"Marta Kowalczyk"""").containsMatchIn(body))
        } finally {
            server.stop()
        }
    }

    /** A report's form with its mandatory param left empty is not submitted; it says the value is required. */
    @Test
    @Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"]) // the report rows' icon font
    fun aReportsFormWithAnEmptyMandatoryParamIsNotSubmitted() {
        val server = InstanceServer(0).start()
        try {
            val form = openReport(server,
                """[{"Id":"notes","Name":"notes","Type":"TEXT","Mandatory":true,"Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Notes"}},
                   {"Id":"room","Name":"room","Type":"TEXT","Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Room"}}]""").third
            // Fetching row 0 lays the list out before submit is pressed.
            form.paramsRow(0)
            form.requireViewById<android.view.View>(R.id.submitButton).performClick()

            // Looks up the snackbar's text view in the window's decor view. It is null until a
            // snackbar shows.
            fun message() = form.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            waitFor { message() != null }
            assertEquals(form.getString(R.string.err_mandatory_value), message()!!.text.toString())
            // The form stays open instead of finishing.
            assertFalse(form.isFinishing)
        } finally {
            server.stop()
        }
    }

    /** A report's form from the Apps tab shows the report's title, and so does its list picker. */
    @Test
    @Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"]) // the report rows' icon font
    fun aReportsFormAndItsListPickerShowTheReportsTitle() {
        val server = InstanceServer(0).start()
        try {
            val form = openReport(server,
                """[{"Id":"room","Name":"room","Type":"LIST","ListId":"rooms","Input":{"Type":"LIST_PICKER"},"Visualization":{"Title":"Room"}},
                   {"Id":"notes","Name":"notes","Type":"TEXT","Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Notes"}}]""").third
            // title() is null when the toolbar title is missing or not shown, so the assertion
            // also checks that the title is visible.
            fun title() = form.findViewById<TextView>(R.id.toolbarTitle)?.takeIf { it.isShown }?.text?.toString()
            assertEquals("Hand-over", title())
            form.paramsRow(0).performClick()
            ShadowLooper.idleMainLooper()
            // The list picker now fills the container, and the title must still be the report's.
            assertTrue(form.supportFragmentManager.findFragmentById(R.id.paramsContainer) is ParamsDetailFragment)
            assertEquals("Hand-over", title())
        } finally {
            server.stop()
        }
    }

    /** A report's form and its list picker have their bar in the header's colours, as the other bars. */
    @Test
    @Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"]) // the report rows' icon font
    fun aReportsFormAndItsListPickerHaveTheirBarInTheHeadersColours() {
        val server = InstanceServer(0).start()
        try {
            val form = openReport(server, """[{"Id":"room","Name":"room","Type":"LIST","ListId":"rooms","Input":{"Type":"LIST_PICKER"},"Visualization":{"Title":"Room"}},
                   {"Id":"notes","Name":"notes","Type":"TEXT","Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Notes"}}]""").third
            // The header colours held by the params fragment. value!! requires them to be loaded
            // by the time openReport returns.
            val header = (form.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsFragment).themeColorsLiveData.value!!
            // bar() idles 16 ms of looper time, then reads the toolbar's solid background colour
            // (null when it is not a ColorDrawable) and its title's text colour.
            fun bar() = form.requireViewById<Toolbar>(R.id.toolbarLayout).let { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                listOf((it.background as? ColorDrawable)?.color, it.requireViewById<TextView>(R.id.toolbarTitle).currentTextColor) }
            assertEquals(listOf(header.screenHeaderBackground, header.screenHeaderTextColor), bar())
            form.paramsRow(0).performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(form.supportFragmentManager.findFragmentById(R.id.paramsContainer) is ParamsDetailFragment)
            // The same pair of colours is expected while the list picker is shown.
            assertEquals(listOf(header.screenHeaderBackground, header.screenHeaderTextColor), bar())
        } finally {
            server.stop()
        }
    }

    /**
     * measure(0, 0) passes unspecified specs. The 1000 by 2000 layout then makes the adapter bind
     * holders. The !! throws if the position has no holder after layout.
     */
    private fun RecyclerView.row(position: Int) = apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        .findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun aTextBoxRowOpensItsInputAndTheTypedValueComesBackToTheRowAndTheResult() {
        val fields = Gson().fromJson(
            """[{"Id":"comment","Name":"comment","Type":"TEXT","Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Comment"}},
               {"Id":"room","Name":"room","Type":"TEXT","Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Room"}}]""",
            Array<ParamFieldModel>::class.java).toList()
        val intent = ParamsActivity.newIntent(RuntimeEnvironment.getApplication(), null, null, "Repairs", fields, null, null, null)
        val activity = Robolectric.buildActivity(ParamsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val list = activity.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsFragment
        list.requireView().requireViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        ShadowLooper.idleMainLooper()
        // The row tap opens the text input as a dialog fragment tagged TextInputDialogFragment.
        val input = activity.supportFragmentManager.findFragmentByTag("TextInputDialogFragment")!!
        // The Done editor action confirms the typed text.
        input.requireView().requireViewById<EditText>(R.id.input_field).apply {
            setText("Broken tap")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        ShadowLooper.idleMainLooper()

        val shown = activity.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsFragment
        val row = shown.requireView().requireViewById<RecyclerView>(R.id.recyclerView).row(0)
        // The typed value shows as the row's subtitle.
        assertEquals("Broken tap", row.requireViewById<TextView>(R.id.subtitleView).text.toString())

        shown.requireView().requireViewById<android.view.View>(R.id.submitButton).performClick()
        // The result is read straight after the click, with no looper idle in between.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val values = ParamsActivity.getResultParams(shadowOf(activity).resultIntent)
        // Values come back in field order. The untouched room field holds null.
        assertEquals(listOf<Any?>("Broken tap", null), values.map { it.getValue() })
    }

    @Test
    @Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"]) // the report rows' icon font
    fun aReportsDateAndImageRowsShowTheirLabels() {
        // The Apps tab's application has a report whose form asks for a due date and a photo.
        val server = InstanceServer(0).start()
            .route("GET", "/api/now/(?:v2/)?sg/user_client") {
                InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"apps","Title":"Apps","Type":"Applications"}]}}""")
            }
            .route("GET", "/api/now/sg/applications") {
                // The application's report asks for a due date and a photo.
                InstanceServer.Answer(200, """{"Applications":[{"Id":"a1","Name":"Repairs","Folders":[{"Id":"f1","Name":"Jobs","Reports":[
                    {"Name":"Due jobs","Document":{"Id":"due","Name":"Due jobs","ParamFields":[
                    {"Id":"due","Name":"due","Type":"TEXT","Input":{"Type":"INLINE_DATE_PICKER"},"Visualization":{"Title":"Due"}},
                    {"Id":"photo","Name":"photo","Type":"IMAGE","Input":{"Type":"IMAGE_PICKER"},"Visualization":{"Title":"Photo"}}]}}]}]}]}""")
            }
        try {
            signIn(server)
            val context = RuntimeEnvironment.getApplication()
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(context)).setup().get()
            fun screen() = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container)
            fun rows() = screen()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { list ->
                list.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); list.layout(0, 0, 1080, 1920)
                (0 until list.childCount).map { list.getChildAt(it) }
            }.orEmpty()
            // The tabs' loads post with delays, so the clock moves on while waiting.
            waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); screen() is ApplicationsFragment && rows().size == 1 }
            // Opens the application.
            rows().single().performClick()
            waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); screen() is ReportsFragment && rows().size == 2 }
            // Taps the second row, the report, which starts the form for a result.
            rows()[1].performClick()

            // The form is built from the intent the tab started.
            val activity = Robolectric.buildActivity(ParamsActivity::class.java, shadowOf(tabs).nextStartedActivityForResult.intent).setup().get()
            ShadowLooper.idleMainLooper()
            // Fetching row 1 lays the list out down to the image row. 100 ms of looper time then
            // lets the rows bind.
            activity.paramsRow(1)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // With no day picked, the date row's value view shows its label, Due. The image row's
            // label is its first child.
            assertEquals("Due", activity.paramsRow(0).requireViewById<TextView>(R.id.valueView).text.toString())
            assertEquals("Photo", ((activity.paramsRow(1) as ViewGroup).getChildAt(0) as TextView).text.toString())
        } finally {
            server.stop()
        }
    }
}
