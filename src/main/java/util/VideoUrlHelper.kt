package util

/**
 * The primer form of a video URL: the URL without its query and fragment, which is the key the
 * playback registry keeps a video's preview URL under.
 */
object VideoUrlHelper {
    fun buildPrimerUrl(url: String?): String = url.orEmpty().substringBefore('#').substringBefore('?')

    fun isPrimerUrl(url: String?): Boolean = !url.isNullOrEmpty() && url == buildPrimerUrl(url)
}
