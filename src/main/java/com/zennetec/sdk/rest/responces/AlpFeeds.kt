package com.zennetec.sdk.rest.responces

import android.os.Parcel
import android.os.Parcelable

/**
 * Response (REST API): alp feeds.
 */
open class AlpFeeds() : Parcelable, Cloneable {
    var hiddenNavigationIds: List<String>? = null

    constructor(parcel: Parcel) : this() {
        hiddenNavigationIds = parcel.createStringArrayList()
    }

    /**
     * Takes each value that [other] holds; a null [other] or value leaves this one's in place.
     */
    fun update(other: AlpFeeds?) {
        if (other == null) return
        other.hiddenNavigationIds?.let { hiddenNavigationIds = it }
    }

    public override fun clone(): AlpFeeds = AlpFeeds().also { it.update(this) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as AlpFeeds
        return hiddenNavigationIds == other.hiddenNavigationIds
    }

    override fun hashCode(): Int = hiddenNavigationIds?.hashCode() ?: 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(hiddenNavigationIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlpFeeds> = object : Parcelable.Creator<AlpFeeds> {
            override fun createFromParcel(parcel: Parcel): AlpFeeds = AlpFeeds(parcel)

            override fun newArray(size: Int): Array<AlpFeeds?> = arrayOfNulls(size)
        }
    }
}
