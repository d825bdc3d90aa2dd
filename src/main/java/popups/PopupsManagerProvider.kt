package popups

/**
 * A host (the activity) that owns the PopupManager through which its screens show the instance's
 * popups; the search results screen hands it to its view model.
 */
interface PopupsManagerProvider {
    fun getPopupsManager(): PopupManager
}
