/*
 * Lists the kinds a parameter's Type key can take; Gson picks a constant by its SerializedName,
 * and value repeats that text for code.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * A JSON string that matches no constant here leaves Input.type null.
 */
enum class InputType(val value: String) {
    @SerializedName("boolean") BOOLEAN("boolean"),
    @SerializedName("string") STRING("string"),
    @SerializedName("number") NUMBER("number"),
    @SerializedName("datetime") DATE_TIME("datetime"),
    @SerializedName("attachment") ATTACHMENT("attachment"),
    @SerializedName("choice") CHOICE("choice"),
    @SerializedName("reference") REFERENCE("reference"),
    @SerializedName("screen") SCREEN("screen"),
    @SerializedName("signature") SIGNATURE("signature"),
    @SerializedName("ranking") RANKING("ranking"),
    @SerializedName("custom_map") CUSTOM_MAP("custom_map"),
    @SerializedName("barcode") BARCODE("barcode")
}
