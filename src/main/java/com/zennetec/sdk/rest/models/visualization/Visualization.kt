package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * A visualization with what was fetched for it: its metadata, its data (null when the data could
 * not be fetched), the colours that apply to it and the string resource of its error, if any.
 * Parcelled as JSON, because its properties keep raw JSON.
 */
@Parcelize
data class Visualization(
    val visualizationId: String,
    val metadata: VisualizationMetadata,
    val data: GetVisualizationDataResponse?,
    val colors: VisualizationColors,
    val beErrorMessage: Int?,
) : Parcelable {

    /** The visualization's type, UNKNOWN when the metadata names none. */
    val type: VisualizationType
        get() = metadata.type ?: VisualizationType.UNKNOWN

    companion object : Parceler<Visualization> {
        private val gson = Gson()

        override fun Visualization.write(parcel: Parcel, flags: Int) {
            parcel.writeString(gson.toJson(this))
        }

        override fun create(parcel: Parcel): Visualization =
            gson.fromJson(parcel.readString(), Visualization::class.java)
    }
}
