package com.zennetec.sdk.rest.models.actions

/** An action's location-tracking request: start or stop, and for how many minutes. */
class LocationTracking(
    val trackingAction: TrackingAction? = null,
    val duration: Int? = null,
)
