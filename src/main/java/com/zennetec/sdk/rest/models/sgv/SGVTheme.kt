package com.zennetec.sdk.rest.models.sgv

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Colours (as the instance writes them, e.g. "#1f8476") that a server-described view gives its
 * buttons and cells; a missing one leaves the app's theme colour.
 */
@Parcelize
data class SGVTheme(
    @c_2("TextColor")
    val textColor: String? = null,
    @c_2("BackgroundColor")
    val backgroundColor: String? = null,
    @c_2("BorderColor")
    val borderColor: String? = null,
) : Parcelable
