/*
 * Holds the list of inputs that Gson reads from the JSON "Inputs" field.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName as Alias

data class Categories(
    @field:Alias("Inputs")
    val inputs: List<Input>? = null,
)
