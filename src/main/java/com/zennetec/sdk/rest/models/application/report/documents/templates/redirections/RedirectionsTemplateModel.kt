package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.google.gson.annotations.SerializedName as c_2

/**
 * The template of a redirections screen: the redirections it lists.
 */
open class RedirectionsTemplateModel : BaseTemplateModel() {

    @c_2("Redirections")
    val contentRedirections: List<Redirection>? = null
}
