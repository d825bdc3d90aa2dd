/*
 * A phone number and whether it is mobile or landline, as the instance's JSON gives it.
 */
package com.zennetec.sdk.rest.models.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * A phone number to call or text.
 */
@Parcelize
data class Phone(
    @c_2("Number")
    val number: String? = null,
    @c_2("Type")
    val type: Type? = null,
) : Parcelable {
    /**
     * Gson leaves type null when the name sent matches no constant.
     */
    enum class Type {
        @c_2("Mobile")
        MOBILE,

        @c_2("Landline")
        LANDLINE,
    }
}
