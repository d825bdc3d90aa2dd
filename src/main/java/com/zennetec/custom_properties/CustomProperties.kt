/*
 * Holds four settings that Gson reads from JSON and carries them between Android components as a
 * Parcelable. The allowed app list stays a comma-separated string as given and is split only when
 * isPackageAllowed runs. The two browser settings default to empty strings.
 */
package com.zennetec.custom_properties

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomProperties constructor(
    @SerializedName("allowed_mobile_apps") private val allowedMobileApps: String? = null,
    @SerializedName("blocked_mobile_apps_redirect") private val blockedAppRedirect: String? = null,
    @SerializedName("SNExternalBrowserAndroid") private val externalBrowser: String = "",
    @SerializedName("SNAuthenticationBrowserAndroid") private val authenticationBrowser: String = ""
) : Parcelable {

    /**
     * A null or empty list allows every package. Otherwise entries are trimmed and matched
     * exactly, so "com.a, com.b" allows "com.b" but not "com.c" or "COM.B".
     */
    fun isPackageAllowed(packageId: String): Boolean =
        if (allowedMobileApps.isNullOrEmpty()) {
            true
        } else {
            val appList = allowedMobileApps?.split(",")?.map { it.trim() } ?: listOf()
            appList.contains(packageId)
        }

    fun getAuthenticationBrowser(): String = authenticationBrowser

    fun getExternalBrowser(): String = externalBrowser

    fun getBlockedAppRedirect(): String? = blockedAppRedirect

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allowedMobileApps)
        parcel.writeString(blockedAppRedirect)
        parcel.writeString(externalBrowser)
        parcel.writeString(authenticationBrowser)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The read order must match the write order in writeToParcel, and the last two strings must
     * come back non-null.
     */
    companion object CREATOR : Parcelable.Creator<CustomProperties> {
        override fun createFromParcel(parcel: Parcel): CustomProperties {
            return CustomProperties(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CustomProperties?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns whether allowed_mobile_apps is set
     */
    fun hasAllowedMobileApps(): Boolean = allowedMobileApps != null
}
