package com.zennetec.sdk.rest.models.actions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * A script that an action runs on the device while offline.
 */
@Parcelize
data class OfflineScript(
    @c_2("Id")
    val id: String? = null,
    @c_2("Name")
    val name: String? = null,
    @c_2("Script")
    val script: String? = null,
) : Parcelable
