package com.zennetec.sdk.analytics

import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import app.servicenow.ServiceComponent
import com.zennetec.sdk.analytics.AnalyticsEventTracker as AppseeTracker
import javax.inject.Provider
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable

/**
 * Determines the analytics tracking level from the consent requirements fetched from the Analytics back end
 * and applies it to the Appsee tracker.
 */
class ConsentHelper(
        appseePropertiesRepo: AppseePropertiesRepository,
        appseeAnalyticsTracker: Provider<AppseeTracker>,
        private val analyticsRepository: AnalyticsRepository,
        private val appseeUserPreferences: AppseePreferences,
    environment: ServiceComponent
) {

    private val propertiesRepo = appseePropertiesRepo
    private val analyticsTrackerProvider = appseeAnalyticsTracker
    private val environment = environment

    /** Emits each set of consent requirements that is fetched or updated. */
    val consentRequirements: Observable<AppseeConsentRequirements>

    /** Publishes the consent requirements to [consentRequirements]. */
    private val consentSubject: Subject<AppseeConsentRequirements> = PublishSubject.create()

    /** The origin of the consentRequirements. */
    private var trackingConsentSource: AppseeConsentRequirements.TrackingConsentSource? = null

    /** Whether a request to update the user consent is ongoing. */
    private var requestInProgress = false


    /**
     * Used when the updated consent comes back null or DISABLED: marks the stored consent stale,
     * then starts a settings sync.
     */
    private fun clearStoredConsent() {
        analyticsRepository.markConsentStale()
        analyticsRepository.startSyncAnalyticsSettings()
    }

    fun fetchConsentRequirements(): Single<AppseeConsentRequirements> {
        return analyticsRepository.getConsentRequirements()
                .subscribeOn(Schedulers.io())
    }


    /**
     * Determines what tracking level should be stored based on the consent requirements.
     * @param requirements: Represents the requirements that were fetched
     */
    private fun applyConsentRequirements(requirements: AppseeConsentRequirements) {
        // A missing config counts as false.
        val isTokyoOrSanDiegoGroup: Boolean = environment.config?.isTokyoOrSanDiegoGroup ?: false

        // Branches are checked in order and the first match wins. A stored opt level is replaced
        // only by DISABLED (when usage depends on tracking consent) or by BASIC_TRACKING. If the
        // user is already opted in, nothing is applied.
        when {
            requirements.isUsageBYTrackingConsent &&
            requirements.trackingConsent == AppseeConsentRequirements.Consent.DISABLED -> {
                timber.log.Timber.d("Override tracking consent because requirements say it's disabled")
                analyticsTrackerProvider.get().saveAnalyticsOpt(AppseeTrackingLevel.DISABLED, isTokyoOrSanDiegoGroup)
            }
            requirements.trackingConsent == AppseeConsentRequirements.Consent.BASIC_TRACKING -> {
               analyticsTrackerProvider.get().saveAnalyticsOpt(AppseeTrackingLevel.BASIC, isTokyoOrSanDiegoGroup)
            }
            !isOptedIn -> {
                // DISALLOWED is checked first, so it wins even when the consent is NOTICE or
                // NO_CONSENT_REQUIRED. If no branch matches, for example with EXPLICIT_OPT_IN and
                // no allowed status, no level is stored.
                if(requirements.usageTrackingStatus == AppseeConsentRequirements.UsageTrackingStatus.DISALLOWED) {
                    timber.log.Timber.d("No analytics consent stored so setting default to opt in based on UsageTrackingStatus")
                    analyticsTrackerProvider.get().saveAnalyticsOpt(AppseeTrackingLevel.DISABLED, isTokyoOrSanDiegoGroup)
                }
                else if(requirements.usageTrackingStatus == AppseeConsentRequirements.UsageTrackingStatus.ALLOWED ||
                    requirements.trackingConsent == AppseeConsentRequirements.Consent.NO_CONSENT_REQUIRED ||
                    requirements.trackingConsent == AppseeConsentRequirements.Consent.NOTICE) {
                    timber.log.Timber.d("No analytics consent stored so setting default to opt in based on UsageTrackingStatus or consent requirement")
                    analyticsTrackerProvider.get().saveAnalyticsOpt(AppseeTrackingLevel.FULL, isTokyoOrSanDiegoGroup)
                }
            }
        }
    }

    /**
     * This block must stay below the consentSubject declaration. Initializers run in textual
     * order, so placing it earlier would read an unassigned subject.
     */
    init {
        consentRequirements = consentSubject
    }

    /**
     * Indicates from where we have retrieved the consent data.
     *
     * @param source The source from where consent data is retrieved.
     */
    private fun setTrackingConsentSource(source: AppseeConsentRequirements.TrackingConsentSource?) {
        this.trackingConsentSource = source
    }

    /**
     * Fetches the requirements from the back end, applies them and determines, based upon fetched values,
     * whether the consent dialog should be presented to the user.
     * While a consent update request is in progress, no fetch is made and the dialog is not shown.
     *
     * @return An event indicating whether to display the consent dialog.
     */
    private fun shouldShowConsentDialog(): Single<Boolean> {
        // This check runs when the method is called, not when the result is subscribed to.
        return if (!requestInProgress) {
            fetchConsentRequirements()
                    .map { requirements ->
                        val showDialog = isTrackingAllowed && requirements.isUsageBYTrackingConsent &&
                                (requirements.trackingConsent == null ||
                                        requirements.trackingConsent == AppseeConsentRequirements.Consent.NOTICE ||
                                        requirements.trackingConsent == AppseeConsentRequirements.Consent.EXPLICIT_OPT_IN)
                        // showDialog is computed before this call because applying a level can
                        // change isOptedIn, which isTrackingAllowed reads. isTrackingAllowed may
                        // also clear the stored strict consent through syncStoredConsent.
                        applyConsentRequirements(requirements)
                        setTrackingConsentSource(requirements.trackingConsentSource)
                        // Emitted after the source is set, so subscribers that read
                        // isConsentFromUser during the emission see the new source.
                        consentSubject.onNext(requirements)
                        showDialog
                    }
                    .doOnSuccess {
                        analyticsTrackerProvider.get().applyInitialOpt()
                    }
        } else {
            // No fetch is made and nothing is applied or emitted.
            Single.just(false)
        }
    }


    /**
     * @param fromSettingsScreen True if settings are currently being fetched from the settings screen.
     * @param consent The stored tracking consent requirement.
     *
     * @return True if the consent setting is acceptable, false otherwise.
     */
    private fun isConsentAcceptable(fromSettingsScreen: Boolean, consent: AppseeConsentRequirements.Consent?): Boolean {

        // From the settings screen, any consent other than DISABLED is acceptable, including null.
        if (fromSettingsScreen) {
            return consent != AppseeConsentRequirements.Consent.DISABLED
        }

            // Outside the settings screen, only null or EXPLICIT_OPT_IN is acceptable. The when is
            // exhaustive, so a new Consent constant needs a branch here.
            return when(consent) {
                null -> true
                AppseeConsentRequirements.Consent.EXPLICIT_OPT_IN -> true
                AppseeConsentRequirements.Consent.NO_CONSENT_REQUIRED -> false
                AppseeConsentRequirements.Consent.NOTICE -> false
                AppseeConsentRequirements.Consent.BASIC_TRACKING -> false
                AppseeConsentRequirements.Consent.DISABLED -> false
            }
    }


    /**
     * Determines if an opt level has been stored for the tracker.
     *
     * @return true if the stored opt status is anything other than [AppseeTrackingLevel.NO_OPT].
     */
    val isOptedIn: Boolean
        get() = analyticsTrackerProvider.get().getOptStatus() != AppseeTrackingLevel.NO_OPT


    /**
     * @return true if strict consent was stored for the current instance and user; the stored value is cleared.
     */
    fun syncStoredConsent(): Boolean {
        // Without ids, this returns false and nothing is cleared.
        val ids = analyticsTrackerProvider.get().getInstanceAndUserIds() ?: return false
        val isStrict = appseeUserPreferences.isStrictConsent(ids.first, ids.second)
        // The value is read before it is cleared, because this call consumes it.
        appseeUserPreferences.clearStrictConsent(ids.first, ids.second)
        return isStrict
    }


    /**
     * @return true if tracking is allowed, otherwise false.
     */
    val isTrackingAllowed: Boolean
        get() = if (!propertiesRepo.isAppseeEnabled) false
        else if(isOptedIn && !propertiesRepo.isAppseeRecordingEnabled) syncStoredConsent()
        else true

    /**
     * @return The latest consent text stored
     */
    val consentText: String
        get() {
            val ids = analyticsTrackerProvider.get().getInstanceAndUserIds()
            val instanceId = ids?.first ?: ""
            val userName = ids?.second ?: ""
            // Returns an empty string when no requirements or no text are stored.
            return appseeUserPreferences.getConsentRequirements(instanceId, userName)?.consentText ?: ""
        }

    /**
     * Marks whether a consent update request is in progress.
     *
     * @param requestInProgress
     */
    fun setRequestInProgress(requestInProgress: Boolean) {
        this.requestInProgress = requestInProgress
    }


    /**
     * @return whether the consent was captured from the user selecting a setting from the UI
     */
    val isConsentFromUser: Boolean
        get() = (trackingConsentSource != AppseeConsentRequirements.TrackingConsentSource.SYSTEM)

    fun observeShouldShowConsent(): Single<Boolean> {

        // shouldShowConsentDialog() is evaluated while this chain is built, so the
        // requestInProgress check uses the flag's value at call time.
        return analyticsRepository.fetchAnalyticsSettings()
                .andThen(shouldShowConsentDialog())

    }

    /**
     * Determines whether the user needs to be prompted for consent, based on the stored consent requirements
     * and whether Appsee is enabled.
     *
     * @param fromSettingsScreen communicates tracking calls from the settings screen
     *
     * @return true if the consent prompt is needed
     */
    fun needsConsentPrompt(fromSettingsScreen: Boolean): Boolean {
        val ids = analyticsTrackerProvider.get().getInstanceAndUserIds()
        val instanceId = ids?.first ?: ""
        val userName = ids?.second ?: ""

        val requirements = appseeUserPreferences.getConsentRequirements(instanceId, userName)
        // Returns false whenever Appsee is disabled, whatever the stored consent.
        return isConsentAcceptable(fromSettingsScreen, requirements?.trackingConsent) && propertiesRepo.isAppseeEnabled
    }

    /**
     * Update whether the user consents to be tracked or not
     *
     * @param isUserConsented
     */
    fun updateUserConsent(isUserConsented: Boolean): Single<AppseeTrackingLevel>? {
            return analyticsRepository.updateUserConsent(isUserConsented, null).map {
                timber.log.Timber.d("Successfully update user consent")
                val consentRequirements = it.getResult()

                // EXPLICIT_OPT_IN maps to DISABLED. Both null and DISABLED also clear the stored
                // consent before disabling.
                val level = when(consentRequirements?.trackingConsent) {
                    null -> {
                        clearStoredConsent()
                        AppseeTrackingLevel.DISABLED
                    }
                    AppseeConsentRequirements.Consent.BASIC_TRACKING -> AppseeTrackingLevel.BASIC
                    AppseeConsentRequirements.Consent.NOTICE -> AppseeTrackingLevel.FULL
                    AppseeConsentRequirements.Consent.NO_CONSENT_REQUIRED -> AppseeTrackingLevel.FULL
                    AppseeConsentRequirements.Consent.EXPLICIT_OPT_IN -> AppseeTrackingLevel.DISABLED
                    AppseeConsentRequirements.Consent.DISABLED -> {
                        clearStoredConsent()
                        AppseeTrackingLevel.DISABLED
                    }
                }

                // Always passes true here, unlike applyConsentRequirements, which passes the
                // environment flag.
                analyticsTrackerProvider.get().saveAnalyticsOpt(level, true)

                // Runs even for a null result. The source then becomes null, and isConsentFromUser
                // reports true.
                setTrackingConsentSource(consentRequirements?.trackingConsentSource)
                // A null result is not emitted.
                if (consentRequirements != null) {
                    consentSubject.onNext(consentRequirements)
                }

                level
            }?.doOnSubscribe {
                // While this flag is set, shouldShowConsentDialog returns false without fetching.
                setRequestInProgress(true)
            }?.doFinally {
                requestInProgress = false
            }
    }
}
