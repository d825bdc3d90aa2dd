package com.zennetec.sdk.rest.models.actions

import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * The action (function) a document or write-back came from: its id, name and parameter form. Parcelled with the
 * write-back it belongs to.
 */
@Parcelize
data class ActionMetadataModel(
    @c_2("Id")
    val id: String? = null,
    @c_2("Name")
    val name: String? = null,
) : Parcelable {
    /** The form the action asks the user to fill in before it is submitted (not parcelled). */
    @IgnoredOnParcel
    @c_2("ParamForm")
    var paramFormNetworkModel: ParamFormNetworkModel? = null

    /** The fields of the action's form. */
    val paramFields: List<ParamFieldModel>?
        get() = paramFormNetworkModel?.fields
}
