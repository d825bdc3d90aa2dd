package com.zennetec.sdk.rest.models.sgv.views

import app.sgv.button.Alignment
import com.google.gson.annotations.SerializedName as c_2

/**
 * A row of rating icons, of which one is chosen; [selectOneIconAlignment] places the row.
 */
open class SelectOneSGVModel : SGVModel() {

    @c_2("SelectOneIconAlignment")
    var selectOneIconAlignment: Alignment? = null
}
