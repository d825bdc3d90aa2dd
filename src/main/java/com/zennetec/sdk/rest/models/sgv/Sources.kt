package com.zennetec.sdk.rest.models.sgv

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.parceler.Parcels
import com.google.gson.annotations.SerializedName as c_2

/**
 * The sources a (genius) search result was built from: one button per source, opening it, and
 * the colours to draw them with.
 */
@Parcelize
@TypeParceler<List<ActionButtonModel>?, Sources.ButtonsParceler>()
data class Sources(
    @c_2("SourceButtons")
    val sourceButtons: List<ActionButtonModel>? = null,
    @c_2("Theme")
    val theme: SGVTheme? = null,
) : Parcelable {

    /** Action buttons are parcelled by Parceler. */
    object ButtonsParceler : Parceler<List<ActionButtonModel>?> {
        override fun create(parcel: Parcel): List<ActionButtonModel>? =
            Parcels.unwrap(parcel.readParcelable(ButtonsParceler::class.java.classLoader))

        override fun List<ActionButtonModel>?.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(Parcels.wrap(this), flags)
        }
    }
}
