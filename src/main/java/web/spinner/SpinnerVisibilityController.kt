/*
 * Tracks whether the spinner may auto hide. Each event replaces the mode, so the latest event
 * wins, and canAutoHide reads that mode.
 */
package web.spinner

import web.spinner.SpinnerAutoHideMode.DoNotAutoHideSpinner
import web.spinner.SpinnerAutoHideMode.SpinnerCanBeAutoHidden
import web.spinner.SpinnerVisibilityEvent.AutoHideAllowed
import web.spinner.SpinnerVisibilityEvent.AutoHideBlocked
import web.spinner.SpinnerVisibilityEvent.PageLoadStart

class SpinnerVisibilityController(
  private val spinnerAutoVisibilityUrlProcessor: SpinnerAutoVisibilityUrlProcessor,
) {

  /**
   * The mode is SpinnerCanBeAutoHidden until the first event arrives. A PageLoadStart after
   * AutoHideBlocked resets the mode from the new url.
   */
  private var mode = SpinnerAutoHideMode.SpinnerCanBeAutoHidden

  fun onVisibilityEvent(spinnerVisibilityEvent: SpinnerVisibilityEvent) {
    mode =
      when (spinnerVisibilityEvent) {
        is AutoHideBlocked -> DoNotAutoHideSpinner
        is AutoHideAllowed -> SpinnerCanBeAutoHidden
        is PageLoadStart -> spinnerAutoVisibilityUrlProcessor.resolveMode(spinnerVisibilityEvent.url)
      }
  }

  val canAutoHide: Boolean
    get() {
      return when (mode) {
        SpinnerCanBeAutoHidden -> true
        DoNotAutoHideSpinner -> false
      }
    }
}
