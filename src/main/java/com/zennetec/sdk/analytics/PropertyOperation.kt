package com.zennetec.sdk.analytics

/**
 * A read or a write of an input's value by a script, as counted by [ActionTracker].
 */
enum class PropertyOperation {
    GET,
    SET
}
