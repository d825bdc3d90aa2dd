/*
 * Holds a nullable Double for a decimal parameter. The id and then the value go into a Parcel, and
 * CREATOR reads them in the same order; writeValue keeps a null value as null.
 */
package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Parcel
import android.os.Parcelable

/**
 * A decimal parameter value.
 */
class DecimalParamValue(id: String? = null, value: Double? = null) : ParamValue<Double>(id, value) {

    override fun getType() = ParamValueType.DECIMAL

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(getId())
        parcel.writeValue(getValue())
    }

    companion object CREATOR : Parcelable.Creator<DecimalParamValue> {
        override fun createFromParcel(parcel: Parcel) =
            DecimalParamValue(parcel.readString(), parcel.readValue(DecimalParamValue::class.java.classLoader) as Double?)

        override fun newArray(size: Int): Array<DecimalParamValue?> = arrayOfNulls(size)
    }
}
