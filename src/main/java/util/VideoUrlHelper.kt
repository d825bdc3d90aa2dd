package util

import android.net.Uri
import android.webkit.URLUtil

/**
 * The primer form of a video URL: the URL without its query and fragment, which is the key the
 * playback registry keeps a video's preview URL under.
 */
object VideoUrlHelper {
    fun buildPrimerUrl(url: String?): String = url.orEmpty().substringBefore('#').substringBefore('?')

    fun isPrimerUrl(url: String?): Boolean = !url.isNullOrEmpty() && url == buildPrimerUrl(url)

    fun isValidUrl(url: String?): Boolean = URLUtil.isValidUrl(url)

    /**
     * The preview image URL of a video shown [width] x [height] px: its URL with the image size
     * tier ("t") the app's image requests use (an unset size gives large, up to 150 x 100
     * small, up to 320 x 240 medium); null when [url] is not a valid URL.
     */
    fun buildSizedUrl(url: String?, width: Int, height: Int): String? {
        if (!isValidUrl(url)) return null
        val size = when {
            width == 0 && height == 0 -> "large"
            width <= 150 && height <= 100 -> "small"
            width <= 320 && height <= 240 -> "medium"
            else -> "large"
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("t", size).build().toString()
    }
}
