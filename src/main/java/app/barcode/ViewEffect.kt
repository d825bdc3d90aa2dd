/*
 * Closed set of one-off effects: navigate back, permission rationale, error.
 */
package app.barcode

sealed class ViewEffect {
    object NavigateBackEffect : ViewEffect()
    object ShowPermissionRationaleEffect : ViewEffect()
    object ShowErrorEffect : ViewEffect()
}
