package web.spinner

/**
 * Inputs to SpinnerVisibilityController; being sealed keeps its when exhaustive without an else
 * branch.
 */
sealed interface SpinnerVisibilityEvent {

  /**
   * The spinner must not be hidden automatically until auto hiding is allowed again.
   */
  object AutoHideBlocked : SpinnerVisibilityEvent

  /**
   * The spinner may be hidden automatically again.
   */
  object AutoHideAllowed : SpinnerVisibilityEvent

  /**
   * A page has started loading. The url decides whether the spinner may be hidden automatically:
   * when its "web_controlled_spinner" query parameter is "on", the spinner is not auto hidden.
   */
  data class PageLoadStart(val url: String) : SpinnerVisibilityEvent
}
