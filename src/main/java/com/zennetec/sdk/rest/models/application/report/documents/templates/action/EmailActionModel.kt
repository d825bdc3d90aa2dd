/*
 * Adds the e-mail to compose to the shared action fields, and Parceler can carry the model between
 * screens.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.zennetec.sdk.rest.models.general.Email
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName as c_2

/**
 * An action that composes an e-mail.
 */
@Parcel
open class EmailActionModel : BaseActionModel() {
    @c_2("Email")
    var email: Email? = null
}
