package com.zennetec.nowchat.network

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chat's branding settings from the instance, kept as one row.
 */
@Entity
@JsonClass(generateAdapter = true)
data class BrandingSettings(
    @PrimaryKey val singleton: Int = 0,
    @Json(name = "support_hours_label") val supportHoursLabel: String? = null,
    @Json(name = "support_hours") val supportHours: String? = null,
    @Json(name = "support_phone_label") val supportPhoneLabel: String? = null,
    @Json(name = "support_phone") val supportPhone: String? = null,
    @Json(name = "support_email") val supportEmail: String? = null,
    @Json(name = "support_email_label") val supportEmailLabel: String? = null,
    @Json(name = "header_label") val headerLabel: String? = null,
    @Json(name = "subheader_label") val subHeaderLabel: String? = null,
    @Json(name = "va_logo") val vaLogo: String? = null
)
