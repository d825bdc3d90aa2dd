package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.google.gson.annotations.SerializedName as c_2

/**
 * The answer to a screen alert request: the alert to show, if any.
 */
class ScreenAlertResponseModel(
    @c_2("Alert")
    val alert: ScreenAlertModel? = null,
)
