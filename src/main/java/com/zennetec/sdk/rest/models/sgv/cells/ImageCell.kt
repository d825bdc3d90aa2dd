package com.zennetec.sdk.rest.models.sgv.cells

import com.zennetec.sdk.rest.models.general.UrlModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * A cell that shows an image.
 */
open class ImageCell : Cell() {

    @c_2("ImageUrl")
    var imageUrl: UrlModel = UrlModel()
}
