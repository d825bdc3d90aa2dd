package com.zennetec.sdk.rest.bodies

/**
 * Request body part (REST API): the record, table and context type an action runs against.
 */
data class ContextRecord(
    val recordId: String?,
    val tableName: String?,
    val contextType: String?,
)
