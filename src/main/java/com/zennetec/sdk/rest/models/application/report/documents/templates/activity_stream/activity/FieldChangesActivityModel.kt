package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import com.google.gson.annotations.SerializedName as c_2

/**
 * The field changes of one update of the record.
 */
class FieldChangesActivityModel : ActivityModel() {
    @c_2("FieldChanges")
    var fieldChanges: List<FieldChangeModel> = emptyList()
}
