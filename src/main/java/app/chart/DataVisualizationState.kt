package app.chart

/**
 * What the viewer's overlay (ChartOverlay) drives on the chart it is attached to: the window's
 * move, and the chart's pinch zoom, which stays off while the window is dragged.
 */
interface DataVisualizationState {
    fun translate(x: Float, y: Float)

    fun setPinchEnabled(enabled: Boolean)
}
