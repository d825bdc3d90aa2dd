/*
 * Holds the values parsed from a deep link, with Gson's SerializedName mapping JSON keys to fields
 * and Action values to constants. It is sent between components through a hand-written Parcelable,
 * and writeToParcel and CREATOR must agree on field order.
 */
package com.zennetec.mobilesky.deeplink

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class DeepLinkParams(
    @c_2("instanceId")
    val instanceId: String?,
    @c_2("instanceName")
    val instanceName: String?,
    @c_2("instanceUrl")
    val instanceUrl: String?,
    @c_2("url")
    val url: String?,
    @c_2("forceLocalLogin")
    val forceLocalLogin: Boolean?,
    @c_2("action")
    val action: Action?,
    @c_2("redirectPayload")
    val redirectPayload: String?,
    @c_2("forceSsoId")
    val forceSsoId: String?,
    @c_2("customScheme")
    val customScheme: String?
) : Parcelable {
    /**
     * Gson matches the quoted strings, while the parcel stores the constant's name, so renaming a
     * constant breaks parcels written earlier.
     */
    enum class Action {
        @c_2("redirect")
        REDIRECT,

        @c_2("ulink")
        UNIVERSAL_LINK,

        @c_2("prefill")
        PREFILL_INSTANCE,

        @c_2("ssoPrefill")
        SSO_PREFILL,

        @c_2("launch_button")
        LAUNCH_BUTTON,

        @c_2("open_url")
        OPEN_URL
    }

    override fun describeContents() = 0

    /**
     * Each nullable Boolean or Action is written as a presence int followed by its value: false
     * gives 1 then 0, and null gives only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(instanceId)
        out.writeString(instanceName)
        out.writeString(instanceUrl)
        out.writeString(url)
        if (forceLocalLogin == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(if (forceLocalLogin) 1 else 0)
        }
        if (action == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeString(action.name)
        }
        out.writeString(redirectPayload)
        out.writeString(forceSsoId)
        out.writeString(customScheme)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DeepLinkParams> = object : Parcelable.Creator<DeepLinkParams> {
            override fun createFromParcel(source: Parcel): DeepLinkParams {
                // Kotlin evaluates the arguments left to right, so the reads run in the order they
                // were written. The flag test consumes the presence int before the value is read.
                return DeepLinkParams(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else (source.readInt() != 0),
                    if (source.readInt() == 0) null else DeepLinkParams.Action.valueOf(source.readString()!!),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<DeepLinkParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
