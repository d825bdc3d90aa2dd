package com.zennetec.sdk.offline

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Why an offline cache download was asked for: from the offline settings (Manual) or by an action
 * (Action). Travels to the background sync service as an intent extra.
 */
sealed class OfflineCacheRequestType : Parcelable {
    @Parcelize
    object Manual : OfflineCacheRequestType()

    @Parcelize
    object Action : OfflineCacheRequestType()
}
