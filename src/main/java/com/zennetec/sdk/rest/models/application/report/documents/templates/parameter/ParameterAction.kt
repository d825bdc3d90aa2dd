package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.zennetec.sdk.rest.models.general.IconModel
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * Represents an action attached to a note.
 */
@Parcelize
data class ParameterAction(
    /**
     * The unique identifier of the parameter action.
     */
    @c_2("Id")
    val id: String? = null,

    /**
     * The name of the parameter action.
     */
    @c_2("Name")
    val name: String? = null,

    /**
     * The label for the parameter action.
     */
    @c_2("Label")
    val label: String? = null,

    /**
     * The icon displayed for the parameter action.
     */
    @c_2("Icon")
    val iconModel: IconModel? = null,

    /**
     * The additional attributes of the parameter action.
     */
    @c_2("Attributes")
    val attributes: ParameterActionAttributes? = null
) : Parcelable
