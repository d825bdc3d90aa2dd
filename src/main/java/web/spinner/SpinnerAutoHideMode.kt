/*
 * Whether the loading spinner may be hidden automatically or must stay.
 */
package web.spinner

enum class SpinnerAutoHideMode {
  SpinnerCanBeAutoHidden,
  DoNotAutoHideSpinner
}
