package com.zennetec.sdk.analytics

import api.MobileApi as RestApi
import com.zennetec.sdk.properties.AnalyticsProperties
import com.zennetec.sdk.properties.UserRepo
import com.zennetec.sdk.rest.bodies.UpdateUserConsentBody
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.zennetec.sdk.rest.responces.ResultResponse
import app.servicenow.ServiceComponent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ui.lifecycle.ErrorReporter
import app.accessibility4.Clock
import javax.inject.Provider
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Repository for managing analytics properties.
 * Handles fetching analytics settings from the server and updating local storage.
 *
 * @property restService Service for making REST API calls
 * @property appseePropertiesRepo Repository for accessing current analytics properties
 * @property appseeUserPreferences Repository for managing user consent preferences
 * @property userRepository Repository for accessing user information
 * @property environment Current environment of the application
 * @property currentTimeProvider provide the current time at the instance the function is called.
 */
class AnalyticsRepository internal constructor(
    private val restService: Provider<RestApi>,
    private val appseePropertiesRepo: AppseePropertiesRepository,
    private val appseeUserPreferences: AppseePreferences,
    private val userRepository: UserRepo,
    private val environment: ServiceComponent,
    private val currentTimeProvider: Clock
) {

    /**
     * Holds the cache key and clock time of the last properties write; null until updateFetchCache
     * sees a known user and build id, so the first fetch always goes to the server.
     */
    private var lastFetchedSettings: Pair<String, Long>? = null
    /**
     * Starts true so the first shouldUpdateConsent call after construction may ask for a server
     * sync; every call clears it and markConsentStale sets it again.
     */
    private var consentCheckPending = true

    /**
     * Fetches analytics settings from the server and updates local storage.
     * If the settings were already fetched for the same user in the last 5 minutes,
     * the request is short-circuited.
     *
     * @return Completable that emits when the settings have been updated,
     *  error if there is a problem
     */
    fun fetchAnalyticsSettings(): Completable = Completable.defer {
        val settings = fetchSettingsIfStale()
        settings

    }

    /**
     * Starts sync of analytics settings from the server in a non-blocking manner.
     */
    fun startSyncAnalyticsSettings() {
        timber.log.Timber.v("Fetching analytics settings")
        restService.get().getAnalyticsSettings(false)?.flatMapCompletable {
            applyAnalyticsProperties(it.getResult()!!)
        }?.subscribeOn(Schedulers.io())?.subscribe({ }) { ErrorReporter.report(it) }

    }

    /**
     * Fetches analytics settings from the server if the last fetch was more than 5 minutes ago.
     *
     * @return Completable that emits when the settings have been updated, error if there is a problem
     */
    private fun fetchSettingsIfStale(): Completable {
        val cacheKey = buildCacheKey()
        // A null key (no user id or build id) never matches, so the request is always made.
        if (cacheKey != null && lastFetchedSettings != null) {
            val (lastCacheKey, lastFetched) = lastFetchedSettings!!
            // Window is 5 * 60 * 1000 = 300000 ms and the check is strict, so a fetch exactly
            // 300000 ms old is fetched again; a different user or instance changes the key and
            // also refetches.
            if (lastCacheKey == cacheKey && lastFetched > currentTimeProvider.now() - 5 * 60 * 1000) {
                timber.log.Timber.v("Already fetched analytics settings for this user in the last 300 seconds; skipping")
                return Completable.complete()
            }
        }

        timber.log.Timber.v("Fetching analytics settings")
        return restService.get().getAnalyticsSettings(false).flatMapCompletable {
            applyAnalyticsProperties(it.getResult()!!)
        }

    }

    /**
     * Gets the consent requirements for the current user and device.
     * Errors with [AnalyticsDisabledException] if analytics is not enabled.
     * If consent information is successfully retrieved, broadcasts [AppseeConsentRequirements].
     *
     * @return Single that emits [AppseeConsentRequirements] upon success.
     */
    fun getConsentRequirements(): Single<AppseeConsentRequirements> =
        Single.defer { loadConsentRequirements() }
            .doOnSuccess {
                timber.log.Timber.d("Consent Requirements - Tracking: %s", "${it.trackingConsent}")
            }

    /**
     * Requests a fresh consent check; see [markConsentStale].
     */
    fun invalidateConsentCheck() {
        markConsentStale()
    }

    /**
     * Turns on the flag to check for current user information (status/consent requirements) against server
     * next time [shouldUpdateConsent] is called.  Useful for new user.
     */
    fun markConsentStale() {
        consentCheckPending = true
    }

    /**
     * Conditionally checks if we should update user information (status/consent requirements) against server,
     * based on:
     * 1) first login of the SD instance/user combo since instance launch
     * 2) user has not previously consented or declined consent.
     *
     * @param userId     consent for user
     * @param instanceId consent for instance
     * @return true if we need to update server on user status
     */
    fun shouldUpdateConsent(userId: String, instanceId: String): Boolean {
        val needsUpdate = if (consentCheckPending) {
            val config = environment.config
            if (config != null && config.isTokyoOrSanDiegoGroup) {
                val levelVal = appseeUserPreferences.getOptLevel(instanceId, userId)
                // The stored value is used as an ordinal into AppseeTrackingLevel.values(); a
                // value outside 0 until the enum size throws ArrayIndexOutOfBoundsException.
                val level = AppseeTrackingLevel.values()[levelVal]
                // Check for previous consent status to avoid sync with server
                if (appseeUserPreferences.getOptFromServer(instanceId, userId) ||
                    level != AppseeTrackingLevel.DISABLED) {
                    // A level already received from the server, or any level other than DISABLED,
                    // counts as a prior answer: local consent flags are reset and no server update
                    // is requested.
                    appseeUserPreferences.resetConsent(instanceId, userId)
                    false
                } else {
                    // Only a DISABLED level that did not come from the server reaches here and
                    // asks for a server sync.
                    true
                }
            } else {
                false
            }
        } else {
            false
        }
        // Cleared on every path, so there is at most one true per markConsentStale; later calls
        // return false until it is set again.
        consentCheckPending = false
        return needsUpdate
    }


    /**
     * Make call to backend to update consent requirements
     *
     * @param isUserConsented whether the user gave consent
     * @param timestamp time of the last stored consent requirements, if any
     */
    fun updateUserConsent(isUserConsented: Boolean, timestamp: Long?): Single<ResultResponse<AppseeConsentRequirements>> {
        // Configs outside the Tokyo/San Diego group, or a null config, get an error Single and no
        // request.
        return if (environment.config?.isTokyoOrSanDiegoGroup == true) {
            val body = UpdateUserConsentBody(isUserConsented, timestamp, environment.config.isWashingtonGroup)
            restService.get().updateUserConsent(body)
                .doOnError { throwable ->
                    timber.log.Timber.e(throwable, "Unable to update consent requirements")
                }
        } else Single.error(Throwable("Failed to updateAnalyticsUserConsent: apiVersion is lower than SD"))
    }


    private fun applyAnalyticsProperties(analyticsProperties: AnalyticsProperties): Completable {
        return appseePropertiesRepo.analyticsProperties
            .saveAll(analyticsProperties)
            .doOnComplete { updateFetchCache() }
    }

    private fun buildCacheKey(): String? {
        // A null sysId becomes empty; an empty user id or a null or empty build id yields a null
        // key.
        val userId = userRepository.sysId ?: ""
        val instanceId = appseePropertiesRepo.appseeBuildId

        if (userId.isEmpty() || instanceId == null || instanceId.isEmpty()) {
            return null
        }

        // Build id "b1" and user "u1" give the key "b1-u1".
        return "$instanceId-$userId"
    }

    private fun updateFetchCache() {
        val cacheKey = buildCacheKey()
        if (cacheKey != null) {
            // A null key leaves any earlier cache entry in place.
            lastFetchedSettings = Pair(cacheKey, currentTimeProvider.now())
        }
    }

    private fun syncConsentLocally(
        timestamp: Long?,
        userId: String,
        instanceId: String
    ): Single<AppseeConsentRequirements> {
        // Reset the consent relsated booleans in local storage
        return updateUserConsent(false, timestamp)
            .map { it.getResult() ?: throw IllegalStateException("AppseeConsentRequirements is null") }
            .flatMap { consentReq ->
                appseeUserPreferences.resetConsent(instanceId, userId)
                Single.just(consentReq)
            }
    }

    /**
     * Determines the consent requirements for the current user by calling the server or checking local storage.
     *
     * @return Single that emits the consent requirements
     */
    private fun loadConsentRequirements(): Single<AppseeConsentRequirements> {
        // Thrown as its own type so callers can tell the disabled case apart from other failures.
        if (!appseePropertiesRepo.isAppseeEnabled) {
            throw AnalyticsDisabledException()
        }

        val userId = userRepository?.sysId ?: ""
        val instanceId = appseePropertiesRepo.appseeBuildId

        // Unlike buildCacheKey, a whitespace-only id is rejected here too.
        if (userId.isBlank()) {
            //We should always have the userId by this point
            throw Throwable("Missing userId, cannot handle consent requirements")
        }

        // A null or blank build id skips both the sync check and the local copy and goes straight
        // to the server.
        if (!instanceId.isNullOrBlank()) {
            // Check if we shoudl update the server on the user consent status
            val needsUpdate = shouldUpdateConsent(userId, instanceId)
            val lastConsentTime = appseeUserPreferences.getConsentRequirements(instanceId, userId)?.timestamp

            if (needsUpdate) {
                // User has previously either consented/declined consent. Report back to BE.
                return syncConsentLocally(lastConsentTime, userId, instanceId)
            }

            val consentRequirements = appseeUserPreferences.getConsentRequirements(instanceId, userId)

            // Saved consent requirements younger than 7 days are not stale
            if (consentRequirements != null &&
                consentRequirements.timestamp > currentTimeProvider.now() - 7 * 24 * 60 * 60 * 1000L
            ) {
                return Single.just(consentRequirements)
            }
        }

        // Otherwise retrieve and store consent requirements from BE
        return restService.get().getAnalyticsSettings(true)
            .map { it.getResult() ?: throw Throwable("Missing analytics properties!") }
            .flatMap { applyAnalyticsProperties(it).andThen(Single.just(it)) }
            .doOnSuccess { appseeUserPreferences.saveConsentRequirements(
                it.instanceId ?: throw Throwable("InstanceId in response is null!"), userId, it.consentRequirements)
            }
            .map { it.consentRequirements ?: throw Throwable("Missing analytics properties!") }
    }

    /**
     * Exception thrown when analytics features are not enabled.
     *
     * This exception indicates that consent requirements should not be fetched
     * because analytics functionality is disabled.
     */
    class AnalyticsDisabledException : Exception("Analytics not enabled; no need to fetch consent requirements")

    companion object

}
