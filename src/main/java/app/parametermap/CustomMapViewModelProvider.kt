package app.parametermap

class CustomMapViewModelProvider {
    /**
     * Delegates to CustomMapModalFragment.instance() on every call and caches nothing here.
     */
    fun getViewModel(): CustomMapModalFragment = CustomMapModalFragment.instance()
}
