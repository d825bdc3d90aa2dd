package com.zennetec.sdk.rest.models.sgv.views

import com.google.gson.annotations.SerializedName as c_2

/**
 * A campaign card's video, with its title and subtitle cells.
 */
open class CampaignVideoSGVModel : SGVModel() {

    @c_2("TitleCellId")
    var titleCellId: String? = null

    @c_2("SubtitleCellId")
    var subtitleCellId: String? = null
}
