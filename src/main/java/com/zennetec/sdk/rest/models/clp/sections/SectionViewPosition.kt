package com.zennetec.sdk.rest.models.clp.sections

/**
 * Where a record section shows the function that was tapped (sent by name with analytics events).
 */
enum class SectionViewPosition {
    HEADER,
    FOOTER,
}
