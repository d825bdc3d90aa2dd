package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import com.google.gson.annotations.SerializedName as c_2

/**
 * The record a form screen shows: its table and sys_id.
 */
data class RecordInfo(
    @c_2("TableName")
    val tableName: String? = null,
    @c_2("SysId")
    val sysId: String? = null,
)
