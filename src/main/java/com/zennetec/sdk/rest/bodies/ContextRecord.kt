package com.zennetec.sdk.rest.bodies

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Request body part (REST API): the record, table and context type an action runs against.
 */
@Parcelize
data class ContextRecord(
    val recordId: String?,
    val tableName: String?,
    val contextType: String?,
) : Parcelable
