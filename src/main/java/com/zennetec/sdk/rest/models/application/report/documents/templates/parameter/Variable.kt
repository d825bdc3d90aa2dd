/*
 * Gson model of a template variable, tying its name and id to a VariableType and optional
 * attributes, all defaulting to null.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName as c_2

data class Variable(
    @c_2(value = "Name") val name: String? = null,
    @c_2(value = "Id") val id: String? = null,
    @c_2(value = "Type") val type: VariableType? = null,
    @c_2(value = "Attributes") val attributes: Attributes? = null
)
