package app.filters.ui

/**
 * Told which thumb of a filter's range slider is active: the left one (true) or the right one.
 */
interface SliderListener {
    fun onThumbSelected(isLeftThumb: Boolean)
}
