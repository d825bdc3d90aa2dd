package com.zennetec.sdk.analytics

/**
 * Recorded analytics events for use in the staging system.
 *
 * @property eventName Name of the event.
 * @property properties Properties to include with the event.
 */
internal data class AnalyticsStagingItem(
    val eventName: String,
    val properties: Map<String, Any?>
) {}
