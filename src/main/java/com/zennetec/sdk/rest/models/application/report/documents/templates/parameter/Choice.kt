/*
 * Holds one selectable choice with a label, a value, image URLs and an optional order. Gson maps
 * it from capitalized JSON names, and the Parcel write and read must keep the same field order.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as Alias

data class Choice(
    @field:Alias("Label")
    var label: String? = null,
    @field:Alias("Value")
    var value: String? = null,
    @field:Alias("ImageUrl")
    var imageUrl: String? = null,
    @field:Alias("SelectedImageUrl")
    var selectedImageUrl: String? = null,
    @field:Alias("Order")
    var order: Int? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Choice> = object : Parcelable.Creator<Choice> {
            override fun createFromParcel(parcel: Parcel): Choice {
                // Kotlin evaluates arguments left to right, so the four strings are read before
                // the order flag, matching writeToParcel. For order 5 the parcel holds flag 1 and
                // then 5.
                return Choice(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    // A zero flag marks a missing order
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Choice?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(imageUrl)
        parcel.writeString(selectedImageUrl)
        // Copying order into a local lets the smart cast to Int work, since a var property could
        // change between the check and the write.
        val order = this.order
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
    }
}
