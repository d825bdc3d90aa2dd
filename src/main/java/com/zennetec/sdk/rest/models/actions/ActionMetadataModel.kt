package com.zennetec.sdk.rest.models.actions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * The action (function) a document or write-back came from: its id and name. Parcelled with the
 * write-back it belongs to.
 */
@Parcelize
data class ActionMetadataModel(
    @c_2("Id")
    val id: String? = null,
    @c_2("Name")
    val name: String? = null,
) : Parcelable
