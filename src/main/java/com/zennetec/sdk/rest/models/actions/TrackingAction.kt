package com.zennetec.sdk.rest.models.actions

/** What an action-based tracking request asks for: start a tracking session or end it. */
enum class TrackingAction { Start, Stop }
