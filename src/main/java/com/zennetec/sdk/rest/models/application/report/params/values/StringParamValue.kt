/*
 * Holds a nullable text value. It parcels the id and then the text, and clone copies both along
 * with the three encryption fields.
 */
package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel

/**
 * A text parameter value.
 */
class StringParamValue(id: String? = null, value: String? = null) : ParamValue<String>(id, value) {

    /**
     * The value of a field, under the field's id.
     */
    constructor(paramField: ParamFieldModel?, value: String? = null) : this(paramField?.id, value)

    override fun getType() = ParamValueType.STRING

    fun getString(): String? = getValue()

    /**
     * The copy has its own value field, so calling setValue on the clone leaves this value
     * unchanged.
     */
    fun clone(): StringParamValue = StringParamValue(getId(), getValue()).also {
        it.encryptionContext = encryptionContext
        it.encryptionField = encryptionField
        it.encryptionTable = encryptionTable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(getId())
        // Only the id and the text are parceled. The encryption fields are not written, so a value
        // read back through CREATOR has them null.
        parcel.writeString(getValue())
    }

    companion object CREATOR : Parcelable.Creator<StringParamValue> {
        override fun createFromParcel(parcel: Parcel) = StringParamValue(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<StringParamValue?> = arrayOfNulls(size)
    }
}
