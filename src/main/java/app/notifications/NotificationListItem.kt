package app.notifications

import app.document.model.CachedNotification

/**
 * A list item that wraps a CachedNotification
 *
 * @property notification The corresponding CachedNotification
 */
data class NotificationListItem(
    val notification: CachedNotification,
) : ListItem() {

    override val itemType: ItemType
        get() {
            return ItemType.NOTIFICATION
        }

    val notificationId: String
        get() {
            return notification.id
        }
}
