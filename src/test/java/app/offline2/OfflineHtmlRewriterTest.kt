/*
 * Records one attachment in a fresh offline database, then rewrites an HTML snippet against the
 * instance URL, a placeholder text and a placeholder image. The cached image keeps its src. The
 * video, which is not stored, becomes the placeholder image and text. The inline data image is
 * left as it is.
 */
package app.offline2

import app.attachments.AttachmentEntry
import javax.inject.Provider
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A document's HTML shown offline keeps the media the offline cache holds. */
@RunWith(RobolectricTestRunner::class)
class OfflineHtmlRewriterTest {

    @Test
    fun mediaMissingFromTheOfflineCacheBecomesThePlaceholder() {
        val dao = openOfflineDatabase("rewriter_offline-db").offlineDao()
        // The attachment row is keyed by the absolute URL, while the HTML below uses only the
        // relative path.
        dao.saveAttachment(AttachmentEntry("https://one.example/sys_attachment.do?sys_id=1", "f1", "image/png"))
        val rewriter = OfflineHtmlRewriter(Provider { DataVisualizationViewModel(dao) })

        val html = rewriter.rewriteOfflineMedia(
            "<img src=\"/sys_attachment.do?sys_id=1\"><video src=\"https://one.example/movie.mp4\"></video>" +
                "<img src=\"data:image/png;base64,AA\">",
            "https://one.example", "Not available offline", "cloud.png")

        // The relative src is looked up under the environment; the video is not stored.
        val page = Jsoup.parse(html)
        // The images follow document order: the cached image, the placeholder image that replaced
        // the video, then the untouched data URI.
        assertEquals(listOf("/sys_attachment.do?sys_id=1", "cloud.png", "data:image/png;base64,AA"),
            page.select("img").map { it.attr("src") })
        assertEquals(0, page.select("video").size)
        // The placeholder text sits in a div nested inside another div.
        assertEquals("Not available offline", page.select("div > div").text())
    }
}
