package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * The body of a record document request: the record, by table and id.
 */
data class RecordBody(
    @c_2("TableName")
    val tableName: String? = null,
    @c_2("RecordId")
    val recordId: String? = null,
)
