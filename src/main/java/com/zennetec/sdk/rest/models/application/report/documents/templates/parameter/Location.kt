/*
 * Holds a coordinate pair from JSON; both values stay strings and are never parsed here.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

data class Location (

    @SerializedName("Longitude")
    val longitude: String,

    @SerializedName("Latitude")
    val latitude: String
)
