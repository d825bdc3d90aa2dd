package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.annotations.SerializedName as c_2

/**
 * An image field of a submitted form: for each entry, the images taken, each stored in the file
 * vault under its file name and sent as Base64 text.
 */
class ImageServerParamValue(
    id: String? = null,
    value: List<List<ImageServerParamValue.ImageData>>? = null,
) : ServerParamValue<List<List<ImageServerParamValue.ImageData>>>(id, value) {

    class ImageData(
        @c_2("FileName")
        val filename: String,
        @c_2("Base64Image")
        var base64Image: String? = null,
    )
}
