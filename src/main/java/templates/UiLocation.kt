package templates

/**
 * Where a screen's action button is shown, as the template names it (upper case).
 */
enum class UiLocation(val value: String) {
    TOP("TOP")
}
