package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The template of a form screen.
 */
open class FormScreenTemplateModel : BaseTemplateModel() {
    @c_2("RecordInfo")
    val recordInfo: RecordInfo? = null
}
