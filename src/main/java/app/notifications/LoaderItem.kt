package app.notifications

/** A list item for the loader row of the notification list */
class LoaderItem : ListItem() {
    override val itemType: ItemType
        get() {
            return ItemType.LOADER
        }
}
