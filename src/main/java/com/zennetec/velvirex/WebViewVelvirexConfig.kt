package com.zennetec.velvirex

/**
 * What the bridge knows of the page it serves.
 */
class WebViewVelvirexConfig {
    /** The kind of portal page: UXF pages or the legacy portal. */
    enum class EnvironmentType {
        UXF,
        LEGACY,
    }
}
