/*
 * Runs an analytics session through a wrapper facade. startAppsee checks the enabled flag, project
 * id, API key and server URL, and only when all are present does it attach the listener, lower
 * logging to critical and start the session with start options built around a hashed user id.
 * After that it applies the stored tracking level, pushes device properties and restores the saved
 * app bundle. A subscription made in init watches the properties stream and either re-applies the
 * enabled flag or restarts the session when the key or auth changes, and a user-model domain
 * change also restarts it. The tracking level and app bundle are stored per instance id and user
 * id, so both ids must be present before either is read or written, while the remaining mutable
 * fields hold screen, action, scope and session context that callers set and read back.
 */
package com.zennetec.sdk.analytics

import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.zennetec.analytics.SNAnalytics
import com.zennetec.analytics.SNAnalyticsListener
import com.zennetec.analytics.SNAnalyticsLogLevel
import com.zennetec.analytics.StartOptions
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.UserRepo
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.general.UserModel
import com.zennetec.sdk.rest.responces.AppScopeInfo
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import logging.CrashLogger
import app.servicenow.ServiceNowManager
import app.accessibility4.HashUtils
import app.accessibility4.UrlHostResolver
import java.lang.ref.WeakReference
import javax.inject.Provider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

abstract class AppseeAnalyticsManager internal constructor(
    private val localeRepo: LocaleHelper,
    private val appseePropsRepo: AppseePropertiesRepository,
    private val consentRepo: AnalyticsRepository,
    @JvmField protected val wrapper: AnalyticsFacade,
    private val preferences: AppseePreferences,
    private val consentHelper: ConsentHelper,
    private val userRepo: UserRepo,
    @JvmField protected val serviceNowClient: ServiceNowManager,
    @JvmField protected val urlUtils: UrlHostResolver,
    private val analyticsPropsRepo: AnalyticsPropertiesRepo,
    private val hashUtils: HashUtils,
    private val appScopeInfoProvider: Provider<AppScopeResolver>,
    private val serverPropsRepo: ServerPropertiesPreferences,
    private val ioScheduler: Scheduler,
    @JvmField protected val launchStaging: LaunchAnalyticsStaging,
) {
    /**
     * Listener set on the facade at start; it opens a screen named after the current app when a
     * session starts, but only while its own enabled flag is true, and applyAnalyticsValue and
     * setCurrentAppName keep that flag and name in step with the manager.
     */
    class AppseeAnalyticsListener(private var analyticsEnabled: Boolean, private var currentAppName: String?) : SNAnalyticsListener {
        fun setCurrentAppName(currentAppName: String?) {
            this.currentAppName = currentAppName
        }

        fun setAnalyticsEnabled(analyticsEnabled: Boolean) {
            this.analyticsEnabled = analyticsEnabled
        }

        override fun onSNAnalyticsSessionStarted(sessionId: String) {
            if (analyticsEnabled) {
                SNAnalytics.startScreen(currentAppName)
            }
        }

        override fun onSNAnalyticsSessionEnded(sessionId: String) {
        }

        /**
         * Always returns null, so no screen title is supplied from here whatever the activity or
         * fragment.
         */
        override fun onSNAnalyticsScreenDetected(screenTitle: String?, activityRef: WeakReference<Activity>?, fragmentRef: WeakReference<Fragment>?): String? {
            return null
        }
    }

    /**
     * Values written as the User Type user property by setDeviceProperties, chosen by
     * userRepo.isUserExt.
     */
    enum class UserCategory(private val keyString: String) {
        INTERNAL("internal"),
        EXTERNAL("external");

        fun getKey(): String {
            return keyString
        }
    }

    /**
     * Property names; only USER_TYPE is written by this class.
     */
    enum class AnalyticsKey(private val keyString: String) {
        USER_TYPE("User Type"),
        APPLICATION_BUNDLE("App Bundle");

        fun getKey(): String {
            return keyString
        }
    }

    /**
     * User property names, all six of them pushed by setDeviceProperties after each successful
     * start.
     */
    enum class DeviceProperty(private val keyString: String) {
        INSTANCE_NAME("Instance Name"),
        INSTANCE_ID("Instance Id"),
        INSTANCE_LANGUAGE("Instance Language"),
        APP_LANGUAGE("App Language"),
        DEVICE_LANGUAGE("Device Language"),
        VERSION_NUMBER("Version Number");

        fun getKey(): String {
            return keyString
        }
    }

    @JvmField protected var endpointUrl: String? = null
    @JvmField protected var currentAppName: String? = null
    @JvmField protected var versionNumber: String? = null
    @JvmField protected var actionId: String? = null
    @JvmField protected var actionName: String? = null

    @JvmField protected var sessionId: String? = null
    @JvmField protected var pendingValue: String? = null
    @JvmField protected var currentScreenType: String? = null
    /**
     * Holds the value currentScreenType had before the last updateScreenType call; it has no
     * setter of its own.
     */
    private var previousScreenType: String? = null
    @JvmField protected var userEmail: String? = null
    private var title: String? = null
    /**
     * Cached lineage compared against incoming user models; a mismatch restarts the session, and
     * createStartOptions refills it from the user repo only while it is null.
     */
    private var domainIdsLineage: String? = null
    private var domainName: String? = null
    @JvmField protected var scope: String? = null
    @JvmField protected var appName: String? = null
    @JvmField protected var appAndLoginType: String? = null

    /**
     * Built on first access with the enabled flag and app name of that moment; later changes reach
     * it only through setAnalyticsEnabled and setCurrentAppName.
     */
    @get:JvmName("lazyListener")
    private val listener: AppseeAnalyticsListener by lazy { AppseeAnalyticsListener(getPropertiesRepo().isAppseeEnabled, getCurrentAppName()) }

    fun getEndpointUrl() = endpointUrl

    fun getCurrentAppName() = currentAppName

    fun getVersionNumber() = versionNumber

    private fun getDeviceLanguage() = localeRepo.getDeviceLanguageName()

    private fun getAppLanguage() = localeRepo.getCurrentAnalyticsLanguage()

    /**
     * Instance language comes from the session language code in the user repo, while app and
     * device language come from the locale helper alone.
     */
    private fun getInstanceLanguage() = localeRepo.getAnalyticsLanguageForCode(userRepo.sessionLanguageCode)

    /**
     * Returns the pair only when both ids are non-empty; an empty user id, or a null or empty
     * instance id, gives null, which the opt and bundle methods treat as nothing to read or write.
     */
    fun getInstanceAndUserIds(): Pair<String, String>? {
        val instanceId = appseePropsRepo.appseeBuildId
        val userId = userRepo.sysId.orEmpty()

        return if (userId.isEmpty() || instanceId.isNullOrEmpty()) {
            null
        } else {
            Pair(instanceId, userId)
        }
    }

    fun isAnalyticsEnabled() = appseePropsRepo.isAppseeEnabled

    protected fun getLaunchStaging() = launchStaging

    fun getTitle() = title

    fun getPreviousScreenType() = previousScreenType

    internal fun getPropertyChanges() = appseePropsRepo.propertiesStream

    fun getServiceNowClient() = serviceNowClient

    /**
     * All three must hold: the enabled property, tracking allowed, and consent given by the user.
     */
    fun isAnalyticsAllowed() = isAnalyticsEnabled() && consentHelper.isTrackingAllowed && consentHelper.isConsentFromUser

    fun getUserLanguage() = localeRepo.getUiLanguageForCode(userRepo.sessionLanguageCode)

    fun getUrlUtils() = urlUtils

    fun getUserType(): String {
        return if (userRepo.isUserExt) UserCategory.EXTERNAL.getKey() else UserCategory.INTERNAL.getKey()
    }

    fun getWrapper() = wrapper

    /**
     * A non-blank lineage that differs from the cached one replaces the cached lineage and domain
     * name, then restarts the session so the new domain goes into the start options; a null model,
     * a blank lineage or the same lineage changes nothing.
     */
    fun onUserModelChanged(model: UserModel?) {
        if (model == null) {
            return
        }
        val prevDomainLineage = model.domainIdsLineage

        // if we have a domain ids lineage that is different from what is set
        if (!prevDomainLineage.isNullOrBlank() && prevDomainLineage != this.domainIdsLineage) {
            this.domainIdsLineage = prevDomainLineage
            this.domainName = model.domainName
            restartAppsee()
        }
    }

    /**
     * Increments rather than sets the named user property, and does nothing while analytics is
     * disabled.
     */
    fun setNumericProperty(propertyName: String, value: Double) {
        if (!appseePropsRepo.isAppseeEnabled) {
            return
        }
        wrapper.incrementUserProperty(propertyName, value)
    }

    fun attachWebView(webView: WebView) {
        if (!appseePropsRepo.isAppseeEnabled) {
            return
        }
        wrapper.installWebViewInterface(webView)
    }

    val isAppseeEnabled: Boolean
        get() = appseePropsRepo.isAppseeEnabled

    /**
     * Reads the server performance-monitoring setting, which is separate from the analytics
     * enabled flag.
     */
    val isServerFeatureEnabled get() = serverPropsRepo.isPerformanceMonitoringEnable()

    /**
     * A null document id leaves scope untouched; if neither lookup finds info, setScopeInfo
     * ignores the null and the previous scope stays.
     */
    fun loadAppScopeInfo(documentId: String?, metadata: DocumentMetadata? = null) {
        if (documentId != null) {
            // Fall back to the scope info of the document metadata, which may be missing
            val info = appScopeInfoProvider.get().getAppScopeInfoForDocument(documentId)
                ?: metadata?.appScopeInfo

            setScopeInfo(info)
        }
    }

    public fun onScreenChanged(screenType: String) {
        updateScreenType(screenType)
    }

    /**
     * Called when an instance switch starts. Resets the Appsee session unless impersonating
     * or the selected instance is deep refreshing.
     * @param bravoTecReason How did the instance switching flow begin.
     */
    fun onBravoTec(bravoTecReason: BravoTecReason) {
        if (bravoTecReason is BravoTecReason.Impersonation
            || (bravoTecReason is BravoTecReason.InstanceSelected && bravoTecReason.isDeepRefreshing)
        ) {
            timber.log.Timber.d("Impersonating - skip resetting Appsee")
        } else {
            CrashLogger.d("Resetting Appsee")

            // Order of the reset: properties cleared, listener removed, cached domain dropped so
            // the next createStartOptions reloads it from the user repo, session reset, then the
            // consent check invalidated.
            analyticsPropsRepo.clearAll()
            endSession()
            domainName = null
            domainIdsLineage = null
            wrapper.resetSession()

            consentRepo.invalidateConsentCheck()
        }
    }

    /**
     * Marks the level as not from the server, so the launch staging queue is left untouched.
     */
    fun updateAnalyticsOpt(opt: AppseeTrackingLevel) {
        saveAnalyticsOpt(opt, false)
    }

    /**
     * The level reaches the facade even when the ids are missing and nothing is stored; only
     * server-sourced levels release the launch staging queue, with the current enabled flag
     * deciding whether queued events are sent or dropped.
     */
    fun saveAnalyticsOpt(opt: AppseeTrackingLevel, fromServer: Boolean) {
        val idPair = getInstanceAndUserIds()

        if (idPair == null) {
            CrashLogger.d("Unable to save analytics opt due to missing instanceId or userId")
        } else {
            preferences.setOptLevel(idPair.first, idPair.second, opt)
            preferences.setOptFromServer(idPair.first, idPair.second, fromServer)
        }

        wrapper.setTrackingLevel(opt)

        if (fromServer) {
            val analyticsEnabled = appseePropsRepo.isAppseeEnabled

            timber.log.Timber.d("Flushing AppSee Queue with $analyticsEnabled")
            launchStaging.onAnalyticsEnabledChanged(analyticsEnabled)
        }
    }

    fun setActionId(id: String?) {
        this.actionId = id
    }

    fun setActionModel(model: ActionModel?) {
        if (model != null) {
            this.actionId = model.getId()
            this.actionName = model.getName()
        }
    }

    fun getConsentRequirements(): Single<AppseeConsentRequirements> {
        return consentRepo.getConsentRequirements()
    }

    fun setActionName(name: String?) {
        this.actionName = name
    }

    fun getActionId(): String? {
        return this.actionId
    }

    /**
     * For example appType "mobile" with loginType "sso" gives "mobile sso", while an empty
     * loginType leaves just "mobile"; the result is stored only when both ids exist.
     */
    fun setAppAndLoginType(loginType: String, appType: String) {
        appAndLoginType = if (loginType.isNotEmpty()) {
            "$appType $loginType"
        } else {
            appType
        }

        val idPair = getInstanceAndUserIds()

        if (idPair != null && appAndLoginType != null) {
            preferences.setAppBundle(idPair.first, idPair.second, appAndLoginType!!)
        }
    }

    fun getActionName(): String? {
        return this.actionName
    }

    /**
     * A null argument keeps the old scope and name; clearScopeInfo is the way to reset them.
     */
    fun setScopeInfo(scopeInfo: AppScopeInfo?) {
        if (scopeInfo != null) {
            this.scope = scopeInfo.getScope()
            this.appName = scopeInfo.getName()
        }
    }

    fun clearScopeInfo() {
        scope = null
        appName = null
    }

    fun getAppAndLoginType(): String? {
        return appAndLoginType
    }

    /**
     * Updates the manager's scope and also copies the scope id and name into the caller's map; a
     * null scope changes neither.
     */
    fun addScopeProperties(scopeInfo: AppScopeInfo?, analyticsProperties: MutableMap<String, Any?>) {
        if (scopeInfo != null) {
            setScopeInfo(scopeInfo)

            analyticsProperties[AnalyticsEventTracker.EventKey.SCOPE_ID.keyString] = scopeInfo.getScope()
            analyticsProperties[AnalyticsEventTracker.EventKey.SCOPE_NAME.keyString] = scopeInfo.getName()
        }
    }

    /**
     * Null is ignored, so the current name can't be cleared here; the listener gets the same name
     * for its next session start.
     */
    fun setCurrentAppName(appName: String?) {
        if (appName != null) {
            this.currentAppName = appName
            getListener().setCurrentAppName(appName)
        }
    }

    fun getLocaleTag(): String? {
        return localeRepo.getCurrentUiLanguage()
    }

    fun setPendingValue(result: String?) {
        this.pendingValue = result
    }

    /**
     * Without both ids this falls back to NO_OPT; otherwise the stored integer is used as an index
     * into AppseeTrackingLevel.values().
     */
    fun getOptStatus(): AppseeTrackingLevel {
        val idPair = getInstanceAndUserIds()

        return if (idPair == null) {
            CrashLogger.d("Unable to fetch analytics opt due to missing instanceId or userId")
            AppseeTrackingLevel.NO_OPT
        } else {
            val opt = preferences.getOptLevel(idPair.first, idPair.second)
            AppseeTrackingLevel.values()[opt]
        }
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun getApiKey(): String? {
        return appseePropsRepo.appseeApiKey
    }

    fun setUserEmail(email: String?) {
        this.userEmail = email
    }

    fun getUserEmail(): String? {
        return userEmail
    }

    /**
     * Shifts the current type into previousScreenType before storing the new one, so calls with
     * "A" then "B" leave previous "A" and current "B".
     */
    fun updateScreenType(screenName: String?) {
        previousScreenType = currentScreenType
        currentScreenType = screenName
    }

    fun getCurrentScreenType(): String? {
        return currentScreenType
    }

    protected fun getPropertiesRepo() = appseePropsRepo

    fun setVersionNumber(version: String?) {
        this.versionNumber = version
    }

    fun getConsentHelper() = consentHelper

    /**
     * Reads the stored level, or NO_OPT when ids are missing, and applies it to the facade without
     * saving it again.
     */
    fun applyInitialOpt() {
        val trackingLevel = getOptStatus()
        timber.log.Timber.d("Setting initial Appsee analytics opt: $trackingLevel")
        wrapper.setTrackingLevel(trackingLevel)
    }

    fun getConsentRequirementsStream() = consentHelper.fetchConsentRequirements()

    fun setTitle(pageTitle: String?) {
        this.title = pageTitle
    }

    fun getPendingValue(): String? {
        return pendingValue
    }

    /**
     * The user id is SHA-256 hashed to hex before it goes into the start options; a null id is
     * hashed as an empty string.
     */
    private fun createStartOptions(endpointUrl: String): StartOptions {
        val userId = userRepo.sysId
        val hashedUserId = hashUtils.sha256Hex(userId ?: "")

        // Only a null cached lineage is refilled from the user model, so a lineage set by
        // onUserModelChanged carries into the start options.
        if (domainIdsLineage == null) {
            domainIdsLineage = userRepo.userModel?.domainIdsLineage

            domainName = userRepo.userModel?.domainName
        }

        timber.log.Timber.d("Starting Appsee with domain name: $domainName, and domain id: $domainIdsLineage")

        return StartOptions(endpointUrl, null, hashedUserId, null, domainIdsLineage, domainName)
    }

    private fun attachListener() {
        wrapper.setListener(getListener())
    }

    fun getScope() = scope

    /**
     * Only detaches the listener; callers that want the session stopped also call stopSession.
     */
    private fun endSession() {
        wrapper.clearListener()
    }

    /**
     * Null is ignored, so the stored URL can only be replaced, never cleared.
     */
    fun setEndpointUrl(url: String?) {
        if (url != null) {
            this.endpointUrl = url
        }
    }

    /**
     * Syncs the listener's flag first, then stops or starts the session; startAppsee checks the
     * flag again itself.
     */
    private fun applyAnalyticsValue() {
        val analyticsEnabled = appseePropsRepo.isAppseeEnabled
        getListener().setAnalyticsEnabled(analyticsEnabled)
        timber.log.Timber.d("Appsee handleUpdatedAnalyticsValue: %s", analyticsEnabled)
        if (!analyticsEnabled) {
            disableAppsee()
        } else {
            timber.log.Timber.d("Attempting to start appsee from updated analytics value")
            startAppsee()
        }
    }

    fun getAppName() = appName

    private fun getListener(): AppseeAnalyticsListener {
        return listener
    }

    private fun setCriticalLogLevel() {
        wrapper.setLogLevel(SNAnalyticsLogLevel.Critical)
    }

    /**
     * Copies the stored app bundle back into appAndLoginType; missing ids or no stored bundle
     * leave the current value.
     */
    private fun restoreAppAndLoginType() {
        val idPair = getInstanceAndUserIds()
        idPair?.let {
            preferences.getAppBundle(idPair.first, idPair.second)?.let { bundle ->
                appAndLoginType = bundle
            }
        }
    }

    /**
     * Each failed precondition (disabled, missing project id or API key, missing server URL) stops
     * any running session instead of only returning.
     */
    fun startAppsee() {
        if (!isAppseeEnabled) {
            timber.log.Timber.d("Call to startAppsee() ignored due to disabled analytics")
            disableAppsee()

            return
        }

        val key = appseePropsRepo.appseeProjectId
        val apiAuth = appseePropsRepo.appseeApiKey

        if (key.isNullOrEmpty() || apiAuth.isNullOrEmpty()) {
            CrashLogger.d("Call to startAppsee aborted due to missing key or auth")
            timber.log.Timber.d("Appsee apiKey present: ${!key.isNullOrEmpty()}")
            timber.log.Timber.d("Appsee apiAuth present: ${!apiAuth.isNullOrEmpty()}")

            disableAppsee()

            return
        }

        val endpoint = appseePropsRepo.appseeServerUrl

        if (endpoint.isNullOrEmpty()) {
            CrashLogger.d("No Appsee endpoint url, aborting startAppsee()")
            disableAppsee()

            return
        }

        // Attached before startSession so the listener is registered when the session begins.
        attachListener()

        timber.log.Timber.d("Starting Appsee with key and auth")

        setCriticalLogLevel()

        wrapper.startSession(key, apiAuth, createStartOptions(endpoint))

        // Opt level, device properties and app bundle are applied only after the session has been
        // started.
        applyInitialOpt()
        setDeviceProperties()

        restoreAppAndLoginType()
    }

    /**
     * Detaches and stops before starting again, so startAppsee re-reads the key, auth and URL.
     */
    private fun restartAppsee() {
        endSession()
        wrapper.stopSession()
        startAppsee()
    }

    private fun setDeviceProperties() {
        wrapper.setUserProperty(DeviceProperty.INSTANCE_ID.getKey(), appseePropsRepo.appseeBuildId)
        // Instance name is the host resolved from the client's environment id.
        wrapper.setUserProperty(DeviceProperty.INSTANCE_NAME.getKey(), urlUtils.resolveHost(serviceNowClient.getEnvironmentId()))
        wrapper.setUserProperty(DeviceProperty.VERSION_NUMBER.getKey(), versionNumber)
        wrapper.setUserProperty(AnalyticsKey.USER_TYPE.getKey(), getUserType())
        wrapper.setUserProperty(DeviceProperty.INSTANCE_LANGUAGE.getKey(), getInstanceLanguage())
        wrapper.setUserProperty(DeviceProperty.APP_LANGUAGE.getKey(), getAppLanguage())
        wrapper.setUserProperty(DeviceProperty.DEVICE_LANGUAGE.getKey(), getDeviceLanguage())
    }

    /**
     * Same steps as the start of restartAppsee, without starting again.
     */
    private fun disableAppsee() {
        endSession()
        wrapper.stopSession()
    }

    fun getSessionId(): String? {
        return sessionId
    }

    /**
     * Subscribes during construction on ioScheduler; stream errors are only logged.
     */
    init {
        // Subscribe to analytics property change and update Appsee
        appseePropsRepo.propertiesStream
            .subscribeOn(ioScheduler)
            .subscribe({ properties ->
                var analyticsValueChanged = false
                var domainChanged = false

                // Only the property names are inspected, never their values.
                properties.items().forEach {
                    when (it.name) {
                        "ANALYTICS_IS_ENABLED" -> analyticsValueChanged = true
                        "ANALYTICS_API_KEY",
                        "ANALYTICS_API_AUTH" -> domainChanged = true
                    }
                }

                // If both have changed, only the analytics value update runs.
                when {
                    // Applying the enabled flag already runs startAppsee when enabled, which reads
                    // the new key and auth, so a separate restart is not needed.
                    analyticsValueChanged -> applyAnalyticsValue()
                    domainChanged -> restartAppsee()
                }
            }, { timber.log.Timber.e(it) })
    }
}
