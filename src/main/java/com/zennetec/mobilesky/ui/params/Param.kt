package com.zennetec.mobilesky.ui.params

import android.os.Parcel
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * One parameter row of the params screens: the field as the instance describes it and the value
 * being entered for it. Its id is the field's.
 */
class Param(
    var paramField: ParamFieldModel?,
    var paramValue: ParamValue<*>?
) {
    val id: String?
        get() = paramField?.id

    val isMandatory: Boolean
        get() = paramField?.isMandatory == true

    /**
     * False for a row that its form's policies turn off (shown dimmed, not picked).
     */
    var isActive: Boolean = true

    /**
     * Whether the row shows its camera (scan) icon.
     */
    var isCameraIconShown: Boolean = false
        private set

    fun setIsCameraIconShown(shown: Boolean) {
        isCameraIconShown = shown
    }

    /**
     * True without a value or with an empty one.
     */
    fun isEmpty(): Boolean = paramValue?.isEmpty() != false

    /**
     * The same field with a copy of the value (through a Parcel), so changes to the copy's value
     * leave this one's untouched.
     */
    fun clone(): Param = Param(paramField, paramValue?.let { value ->
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            parcel.setDataPosition(0)
            parcel.readParcelable<ParamValue<*>>(ParamValue::class.java.classLoader)
        } finally {
            parcel.recycle()
        }
    })

    companion object {
        @JvmStatic
        fun create(paramField: ParamFieldModel?, paramValue: ParamValue<*>?): Param = Param(paramField, paramValue)
    }
}
