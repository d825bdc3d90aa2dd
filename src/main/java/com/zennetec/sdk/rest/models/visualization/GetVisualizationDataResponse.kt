package com.zennetec.sdk.rest.models.visualization

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParseException

/** The data of a visualization: one result per data source. */
data class GetVisualizationDataResponse(
    val resultList: List<Result>? = null,
) {
    companion object {
        /** Reads a batch element's base64 body; null when it is not a data response. */
        fun fromBase64Json(base64Body: String, gson: Gson): GetVisualizationDataResponse? =
            try {
                gson.fromJson(String(Base64.decode(base64Body, Base64.DEFAULT)), GetVisualizationDataResponse::class.java)
            } catch (e: JsonParseException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
    }
}
