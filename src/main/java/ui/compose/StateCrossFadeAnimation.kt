/*
 * Immutable cross-fade state: a progress percentage, zero by default, and which of two layouts is
 * current.
 */
package ui.compose

data class CrossFadeAnimation(
    val percentage: Float = ZERO_PERCENT,
    val currentLayout: CrossFadeLayout = CrossFadeLayout.Layout1,
) {
    enum class CrossFadeLayout {
        Layout1,
        Layout2,
    }

    companion object {
        private const val ZERO_PERCENT = 0f
    }
}
