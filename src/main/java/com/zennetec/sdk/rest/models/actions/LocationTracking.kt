package com.zennetec.sdk.rest.models.actions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An action's location-tracking request: start or stop, and for how many minutes. Parcelled with the write-back it belongs to. */
@Parcelize
class LocationTracking(
    val trackingAction: TrackingAction? = null,
    val duration: Int? = null,
) : Parcelable
