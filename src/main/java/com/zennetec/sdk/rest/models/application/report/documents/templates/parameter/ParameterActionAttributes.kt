package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * Represents additional attributes of a parameter action.
 */
@Parcelize
data class ParameterActionAttributes(
    /**
     * The type of location for the parameter action.
     */
    @c_2("LocationType")
    val locationType: String? = null,

    /**
     * The location associated with the parameter action.
     */
    @c_2("Location")
    val location: String? = null,

    /**
     * The user action identifier associated with the parameter action.
     */
    @c_2("UserActionId")
    val userActionId: String? = null
) : Parcelable
