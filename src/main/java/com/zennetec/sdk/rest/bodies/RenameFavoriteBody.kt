package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): rename favorite body.
 */
class RenameFavoriteBody(
    @c_2("Title")
    val title: String?,
)
