package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import com.google.gson.annotations.SerializedName as c_2

/**
 * One changed field: its label and the change's description.
 */
class FieldChangeModel {
    @c_2("Title")
    var title: String? = null

    @c_2("Description")
    var description: String? = null
}
