/*
 * Parses an HTML string with Jsoup and replaces each video, img or iframe whose source is not
 * found among offline attachments with a styled placeholder box that holds an image and a caption.
 * It then returns the re-serialized HTML. The attachment lookup goes through a provider fetched on
 * every check, and relative sources are joined to the environment URL before the lookup.
 */
package app.offline2

import android.text.TextUtils
import org.jsoup.Jsoup
import org.jsoup.nodes.Element as j

/**
 * Finds media that is not available offline and replaces it with a set placeholder text
 */
class OfflineHtmlRewriter(
    private val offlineAttachmentsRepository: javax.inject.Provider<DataVisualizationViewModel>
) {

    /**
     * Builds a new detached div on each call, so every replaced tag gets its own copy; the image
     * src is the offlineCloud argument.
     */
    private fun buildOfflinePlaceholder(offlineString: String, offlineCloud: String): j {
        val rootDiv = j("div")
        rootDiv.attr(
            "style",
            "background-color:#f1f1f1; " +
                 "text-align:center; border-radius:8px; " +
                 "padding-top:46px; padding-bottom:46px; " +
                 "max-width:343px; margin-top: 8px; margin-bottom: 8px"
        )

        val image = j("img")
            .attr("src", offlineCloud)
            .attr("width", "60px")
        rootDiv.appendChild(image)

        val text = j("div")
        text.attr("style", "margin-top: 20px; font-family: sans-serif; color: #637274; font-weight: normal")
        text.text(offlineString)
        rootDiv.appendChild(text)

        return rootDiv
    }

    private fun getSourceSrc(mediaTag: j): String {
        return mediaTag.select("source").attr("src")
    }

    /**
     * Prefers the tag's own src. When that is empty, as for a video with child source tags, it
     * falls back to the first source child that has a src, or to an empty string when none has
     * one.
     */
    private fun getMediaSrc(mediaTag: j): String? {
        val src = mediaTag.attr("src")
        return if (TextUtils.isEmpty(src)) {
            getSourceSrc(mediaTag)
        } else {
            src
        }
    }

    private fun isAbsoluteUrl(src: String): Boolean {
        return src.contains(":")
    }

    private fun isAttachmentOffline(attachmentId: String): Boolean {
        return offlineAttachmentsRepository.get().getAttachment(attachmentId) != null
    }

    private fun needsOfflineRewrite(environmentURl: String, src: String?, offlineCloud: String?): Boolean {
        // Empty sources, data URIs and the placeholder image itself are left as they are, so
        // placeholders inserted by an earlier pass are not replaced again.
        return if (src == null || src == "" || src.startsWith("data") || src == offlineCloud) {
            false
        } else {
            if (isAbsoluteUrl(src)) {
                !isAttachmentOffline(src)
            } else {
                !isAttachmentOffline(resolveUrl(src, environmentURl))
            }
        }
    }

    private fun resolveUrl(src: String, environmentURl: String): String {
        val separator = if (src.startsWith("/")) "" else "/"
        return "$environmentURl$separator$src"
    }

    fun rewriteOfflineMedia(html: String, environmentURl: String, offlineString: String, offlineCloud: String): String {
        val parsedDocument = Jsoup.parse(html)
        parsedDocument.select("video,img,iframe")
            .forEach { t: j ->
                val src = getMediaSrc(t)
                if (needsOfflineRewrite(environmentURl, src, offlineCloud)) {
                    t.replaceWith(buildOfflinePlaceholder(offlineString, offlineCloud))
                }
            }
        return parsedDocument.html()
    }
}
