package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import app.accessibility4.Identifiable
import com.google.gson.annotations.SerializedName as c_2

/**
 * An item of a server-generated view (SGV) group: its record id, the item view that draws it, the
 * text it shows, and the cells and buttons that fill the view.
 */
open class SGVItem : SGVDecorationItem(), Identifiable {

    @c_2("Id")
    override var id: String = ""

    @c_2("ViewId")
    var viewId: String? = null

    @c_2("DisplayValue")
    var displayValue: String? = null

    @c_2("ClickedSignal")
    var clickedSignal: ClickedSignal? = null

    @c_2("Ordinal")
    var ordinal: Int = 0

    @c_2("Buttons")
    var buttons: List<ActionButtonModel> = ArrayList()

    /** The templates embedded in the item (an activity stream of the record, ...). */
    @c_2("EmbeddedTemplates")
    var embeddedTemplates: List<EmbeddedTemplate> = ArrayList()
}
