package com.zennetec.sdk.rest.models.application.report.documents.templates.map

import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The template of a map screen: a list template whose items carry locations (MapViewModel loads it
 * as a list and shows its items on the map or in the list).
 */
open class MapTemplateModel : ListTemplateModel() {

    /** How the items' fields map onto the map; the map list's adapter reads nothing from it. */
    @c_2("ViewMappings")
    val viewMappings: ViewMappings? = null

    @c_2("IsMapDefaultView")
    private val mapDefaultView: Boolean? = null

    /** Whether the screen opens on the map rather than the list; the map unless the template says not. */
    fun isMapDefaultView(): Boolean = mapDefaultView != false

    class ViewMappings
}
