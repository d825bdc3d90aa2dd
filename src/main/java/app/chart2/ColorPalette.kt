package app.chart2

/**
 * Maps an index to one of the given color strings.
 */
class ColorPalette(
    private val defaultColors: List<String>
) {
    /**
     * Returns the color at [index] modulo size.
     * If out of range, returns transparent color as fallback.
     */
    fun getColor(index: Int): String {
        val colorSize = defaultColors.size.coerceAtLeast(1)
        val mappedIndex = index % colorSize
        // A negative index gives a negative remainder, which getOrNull turns into the transparent
        // fallback.
        return defaultColors.getOrNull(mappedIndex) ?: "#00000000"
    }
}
