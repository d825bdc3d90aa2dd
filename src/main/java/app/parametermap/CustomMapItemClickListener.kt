package app.parametermap

/** Callback invoked when the selection of a custom map item changes */
interface CustomMapItemClickListener {

    /**
     * The item passed may hold a null template item or view.
     */
    fun onSelectionChanged(newSelection: CustomMapCarouselItem)
}
