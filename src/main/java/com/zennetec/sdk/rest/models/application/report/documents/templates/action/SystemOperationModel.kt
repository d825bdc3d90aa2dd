package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

import kotlinx.parcelize.Parcelize

/**
 * @property type Type of system operation.
 */
@Parcelize
data class SystemOperationModel internal constructor(
    /**
     * Type of system operation.
     */
    @c_2("Type")
    val type: SystemOperationType
) : Parcelable
