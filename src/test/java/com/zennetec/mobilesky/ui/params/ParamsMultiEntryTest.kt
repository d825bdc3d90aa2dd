/*
 * Robolectric tests of the multi-entry parameter flow, run two ways. The first stands up a local
 * InstanceServer stub, points the ServiceNowManager singleton at it with a stored access token,
 * then drives TabsActivity and ParamsActivity by clicks and looper idling, passing the params
 * result back by hand. The second skips the UI and calls the params view model directly. The
 * singleton is shared across tests, so the After hook resets it after each one.
 */
package com.zennetec.mobilesky.ui.params

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.document.fragment.DocumentFragment
import app.reports.ReportsFragment
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import app.ui.applications.ApplicationsFragment
import app.document.model.ParamListService
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import com.google.gson.Gson
import favorites.ShadowResourcesCompat
import java.util.concurrent.TimeUnit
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer

/**
 * A report (an application's, on the Apps tab) whose one parameter takes several scanned entries opens the
 * multi-entry screen; a scanned code goes into the entry with its check box, the review screen lists the entry, and its
 * submit opens the report with the entries. Entries stop at the field's maximum and reach the form only when saved.
 */
@RunWith(RobolectricTestRunner::class)
class ParamsMultiEntryTest {

    @After
    fun dropTheSessionHub() {
        // Clears the private static instance field by reflection, so the next getInstance builds a
        // fresh manager instead of one still pointed at this test's stopped server.
        app.servicenow.ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Polls up to 2000 times, each try advancing the main looper 16 ms and sleeping 10 ms of real
     * time; if the condition never holds it returns without failing, and the assertion that
     * follows reports the miss.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (attempt in 1..2000) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * Only children the RecyclerView has laid out are returned, so rows past the 1920-pixel height
     * are absent.
     */
    private fun RecyclerView.rows(): List<android.view.View> {
        // Or-ing in 1 shl 30 sets the MeasureSpec EXACTLY mode, forcing a 1080 by 1920 measure and
        // layout so the adapter binds rows without a window.
        measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    @Test
    @Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"]) // the report rows' icon font
    fun aReportsMultiEntryParamIsScannedReviewedAndOpensTheReport() {
        // The Apps tab's application has a report whose one param takes scanned assets (serial, working, site).
        val server = InstanceServer(0).start()
            .route("GET", "/api/now/(?:v2/)?sg/user_client") {
                // The path pattern accepts both the plain and the v2 endpoint; the single
                // Applications tab makes the tabs screen show the applications list.
                InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"apps","Title":"Apps","Type":"Applications"}]}}""")
            }
            .route("GET", "/api/now/sg/applications") {
                // One application holding one folder with one report, whose document has a single
                // param field with three grouped sub-fields: a QR text, a check box and a list
                // picker.
                InstanceServer.Answer(200, """{"Applications":[{"Id":"a1","Name":"Assets","Folders":[{"Id":"f1","Name":"Audits","Reports":[
                    {"Name":"Audit","Document":{"Id":"audit","Name":"Audit","ParamFields":[{"Id":"asset","Type":"TEXT","Input":{"Type":"QR"},
                    "MultiEntry":true,"MaxEntries":5,"Visualization":{"Title":"Assets"},"GroupedFields":[
                    {"Id":"serial","Type":"TEXT","Input":{"Type":"QR"},"Visualization":{"Title":"Serial number"}},
                    {"Id":"working","Type":"BOOLEAN","Input":{"Type":"CHECK_BOX"},"Visualization":{"Title":"Working"}},
                    {"Id":"site","Type":"LIST","Input":{"Type":"LIST_PICKER"},"Visualization":{"Title":"Site"}}]}]}}]}]}]}""")
            }
        try {
            val context = RuntimeEnvironment.getApplication()
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            // Gives the active network the internet capability, so a check for an online network
            // passes under Robolectric.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            // Dropping the trailing slash keeps the OAuth endpoint paths and the stored URL from
            // holding a double slash.
            val url = server.url().removeSuffix("/")
            val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
            val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
                .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
                .setAccessToken("token").setTokenType("Bearer").build()
            val serviceNow = ServiceNowManager.getInstance()
            // AuthState.update with a null exception stores the built token response, so the
            // manager holds a Bearer access token for the stub URL.
            serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
            serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
            // setup drives the activity through create, start and resume.
            val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(context)).setup().get()
            // Re-queried on each call, since each click replaces the fragment in the tabs
            // container.
            fun screen() = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container)
            fun rows() = screen()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.rows().orEmpty()
            waitFor { screen() is ApplicationsFragment && rows().size == 1 }
            rows().single().performClick()
            // The reports screen is expected to show two rows; the one at index 1 is clicked to
            // open the report.
            waitFor { screen() is ReportsFragment && rows().size == 2 }
            rows()[1].performClick()

            // The report's params screen opens on the multi-entry screen: a scan fills the entry, whose check box is ticked.
            val started = shadowOf(tabs).nextStartedActivityForResult
            // Robolectric only records the start request, so ParamsActivity is built from the
            // captured intent.
            val activity = Robolectric.buildActivity(ParamsActivity::class.java, started.intent).setup().get()
            ShadowLooper.idleMainLooper()
            // The cast throws if the params screen opened on anything but the multi-entry
            // fragment.
            val entryScreen = activity.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsMultiEntryFragment
            val review = entryScreen.binding.reviewBar.reviewButton
            // No entry has been saved yet, so review starts disabled.
            assertFalse(review.isEnabled)
            val entryRows = entryScreen.binding.recyclerView
            // The third row belongs to the third grouped field; its first child holds the label.
            assertEquals("Site", ((entryRows.rows()[2] as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())
            // Feeds the code as if it had been scanned, filling the entry's QR field.
            entryScreen.onMessage("A-1")
            ShadowLooper.idleMainLooper()
            val box = entryRows.rows()[1]
            val checkBox = box.findViewById<android.widget.CheckBox>(R.id.checkBox)!!
            assertEquals("Working", checkBox.text.toString())
            // A click on the row toggles its check box.
            box.performClick()
            assertTrue(checkBox.isChecked)
            // Submitting saves the entry, which is what enables review.
            entryScreen.binding.submitBar.submitButton.performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(review.isEnabled)

            // The review lists the entry; its submit returns the entries, and the report opens with them.
            review.performClick()
            ShadowLooper.idleMainLooper()
            val reviewScreen = activity.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsMultiEntryReviewFragment
            val entries = reviewScreen.binding.recyclerView.rows()
            assertEquals(1, entries.size)
            // Each review row nests its own list of the entry's values, the first being the
            // scanned serial.
            val values = entries.single().findViewById<RecyclerView>(R.id.recyclerView)!!.rows()
            assertEquals("A-1", values[0].findViewById<EditText>(R.id.valueText)!!.text.toString())
            val menu = reviewScreen.binding.toolbarInclude.toolbar.menu
            // The toolbar menu is filled later, so the test waits for its one item.
            waitFor { menu.size() == 1 }
            menu.performIdentifierAction(menu.getItem(0).itemId, 0)
            ShadowLooper.idleMainLooper()
            assertTrue(activity.isFinishing)
            // Hands ParamsActivity's result back to the tabs activity, as the framework would on
            // return.
            shadowOf(tabs).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            // The last request to the document endpoint for this report's document id.
            fun opened() = server.requests.lastOrNull { it.path.endsWith("sg/document") && it.query["DocumentId"] == "audit" }
            waitFor { screen() is DocumentFragment && opened() != null }
            // On failure the message shows the request, whose body should carry the scanned value.
            assertTrue(opened().toString(), opened()!!.body.contains("A-1"))
        } finally {
            // Runs even when an assertion fails, so the stub's port does not stay bound.
            server.stop()
        }
    }

    @Test
    fun entriesStopAtTheFieldsMaximumAndReachTheFormOnlyWhenSaved() {
        // MaxEntries of 1 makes the second add below the one past the limit.
        val field = Gson().fromJson("""{"Id":"serial","Type":"TEXT","Input":{"Type":"QR"},"MultiEntry":true,"MaxEntries":1}""",
            ParamFieldModel::class.java)
        val viewModel = ParamsViewModelFactory.newInstance(ParamListService(null), ImageParameterMediator(), null, null, null)
        // Starts from no saved values for the single field.
        viewModel.initialize(listOf(field), emptyList<ParamValue<*>>(), null, null, "", "Assets", null, null)

        viewModel.addMultiEntryValue(StringParamValue("serial", "A-1"))
        // With one entry already held and a maximum of 1, this value is dropped.
        viewModel.addMultiEntryValue(StringParamValue("serial", "A-2"))
        // currentParamCopy is the working copy being edited, apart from the form's values.
        val entries = (viewModel.currentParamCopy!!.paramValue as MultiEntryParamValue).getValue()!!
        assertEquals(listOf<Any?>("A-1"), entries.map { it.paramValue!!.getValue() })
        // Adding entries touches only the working copy; the form's multi-entry value is still
        // empty.
        assertTrue((viewModel.values.single() as MultiEntryParamValue).getValue()!!.isEmpty())

        // Saving copies the working entries into the form values, so exactly one entry arrives.
        viewModel.saveAllValues()
        assertEquals(1, (viewModel.values.single() as MultiEntryParamValue).getValue()!!.size)
    }
}
