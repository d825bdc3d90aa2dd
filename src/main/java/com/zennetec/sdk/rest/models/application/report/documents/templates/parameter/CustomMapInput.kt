/*
 * Holds a custom map input's id, which Gson maps from the JSON "Id" field, and passes it through a
 * Parcel as a single nullable string. Attributes.customMapInputs returns these from an array
 * stored under "custommapinputs".
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as Alias

data class CustomMapInput(
    @field:Alias("Id")
    var id: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomMapInput> =
            object : Parcelable.Creator<CustomMapInput> {
                // Reads the one string that writeToParcel wrote, so a null id stays null.
                override fun createFromParcel(parcel: Parcel): CustomMapInput {
                    return CustomMapInput(
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<CustomMapInput?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }
}
