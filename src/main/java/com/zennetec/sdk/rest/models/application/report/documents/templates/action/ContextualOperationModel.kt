package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

import kotlinx.parcelize.Parcelize

/**
 * @property type Type of contextual operation.
 */
@Parcelize
data class ContextualOperationModel internal constructor(
    /**
     * Type of contextual operation.
     */
    @c_2("Type")
    val type: ContextualOperationType
) : Parcelable
