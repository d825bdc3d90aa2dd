/*
 * Holds a nullable Long for a whole-number parameter. The id and then the value go into a Parcel,
 * and CREATOR reads them in the same order; writeValue keeps a null value as null.
 */
package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Parcel
import android.os.Parcelable

/**
 * A whole-number parameter value.
 */
class IntegerParamValue(id: String? = null, value: Long? = null) : ParamValue<Long>(id, value) {

    override fun getType() = ParamValueType.INTEGER

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(getId())
        parcel.writeValue(getValue())
    }

    companion object CREATOR : Parcelable.Creator<IntegerParamValue> {
        override fun createFromParcel(parcel: Parcel) =
            IntegerParamValue(parcel.readString(), parcel.readValue(IntegerParamValue::class.java.classLoader) as Long?)

        override fun newArray(size: Int): Array<IntegerParamValue?> = arrayOfNulls(size)
    }
}
