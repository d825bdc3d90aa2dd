package com.zennetec.sdk.rest.models.notifications

/**
 * The result of an operation on push notifications.
 */
class NotificationOperationResult
