package refresh

/**
 * Supplies the label of the refresh action shown on a screen.
 */
interface RefreshLabelProviderExtension {
    fun getRefreshLabel(): String
}
