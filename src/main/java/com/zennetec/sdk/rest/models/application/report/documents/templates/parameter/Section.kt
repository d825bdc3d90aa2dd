/*
 * Gson model of a template section, grouping its inputs with identifying, ordering and attribute
 * data; every field reads a capitalized JSON key and defaults to null.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName as c_2

data class Section(
    @c_2(value = "Id") val id: String? = null,
    @c_2(value = "Name") val name: String? = null,
    @c_2(value = "Label") val label: String? = null,
    @c_2(value = "Order") val order: Int? = null,
    @c_2(value = "Inputs") val inputs: List<Input>? = null,
    @c_2(value = "Attributes") val attributes: Attributes? = null,
    @c_2(value = "Description") val description: String? = null
)
