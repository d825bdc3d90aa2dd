package app.parametermap

class CustomMapViewModelProvider {
    /**
     * Delegates to CustomMapModalFragment.newInstance() on every call and caches nothing here.
     */
    fun getViewModel(): CustomMapModalFragment = CustomMapModalFragment.newInstance()
}
