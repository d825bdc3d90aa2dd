/*
 * Persists per-instance, per-user analytics settings and consent requirements in the
 * "appsee_prefs" store. Each value's key is a prefix followed by the instance id and user id.
 * Consent requirements are kept as Gson JSON. Saving new requirements first compares them with the
 * stored copy, which sets or clears a separate strict-consent flag, and only then writes them.
 * resetConsent drops the stored requirements and puts the tracking level back to NO_OPT.
 */
package com.zennetec.sdk.analytics

import com.google.gson.Gson
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import app.accessibility4.PreferencesStore
import app.storage.EnvironmentPreferencesProvider

class AppseePreferences(
    preferenceProvider: EnvironmentPreferencesProvider,
    private val gson: Gson,
    environmentUrl: String
) : PreferencesStore(
    preferenceProvider,
    "appsee_prefs",
    environmentUrl
) {
    companion object {
        private const val KEY_TRACKING_LEVEL_PREFIX = "key_appsee_analytics"
        private const val KEY_APP_BUNDLE_PREFIX = "key_appsee_analytics_app_bundle"
        private const val KEY_OPT_FROM_SERVER_PREFIX = "key_appsee_analytics_opt_from_server"
    }

    private fun consentRequirementKey(instanceId: String, userId: String): String {
        return "key_consent_requirement_%s_%s".format(instanceId, userId)
    }

    private fun strictConsentKey(instanceId: String, userId: String): String {
        return "key_consent_req_strict_%s_%s".format(instanceId, userId)
    }

    fun getAppBundle(instanceId: String, userId: String): String? {
        return preferences.getString(KEY_APP_BUNDLE_PREFIX + instanceId + userId, null)
    }

    fun setAppBundle(instanceId: String, userId: String, appBundle: String) {
        putString2(KEY_APP_BUNDLE_PREFIX + instanceId + userId, appBundle)
    }

    /**
     * With nothing stored for this instance and user, the result is the code of NO_OPT.
     */
    fun getOptLevel(instanceId: String, userId: String): Int {
        return preferences.getInt(
            KEY_TRACKING_LEVEL_PREFIX + instanceId + userId,
            AppseeTrackingLevel.NO_OPT.getCode()
        )
    }

    fun setOptLevel(instanceId: String, userId: String, opt: AppseeTrackingLevel) {
        putInt2(KEY_TRACKING_LEVEL_PREFIX + instanceId + userId, opt.getCode())
    }

    fun getOptFromServer(instanceId: String, userId: String): Boolean {
        return preferences.getBoolean(KEY_OPT_FROM_SERVER_PREFIX + instanceId + userId, false)
    }

    fun setOptFromServer(instanceId: String, userId: String, value: Boolean) {
        putBoolean2(KEY_OPT_FROM_SERVER_PREFIX + instanceId + userId, value)
    }

    /**
     * A missing or empty string yields null without calling Gson.
     */
    fun getConsentRequirements(instanceId: String, userId: String): AppseeConsentRequirements? {
        val json = preferences.getString(consentRequirementKey(instanceId, userId), null)
        return if (!json.isNullOrEmpty()) {
            gson.fromJson(json, AppseeConsentRequirements::class.java)
        } else {
            null
        }
    }

    fun saveConsentRequirements(
        instanceId: String,
        userId: String,
        newReqs: AppseeConsentRequirements?
    ) {
        // The timestamped copy is what gets written, while the strictness comparison below uses
        // newReqs as passed.
        val updatedReqs = newReqs?.copy(timestamp = System.currentTimeMillis())
        // Must run before the write below, because it reads the stored requirements as the old
        // side of the comparison; after the write it would compare the new requirements with a
        // copy of themselves.
        applyConsentRequirements(instanceId, userId, newReqs)

        val key = consentRequirementKey(instanceId, userId)
        val jsonStr = updatedReqs?.let { gson.toJson(it) }
        // A null newReqs gives a null string, so the stored entry is removed instead of written.
        if (!jsonStr.isNullOrEmpty()) {
            putString2(key, jsonStr)
        } else {
            remove2(key)
        }
    }

    // Marks the consent as strict when the new requirements tighten tracking compared to the stored ones
    private fun applyConsentRequirements(
        instanceId: String,
        userId: String,
        newReqs: AppseeConsentRequirements?
    ) {
        if (requiresConsentUpdate(getConsentRequirements(instanceId, userId), newReqs)) {
            putBoolean2(strictConsentKey(instanceId, userId), true)
        } else {
            clearStrictConsent(instanceId, userId)
        }
    }

    /**
     * Either side being null gives false, so saving when nothing was stored, or saving null,
     * clears the strict flag rather than setting it.
     */
    fun requiresConsentUpdate(
        oldReqs: AppseeConsentRequirements?,
        newReqs: AppseeConsentRequirements?
    ): Boolean {
        return if (oldReqs == null || newReqs == null) {
            false
        } else {
            isNewConsentStricter(oldReqs, newReqs)
        }
    }

    private fun isNewConsentStricter(
        oldReqs: AppseeConsentRequirements,
        newReqs: AppseeConsentRequirements
    ): Boolean {
        // Examples: stored NOTICE and new EXPLICIT_OPT_IN gives true; stored with tracking enabled
        // and new NOTICE gives true; new with tracking disabled when the stored one was not gives
        // true.
        return (newReqs.isTrackingDisabled && !oldReqs.isTrackingDisabled) || (newReqs.trackingConsent == AppseeConsentRequirements.Consent.EXPLICIT_OPT_IN && (oldReqs.trackingConsent == AppseeConsentRequirements.Consent.NOTICE || oldReqs.isTrackingEnable)) || (newReqs.trackingConsent == AppseeConsentRequirements.Consent.NOTICE && oldReqs.isTrackingEnable)
    }

    fun isStrictConsent(instanceId: String, userId: String): Boolean {
        return preferences.getBoolean(strictConsentKey(instanceId, userId), false)
    }

    fun clearStrictConsent(instanceId: String, userId: String) {
        remove2(strictConsentKey(instanceId, userId))
    }

    /**
     * The strict flag, app bundle and server opt flag are left untouched.
     */
    fun resetConsent(instanceId: String, userId: String) {
        remove2(consentRequirementKey(instanceId, userId))
        setOptLevel(instanceId, userId, AppseeTrackingLevel.NO_OPT)
    }
}
