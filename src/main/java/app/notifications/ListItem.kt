package app.notifications

/** Base Item for List */
sealed class ListItem {

    abstract val itemType: ItemType

    /** Type of List Item, which is displayed here */
    enum class ItemType {
        NOTIFICATION,
        LOADER
    }
}
