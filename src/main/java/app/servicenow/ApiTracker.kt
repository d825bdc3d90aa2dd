package app.servicenow

import app.trace.AttributeKey

/**
 * Attributes default to an empty map, so callers may omit them.
 */
interface ApiTracker {
    /**
     * Tracks the end of a custom defined API call name, matched to its start by name.
     */
    fun trackApiStop(customName: String)

    /**
     * Tracks the start of a custom defined API call name.
     */
    fun trackApiStart(customName: String, attributes: Map<AttributeKey, String> = mapOf())
}
