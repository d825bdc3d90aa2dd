package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): update notification state body: the notifications by request id (as
 * removeNotifications names them) and the notification types the app handles. An empty id list
 * applies the state to every notification.
 */
class UpdateNotificationStateBody(
    val mobileRequestIds: List<String>,
    val types: List<String>,
)
