package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName as c_2

/**
 * A screen template sent by the instance.
 */
open class BaseTemplateModel : TemplateModel {

    @c_2("Id")
    override var id: String? = null

    @c_2("Title")
    var title: String? = null

    /** The parameter documents (forms) that the template's actions open, as the instance sent them. */
    @c_2("ParameterDocuments")
    var parameterDocuments: JsonElement? = null

    open fun isEmpty(): Boolean = false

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
