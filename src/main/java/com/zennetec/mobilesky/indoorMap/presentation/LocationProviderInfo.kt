package com.zennetec.mobilesky.indoorMap.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import locationmodel.LocationProviderType

/**
 * The location provider of a fentelin template: IndoorAtlas with the provider entry's key and
 * secret, or none.
 */
sealed class LocationProviderInfo : Parcelable {
    @Parcelize
    data class IndoorAtlas(val apiKey: String?, val apiSecret: String?) : LocationProviderInfo()

    @Parcelize
    data object None : LocationProviderInfo()

    companion object {
        /**
         * The provider that directions track the user with: IndoorAtlas with its key and secret.
         * A template without a provider (or without the key and secret) gives a failure.
         */
        fun toLocationProvider(info: LocationProviderInfo): Result<LocationProviderType> = when (info) {
            is IndoorAtlas -> if (info.apiKey != null && info.apiSecret != null) {
                Result.success(LocationProviderType.IndoorAtlas(info.apiKey, info.apiSecret))
            } else {
                Result.failure(IllegalStateException("IndoorAtlas provider without key or secret"))
            }
            None -> Result.failure(IllegalStateException("No location provider"))
        }
    }
}
