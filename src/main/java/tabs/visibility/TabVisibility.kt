/*
 * Visibility values for the tab bar; TabVisibilityManager only ever emits Visible or Gone.
 */
package tabs.visibility

enum class TabVisibility {
    Visible,
    Invisible,
    Gone
}
