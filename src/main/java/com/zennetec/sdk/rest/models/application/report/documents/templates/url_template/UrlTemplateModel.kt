package com.zennetec.sdk.rest.models.application.report.documents.templates.url_template

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.general.UrlModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The template of a browser screen.
 */
open class UrlTemplateModel : BaseTemplateModel() {
    /** The page the screen opens. */
    @c_2("Url")
    val url: UrlModel? = null
}
