package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.sgv.ItemView

import com.google.gson.annotations.SerializedName as c_2

data class SegmentItemView(
    @c_2("RootViewAttributes")
    private var rootViewAttributes: RootViewAttributes? = null) : ItemView(), Parcelable {

    // Return the background color within the OnSelect attribute if present
    // Return an empty string otherwise
    fun getSelectedBackgroundColorHexCode(): String {
        return this.rootViewAttributes?.onSelect?.backgroundColor ?: ""
    }

    // Return the text color within the OnSelect attribute if present
    // Return an empty string otherwise
    fun getSelectedTextColorHexCode(): String {
        return this.rootViewAttributes?.onSelect?.textColor ?: ""
    }

    override fun describeContents() = 0

    /**
     * Writes a 0/1 presence flag before the attributes; createFromParcel reads that flag first, so
     * both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val attributes = rootViewAttributes
        if (attributes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            attributes.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SegmentItemView> {
        override fun newArray(size: Int): Array<SegmentItemView?> = arrayOfNulls(size)
        /**
         * A 0 flag yields null attributes, so both selected-color getters then return an empty
         * string.
         */
        override fun createFromParcel(parcel: Parcel) = SegmentItemView(
            if (parcel.readInt() == 0) null else RootViewAttributes.CREATOR.createFromParcel(parcel))
    }
}
