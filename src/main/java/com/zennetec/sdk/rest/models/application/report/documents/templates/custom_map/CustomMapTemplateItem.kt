package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.google.gson.annotations.SerializedName as c_2

/** An item of a custom map template: its provider, map, coordinate (polygon) and pin. */
open class CustomMapTemplateItem : ListTemplateItem() {

    @c_2("ProviderKey")
    var providerKey: String? = null

    @c_2("CustomMapId")
    var customMapId: String? = null

    @c_2("CoordinateId")
    var coordinateId: String? = null

    @c_2("PinText")
    var pinText: String? = null

    @c_2("PinColor")
    var pinColor: String? = null

    @c_2("CustomMapDetails")
    var customMapDetails: CustomMapDetails? = null
}
