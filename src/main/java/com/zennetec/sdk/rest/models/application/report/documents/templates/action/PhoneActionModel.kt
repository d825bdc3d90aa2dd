package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.zennetec.sdk.rest.models.general.Phone
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName as c_2

/**
 * An action that calls a phone number.
 */
@Parcel
open class PhoneActionModel : BaseActionModel() {
    @c_2("Phone")
    var phone: Phone? = null
}
