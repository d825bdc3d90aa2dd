/*
 * Holds a width and a space value as an immutable pair.
 */
package app.chart

internal data class DashLineItem(val width: Float, val space: Float)
