package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * An item of a cells screen; the app's Gson reads and writes it through CellsItemDeserializer and
 * CellsItemSerializer.
 */
open class CellsItem : ListTemplateItem() {

    /** The form embedded in the item (a refreshed item brings the form screen's new template). */
    @c_2("EmbeddedForm")
    var embeddedForm: TemplateModel? = null
}
