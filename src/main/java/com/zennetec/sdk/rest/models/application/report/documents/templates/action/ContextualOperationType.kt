/*
 * Enumerates the contextual operation kinds; Gson maps each one from the JSON string of the same
 * name.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName as c_2

/**
 * Type of contextual operation.
 */
enum class ContextualOperationType {
    @c_2("Cancel")
    Cancel,

    @c_2("Proceed")
    Proceed,
}
