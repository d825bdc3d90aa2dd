/*
 * Holds the landing page's feeds and merges newer ones in: update overwrites each list that a
 * newer AlpFeeds carries, and clone builds its copy through that same merge. Equality, hashing and
 * parceling use hiddenNavigationIds alone, and the Parcel constructor reads that one list back in
 * the order writeToParcel wrote it, so after a parcel round trip the feed lists are null.
 */
package com.zennetec.sdk.rest.responces

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.clp.IconFeed
import com.zennetec.sdk.rest.models.clp.ItemFeed
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): alp feeds.
 */
open class AlpFeeds() : Parcelable, Cloneable {
    var hiddenNavigationIds: List<String>? = null

    // The feeds of the landing page's sections (JSON keys guessed: ItemFeeds as the item sections' response names it).
    @c_2("ItemFeeds")
    var itemFeeds: List<ItemFeed>? = null
    @c_2("IconFeeds")
    var iconFeeds: List<IconFeed>? = null
    @c_2("BadgeCountFeeds")
    var badgeCountFeeds: List<BadgeCountFeed>? = null
    @c_2("Cards")
    var cards: List<AlpCardModel>? = null

    constructor(parcel: Parcel) : this() {
        hiddenNavigationIds = parcel.createStringArrayList()
    }

    /**
     * Takes each value that [other] holds; a null [other] or value leaves this one's in place.
     */
    fun update(other: AlpFeeds?) {
        if (other == null) return
        // A list that is null in other keeps the current one, so a partial answer leaves feeds
        // already held in place; an empty list does replace it.
        other.hiddenNavigationIds?.let { hiddenNavigationIds = it }
        other.itemFeeds?.let { itemFeeds = it }
        other.iconFeeds?.let { iconFeeds = it }
        other.badgeCountFeeds?.let { badgeCountFeeds = it }
        other.cards?.let { cards = it }
    }

    /**
     * update assigns references, so the copy shares its list objects with this one, and a list
     * changed in place shows in both.
     */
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
