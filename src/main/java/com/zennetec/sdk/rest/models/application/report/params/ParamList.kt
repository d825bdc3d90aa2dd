package com.zennetec.sdk.rest.models.application.report.params

import com.google.gson.annotations.SerializedName

/**
 * The values of a list parameter as the instance sends them, with the rows the user may not see
 * counted apart.
 */
class ParamList {
    @SerializedName("Items")
    var items: List<ParamListItem>? = null

    @SerializedName("InaccessibleCount")
    var inaccessibleCount: Int = 0

    @SerializedName("Message")
    var message: String? = null
}
