package com.zennetec.sdk.rest.models.sgv

import com.zennetec.sdk.rest.models.general.IconModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * A style the server sets over a cell's own: the properties that replace the cell's; a view names
 * its style by [id].
 */
data class OverrideStyle(
    @c_2("OverrideProperties")
    val overrideProperties: OverrideProperties? = null,
    @c_2("Id")
    val id: String? = null,
)

data class OverrideProperties(
    @c_2("Typography")
    val typography: String? = null,
    @c_2("FontColor")
    val fontColor: String? = null,
    @c_2("TextDecorator")
    val textDecorator: IconModel? = null,
    @c_2("IsDisabled")
    val isDisabled: Boolean? = null,
)
