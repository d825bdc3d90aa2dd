package app.servicenow

import app.trace.AttributeKey

/**
 * Attributes default to an empty map, so callers may omit them.
 */
interface ApiTracker {
    /**
     * Sets the currently active screen.
     */
    fun trackScreen(screen: String)

    /**
     * Tracks the start of a custom defined API call name.
     */
    fun trackApiStart(customName: String, attributes: Map<AttributeKey, String> = mapOf())
}
