/*
 * Notification count and response code; either may be null.
 */
package app.environment

data class NotificationCountResponse(
    val notificationCount: Int?,
    val responseCode: Int?
)
