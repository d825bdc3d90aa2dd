package app.chart.description

/**
 * Supplies an integer value for each index.
 */
interface ValueProvider {
    /**
     * Gets the value for a given index
     *
     * @param index index to fetch value at
     * @return value at index
     */
    fun getValueAt(index: Int): Int
}
