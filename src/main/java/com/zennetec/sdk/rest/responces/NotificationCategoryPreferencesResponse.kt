package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): notification category preferences response.
 */
open class NotificationCategoryPreferencesResponse
