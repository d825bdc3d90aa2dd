/*
 * Maps a page url to a spinner auto hide mode by reading its web_controlled_spinner query
 * parameter.
 */
package web.spinner

import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.Locale
import web.spinner.SpinnerAutoHideMode.DoNotAutoHideSpinner
import web.spinner.SpinnerAutoHideMode.SpinnerCanBeAutoHidden

class SpinnerAutoVisibilityUrlProcessor {

  private val parameterName = "web_controlled_spinner"
  private val enabledValue = "on"

  private fun extractParameter(url: String): String? =
    url.toHttpUrl().queryParameter(parameterName)

  private fun defaultMode() = SpinnerCanBeAutoHidden

  /**
   * The value is compared case-insensitively, so On maps to DoNotAutoHideSpinner. A missing
   * parameter, any other value, or a url that okhttp cannot parse all yield
   * SpinnerCanBeAutoHidden.
   */
  fun resolveMode(url: String): SpinnerAutoHideMode {
    try {
      val pValue: String = extractParameter(url) ?: return defaultMode()
      return when (pValue.lowercase(Locale.ENGLISH)) {
        enabledValue -> DoNotAutoHideSpinner
        else -> SpinnerCanBeAutoHidden
      }
    } catch (ex: Exception) {
    }
    return defaultMode()
  }
}
