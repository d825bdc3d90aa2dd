package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel

/**
 * A screen template of any type (see [TemplateType]); every template model is a [BaseTemplateModel].
 */
interface TemplateModel {
    /** The template's id (the screen it belongs to reads it to tell its own template). */
    val id: String?

    /** The template's type (which screen shows it). */
    val type: TemplateType?

    /** The title the screen shows. */
    val title: String?

    /** The template's name (the screens report it, and show it when the document has no name). */
    val name: String?

    /** The template's action buttons, which the screens put in the toolbar's actions menu. */
    val buttons: List<ActionButtonModel>?

    /** Whether the template has nothing to show. */
    fun isEmpty(): Boolean

    /** Whether the screen may be saved as a favorite. */
    fun shouldShowFavorite(): Boolean
}
