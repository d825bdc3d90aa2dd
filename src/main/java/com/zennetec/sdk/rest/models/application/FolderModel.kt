package com.zennetec.sdk.rest.models.application

import com.zennetec.sdk.rest.models.application.report.ReportModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * A folder of an application: its name, its place among the folders and its reports.
 */
open class FolderModel(
    @c_2("Id") val id: String? = null,
    @c_2("Name") val name: String? = null,
    @c_2("Ordinal") val ordinal: Int = 0,
    @c_2("Reports") val reportModels: List<ReportModel> = emptyList(),
)
