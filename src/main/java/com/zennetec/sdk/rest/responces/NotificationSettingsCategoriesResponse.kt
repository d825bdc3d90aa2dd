package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): notification settings categories response.
 */
open class NotificationSettingsCategoriesResponse
