package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of a multi-entry value: the entered value and the entry's number within the list.
 */
class ParamValueWrapper(val id: Int, val paramValue: ParamValue<*>?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(paramValue, flags)
    }

    companion object CREATOR : Parcelable.Creator<ParamValueWrapper> {
        override fun createFromParcel(parcel: Parcel) =
            ParamValueWrapper(parcel.readInt(), parcel.readParcelable(ParamValue::class.java.classLoader))

        override fun newArray(size: Int): Array<ParamValueWrapper?> = arrayOfNulls(size)
    }
}
