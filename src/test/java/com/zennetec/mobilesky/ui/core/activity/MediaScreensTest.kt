package com.zennetec.mobilesky.ui.core.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.attachment2.AttachedFileBindingAdapters
import app.resources2.R
import app.servicenow.ServiceNowManager
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVideoView

/** P11 jobs 3 and 6: the media preview and the PDF screen show a file of the vault as their callers open them; the pick list returns the picked values. */
@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {

    @After
    fun dropTheSessionHub() {
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    // The image view decodes the file through ImageDecoder, which Robolectric's legacy graphics lack.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun anAttachedImageOpensInThePreviewAndIsShared() {
        val vault = ServiceNowManager.getInstance().settingsProvider
        vault.openOutputStream("photo.jpg")!!.use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val icon = AppCompatImageView(host)
        AttachedFileBindingAdapters.bindImage(icon, AttachedFile("photo.jpg", "image/jpeg", 100), vault)
        icon.performClick()

        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertNotNull(preview.findViewById<ImageView>(R.id.imageView)!!.drawable)

        preview.findViewById<Toolbar>(R.id.toolbarLayout)!!.menu.performIdentifierAction(R.id.shareItem, 0)
        var shared: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (shared == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            shared = shadowOf(preview).nextStartedActivity
        }
        assertEquals(Intent.ACTION_SEND, shared!!.action)
        assertEquals("image/*", shared.type)
    }

    @Test
    fun anAttachedVideoOpensInThePreviewWhereItPlaysAndIsShared() {
        val vault = ServiceNowManager.getInstance().settingsProvider
        vault.openOutputStream("clip.mp4")!!.use { it.write("video".toByteArray()) }
        val icon = AppCompatImageView(host)
        AttachedFileBindingAdapters.bindImage(icon, AttachedFile("clip.mp4", "video/mp4", 5), vault)
        icon.performClick()

        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val video = shadowOf(preview.findViewById<VideoView>(R.id.videoView)!!)
        assertEquals(vault.getFile("clip.mp4").absolutePath, video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        preview.findViewById<Toolbar>(R.id.toolbarLayout)!!.menu.performIdentifierAction(R.id.shareItem, 0)
        val shared = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("video/mp4", shared.type)
    }

    @Test
    fun aPdfOfTheVaultShowsItsPages() {
        PDDocument().use { pdf ->
            pdf.addPage(PDPage())
            pdf.addPage(PDPage())
            ServiceNowManager.getInstance().settingsProvider.openOutputStream("manual.pdf")!!.use { pdf.save(it) }
        }
        PdfViewActivity.start(host, "Manual", "manual.pdf", "application/pdf", 0)

        val screen = Robolectric.buildActivity(PdfViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("Manual", screen.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.pdfView)!!.adapter!!.itemCount)
    }

    @Test
    fun thePickListReturnsTheCheckedValues() {
        val intent = Intent(host, MultiselectActivity::class.java)
            .putStringArrayListExtra("values", arrayListOf("Alpha", "Beta", "Gamma"))
            .putStringArrayListExtra("selectedValues", arrayListOf("Alpha"))
            .putExtra("isMultiselect", true)
            .putExtra("parentId", "input-1")
        val screen = Robolectric.buildActivity(MultiselectActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.label)!!.text == "Gamma" }.performClick()
        shadowOf(screen).clickMenuItem(R.id.doneItem)

        val result = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(setOf("Alpha", "Gamma"), result.getStringArrayListExtra("result")!!.toSet())
        assertEquals("input-1", result.getStringExtra("parentId"))
    }
}
