package com.zennetec.sdk.rest.models.notifications

import java.util.Date
import com.google.gson.annotations.SerializedName as c_2

/**
 * A push notification as the notification list keeps it (and the database stores it, as JSON):
 * the push itself ([payload]), whether the user has read it and when it was sent. The labels are
 * the texts of the push's layout.
 */
class PushNotificationWrapper(
    @c_2("payload")
    val payload: Payload,
    @c_2("is_read")
    var isRead: Boolean,
    @c_2("sent_on")
    val sentOn: Date,
) {
    /** A push just received: read as the push says, sent now. */
    constructor(notification: PushNotification) : this(Payload(notification), notification.isRead, Date())

    /** The push. */
    val data: PushNotification
        get() = payload.data

    /** The id the notification is kept by: the push's request id, "" when it has none. */
    val mobileRequestId: String
        get() = data.mobileRequestId ?: ""

    val statusLabel: String?
        get() = data.notificationLayout?.status?.label

    val identifierLabel: String?
        get() = data.notificationLayout?.id?.label

    val descriptionLabel: String?
        get() = data.notificationLayout?.desc?.label

    fun hasStatusLabel(): Boolean = !statusLabel.isNullOrEmpty()

    fun hasIdentifierLabel(): Boolean = !identifierLabel.isNullOrEmpty()

    fun hasDescriptionLabel(): Boolean = !descriptionLabel.isNullOrEmpty()

    /** What the push carried. */
    class Payload(
        @c_2("data")
        val data: PushNotification,
    )
}
