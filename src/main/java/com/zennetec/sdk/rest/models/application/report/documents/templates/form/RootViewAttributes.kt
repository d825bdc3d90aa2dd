/*
 * Lets a segment's selected colours cross a Parcel as two nullable strings, background then text.
 * createFromParcel reads them back in that order and rebuilds onSelect from them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Attributes of the root view of a segment: the colours it takes when selected.
 */
data class RootViewAttributes(
    @c_2("OnSelect")
    val onSelect: OnSelect? = null,
) : Parcelable {

    /**
     * OnSelect is not Parcelable itself; the outer writeToParcel writes its two fields.
     */
    data class OnSelect(
        @c_2("BackgroundColor")
        val backgroundColor: String? = null,
        @c_2("TextColor")
        val textColor: String? = null,
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null onSelect writes two null strings, so the reader always finds exactly two.
        out.writeString(onSelect?.backgroundColor)
        out.writeString(onSelect?.textColor)
    }

    companion object CREATOR : Parcelable.Creator<RootViewAttributes> {
        override fun createFromParcel(parcel: Parcel): RootViewAttributes {
            val backgroundColor = parcel.readString()
            val textColor = parcel.readString()
            // When both strings come back null there is no OnSelect. For example, OnSelect(null,
            // null) written and read back gives RootViewAttributes(null).
            return RootViewAttributes(
                if (backgroundColor == null && textColor == null) null else OnSelect(backgroundColor, textColor)
            )
        }

        override fun newArray(size: Int): Array<RootViewAttributes?> = arrayOfNulls(size)
    }
}
