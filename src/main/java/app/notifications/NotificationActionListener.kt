package app.notifications

/** A listener interface to listen for notification clicks */
interface NotificationActionListener {

    fun onToggleRead(requestId: String)

    fun onDelete(requestId: String)

    fun onOpenNotification(requestId: String)
}
