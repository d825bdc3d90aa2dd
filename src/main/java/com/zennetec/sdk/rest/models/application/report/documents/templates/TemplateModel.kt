package com.zennetec.sdk.rest.models.application.report.documents.templates

/**
 * A screen template of any type (see [TemplateType]); every template model is a [BaseTemplateModel].
 */
interface TemplateModel {
    /** The template's id (the screen it belongs to reads it to tell its own template). */
    val id: String?

    /** Whether the screen may be saved as a favorite. */
    fun shouldShowFavorite(): Boolean
}
