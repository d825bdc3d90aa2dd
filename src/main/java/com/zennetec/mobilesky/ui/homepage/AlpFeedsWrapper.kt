/*
 * Holds two optional AlpFeeds, one from an initial load or refresh and one from a feeds request,
 * and can merge them or send them through a Parcel. getCombinedFeeds builds a fresh AlpFeeds on
 * each call and does not reassign either held value. Both values are written and read in the same
 * order, init or refresh first.
 */
package com.zennetec.mobilesky.ui.homepage

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.responces.AlpFeeds

class AlpFeedsWrapper(private var initOrRefreshAlpFeeds: AlpFeeds? = null,
                      private var feedsAlpFeeds: AlpFeeds? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlpFeedsWrapper> = AlpFeedsWrapperCreator()
    }

     fun getCombinedFeeds() : AlpFeeds {

        var combinedFeeds = AlpFeeds()

        // update is applied with the init or refresh feeds first and then with the feeds result,
        // so whatever update does with later input acts on top of the first.
        combinedFeeds.update(initOrRefreshAlpFeeds)
        combinedFeeds.update(feedsAlpFeeds)

         return combinedFeeds
    }

    fun getFeedsAlpFeeds(): AlpFeeds? {
        return feedsAlpFeeds
    }

    fun getInitOrRefreshAlpFeeds(): AlpFeeds? {
        return initOrRefreshAlpFeeds
    }

    override fun describeContents(): Int {
        return 0
    }

    fun setFeedsAlpFeeds(feedsAlpFeeds: AlpFeeds?) {
        this.feedsAlpFeeds = feedsAlpFeeds
    }

    fun setInitOrRefreshAlpFeeds(initOrRefreshAlpFeeds: AlpFeeds?) {
        this.initOrRefreshAlpFeeds = initOrRefreshAlpFeeds
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(initOrRefreshAlpFeeds, flags)
        dest.writeParcelable(feedsAlpFeeds, flags)
    }

    class AlpFeedsWrapperCreator : Parcelable.Creator<AlpFeedsWrapper> {
        override fun createFromParcel(source: Parcel): AlpFeedsWrapper {
            return AlpFeedsWrapper(
                source.readParcelable(AlpFeedsWrapper::class.java.getClassLoader()),
                source.readParcelable(AlpFeedsWrapper::class.java.getClassLoader())
            )
        }

        override fun newArray(size: Int): Array<AlpFeedsWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
