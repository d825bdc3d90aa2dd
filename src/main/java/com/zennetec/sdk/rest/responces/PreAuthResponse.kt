package com.zennetec.sdk.rest.responces

import android.os.Parcelable
import com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth
import com.zennetec.custom_properties.CustomProperties
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * What an instance tells the app before login (pre-auth): the minimum app version it needs, how
 * users log in, which apps it allows, and its device trust settings.
 */
@Parcelize
data class PreAuthResponse(
    @c_2("min_version")
    val minVersion: String? = null,
    @c_2("force_local_login")
    val forceLocalLogin: Boolean = false,
    @c_2("data_metadata_separation_mode")
    val isDataMetadataSeparationModeEnabled: Boolean = false,
    @c_2("mobile_hop_enabled")
    val isMobileHopEnabled: Boolean = false,
    @c_2("allowed_mobile_apps")
    val allowedMobileApps: String? = null,
    @c_2("custom_properties")
    val customProperties: CustomProperties? = null,
    @c_2("device_trust")
    val deviceTrust: DeviceTrustPreAuth? = null,
) : Parcelable {
    companion object {
        /**
         * The minimum app version the instance requires, or null when it sent none.
         */
        @JvmStatic
        fun minVersionFrom(response: PreAuthResponse?): String? = response?.minVersion?.takeIf { it.isNotBlank() }
    }
}
