package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): parameter reference list body: the reference field of a parameter
 * screen whose choices are asked for, the screen's data and the page wanted.
 */
class ParameterReferenceListBody(
    @c_2("PaginationContext")
    val paginationContext: JsonElement? = null,
    @c_2("Attributes")
    val attributes: Attributes? = null,
    @c_2("ReferenceTableName")
    val referenceTableName: String? = null,
    @c_2("ReferenceFieldName")
    val referenceFieldName: String? = null,
    @c_2("DataSource")
    val dataSource: JsonElement? = null,
    @c_2("ParentParameter")
    val parentParameter: ParameterData? = null,
    @c_2("ParameterControlName")
    val parameterControlName: String? = null,
    @c_2("ParentDocumentId")
    val parentDocumentId: String? = null,
)
