package com.zennetec.mobilesky.indoorMap.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The location provider of a fentelin template: IndoorAtlas with the provider entry's key and
 * secret, or none.
 */
sealed class LocationProviderInfo : Parcelable {
    @Parcelize
    data class IndoorAtlas(val apiKey: String?, val apiSecret: String?) : LocationProviderInfo()

    @Parcelize
    data object None : LocationProviderInfo()
}
