package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.actions.AlertModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The body of a 403 answer: the alert that explains why access was refused.
 */
class ForbiddenResponse {
    @c_2("Alert")
    private val alert: AlertModel? = null

    fun getAlert(): AlertModel? = alert
}
