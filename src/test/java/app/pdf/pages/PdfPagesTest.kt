/*
 * Builds a two-page PDF in memory with PdfBox, then checks that PdfPageAdapter lists one item per
 * page, that the renderer's output has the expected width, and that binding a holder shows a
 * progress bar until its page's render completes.
 */
package app.pdf.pages

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.util.PdfPageRenderer
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A PDF is shown page by page, each page rendered at half the screen density. */
@RunWith(RobolectricTestRunner::class)
class PdfPagesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun everyPageIsListedAndRenderedWhenBound() {
        val bytes = ByteArrayOutputStream().also { out ->
            PDDocument().use {
                // PDF sizes are in points, 72 to the inch, so this first page is 2 by 1 inches.
                it.addPage(PDPage(PDRectangle(144f, 72f)))
                it.addPage(PDPage(PDRectangle.A4))
                it.save(out)
            }
        }.toByteArray()
        // The saved bytes are loaded into a new document, so the adapter and renderer read a
        // parsed file, not the one just built.
        val document = PDDocument.load(bytes)
        val renderer = PdfPageRenderer(context)
        val adapter = PdfPageAdapter(document, renderer)
        assertEquals(2, adapter.itemCount)

        // 160 dpi renders at 80 dpi: a page two inches wide is 160 pixels wide.
        assertEquals(160, renderer.renderPage(context, document, 0).width)

        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        // Right after binding the render has not completed, so the bar is visible.
        assertEquals(View.VISIBLE, holder.progressBar.visibility)
        val deadline = System.currentTimeMillis() + 10_000
        // The loop keeps idling the main looper for up to 10 seconds, so the render's completion
        // can reach the bar; the assertion after it reports a timeout.
        while (holder.progressBar.visibility != View.GONE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(View.GONE, holder.progressBar.visibility)
    }
}
