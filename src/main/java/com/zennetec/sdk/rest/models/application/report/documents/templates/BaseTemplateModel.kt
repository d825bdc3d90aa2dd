package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * A screen template sent by the instance.
 */
open class BaseTemplateModel : TemplateModel {

    @c_2("Id")
    override var id: String? = null

    @c_2("Title")
    override var title: String? = null

    /** The template's type, which also named the class it was read into (TemplateModelDeserializer). */
    @c_2("Type")
    override val type: TemplateType? = null

    @c_2("Name")
    override val name: String? = null

    @c_2("Buttons")
    override val buttons: List<ActionButtonModel>? = null

    /** The parameter documents (forms) that the template's actions open, as the instance sent them. */
    @c_2("ParameterDocuments")
    var parameterDocuments: JsonElement? = null

    /** The metadata of the documents of the templates its items embed (their scopes). */
    @c_2("EmbeddedTemplateDocumentMetadata")
    val embeddedTemplateDocumentMetadata: List<DocumentMetadata>? = null

    override fun isEmpty(): Boolean = false

    @c_2("ShowFavorite")
    private val showFavorite: Boolean? = null

    /** Whether the screen may be saved as a favorite; not unless the template says so. */
    override fun shouldShowFavorite(): Boolean = showFavorite == true

    /**
     * Told when a template has been loaded for a screen.
     */
    fun interface TemplateListener {
        fun onTemplateLoaded(template: BaseTemplateModel)
    }
}
