package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): variant request body: the theme and the variant to select in it.
 */
class VariantRequestBody(
    @c_2("themeId")
    val themeId: String?,
    @c_2("variantId")
    val variantId: String?,
)
