/*
 * Lists the system operation kinds; Gson reads the JSON string "Logout" as Logout.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName as c_2

/**
 * Type of system operation.
 */
enum class SystemOperationType {
    @c_2("Logout")
    Logout,
}
