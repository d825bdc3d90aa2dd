package com.zennetec.adaptive_auth.domain.preauth.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The device trust part of an instance's pre-auth answer: whether the instance uses device trust
 * at all, and whether it requires this device to be registered before login.
 */
@Parcelize
data class DeviceTrustPreAuth(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("registration_required") val registrationRequired: Boolean? = null
) : Parcelable
