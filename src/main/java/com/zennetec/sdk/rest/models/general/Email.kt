package com.zennetec.sdk.rest.models.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * An e-mail to compose: recipient, subject, body and the label of the action.
 */
@Parcelize
data class Email(
    @c_2("To")
    val to: String? = null,
    @c_2("Subject")
    val subject: String? = null,
    @c_2("Body")
    val body: String? = null,
    @c_2("Label")
    val label: String? = null,
) : Parcelable
