/*
 * Holds a nullable yes/no value for a toggle parameter and carries it through a Parcel.
 * writeToParcel writes the id and then the value, and CREATOR reads them back in that same order.
 */
package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Parcel
import android.os.Parcelable

/**
 * A yes/no parameter value (a toggle).
 */
class BooleanParamValue(id: String? = null, value: Boolean? = null) : ParamValue<Boolean>(id, value) {

    override fun getType() = ParamValueType.BOOLEAN

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(getId())
        // writeValue records the value's type, so a null value survives the round trip and reads
        // back as null.
        parcel.writeValue(getValue())
    }

    companion object CREATOR : Parcelable.Creator<BooleanParamValue> {
        override fun createFromParcel(parcel: Parcel) =
            BooleanParamValue(parcel.readString(), parcel.readValue(BooleanParamValue::class.java.classLoader) as Boolean?)

        override fun newArray(size: Int): Array<BooleanParamValue?> = arrayOfNulls(size)
    }
}
