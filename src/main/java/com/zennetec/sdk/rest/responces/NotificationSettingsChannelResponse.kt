package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): notification settings channel response.
 */
open class NotificationSettingsChannelResponse
