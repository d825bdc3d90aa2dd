package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.zennetec.sdk.rest.models.general.Location
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName as c_2

/**
 * An action that shows a location on a map.
 */
@Parcel
open class LocationActionModel : BaseActionModel() {
    @c_2("Location")
    var location: Location? = null
}
