package com.zennetec.sdk.rest.models.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * A link to open.
 */
@Parcelize
data class Link(
    @c_2("Url")
    val url: UrlModel? = null,
) : Parcelable
