/*
 * Holds a Date parameter value and formats it as UTC text, either date only or date and time. In a
 * Parcel the value travels as epoch milliseconds after the id, and CREATOR rebuilds the Date from
 * that Long.
 */
package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A date or date-time parameter value, shown and sent in UTC.
 */
class DateParamValue(id: String? = null, value: Date? = null) : ParamValue<Date>(id, value) {

    override fun getType() = ParamValueType.DATE

    fun getDateInUTC(): String? = getValue()?.let { utc("yyyy-MM-dd").format(it) }

    fun getDateTimeInUTC(): String? = getValue()?.let { utc("yyyy-MM-dd HH:mm:ss").format(it) }

    /**
     * Builds a new formatter on each call, so no SimpleDateFormat instance is shared between
     * calls. Locale.US fixes the digits and separators, and UTC means a late-evening local time
     * east of UTC can format as the previous day.
     */
    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(getId())
        // Writes the Date as its millisecond count, or as null when there is no value.
        parcel.writeValue(getValue()?.time)
    }

    companion object CREATOR : Parcelable.Creator<DateParamValue> {
        override fun createFromParcel(parcel: Parcel) =
            DateParamValue(parcel.readString(), (parcel.readValue(Long::class.java.classLoader) as Long?)?.let(::Date))

        override fun newArray(size: Int): Array<DateParamValue?> = arrayOfNulls(size)
    }
}
