/*
 * Declares a single method that returns an Int value.
 */
package app.chart.bar

interface ValueProvider {
    fun getValue(): Int
}
