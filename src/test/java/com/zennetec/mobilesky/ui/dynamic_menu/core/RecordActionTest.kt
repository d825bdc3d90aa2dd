/*
 * Drives a record's action from start to finish against a local stub instance. The stub serves a
 * tab bar whose one screen tab opens record inc1. It answers each document request with a form
 * whose Resolve button redirects to action act1, and answers every write-back with success and a
 * redirection to inc2. Each test sets the splice fields, opens the tab and picks a button through
 * RecordTab, then steps through whichever dialog or sheet the action raises. It then checks the
 * requests the stub recorded or what the screen shows. After each test the stub stops and the
 * manager singleton is cleared, so the next test signs in afresh.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import app.document.fragment.DocumentFragment
import app.servicenow.ServiceNowManager
import app.signature.SignatureDialogFragment
import com.zennetec.mobilesky.ScreenLegibility
import jaldanix.ActionsBottomSheetFragment
import jaldanix.RedirectionDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.instance.InstanceServer
import ui.signature.AcknowledgementDialog
import ui.signature.SignatureCaptureDialog

/** A record's action asks for confirmation, is posted to the instance as a write-back, and its redirection opens the next record. */
@RunWith(RobolectricTestRunner::class)
class RecordActionTest {
    /**
     * These fields are JSON fragments spliced into the document answer. An empty one adds nothing,
     * and a filled one must begin with a comma so it continues the object it lands in.
     * acknowledgement, confirmation and sign go inside the button's Redirection object, form goes
     * inside its Action object, and buttons goes after button b1 in the Buttons array.
     */
    private var acknowledgement = ""
    /**
     * It starts filled, so by default the action asks for confirmation before posting. The
     * signature tests clear it so that the sheet is the only step before the write-back.
     */
    private var confirmation = ""","ConfirmationText":"Resolve this incident?","ConfirmLabel":"Resolve","CancelLabel":"Cancel""""
    private var form = ""
    private var sign = ""
    private var buttons = ""
    /**
     * Each route matches both the versioned and the unversioned API path through the optional v2
     * group. The answer lambdas read the splice fields when each request arrives, not when the
     * route is set, so a test only has to assign them before opening the tab.
     */
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            // There is one screen tab, which redirects to record inc1, and action act1's parameter
            // form has no fields.
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"incidents","Title":"Incidents","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"inc1"}}}]},"Metadata":{""" +
                """"Buttons":{"act1":{"Id":"act1","Name":"Resolve","ParamForm":{"Fields":[]}}},""" +
                """"Templates":{"inc2":{"Id":"inc2","Name":"Incident"}}}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            val id = r.query["DocumentId"]
            // The title depends on the requested id. inc1 gives INC0001, and any other id, such as
            // the inc2 the write-back redirects to, gives INC0002; that difference is how the
            // tests see a redirection land.
            InstanceServer.Answer(200, """{"Id":"$id","Content":{"Template":{"Id":"form-$id","Type":"Form",""" +
                """"Title":"Incident ${if (id == "inc1") "INC0001" else "INC0002"}","EmbeddedTemplates":[],""" +
                """"Buttons":[{"Id":"b1","Title":"Resolve","Action":{"Type":"Redirection","Redirection":{"Type":"ToAction",""" +
                """"Destination":{"ActionId":"act1"}$confirmation$acknowledgement$sign}$form}}$buttons]}}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/writeback") {
            // Every write-back succeeds and redirects to inc2, whatever was posted.
            InstanceServer.Answer(200, """{"IsSuccessful":true,"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"inc2"}}}""")
        }

    @After
    fun stop() {
        server.stop()
        // Clearing the private static instance field by reflection makes the next
        // ServiceNowManager.getInstance() build a new manager rather than reuse this test's
        // signed-in one.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Set by startAction, or directly in the sheet test. It is read later for its activity's
     * window and for a second pick.
     */
    private lateinit var tab: RecordTab

    /**
     * Polls the main looper until the condition holds; RecordTab.idle sets the bound.
     */
    private fun idle(until: () -> Boolean) = RecordTab.idle(until)

    @Test
    fun aConfirmedActionIsPostedAndItsRedirectionOpensTheNextRecord() {
        val document = startAction()
        confirm(document)
        // Waiting on the title rather than on the request means the redirected record has been
        // fetched and shown, so the write-back is already among the recorded requests.
        idle { document()?.view?.findViewById<Toolbar>(app.resources2.R.id.toolbar)?.title?.toString() == "Incident INC0002" }
        // last takes the most recent write-back. The ActionId travels as a query parameter, not in
        // the body.
        assertEquals("act1", server.requests.last { it.path.endsWith("sg/writeback") }.query["ActionId"])
        assertEquals("Incident INC0002", document()?.view?.findViewById<Toolbar>(app.resources2.R.id.toolbar)?.title?.toString())
    }

    /** The next record's bar takes the header's colours, so its actions button and up arrow (tinted with the header's text colour) show on it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theNextRecordsActionsButtonAndUpArrowShowOnItsBar() {
        val document = startAction()
        confirm(document)
        // Looked up on each call, because the record shown changes after the redirection.
        fun toolbar() = document()?.view?.findViewById<Toolbar>(app.resources2.R.id.toolbar)
        // Flattens a view tree depth first, listing each group before its children.
        fun views(group: View): List<View> = listOf(group) + ((group as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Finds the actions item's view by its menu item id. singleOrNull gives null before the
        // item is inflated, and also if two views match.
        fun actions() = toolbar()?.let(::views)?.singleOrNull { (it as? ActionMenuItemView)?.itemData?.itemId == app.resources2.R.id.actionsMenuItem }
        // A width above zero means the item has been laid out, so its pixels can be drawn and
        // sampled.
        idle { toolbar()?.title?.toString() == "Incident INC0002" && actions()?.width ?: 0 > 0 }
        val bar = toolbar()!!
        // The up arrow is the ImageButton holding the very drawable instance that the toolbar
        // reports as its navigation icon.
        val up = views(bar).single { it is ImageButton && it.drawable === bar.navigationIcon }
        for (icon in listOf(actions()!!, up)) {
            // Drawing from the decor view puts the bar's own background under each icon.
            assertTrue("${icon.javaClass.simpleName} is not drawn apart from its bar", drawnApart(tab.activity.window.decorView, icon))
        }
    }

    /** The actions sheet's buttons read on the sheet; on the white their binding gives them, not the theme's button tint. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theActionsSheetsButtonsRead() {
        tab = RecordTab(server).open()
        // Opens the actions sheet straight from the toolbar menu rather than through pick, since
        // no button is tapped here.
        tab.document()!!.view!!.findViewById<Toolbar>(app.resources2.R.id.toolbar)!!.menu.performIdentifierAction(app.resources2.R.id.actionsMenuItem, 0)
        fun sheet() = tab.document()?.childFragmentManager?.findFragmentByTag("ActionsBottomSheet") as? ActionsBottomSheetFragment
        // Waits for the dialog to show and for its first button to be laid out, so the legibility
        // check sees sized views.
        idle { sheet()?.dialog?.isShowing == true && sheet()?.view?.findViewById<ViewGroup>(app.resources2.R.id.button_container)?.getChildAt(0)?.width ?: 0 > 0 }
        val root = sheet()!!.dialog!!.window!!.decorView
        assertTrue(ScreenLegibility.shownTexts(root).contains("Resolve"))
        ScreenLegibility.assertLegible(root)
    }

    /** Whether [view] shows pixels standing apart (contrast 2 or more) from the colour drawn at its corner, in [root] drawn once. */
    private fun drawnApart(root: View, view: View): Boolean {
        // Filling with white first gives a known colour where nothing is drawn, since a fresh
        // ARGB_8888 bitmap is transparent.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        root.draw(Canvas(bitmap))
        // Window coordinates match the bitmap's because root is the decor view, whose origin is
        // the window's.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The view's top-left pixel stands for what is behind it, so the check assumes the icon
        // leaves its corner unpainted.
        val behind = bitmap.getPixel(at[0], at[1])
        // Scans every pixel in the view's bounds and stops at the first with contrast 2 or more.
        // The bounds must lie inside root, or getPixel throws.
        return (at[0] until at[0] + view.width).any { x -> (at[1] until at[1] + view.height).any { y ->
            ScreenLegibility.contrast(bitmap.getPixel(x, y), behind) >= 2.0
        } }
    }

    /** An action whose redirection carries a statement shows it to acknowledge before the confirmation; acknowledging it continues to the write-back. */
    @Test
    fun anActionAskingForAcknowledgementIsPostedOnceAcknowledged() {
        // Lands inside the Redirection, next to the confirmation, which keeps its default here.
        acknowledgement = ""","Acknowledgement":{"Text":"I have checked the fix.","ButtonLabel":"I agree"}"""
        val document = startAction()
        fun sheet() = document()?.childFragmentManager?.findFragmentByTag(AcknowledgementDialog::class.java.simpleName) as? AcknowledgementDialog
        idle { sheet()?.view != null }
        val view = sheet()!!.requireView()
        assertEquals("I have checked the fix.", view.findViewById<TextView>(app.resources2.R.id.messageText)!!.text.toString())
        // No write-back may be sent while the statement is still unacknowledged.
        assertEquals(0, server.requests.count { it.path.endsWith("sg/writeback") })
        view.findViewById<Button>(app.resources2.R.id.confirmButton)!!.also { assertEquals("I agree", it.text.toString()) }.performClick()
        // The confirmation still follows the acknowledgement, because confirmation keeps its
        // default value.
        confirm(document)
        idle { server.requests.any { it.path.endsWith("sg/writeback") } }
        assertEquals("act1", server.requests.last { it.path.endsWith("sg/writeback") }.query["ActionId"])
    }

    /** An action whose form is one overlay signature opens the signature sheet, and the drawing on it is posted. */
    @Test
    fun aSignatureDrawnOnTheActionsSignatureSheetIsPostedInTheWriteBack() {
        // Cleared so that no confirmation dialog stands between picking the action and the
        // signature sheet.
        confirmation = ""
        // Lands in the Action object. It is an embedded parameter document whose single input is a
        // mandatory signature marked as overlay.
        form = ""","ParameterData":{"Id":"approval"},"ParameterDocumentProperties":{"EmbeddedParameterDocument":{"Id":"sign",""" +
            """"Content":{"Template":{"Type":"Parameter","Pages":[{"Id":"p1","Sections":[{"Id":"s1","Inputs":[{"Id":"sig","Name":"sig",""" +
            """"Label":"Sign here","Type":"signature","Mandatory":true,"Attributes":{"IsOverlay":"true"}}]}]}]}}}}"""
        val document = startAction()
        fun sheet() = document()?.childFragmentManager?.findFragmentByTag("single_signature_bottom_sheet_fragment") as? SignatureDialogFragment
        idle { sheet()?.view != null }
        val pad = sheet()!!.requireView().findViewById<View>(app.resources2.R.id.signatureView)!!
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // ACTION_DOWN, ACTION_UP and ACTION_MOVE are 0, 1 and 2. The stroke therefore goes
            // down at (10, 10), moves to (50, 20) and lifts at (30, 15), which gives a line rather
            // than a single point.
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f + action * 20f, 10f + action * 5f, 0))
        }
        sheet()!!.requireView().findViewById<View>(app.resources2.R.id.footer)!!.performClick()
        idle { server.requests.any { it.path.endsWith("sg/writeback") } }
        val body = server.requests.last { it.path.endsWith("sg/writeback") }.body
        // Passing body as the message shows the posted JSON if the check fails.
        assertTrue(body, body.contains(""""sig":{""") && body.contains(""""Type":"Image""""))
    }

    /** An action whose redirection asks for a drawn signature opens the signature sheet over the record; the drawing is posted. */
    @Test
    fun aSignatureTheActionAsksForIsDrawnOnItsSheetAndPostedInTheWriteBack() {
        confirmation = ""
        // Lands inside the Redirection and names the form fields that receive the signature and
        // the typed name.
        sign = ""","Sign":{"Type":"Signature","SignatureFieldId":"sig","TypedNameFieldId":"signer"}"""
        val document = startAction()
        fun sheet() = document()?.childFragmentManager?.findFragmentByTag(SignatureCaptureDialog.TAG) as? SignatureCaptureDialog
        idle { sheet()?.view != null }
        val pad = sheet()!!.requireView().findViewById<View>(app.resources2.R.id.signatureView)!!
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f + action * 20f, 10f + action * 5f, 0))
        }
        sheet()!!.requireView().findViewById<View>(app.resources2.R.id.footer)!!.performClick()
        idle { server.requests.any { it.path.endsWith("sg/writeback") } }
        val body = server.requests.last { it.path.endsWith("sg/writeback") }.body
        // [^}]* keeps the match within the object whose Id is sig, so the PNG type must belong to
        // that field and not to one later in the body.
        assertTrue(body, Regex(""""Id":"sig"[^}]*"image/png"""").containsMatchIn(body))
    }

    /** A record's e-mail button composes the mail to its recipient, its URL button opens the link (the sheet parcels both). */
    @Test
    fun aRecordsEmailAndUrlButtonsOpenTheMailAndTheLink() {
        // Adds two more buttons after b1: one of type Email and one of type URL.
        buttons = """,{"Id":"b2","Title":"Mail","Action":{"Type":"Email","Email":{"To":"help@example.com","Subject":"INC0001"}}},""" +
            """{"Id":"b3","Title":"Open","Action":{"Type":"URL","Link":{"Url":{"RedirectURL":"https://other.example/x"}}}}"""
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val app = ActivityInfo().apply { packageName = "org.app"; name = "App" }
        // Robolectric's package manager resolves no activity for an intent unless one is
        // registered. Registering a handler for each intent lets the mail and the link be started.
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), ResolveInfo().apply { activityInfo = app })
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/x")), ResolveInfo().apply { activityInfo = app })
        val document = startAction("Mail")
        val started = shadowOf(RuntimeEnvironment.getApplication())
        var chooser: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps the first one it
        // sees and polls until something has been started.
        idle { started.nextStartedActivity?.also { chooser = it } != null }
        // The started intent is a chooser, and the mail itself is its EXTRA_INTENT.
        val mail = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // Opens the sheet again for the second button. The chooser has already been consumed, so
        // the next intent seen is the link's.
        tab.pick("Open")
        var link: Intent? = null
        idle { started.nextStartedActivity?.also { link = it } != null }
        assertEquals(listOf(Intent.ACTION_VIEW, "https://other.example/x"), listOf(link!!.action, link!!.dataString))
    }

    /** Opens the record and picks its action from the actions sheet; returns the visible record screen's lookup. */
    private fun startAction(title: String = "Resolve"): () -> DocumentFragment? {
        tab = RecordTab(server).open()
        tab.pick(title)
        // A bound reference, so each call looks up the record visible at that moment, such as the
        // one shown after a redirection.
        return tab::document
    }

    private fun confirm(document: () -> DocumentFragment?) {
        // The confirmation is a child of the record's fragment and is found by its tag.
        fun confirmation() = document()?.childFragmentManager?.findFragmentByTag(RedirectionDialogFragment.TAG) as? RedirectionDialogFragment
        // Waits until the dialog is showing, since AlertDialog.getButton gives null before the
        // dialog has been created.
        idle { confirmation()?.dialog?.isShowing == true }
        (confirmation()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
