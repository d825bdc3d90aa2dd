/*
 * Shared two-value offset arrays and font name lists for map styling; labelOffsets positions
 * connector marker titles.
 */
package app.map3

class MapStyleDefaults {
    companion object {
        val unitScaleOffsets = arrayOf(1f, 0f * -1)
        val zeroOffsets = arrayOf(0f, 0f)
        val labelOffsets = arrayOf(10f, 0f * -1 - 10f)
        val regularFontNames = arrayOf("Open Sans Regular")

        val boldFontNames = arrayOf("Open Sans Bold")
    }
}
