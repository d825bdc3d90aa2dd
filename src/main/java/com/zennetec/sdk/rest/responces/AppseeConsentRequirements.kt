/*
 * Holds the instance's tracking consent rules as read from JSON; the two derived flags look at
 * trackingConsent only.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): appsee consent requirements.
 */
data class AppseeConsentRequirements(
    @c_2("TrackingConsent")
    val trackingConsent: Consent? = null,
    @c_2("TrackingConsentSource")
    val trackingConsentSource: TrackingConsentSource? = null,
    @c_2("UsageTrackingStatus")
    val usageTrackingStatus: UsageTrackingStatus? = null,
    @c_2("IsUsageByTrackingConsent")
    val isUsageBYTrackingConsent: Boolean = false,
    @c_2("ConsentText")
    val consentText: String? = null,
    val timestamp: Long = 0,
) {
    enum class Consent { NO_CONSENT_REQUIRED, NOTICE, BASIC_TRACKING, EXPLICIT_OPT_IN, DISABLED }

    enum class TrackingConsentSource { SYSTEM, USER }

    enum class UsageTrackingStatus { ALLOWED, DISALLOWED }

    val isTrackingDisabled: Boolean
        get() = trackingConsent == Consent.DISABLED

    /**
     * Only NO_CONSENT_REQUIRED counts as enabled and only DISABLED as disabled, so NOTICE,
     * BASIC_TRACKING and EXPLICIT_OPT_IN are neither, and a null consent gives false for both.
     */
    val isTrackingEnable: Boolean
        get() = trackingConsent == Consent.NO_CONSENT_REQUIRED
}
