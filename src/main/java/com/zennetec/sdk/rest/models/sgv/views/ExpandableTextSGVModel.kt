package com.zennetec.sdk.rest.models.sgv.views

import com.google.gson.annotations.SerializedName as c_2

/**
 * A text collapsed to [collapsedMaxLines] lines, with a "show more" label in the given colour and
 * typography.
 */
open class ExpandableTextSGVModel : TextSGVModel() {

    @c_2("ShowMoreLabelColor")
    var showMoreLabelColor: String? = null

    @c_2("ShowMoreLabelTypography")
    var showMoreLabelTypography: String? = null

    @c_2("CollapsedMaxLines")
    var collapsedMaxLines: Int? = null
}
