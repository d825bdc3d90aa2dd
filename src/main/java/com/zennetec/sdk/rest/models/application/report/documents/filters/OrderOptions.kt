package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName

/**
 * One order a list's sorting offers: its title and direction.
 */
class OrderOptions(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Ascending")
    val isAscending: Boolean? = null
)
