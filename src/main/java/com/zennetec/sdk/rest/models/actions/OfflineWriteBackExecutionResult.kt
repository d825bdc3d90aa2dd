package com.zennetec.sdk.rest.models.actions

import com.google.gson.annotations.SerializedName as c_2

/**
 * How the instance ran one write-back action of the outbox: the alerts it answered with (an
 * error alert means the action was refused).
 */
class OfflineWriteBackExecutionResult(
    @c_2("Alerts")
    val alerts: List<AlertModel> = emptyList()
)
