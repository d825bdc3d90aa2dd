package com.zennetec.sdk.rest.models.notifications

/**
 * Request body (REST API): badge count state.
 */
class BadgeCountStateBody(
    val token: String?,
    val resetBadgeCount: Boolean,
)
