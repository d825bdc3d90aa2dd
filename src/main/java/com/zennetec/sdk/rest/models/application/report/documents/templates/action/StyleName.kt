package com.zennetec.sdk.rest.models.application.report.documents.templates.action

/**
 * The named style of a button; the screens color a button by it (brand, destructive, positive or
 * secondary colors of the theme).
 */
enum class StyleName {
    BRAND,
    DESTRUCTIVE,
    POSITIVE,
    SECONDARY
}
