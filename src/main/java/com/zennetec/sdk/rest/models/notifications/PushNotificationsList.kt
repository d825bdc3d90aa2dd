package com.zennetec.sdk.rest.models.notifications

/**
 * A page of push notifications.
 */
class PushNotificationsList
