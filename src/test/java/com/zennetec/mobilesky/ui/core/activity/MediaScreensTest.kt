/*
 * Drives the app's media screens under Robolectric against a local InstanceServer whose routes
 * describe a tab, its record and an action's parameter form. openAttachedFiles writes three files
 * into the session's vault, then walks from the record tab through the Inspect action into a built
 * ParameterActivity. It opens the form's attachment row and returns the form with the laid-out
 * file list, which the list and preview tests share; icon then picks one row's type icon. The PDF
 * and pick-list tests don't use the server and start their screens from the lazily built host
 * activity. After each test the server is stopped and the ServiceNowManager singleton is cleared.
 */
package com.zennetec.mobilesky.ui.core.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.attachment2.ParameterAttachmentFragment
import app.resources2.R
import app.servicenow.ServiceNowManager
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.RecordTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowVideoView
import stubs.instance.InstanceServer

/**
 * A form's attached files are listed, and a listed image or video opens in the media preview, from the
 * record's action as the app opens its form; the PDF screen shows a file of the vault; the pick list returns the picked values.
 */
@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {

    /**
     * Sets the static instance field to null by reflection, so the next test's
     * ServiceNowManager.getInstance() builds a fresh manager instead of reusing this test's vault
     * and session.
     */
    @After
    fun dropTheSessionHub() {
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Built on first use only, so tests that never start a screen from it create no extra
     * activity; setup() takes it through creation to a resumed, visible state.
     */
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * A record whose Inspect action asks for a form with an attachment input holding three files of the session's vault
     * (in the action's parameter data), as the instance serves them.
     */
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            // The path pattern accepts the endpoint with or without a v2 segment. The single tab
            // redirects to document inc1, and the metadata declares action act1, named Inspect,
            // with an empty parameter form.
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"incidents","Title":"Incidents","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"inc1"}}}]},"Metadata":{""" +
                """"Buttons":{"act1":{"Id":"act1","Name":"Inspect","ParamForm":{"Fields":[]}}}}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            val files = listOf("photo.jpg" to "image/jpeg", "readings.csv" to "text/csv", "clip.mp4" to "video/mp4")
                .joinToString(",") { (name, type) -> """{"fileKey":"$name","contentType":"$type","fileSize":${name.length * 100}}""" }
            // One route serves both documents. DocumentId inspect gets the parameter template with
            // one attachment input, evidence; any other id gets the inc1 form, whose Inspect
            // button redirects to act1 with parameter data listing the three files under evidence
            // and naming inspect as the form to open. Each fileSize is the name's length times
            // 100: photo.jpg (9 characters) gives 900, readings.csv (12) gives 1200 and clip.mp4
            // (8) gives 800.
            InstanceServer.Answer(200, if (r.query["DocumentId"] == "inspect") """{"Id":"inspect","Content":{"Template":{"Type":"Parameter",""" +
                """"Pages":[{"Id":"p1","Sections":[{"Id":"s1","Inputs":[{"Id":"evidence","Name":"evidence","Label":"Evidence","Type":"attachment"}]}]}]}}}"""
            else """{"Id":"inc1","Content":{"Template":{"Id":"form-inc1","Type":"Form","Title":"Incident INC0001","EmbeddedTemplates":[],""" +
                """"Buttons":[{"Id":"b1","Title":"Inspect","Action":{"Type":"Redirection","Redirection":{"Type":"ToAction","Destination":""" +
                """{"ActionId":"act1"}},"ParameterData":{"Id":"inspection","Attachments":{"evidence":[$files]}},"ParameterDocumentProperties":""" +
                """{"ParameterDocumentRedirection":{"Type":"ToDocument","Destination":{"DocumentId":"inspect"}}}}}]}}}""")
        }

    @After
    fun stop() = server.stop()

    /** From the tab's record: its Inspect action opens the form, whose attachment row opens the attached files' list. */
    private fun openAttachedFiles(): Pair<ParameterActivity, RecyclerView> {
        // The vault is the manager's settingsProvider. The files are written before the flow
        // starts so that the previews later find them there; their byte counts don't set the
        // listed sizes, which come from the answer's fileSize.
        val vault = ServiceNowManager.getInstance().settingsProvider
        // An 8 by 8 bitmap compressed as JPEG gives the image preview a real picture to decode;
        // the CSV and MP4 get only a few plain bytes.
        vault.openOutputStream("photo.jpg")!!.use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        vault.openOutputStream("readings.csv")!!.use { it.write("t,v\n1,2\n".toByteArray()) }
        vault.openOutputStream("clip.mp4")!!.use { it.write("video".toByteArray()) }
        val tab = RecordTab(server).open()
        tab.pick("Inspect")
        // The started intent is kept from inside the wait's condition, so the form is built from
        // the same intent that ended the wait; it stays null if the wait runs out.
        var started: Intent? = null
        RecordTab.idle { tab.nextStarted()?.also { started = it } != null }
        val form = Robolectric.buildActivity(ParameterActivity::class.java, started).setup().get()
        // A function rather than a value, so each check looks the row up again in the form's
        // current views instead of holding one found before the form loaded.
        fun row() = form.window.decorView.findViewById<View>(R.id.parameterInputFileAttachedLayout)
        // Waits for the row's click listener and not just for the row, since a click on a row
        // without a listener does nothing.
        RecordTab.idle { row()?.hasOnClickListeners() == true }
        row()!!.performClick()
        // The attachment fragment's recycler view, or null while no such fragment is added;
        // singleOrNull also gives null if two were added.
        fun list() = form.supportFragmentManager.fragments.filterIsInstance<ParameterAttachmentFragment>().singleOrNull()?.binding?.recyclerView
        // Three child views means one bound row per attached file.
        RecordTab.idle { (list()?.childCount ?: 0) == 3 }
        return form to list()!!
    }

    /** The list's row of the file named [name]: its type icon opens it. */
    private fun icon(list: RecyclerView, name: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .single { it.findViewById<TextView>(R.id.fileName)!!.text == name }.findViewById(R.id.fileIcon)!!

    /** The files of a form's attachment input are listed with their names and sizes. */
    @Test
    fun aFormsAttachmentInputListsItsFilesWithTheirNamesAndSizes() {
        val list = openAttachedFiles().second
        // Pairs each row's name and size texts in child order, which the assertion takes to be the
        // order of the files in the parameter data.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.fileName)!!.text.toString() to it.findViewById<TextView>(R.id.fileSize)!!.text.toString()
        }
        // 900 bytes shows as 900 B and 800 as 800 B, while 1200 shows as 1.2 kB, so the unit
        // switches somewhere between 900 and 1200 bytes.
        assertEquals(listOf("photo.jpg" to "900 B", "readings.csv" to "1.2 kB", "clip.mp4" to "800 B"), rows)
    }

    /** A listed image opens in the preview, which shows and shares it. */
    // The image view decodes the file through ImageDecoder, which Robolectric's legacy graphics lack.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun anAttachedImageOpensInThePreviewAndIsShared() {
        val (form, list) = openAttachedFiles()
        icon(list, "photo.jpg").performClick()

        // The icon's click makes the form start the preview; that intent, taken from the form's
        // shadow, builds the PreviewMediaActivity.
        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        // A non-null drawable shows that the JPEG written to the vault was decoded and set.
        assertNotNull(preview.findViewById<ImageView>(R.id.imageView)!!.drawable)
        // Runs the toolbar's share item as a tap on it would.
        preview.findViewById<Toolbar>(R.id.toolbarLayout)!!.menu.performIdentifierAction(R.id.shareItem, 0)
        var shared: Intent? = null
        // Waits for the share to start and keeps its intent; if it never starts, shared stays null
        // and the next line throws.
        RecordTab.idle { shadowOf(preview).nextStartedActivity?.also { shared = it } != null }
        assertEquals(Intent.ACTION_SEND, shared!!.action)
        // The image is shared under the wildcard image type, while the video test expects the
        // file's own video/mp4.
        assertEquals("image/*", shared!!.type)
    }

    /** A listed video opens in the preview, which plays and shares it through the app's file provider. */
    @Test
    fun anAttachedVideoOpensInThePreviewWhereItPlaysAndIsShared() {
        val (form, list) = openAttachedFiles()
        icon(list, "clip.mp4").performClick()

        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        val video = shadowOf(preview.findViewById<VideoView>(R.id.videoView)!!)
        // The video view is handed the vault file's absolute path as its URI string.
        assertEquals(ServiceNowManager.getInstance().settingsProvider.getFile("clip.mp4").absolutePath, video.videoURIString)
        // ShadowVideoView reports START once start() has been called on the view, so playback
        // begins as the preview opens.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        preview.findViewById<Toolbar>(R.id.toolbarLayout)!!.menu.performIdentifierAction(R.id.shareItem, 0)
        val shared = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("video/mp4", shared.type)
        // Shared through the app's file provider, so the receiving app can read it.
        assertEquals("content", shared.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }

    @Test
    fun aPdfOfTheVaultShowsItsPages() {
        // Builds a two-page document with PdfBox's Android port and saves it into the vault as
        // manual.pdf; use closes the document afterwards.
        PDDocument().use { pdf ->
            pdf.addPage(PDPage())
            pdf.addPage(PDPage())
            ServiceNowManager.getInstance().settingsProvider.openOutputStream("manual.pdf")!!.use { pdf.save(it) }
        }
        // start only launches an intent from the host; the screen is built from that intent on the
        // next line.
        PdfViewActivity.start(host, "Manual", "manual.pdf", "application/pdf", 0)

        val screen = Robolectric.buildActivity(PdfViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("Manual", screen.findViewById<TextView>(R.id.title)!!.text.toString())
        // The adapter holds one item per page, so the two saved pages give two.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.pdfView)!!.adapter!!.itemCount)
    }

    @Test
    fun thePickListReturnsTheCheckedValues() {
        // values lists every option and selectedValues the ones checked on open; parentId comes
        // back unchanged in the result.
        val intent = Intent(host, MultiselectActivity::class.java)
            .putStringArrayListExtra("values", arrayListOf("Alpha", "Beta", "Gamma"))
            .putStringArrayListExtra("selectedValues", arrayListOf("Alpha"))
            .putExtra("isMultiselect", true)
            .putExtra("parentId", "input-1")
        val screen = Robolectric.buildActivity(MultiselectActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        // The list creates its rows only once it is measured and laid out; 480 by 1000 px gives
        // room for all three.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.label)!!.text == "Gamma" }.performClick()
        // The click on Gamma checks it alongside the preselected Alpha; Done then sets the result
        // code and result intent.
        shadowOf(screen).clickMenuItem(R.id.doneItem)

        val result = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Compared as sets, so the order of the returned values isn't part of the check.
        assertEquals(setOf("Alpha", "Gamma"), result.getStringArrayListExtra("result")!!.toSet())
        assertEquals("input-1", result.getStringExtra("parentId"))
    }
}
