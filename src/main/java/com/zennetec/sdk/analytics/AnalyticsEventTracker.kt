/*
 * Builds property maps for analytics events and sends them to the wrapper, either at once or, for
 * some events, to the launch staging queue while analytics is off. Each public track method first
 * fills its own event-specific keys. Some then send straight to the wrapper; others pass through
 * trackScreenEvent, trackEventWithProperties or queueOrTrackEvent, which add shared properties
 * through the private add helpers without overwriting keys the caller already set. Screen values
 * such as userEmail, sessionId, pendingValue, currentScreenType, actionId and actionName are
 * written by the open and scope methods and read by later tap and action events, so those values
 * come from whichever open or scope call ran last. The nested enums supply the event names,
 * property keys and property values.
 */
package com.zennetec.sdk.analytics

import app.servicenow.ServiceNowManager
import app.accessibility4.HashUtils
import app.accessibility4.UrlHostResolver
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.UserRepo
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ContextualOperationActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.SystemOperationActionModel
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType
import com.zennetec.sdk.rest.models.clp.sections.SectionViewPosition
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AppScopeInfo
import logging.Logger
import javax.inject.Provider
import io.reactivex.rxjava3.core.Scheduler

/**
 * Passes every constructor argument straight to AppseeAnalyticsManager. The members used below but
 * not declared in this class include isAppseeEnabled, wrapper, launchStaging, the screen and scope
 * values and several helpers. Most senders check isAppseeEnabled first and return silently when it
 * is false; the methods without that check are noted where they appear.
 */
class AnalyticsEventTracker internal constructor(
        localeRepository: LocaleHelper,
        appseePropertiesRepo: AppseePropertiesRepository,
        appseeConsentRepository: AnalyticsRepository,
        wrapper: AnalyticsFacade,
        appseePreferences: AppseePreferences,
        consentHelper: ConsentHelper,
        userRepository: UserRepo,
        serviceNow: ServiceNowManager,
        urlUtils: UrlHostResolver,
        analyticsPropertiesRepo: AnalyticsPropertiesRepo,
        hashUtils: HashUtils,
        appScopeInfoProvider: Provider<AppScopeResolver>,
        serverPropertiesRepo: ServerPropertiesPreferences,
        ioScheduler: Scheduler,
        launchAnalyticsStaging: LaunchAnalyticsStaging
) : AppseeAnalyticsManager(
    localeRepository,
    appseePropertiesRepo,
    appseeConsentRepository,
    wrapper,
    appseePreferences,
    consentHelper,
    userRepository,
    serviceNow,
    urlUtils,
    analyticsPropertiesRepo,
    hashUtils,
    appScopeInfoProvider,
    serverPropertiesRepo,
    ioScheduler,
    launchAnalyticsStaging
) {

    companion object {

        /**
         * Maps an action to the label used for its type in analytics. A null model, a null type or
         * a type not listed gives null, through the else branch. Example: a model of type PHONE
         * gives "Call". For contextual and system operations the label is the name of the nested
         * operation's own type enum constant, so the sent text follows that constant's name.
         */
        @JvmStatic
        fun getActionTypeName(actionModel: ActionModel?): String? {
            return when (actionModel?.type) {
                ActionType.EMAIL -> "Email"
                ActionType.PHONE -> "Call"
                ActionType.LINK -> "Url"
                ActionType.LOCATION -> "Address"
                ActionType.ATTACHMENT -> "Attachment"
                ActionType.REDIRECTION -> "Redirection"
                ActionType.TEMPLATE -> "Template"
                ActionType.CHAT_LAUNCHER -> "ChatLauncher"
                // as? keeps a model whose class does not match its type from throwing; such a
                // model, or any null link in the chain, yields null.
                ActionType.CONTEXTUAL_OPERATION -> (actionModel as? ContextualOperationActionModel)
                        ?.contextualOperationModel
                        ?.type
                        ?.name
                ActionType.SYSTEM_OPERATION -> (actionModel as? SystemOperationActionModel)
                        ?.systemOperationModel
                        ?.type
                        ?.name
                else -> null
            }
        }
    }

    /**
     * Adds the app bundle (appAndLoginType) and the version number to props, each only when
     * origMap lacks that key and the value is non-null. Callers that pass the same map twice keep
     * any keys they set themselves. Passing a separate empty map, as trackVelvirexFunction does,
     * makes the check always pass.
     */
    private fun addAppBundleAndVersion(props: MutableMap<String, Any?>, origMap: Map<String, Any?>) {
        if (!origMap.containsKey(AnalyticsKey.APPLICATION_BUNDLE.getKey())) {
            appAndLoginType?.let { props[AnalyticsKey.APPLICATION_BUNDLE.getKey()] = it }
        }
        if (!origMap.containsKey(DeviceProperty.VERSION_NUMBER.getKey())) {
            versionNumber?.let { props[DeviceProperty.VERSION_NUMBER.getKey()] = it }
        }
    }

    /**
     * Bundle and version go on every event, but scope, tab and instance info are skipped when the
     * event name equals the launch event's string. Example: trackAppLaunch reaches here with
     * "Mobile App Launch" and gets only bundle and version. Any other name also gets Scope
     * Name/Id, Tab Name/Id and the instance keys, when those values are known. The match is by
     * text, so any event sent under that exact name is treated the same way.
     */
    private fun addCommonProperties(props: MutableMap<String, Any?>, origMap: Map<String, Any?>, event: String) {
        addAppBundleAndVersion(props, origMap)
        if (event != AnalyticsEvent.MOBILE_APP_LAUNCH.eventString) {
            addScopeInfo(props, origMap)
            addTabInfo(props, origMap)
            addInstanceInfo(props, origMap)
        }
    }

    /**
     * The instance name is the host that urlUtils resolves from serviceNowClient.environmentId; if
     * resolveHost returns null, no key is written. The instance id comes from the properties
     * repo's appseeBuildId. Both follow the absent-key rule of the other add helpers.
     */
    private fun addInstanceInfo(props: MutableMap<String, Any?>, origMap: Map<String, Any?>) {
        if (!origMap.containsKey(DeviceProperty.INSTANCE_NAME.getKey())) {
            urlUtils.resolveHost(serviceNowClient.environmentId)?.let { props[DeviceProperty.INSTANCE_NAME.getKey()] = it }
        }
        if (!origMap.containsKey(DeviceProperty.INSTANCE_ID.getKey())) {
            getPropertiesRepo().appseeBuildId?.let { props[DeviceProperty.INSTANCE_ID.getKey()] = it }
        }
    }

    /**
     * Scope Name comes from appName and Scope Id from scope. An event sent while either is null
     * simply lacks that key.
     */
    private fun addScopeInfo(props: MutableMap<String, Any?>, origMap: Map<String, Any?>) {
        if (!origMap.containsKey(EventKey.SCOPE_NAME.keyString)) {
            appName?.let { props[EventKey.SCOPE_NAME.keyString] = it }
        }
        if (!origMap.containsKey(EventKey.SCOPE_ID.keyString)) {
            scope?.let { props[EventKey.SCOPE_ID.keyString] = it }
        }
    }

    /**
     * Tab Name uses currentAppName and Tab Id uses endpointUrl. Callers that set Tab Name
     * themselves, as trackCampaignTabOpen and trackTabOpen do, keep their own value.
     */
    private fun addTabInfo(props: MutableMap<String, Any?>, origMap: Map<String, Any?>) {
        if (!origMap.containsKey(EventKey.TAB_NAME.keyString)) {
            currentAppName?.let { props[EventKey.TAB_NAME.keyString] = it }
        }
        if (!origMap.containsKey(EventKey.TAB_ID.keyString)) {
            endpointUrl?.let { props[EventKey.TAB_ID.keyString] = it }
        }
    }

    /**
     * Drops the action id and name that trackActionConfirmation falls back on, so a later
     * confirmation cannot reuse them.
     */
    private fun clearScreenScope() {
        actionId = null
        actionName = null
    }

    /**
     * base stays empty, so the absent-key checks in both helpers always pass. The result holds
     * only the instance and scope values that are currently non-null, with no bundle, version or
     * tab info. Each call returns a new mutable map, so callers may add to it.
     */
    private fun buildDefaultProperties(): MutableMap<String, Any?> {
        val base = HashMap<String, Any?>()
        val props = base.toMutableMap()
        addInstanceInfo(props, base)
        addScopeInfo(props, base)
        return props
    }

    /**
     * Shared by the two pop-up trackers. Tab, scope, bundle and version are added only where the
     * caller's props lack them. Pop-up Name and Pop-up Id are written last, so they replace any
     * caller values under those keys. Instance info is not added here, unlike addCommonProperties.
     * popupName is nullable in this signature, and a null would be stored as a null value rather
     * than left out.
     */
    private fun sendPopUpEvent(
            eventName: String,
            popupId: String,
            popupName: String?,
            props: Map<String, Any?>
    ) {
        if (!isAppseeEnabled) return
        val properties = props.toMutableMap()
        addTabInfo(properties, properties)
        addScopeInfo(properties, properties)
        addAppBundleAndVersion(properties, properties)

        properties[EventKey.POP_UP_NAME.keyString] = popupName
        properties[EventKey.POP_UP_ID.keyString] = popupId

        wrapper.addEventWithProperties(eventName, properties)
    }

    /** The type and the title of the screen on show, set by the screen as it opens. */
    var screenType: String? = null
    var screenTitle: String? = null
    /** The name of the applet whose scope is set. */
    val appletName: String? get() = appName

    /**
     * Starts a named screen on the wrapper. A null title does nothing.
     */
    fun sendScreenTitle(screenTitle: String?) {
        if (!isAppseeEnabled) return
        screenTitle?.also { wrapper.startScreen(it) }
    }

    /**
     * Adds the common properties, then fills the trigger keys where the caller left them out:
     * Screen Name Trigger from userEmail, Screen Id Trigger from sessionId and Screen Type Trigger
     * from currentScreenType. It checks the caller's original map rather than props; the result is
     * the same because the common helpers never write these keys. Unlike queueOrTrackEvent, this
     * method never stages, so an event arriving while analytics is off is dropped with only a log
     * line.
     */
    fun trackScreenEvent(name: String, properties: Map<String, Any?>) {
        if (!isAppseeEnabled) {
            Logger.logger.log("Not adding Appsee event: $name, analytics is not enabled")
            return
        }

        val props = properties.toMutableMap()
        addCommonProperties(props, props, name)

        if (!properties.containsKey(EventKey.SCREEN_NAME_TRIGGER.keyString)) {
            userEmail?.let {
                props[EventKey.SCREEN_NAME_TRIGGER.keyString] = it
            }
        }
        if (!properties.containsKey(EventKey.SCREEN_ID_TRIGGER.keyString)) {
            sessionId?.let {
                props[EventKey.SCREEN_ID_TRIGGER.keyString] = it
            }
        }
        if (!properties.containsKey(EventKey.SCREEN_TYPE_TRIGGER.keyString)) {
            currentScreenType?.let {
                props[EventKey.SCREEN_TYPE_TRIGGER.keyString] = it
            }
        }

        wrapper.addEventWithProperties(name, props)
    }

    /**
     * Sends Go Offline Automatically with Offline method set to "Automatic", plus bundle and
     * version. No scope, tab or screen info is added.
     */
    fun trackAutomaticOffline() {
        if (!isAppseeEnabled) return
        val properties = mutableMapOf<String, Any?>()
        properties[EventKey.OFFLINE_METHOD.keyString] = OfflineMethod.AUTOMATIC.stringValue
        addAppBundleAndVersion(properties, properties)
        wrapper.addEventWithProperties(AnalyticsEvent.GO_OFFLINE_AUTOMATICALLY.eventString, properties)
    }


    /**
     * Bundle and version are added only inside the let, so a null userActionId sends the event
     * with an empty property map.
     */
    fun trackActionTriggered(userActionId: String?) {
        if (!isAppseeEnabled) {
            return
        }
        val properties = mutableMapOf<String, Any?>()
        userActionId?.let {
            properties[EventKey.USER_ACTION_ID.keyString] = it
            addAppBundleAndVersion(properties, properties)
        }
        wrapper.addEventWithProperties(AnalyticsEvent.PARAMETER_ACTION_TRIGGERED.eventString, properties)
    }

    /**
     * General sender: the caller's properties plus the common properties, sent straight to the
     * wrapper with no screen keys and no staging. The caller's map is copied, not changed.
     */
    fun trackEventWithProperties(name: String, properties: Map<String, Any?>) {
        if (!isAppseeEnabled) {
            Logger.logger.log("Not adding Appsee event: $name, analytics is not enabled")
            return
        }
        val props = properties.toMutableMap()
        addCommonProperties(props, props, name)
        wrapper.addEventWithProperties(name, props)
    }

    /**
     * Builds a Mobile Client Script event from the caller's integer counts plus the status, screen
     * and rule action keys. There is no isAppseeEnabled check here, so this event can reach the
     * launch staging queue. The keys are written after the copy, so a caller entry under the same
     * key string is replaced. Error Reason is added only when isError is true and a reason is
     * given. A null screenName leaves Screen Name unset, and queueOrTrackEvent then fills it from
     * userEmail.
     */
    fun trackActionStatus(
            screenId: String,
            screenName: String?,
            actionId: String,
            isError: Boolean,
            errorReason: String?,
            properties: Map<String, Int>
    ) {
        val props: MutableMap<String, Any?> = properties.toMutableMap()

        if (isError) {
            props[EventKey.ACTION_STATUS.keyString] = ActionStatus.ERROR.stringValue
            errorReason?.let { props[EventKey.ERROR_REASON.keyString] = errorReason }
        } else {
            props[EventKey.ACTION_STATUS.keyString] = ActionStatus.SUCCESS.stringValue
        }
        props[EventKey.SCREEN_ID.keyString] = screenId
        screenName?.let { props[EventKey.SCREEN_NAME.keyString] = it }
        props[EventKey.UI_RULE_ACTION_ID.keyString] = actionId
        queueOrTrackEvent(AnalyticsEvent.MOBILE_CLIENT_SCRIPT.eventString, props)
    }

    /**
     * Sends an event with no properties of its own; queueOrTrackEvent still adds the common and
     * screen keys. Because of the early return, this path never stages.
     */
    fun trackSimpleEvent(name: String) {
        if (!isAppseeEnabled) return
        queueOrTrackEvent(name, emptyMap())
    }

    /**
     * Queues the event in launch staging while analytics is disabled and the staging queue is enabled,
     * otherwise sends it right away.
     */
    fun queueOrTrackEvent(name: String, properties: Map<String, Any?>) {
        // Leaves only when both sending and staging are off. Otherwise the full map is built
        // before the staging decision, so a staged event keeps the scope, tab and screen values
        // current at the time of the call.
        if (!isAppseeEnabled && !launchStaging.isQueueEnabled()) {
            Logger.logger.log("Not adding Appsee event: $name, analytics is not enabled")
            return
        }

        val props = properties.toMutableMap()

        addCommonProperties(props, props, name)
        // Screen keys are written under their plain names. Each is skipped when either the plain
        // or the trigger form is already present, so an event built with trigger keys does not
        // also get plain ones. Example: props holding Screen Name Trigger but no Screen Name get
        // no Screen Name from userEmail.
        if (!properties.containsKey(EventKey.SCREEN_NAME.keyString) && !properties.containsKey(EventKey.SCREEN_NAME_TRIGGER.keyString)) {
            userEmail?.let {
                props[EventKey.SCREEN_NAME.keyString] = it
            }
        }
        if (!properties.containsKey(EventKey.SCREEN_ID.keyString) && !properties.containsKey(EventKey.SCREEN_ID_TRIGGER.keyString)) {
            sessionId?.let {
                props[EventKey.SCREEN_ID.keyString] = it
            }
        }
        if (!properties.containsKey(EventKey.SCREEN_TYPE.keyString) && !properties.containsKey(EventKey.SCREEN_TYPE_TRIGGER.keyString)) {
            currentScreenType?.let {
                props[EventKey.SCREEN_TYPE.keyString] = it
            }
        }

        // What is staged is the built map, with the common and screen keys, not the caller's
        // original properties.
        if (!isAppseeEnabled && launchStaging.isQueueEnabled()) {
            Logger.logger.log("Adding analytics event to queue: $name")
            launchStaging.trackEvent(name, props)
            return
        }

        wrapper.addEventWithProperties(name, props)
    }

    /**
     * Sends the caller's map exactly as given: no common, scope or screen keys are added.
     */
    fun trackRawEvent(name: String, properties: Map<String, Any?> = emptyMap()) {
        if (!isAppseeEnabled) return
        wrapper.addEventWithProperties(name, properties)
    }

    /**
     * Records the name as a screen action on the wrapper, not as an event with properties.
     */
    fun trackActionName(actionName: String) {
        if (!isAppseeEnabled) return
        wrapper.addScreenAction(actionName)
    }

    /**
     * No isAppseeEnabled check here, so a search event can be staged. A null searchType just
     * leaves out Search Type.
     */
    fun trackSearch(name: String, searchType: String?) {

        val props = mutableMapOf<String, Any?>()
        searchType?.let {
            props[EventKey.SEARCH_TYPE.keyString] = it
        }
        queueOrTrackEvent(name, props)
    }

    /** The search type chosen on the search screen, kept as a user property. */
    fun setSearchType(searchType: String?) {
        if (!isAppseeEnabled) return
        wrapper.setUserProperty(EventKey.SEARCH_TYPE.keyString, searchType)
    }

    /** Where the app was opened from (a NavigationSource's value), kept as a user property. */
    fun setNavigationSource(navigationSource: String) {
        if (!isAppseeEnabled) return
        wrapper.setUserProperty(EventKey.NAVIGATION_SOURCE.keyString, navigationSource)
    }

    /** On login: the user's type (internal or external) is set again for the new session. */
    fun identifyUser() {
        if (!isAppseeEnabled) return
        wrapper.setUserProperty(AnalyticsKey.USER_TYPE.getKey(), getUserType())
    }

    /** The session's instance and scope properties, as the default event properties hold them. */
    fun sessionProperties(): Map<String, Any?> = buildDefaultProperties()

    /**
     * On login: the session's properties become user properties and the login type is kept with
     * the current app as the app bundle.
     */
    fun setLoginType(loginType: String, properties: Map<String, Any?>) {
        if (!isAppseeEnabled) return
        // Each entry becomes its own user property, in the map's iteration order, before the app
        // and login type are set.
        properties.forEach { (name, value) -> wrapper.setUserProperty(name, value) }
        // A null current app name becomes an empty string through orEmpty before it is stored with
        // the login type.
        setAppAndLoginType(loginType, getCurrentAppName().orEmpty())
    }

    /**
     * Clears the values that queueOrTrackEvent and trackScreenEvent use to fill screen name and
     * id. Until they are set again, later events get no such fallback, and trackActionConfirmation
     * sends "" instead.
     */
    fun clearScreenDetails() {
        sessionId = null
        userEmail = null
    }

    /**
     * Sends Swipe Action through trackScreenEvent, then starts a wrapper screen with the
     * redirection's title. Function Id is written twice: first from the destination's actionId,
     * then replaced by the model's own id when that id is non-null. Example: destination actionId
     * "d1" with model id "m1" gives "m1"; with a null model id the value stays "d1". Screen Type
     * Trigger is set here, so trackScreenEvent skips its own fill of that key.
     */
    fun trackRedirectionAction(
            redirectionActionModel: RedirectionActionModel,
            swipeDirection: String?,
            offlineMode: Boolean
    ) {
        if (!isAppseeEnabled) return
        val properties = mutableMapOf<String, Any?>()

        redirectionActionModel.redirection?.destination?.actionId?.let {
            properties[EventKey.FUNCTION_ID.keyString] = it
        }

        currentScreenType?.let { properties[EventKey.SCREEN_TYPE_TRIGGER.keyString] = it }

        redirectionActionModel.name?.let { properties[EventKey.FUNCTION_NAME.keyString] = it }
        redirectionActionModel.id?.let { properties[EventKey.FUNCTION_ID.keyString] = it }
        if (swipeDirection != null) {
            properties[EventKey.SWIPE.keyString] = swipeDirection
        }
        properties[EventKey.OFFLINE_MODE.keyString] = offlineMode

        addScopeProperties(redirectionActionModel.actionAppScopeInfo, properties)
        trackScreenEvent(AnalyticsEvent.SWIPE_ACTION.eventString, properties)
        sendScreenTitle(redirectionActionModel.redirection?.title)
    }

    /**
     * Returns silently unless both name and buttonName are non-null. All three screen trigger keys
     * are always written, so queueOrTrackEvent adds no plain screen keys. Because of the early
     * return, this event is never staged.
     */
    fun trackActionConfirmation(
            id: String?,
            name: String?,
            buttonName: String?,
            offlineMode: Boolean,
            screenType: ScreenType
    ) {
        if (!isAppseeEnabled) return
        if (name == null || buttonName == null) {
            return
        }

        val properties = hashMapOf<String, Any>()
        properties[EventKey.OFFLINE_MODE.keyString] = offlineMode
        if (screenType == ScreenType.ALP) {
            // Screen Name Trigger comes from pendingValue on the launcher screen and from
            // userEmail elsewhere, with "" when the chosen value is null.
            properties[EventKey.SCREEN_NAME_TRIGGER.keyString] = pendingValue ?: ""
        } else {
            properties[EventKey.SCREEN_NAME_TRIGGER.keyString] = userEmail ?: ""
        }
        properties[EventKey.SCREEN_ID_TRIGGER.keyString] = sessionId ?: ""
        // An empty or null id, or an empty name, falls back to the stored actionId or actionName.
        // Example: id "" with actionId "a7" sends Function Id "a7", while a name of "Approve" is
        // kept as it is.
        properties[EventKey.FUNCTION_ID.keyString] = if (id.isNullOrEmpty()) (actionId ?: "") else id
        properties[EventKey.FUNCTION_NAME.keyString] = if (name.isEmpty()) (actionName ?: "") else name
        properties[EventKey.SCREEN_TYPE_TRIGGER.keyString] = screenType.value
        properties[EventKey.ACCEPTANCE.keyString] = "True"
        properties[EventKey.BUTTON_NAME.keyString] = buttonName

        queueOrTrackEvent(AnalyticsEvent.ACTION_CONFIRMATION.eventString, properties)
        // Runs after sending, so the stored action id and name serve one confirmation only.
        clearScreenScope()
    }

    /**
     * Sends the chosen option's label with bundle and version. trackPermissionReprompt does the
     * same under the recurring-request event.
     */
    fun trackFirstPermissionPrompt(selectedOption: PermissionChoice) {
        if (!isAppseeEnabled) return

        val properties = mutableMapOf<String, Any?>()

        properties[EventKey.SELECTED_OPTION.keyString] = selectedOption.value
        addAppBundleAndVersion(properties, properties)

        wrapper.addEventWithProperties(AnalyticsEvent.CRITICAL_ALERTS_FIRST_PROMPT.eventString, properties)
    }

    fun trackPermissionReprompt(selectedOption: PermissionChoice) {
        if (!isAppseeEnabled) return

        val properties = mutableMapOf<String, Any?>()

        properties[EventKey.SELECTED_OPTION.keyString] = selectedOption.value
        addAppBundleAndVersion(properties, properties)

        wrapper.addEventWithProperties(AnalyticsEvent.CRITICAL_ALERTS_REPROMPT.eventString, properties)
    }

    /**
     * Adds only bundle, version and tab info, each checked against the caller's original map.
     * Scope and instance info are not added, unlike trackMobileWebContentOpen, which sends the
     * same event name.
     */
    fun trackMobileWebOpen(properties: Map<String, Any?>) {
        if (!isAppseeEnabled) return
        val props = properties.toMutableMap()
        addAppBundleAndVersion(props, properties)
        addTabInfo(props, properties)
        wrapper.addEventWithProperties(AnalyticsEvent.MOBILE_WEB_CONTENT_OPEN.eventString, props)
    }

    /**
     * Sends without an isAppseeEnabled check. Only bundle and version go with the event.
     */
    fun trackAddNewInstance() {
        val properties = mutableMapOf<String, Any?>()
        addAppBundleAndVersion(properties, properties)
        wrapper.addEventWithProperties(AnalyticsEvent.ADD_NEW_INSTANCE.eventString, properties)
    }

    /**
     * base stays empty, so the absent-key check always passes and bundle and version are added
     * whenever they are known. Title is the only other key.
     */
    fun trackVelvirexFunction(title: String) {
        if (!isAppseeEnabled) return
        val base = HashMap<String, Any?>()
        val props = base.toMutableMap()
        props[EventKey.TITLE.keyString] = title
        addAppBundleAndVersion(props, base)

        wrapper.addEventWithProperties(AnalyticsEvent.VELVIREX_FUNCTION.eventString, props)
    }

    /**
     * Goes through queueOrTrackEvent, but the early return means it is never staged.
     */
    fun trackCalendarError(apiName: String) {
        if (!isAppseeEnabled) return
        val props = mutableMapOf<String, Any?>()
        props[EventKey.API_NAME.keyString] = apiName
        queueOrTrackEvent(AnalyticsEvent.CALENDAR_ERROR.eventString, props)
    }

    /**
     * Needs both applicationName and itemType; a missing section title, item id or destination id
     * is sent as "". Item Type is written only for IMAGE and VIDEO, so a TEXT item sends no Item
     * Type. The stored value is the MediaType constant itself.
     */
    fun trackCampaignCardTap(
            applicationName: String?,
            sectionTitle: String?,
            itemId: String?,
            destinationScreenId: String?,
            itemType: MediaType?
    ) {
        if (!isAppseeEnabled) return
        if (applicationName == null || itemType == null) {
            return
        }
        val props = mutableMapOf<String, Any?>()
        props[EventKey.APPLICATION_NAME.keyString] = applicationName
        props[EventKey.CONTENT_SECTION_TITLE.keyString] = sectionTitle ?: ""
        props[EventKey.ITEM_ID.keyString] = itemId ?: ""
        if (itemType == MediaType.IMAGE || itemType == MediaType.VIDEO) {
            props[EventKey.ITEM_TYPE.keyString] = itemType
        }
        props[EventKey.DESTINATION_SCREEN_ID.keyString] = destinationScreenId ?: ""
        queueOrTrackEvent(AnalyticsEvent.CAMPAIGNS_CARD_TAPPED.eventString, props)
    }

    /**
     * Counts only sections whose type is CONTENT. Nothing is sent when that count is zero, which
     * includes a null body or a null section list. Example: five sections, two of them CONTENT,
     * send a count of 2. A null tabName is sent as "".
     */
    fun trackCampaignTabOpen(applicationName: String?, tabName: String?, model: AlpModel) {
        if (!isAppseeEnabled) return
        if (applicationName == null) return
        val sections = model.alpBodyModel?.sections?.filter { it.getType() == AlpSectionType.CONTENT } ?: emptyList<AlpSectionModel>()
        if (sections.isEmpty()) {
            return
        }
        val props = mutableMapOf<String, Any?>()
        props[EventKey.APPLICATION_NAME.keyString] = applicationName
        props[EventKey.TAB_NAME.keyString] = tabName ?: ""
        props[EventKey.CONTENT_SECTIONS_COUNT.keyString] = sections.size
        queueOrTrackEvent(AnalyticsEvent.CAMPAIGNS_OPEN_TAB.eventString, props)
    }

    /**
     * Skips the event unless the model and its redirection title are non-null. Function Name uses
     * the model's name, falling back to that title. The launcher screen name and id come from
     * pendingValue and endpointUrl, sent as "" when null.
     */
    fun trackCardFunctionTap(model: RedirectionActionModel?, offlineMode: Boolean) {
        if (!isAppseeEnabled) return
        if (model?.redirection?.title == null) {
            return
        }
        val properties = hashMapOf<String, Any?>()
        properties[EventKey.OFFLINE_MODE.keyString] = offlineMode
        properties[EventKey.FUNCTION_NAME.keyString] = model.name ?: model.redirection?.title
        properties[EventKey.LAUNCHER_SCREEN_NAME.keyString] = pendingValue ?: ""
        properties[EventKey.LAUNCHER_ID.keyString] = endpointUrl ?: ""
        if (currentScreenType != null) {
            properties[EventKey.SCREEN_TYPE_TRIGGER.keyString] = currentScreenType ?: ""
        }
        model.redirection?.destination?.actionId?.let {
            properties[EventKey.FUNCTION_ID.keyString] = it
        }
        // Scope Id and Scope Name are copied from the action's own scope info. trackScreenEvent's
        // scope helper leaves existing keys alone, so for this event these values take the place
        // of the session scope.
        if (model.actionAppScopeInfo != null) {
            properties[EventKey.SCOPE_ID.keyString] = model.actionAppScopeInfo.getScope()
            properties[EventKey.SCOPE_NAME.keyString] = model.actionAppScopeInfo.getName()
        }

        trackScreenEvent(AnalyticsEvent.CARD_FUNCTION_TAP.eventString, properties)
    }

    /**
     * There is no isAppseeEnabled check here, but trackScreenEvent returns early when analytics is
     * off. The event needs a non-null redirection title, though the title itself is not sent.
     * Location is the button context's uiLocation, or "" when the context has no location; with no
     * context at all the key is left out.
     */
    fun trackFunctionSuccess(
            redirection: Redirection?,
            offlineMode: Boolean,
            screenName: String?,
            model: ActionMetadataModel?
    ) {
        if (redirection == null || redirection.title == null) {
            return
        }
        val properties = hashMapOf<String, Any?>()
        properties[EventKey.OFFLINE_MODE.keyString] = offlineMode
        screenName?.also { properties[EventKey.SCREEN_NAME_TRIGGER.keyString] = it }
        currentScreenType?.also { properties[EventKey.SCREEN_TYPE_TRIGGER.keyString] = it }

        model?.also {
            it.id?.also { id -> properties[EventKey.FUNCTION_ID.keyString] = id }
            it.name?.also { name -> properties[EventKey.FUNCTION_NAME.keyString] = name }
        }
        redirection.buttonContext?.also {
            properties[EventKey.LOCATION.keyString] = it.uiLocation ?: ""
        }

        trackScreenEvent(AnalyticsEvent.FUNCTION_SUCCESS.eventString, properties)
    }

    /**
     * The caller's mutable map is copied, so the bundle and version added here are not written
     * back into it.
     */
    fun trackEnumEvent(eventName: AnalyticsEvent, properties: MutableMap<String, Any?>) {
        if (!isAppseeEnabled) return
        val props = properties.toMutableMap()
        addAppBundleAndVersion(props, props)
        wrapper.addEventWithProperties(eventName.eventString, props)
    }

    fun trackGroupMessagesSetting(enabled: Boolean) {
        if (!isAppseeEnabled) return
        val props = mutableMapOf<String, Any?>()
        // The flag is sent as the text "Enabled" or "Disabled", not as a boolean.
        props[EventKey.GROUP_MULTIPLE_MESSAGES.keyString] = if (enabled) "Enabled" else "Disabled"

        addAppBundleAndVersion(props, props)
        wrapper.addEventWithProperties(
                AnalyticsEvent.GROUP_MULTIPLE_MESSAGES_SETTINGS_TAP.eventString, props
        )
    }

    /**
     * Like trackInstanceListOpen below, this sends without an isAppseeEnabled check and carries
     * the trigger's label plus bundle and version.
     */
    fun trackInstanceChange(triggerType: TriggerType) {
        val props = mutableMapOf<String, Any?>()
        props[EventKey.TRIGGER.keyString] = triggerType.value
        addAppBundleAndVersion(props, props)
        wrapper.addEventWithProperties(AnalyticsEvent.INSTANCE_CHANGE.eventString, props)
    }

    fun trackInstanceListOpen(triggerType: TriggerType, numberOfListedInstances: Int) {
        val props = mutableMapOf<String, Any?>()
        props[EventKey.TRIGGER.keyString] = triggerType.value
        props[EventKey.NUMBER_OF_LISTED_INSTANCES.keyString] = numberOfListedInstances
        addAppBundleAndVersion(props, props)
        wrapper.addEventWithProperties(AnalyticsEvent.INSTANCE_LIST_SCREEN_OPEN.eventString, props)
    }

    /**
     * Has no isAppseeEnabled check, so the launch event is staged while analytics is off and
     * staging is on. Because the name is the launch string, addCommonProperties adds only bundle
     * and version. queueOrTrackEvent still fills Screen Name, Id and Type from the stored screen
     * values when they are present.
     */
    fun trackAppLaunch(launchType: LaunchType, offlineMode: Boolean) {
        val properties = hashMapOf<String, Any>()
        properties[EventKey.LAUNCH_TRIGGER.keyString] = launchType.value
        properties[EventKey.OFFLINE_MODE.keyString] = offlineMode

        queueOrTrackEvent(AnalyticsEvent.MOBILE_APP_LAUNCH.eventString, properties)
    }

    /**
     * Adds the full common set (scope, tab, instance, bundle and version) but no screen keys.
     */
    fun trackMobileWebContentOpen(properties: Map<String, Any?>) {
        if (!isAppseeEnabled) return
        val props = properties.toMutableMap()
        addCommonProperties(props, props, AnalyticsEvent.MOBILE_WEB_CONTENT_OPEN.eventString)
        wrapper.addEventWithProperties(AnalyticsEvent.MOBILE_WEB_CONTENT_OPEN.eventString, props)
    }

    /**
     * Screen Type takes the metadata's analytics screen type, else its type, else "".
     * currentScreenType is read into the trigger key before setDocumentScope and updateScreenType
     * run, so the trigger reflects the screen state from before this applet. setDocumentScope
     * writes sessionId and userEmail from the metadata, and queueOrTrackEvent then uses them for
     * Screen Id and Screen Name. There is no isAppseeEnabled check, so the event can be staged.
     */
    fun trackAppletOpen(documentMetadata: DocumentMetadata, properties: Map<String, Any?>) {
        val props = properties.toMutableMap()
        props[EventKey.SCREEN_TYPE.keyString] =
                documentMetadata.analyticsScreenType ?: documentMetadata.type ?: ""

        currentScreenType?.also { props[EventKey.SCREEN_TYPE_TRIGGER.keyString] = it }
        setDocumentScope(documentMetadata)

        updateScreenType(documentMetadata.analyticsScreenType ?: "")
        queueOrTrackEvent(AnalyticsEvent.OPEN_APPLET.eventString, props)
    }

    /**
     * With a model, this sets the scope and stores the launcher's id and header title as sessionId
     * and userEmail before queueing. Screen Id and Screen Name in this event and in later ones
     * then come from the launcher. toString on a null id or title stores the text "null". With a
     * null model only Offline Mode is set, and the earlier screen values are reused. There is no
     * enabled check, so the event can be staged.
     */
    fun trackLauncherScreenOpen(model: AlpModel?, offlineMode: Boolean) {
        val properties = hashMapOf<String, Any>()
        properties[EventKey.OFFLINE_MODE.keyString] = offlineMode

        model?.also {
            setScopeInfo(it.appScopeInfo)
            sessionId = it.id.toString()
            userEmail = it.alpHeaderModel?.title.toString()
            properties[EventKey.SCREEN_TYPE.keyString] = ScreenType.ALP.value
        }
        queueOrTrackEvent(AnalyticsEvent.LAUNCHER_SCREEN_OPEN.eventString, properties)
    }

    /**
     * Tab Name is currentAppName or "". Screen Type holds the ScreenType constant itself, not its
     * label. Screen Name uses pendingValue on the launcher screen and userEmail elsewhere. Screen
     * Id is always written, as endpointUrl or "", so queueOrTrackEvent never fills it here.
     */
    fun trackTabOpen(info: AppScopeInfo?, screenType: ScreenType?, badgeCount: Int) {
        if (!isAppseeEnabled) return
        val properties = hashMapOf<String, Any?>()
        properties[EventKey.TAB_NAME.keyString] = currentAppName ?: ""

        if (screenType != null) {
            properties[EventKey.SCREEN_TYPE.keyString] = screenType
        }
        if (screenType == ScreenType.ALP) {
            pendingValue?.also { properties[EventKey.SCREEN_NAME.keyString] = pendingValue!! }
        } else {
            userEmail?.also { properties[EventKey.SCREEN_NAME.keyString] = userEmail!! }
        }

        properties[EventKey.SCREEN_ID.keyString] = endpointUrl ?: ""
        info?.also { addScopeProperties(info, properties) }
        // Badge Count is sent as a boolean. Example: 3 gives true, and 0 or a negative count gives
        // false.
        properties[EventKey.BADGE_COUNT.keyString] = (badgeCount > 0)

        queueOrTrackEvent(AnalyticsEvent.OPEN_TAB.eventString, properties)
    }

    /**
     * userEmail and sessionId are updated only when the new values are non-null; otherwise the
     * previous screen's values stay and are sent. Screen Type is always "Input Form". There is no
     * enabled check, so the event can be staged.
     */
    fun trackParameterScreenOpen(email: String?, sessionIdValue: String?, offlineMode: Boolean) {
        val props = HashMap<String, Any>()
        email?.let { userEmail = email }
        sessionIdValue?.let { sessionId = sessionIdValue }
        props[EventKey.OFFLINE_MODE.keyString] = offlineMode
        props[EventKey.SCREEN_TYPE.keyString] = ScreenType.INPUT_FROM.value

        queueOrTrackEvent(AnalyticsEvent.PARAMETER_SCREEN_OPENED.eventString, props)
    }

    /**
     * Screen Type Trigger is always written, as "" when unknown, so queueOrTrackEvent adds no
     * plain Screen Type. The screenType argument only chooses where the screen name comes from; it
     * is not sent itself. There is no enabled check, so the event can be staged.
     */
    fun trackPhoneCall(offlineMode: Boolean, screenType: ScreenType) {
        val properties = mutableMapOf<String, Any?>()
        properties[EventKey.OFFLINE_MODE.keyString] = offlineMode
        properties[EventKey.SCREEN_TYPE_TRIGGER.keyString] = currentScreenType ?: ""

        if (screenType == ScreenType.ALP) {
            pendingValue?.also { value -> properties[EventKey.SCREEN_NAME_TRIGGER.keyString] = value }
        } else {
            userEmail?.also { value -> properties[EventKey.SCREEN_NAME_TRIGGER.keyString] = value }
        }
        queueOrTrackEvent(AnalyticsEvent.PHONE_CALL.eventString, properties)
    }

    /**
     * The two pop-up trackers differ only in the event name they pass to sendPopUpEvent.
     */
    fun trackPopUpFunctionTap(popupId: String, popupName: String, props: Map<String, Any?>) {
        sendPopUpEvent(AnalyticsEvent.POP_UP_FUNCTION_TAP.eventString, popupId, popupName, props)
    }

    fun trackPopUpOpen(popupId: String, popupName: String, props: Map<String, Any?>) {
        sendPopUpEvent(AnalyticsEvent.POP_UP_OPEN.eventString, popupId, popupName, props)
    }

    /**
     * actionButton is typed Any?. Only an ActionButtonModel adds location, function id, function
     * name and scope properties; any other value sends just the screen and offline keys. The event
     * goes through trackScreenEvent, so it is never staged.
     */
    fun trackActionSheetTap(
            screenType: ScreenType?,
            actionButton: Any?,
            screenId: String?,
            offlineMode: Boolean
    ) {
        if (!isAppseeEnabled) return
        val props = HashMap<String, Any?>()

        props[EventKey.OFFLINE_MODE.keyString] = offlineMode
        screenId?.also { props[EventKey.SCREEN_ID_TRIGGER.keyString] = it }
        screenType?.also { props[EventKey.SCREEN_TYPE_TRIGGER.keyString] = it.value }

        if (screenType == ScreenType.ALP) {
            pendingValue?.also { props[EventKey.SCREEN_NAME_TRIGGER.keyString] = it }
        } else {
            userEmail?.also { props[EventKey.SCREEN_NAME_TRIGGER.keyString] = it }
        }
        (actionButton as? ActionButtonModel)?.also {
            it.uiLocation?.also { loc -> props[EventKey.LOCATION.keyString] = loc }
            it.actionModel?.also { actionModel ->
                actionModel.id?.also { id -> props[EventKey.FUNCTION_ID.keyString] = id }
                actionModel.name?.also { name ->
                    props[EventKey.FUNCTION_NAME.keyString] = name
                }
                addScopeProperties(it.actionModel?.actionAppScopeInfo, props)
            }
        }

        trackScreenEvent(AnalyticsEvent.ACTION_SHEET_TAP.eventString, props)
    }

    /**
     * Location is the position's toString() output. Section id and name are always sent. Because
     * of the enabled check, this event is never staged.
     */
    fun trackRecordSectionFunction(
            actionModel: ActionModel,
            location: SectionViewPosition,
            sectionId: String,
            sectionName: String
    ) {
        if (!isAppseeEnabled) return
        val properties = HashMap<String, Any?>()
        actionModel.id?.also { properties[EventKey.FUNCTION_ID.keyString] = it }
        actionModel.name?.also { properties[EventKey.FUNCTION_NAME.keyString] = it }
        properties[EventKey.LOCATION.keyString] = location.toString()
        properties[EventKey.SECTION_ID.keyString] = sectionId
        properties[EventKey.SECTION_NAME.keyString] = sectionName
        // A stored screen type of "ALP" is mapped to the launcher label, and anything else passes
        // through unchanged. Example: "ALP" sends "Launcher", "List" sends "List", and null sends
        // "".
        properties[EventKey.SCREEN_TYPE_TRIGGER.keyString] = ((currentScreenType ?: "") == "ALP").let {
            if (it) ScreenType.ALP.value else currentScreenType ?: ""
        }
        addScopeProperties(actionModel.actionAppScopeInfo, properties)
        queueOrTrackEvent(AnalyticsEvent.RECORD_SECTION_FUNCTION.eventString, properties)
    }

    /**
     * Sends only the default instance and scope properties: no bundle, version or tab info.
     */
    fun trackThemeSettingsOpen() {
        if (!isAppseeEnabled) return
        wrapper.addEventWithProperties(
                AnalyticsEvent.THEME_SETTINGS_OPEN.eventString, buildDefaultProperties()
        )
    }

    fun trackThemeOptionTap(variantName: String) {
        if (!isAppseeEnabled) return
        val props = buildDefaultProperties()
        props[EventKey.THEME_VARIANT_NAME.keyString] = variantName

        wrapper.addEventWithProperties(AnalyticsEvent.THEME_SETTINGS_OPTION_TAP.eventString, props)
    }

    /**
     * The model's id and name are added when present. Screen id, type and name go under trigger
     * keys, so queueOrTrackEvent adds plain screen keys only for those still missing. Example: a
     * null screenId lets Screen Id be filled from sessionId.
     */
    fun trackTopIconFunction(screenType: ScreenType?, model: ActionModel?, screenId: String?) {
        if (!isAppseeEnabled) return
        val properties = HashMap<String, Any?>()
        model?.also {
            it.id?.also { id -> properties[EventKey.FUNCTION_ID.keyString] = id }
        }
        model?.also {
            it.name?.also { name -> properties[EventKey.FUNCTION_NAME.keyString] = name }
        }
        screenId?.also { properties[EventKey.SCREEN_ID_TRIGGER.keyString] = it }
        screenType?.also { properties[EventKey.SCREEN_TYPE_TRIGGER.keyString] = it.value }

        if (screenType == ScreenType.ALP) {
            pendingValue?.also { properties[EventKey.SCREEN_NAME_TRIGGER.keyString] = it }
        } else {
            userEmail?.also { properties[EventKey.SCREEN_NAME_TRIGGER.keyString] = it }
        }
        queueOrTrackEvent(AnalyticsEvent.TOP_ICON_FUNCTION.eventString, properties)
    }

    /**
     * Session State is always sent; the hash only when it is non-null. Bundle and version are
     * added as well.
     */
    fun trackZeroTrustAccess(sessionState: String, sessionAccessHash: String?) {
        if (!isAppseeEnabled) return
        val props = mutableMapOf<String, Any?>()
        props[EventKey.SESSION_STATE.keyString] = sessionState
        sessionAccessHash?.also { props[EventKey.SESSION_ACCESS_HASH.keyString] = it }
        addAppBundleAndVersion(props, props)
        wrapper.addEventWithProperties(AnalyticsEvent.ZERO_TRUST_ACCESS_ENABLED.eventString, props)
    }

    /**
     * A null argument leaves both values unchanged. toString turns a null id or name into the text
     * "null", which later events then carry as Screen Id or Screen Name.
     */
    fun setDocumentScope(documentMetadata: DocumentMetadata?) {
        if (documentMetadata != null) {
            sessionId = documentMetadata.id.toString()
            userEmail = documentMetadata.name.toString()
        }
    }

    enum class AppState(val stringValue: String) {
        FOREGROUND("Foreground"), BACKGROUND("Background");
    }

    enum class ExperienceType(val value: String) {
        UXF("User Experience Framework"), LEGACY("Service Portal or Classic");
    }

    enum class DownloadAction(val stringValue: String) {
        DOWNLOAD("Download"), UPDATE("Update");
    }

    /**
     * value is private, so code outside the enum cannot read the label. Callers that store a
     * constant, as trackCampaignCardTap does, store the constant itself.
     */
    enum class MediaType(private val value: String) {
        VIDEO("Video"), IMAGE("Image"), TEXT("Text");
    }

    /**
     * DONT_ALLOW uses a typographic apostrophe, so comparing it with the same text typed with a
     * straight apostrophe does not match.
     */
    enum class PermissionChoice(val value: String) {
        ALLOW_INTENT("Allow intent"), DONT_ALLOW("Don’t allow");
    }

    enum class NavigationSource(
            val stringValue: String
    ) {
        PUSH_NOTIFICATION("Push notification"), DEEP_LINK("Deep link"), MESP("MESP"), UXF("UXF"), UNKNOWN("Unknown");
    }


    /**
     * eventString is the name the wrapper receives. addCommonProperties compares names by this
     * text, so any event sent under "Mobile App Launch" skips scope, tab and instance info.
     */
    enum class AnalyticsEvent(val eventString: String) {
        MOBILE_APP_LAUNCH("Mobile App Launch"),
        FAVORITE_SCREEN_SAVE("Save View Tap"),
        FAVORITE_SCREEN_OPEN("Save View Open"),
        FIELD_ACTION("Field Action"),
        APP_LAUNCH_EXTERNAL("App Launch External"),
        OPEN_APPLET("Open Applet"),
        LAUNCHER_SCREEN_OPEN("Launcher Screen Open"),
        OPEN_TAB("Open Tab"),
        TAP_CHART_PREVIEW("Tap Chart Preview"),
        DATA_VISUALIZATION_CHART_PREVIEW("Data Visualization Chart Preview Tap"),
        OPEN_CHART_APPLET("Open Chart Applet"),
        FOOTER_FUNCTION("Footer Function"),
        OPEN_FILTERS_DIALOG("Open Filters Dialog"),
        USER_LOGIN("User Login"),
        VOICE_SEARCH_START("Voice Search Start"),
        SEARCH_START("Search Start"),
        QUICK_ACTION_TAPPED("Quick Action Tapped"),
        SEARCH_PILLS_TAPPED("Search Pills Tap"),
        SEARCH_COMPLETE("Search Complete"),
        CANCEL_DOWNLOAD("Cancel Download"),
        CAMPAIGNS_OPEN_TAB("Open tab content section"),
        CAMPAIGNS_CARD_TAPPED("Card Tapped"),
        ENABLE_BACKGROUND_DOWNLOAD("Enable Background Download"),
        DISABLE_BACKGROUND_DOWNLOAD("Disable Background Download"),
        GO_OFFLINE_TAPPED("Go Offline Tapped"),
        GO_ONLINE_TAPPED("Go Online Tapped"),
        GO_OFFLINE_AUTOMATICALLY("Go Offline Automatically"),
        SYNC_COMPLETE("Sync Complete"),
        LOCAL_NOTIFICATION_TAPPED("Local Notification Tapped"),
        NOTIFICATION_SCREEN_FUNCTION_TAP("Notification Tab Function Tap"),
        OFFLINE_CACHE_EXPIRED("Offline Cache Expired"),
        UPDATE_CACHE_TAPPED("Update Cache Tapped"),
        CACHE_UPDATED_SUCCESSFULLY("Offline Cache Updated Successfully"),
        NOTIFICATION_ACTION("Action From Push"),
        ALL_NOTIFICATIONS_DISABLED("All Notifications Disabled"),
        INDIVIDUAL_NOTIFICATION_DISABLED("Individual Notification Disabled"),
        PHOTO_SEARCH_START("Photo Search Start"),
        CHAT_LAUNCHED("Chat Launched"),
        SWIPE_ACTION("Swipe Action"),
        ACTION_SHEET_TAP("Action Sheet Tap"),
        THEME_SETTINGS_OPEN("Theme Setting Open"),
        THEME_SETTINGS_OPTION_TAP("Theme Setting Option Tap"),
        RECORD_SECTION_FUNCTION("Record Section Function"),
        TOP_ICON_FUNCTION("Top Icon Function"),
        ADD_DETAIL("Add Detail"),
        PHONE_CALL("Phone Call"),
        ACTION_CONFIRMATION("Action Confirmation"),
        CASE_REJECT("Case Reject"),
        START_IMPERSONATION("Start Impersonation"),
        END_IMPERSONATION("End Impersonation"),
        ACTIVITY_STREAM_RIBBON_ACTION("Activity Stream Ribbon Action"),
        SEARCH_RESULT_CLICK("Search Result Click"),
        GENIUS_RESULT_CLICK("Search Genius Result Action Click"),
        SELECT_ONE_TAP("Select One Rating Tapped"),
        SPANNABLE_TAP("Spannable Rating Tapped"),
        PARAMETER_SCREEN_OPENED("Parameter Screen Opened"),
        OPEN_SORTING_DIALOG("Open Sorting Dialog"),
        RE_AUTHENTICATION_BUTTON_TAPPED("Tapped on Re-authentication action"),
        RE_AUTHENTICATION_ACTION_EXECUTED("Re-authentication action executed"),
        FILE_UPLOAD_ERROR("File Upload Error"),
        FILE_UPLOAD_COMPLETE("File Upload Completion"),
        RECORD_SEGMENT_OPEN("Record Segment Open"),
        LIST_SEGMENT_OPEN("List Segment Open"),
        CALENDAR_ERROR("Calendar Error"),
        DESTINATION_SCREEN_OPEN("Destination Screen Open"),
        OPEN_INDOOR_MAP("Open Indoor Map"),
        OPEN_ROUTE_OVERVIEW("Open Route Overview"),
        OPEN_STEP_DIRECTIONS("Open Step Directions"),
        CLOSE_INDOOR_MAPS("Close Indoor Map"),
        OPEN_MAP_FOR_RESERVATION("Open Map for Reservation"),
        CLICK_RESERVABLE_SPACE("Click Reservable Space"),
        SELECT_RESERVABLE_SPACE("Select Reservable Space"),
        DESELECT_SPACE("Deselect Space"),
        VIEW_SELECTED_SPACES("View Selected Spaces"),
        SWITCH_FLOOR("Switch Floor"),
        CLOSE_RESERVATION_MAP("Close Reservation on Map"),
        RESERVATION_MAP_OPEN("Reservation Map Open"),
        RESERVATION_MAP_PIN_TAP("Reservation Map Pin Tap"),
        RESERVATION_MAP_SELECT_SPACES("Reservation Map Select Spaces"),
        RESERVATION_MAP_SWITCH_FLOOR_TAP("Reservation Map Switch Floor Tap"),
        RESERVATION_MAP_SELECTED_SPACES_VIEW_TAP("Reservation Map Selected Spaces View Tap"),
        RESERVATION_MAP_DESELECT_SPACES("Reservation Map Deselect Spaces"),
        RESERVATION_MAP_CLOSE("Reservation Map Close"),
        FENTELIN_MAP_OPEN("Fentelin Map Open"),
        FENTELIN_ROUTE_OVERVIEW_OPEN("Fentelin Route Overview Open"),
        FENTELIN_VIEW_STEPS_TAP("Fentelin View Steps Tap"),
        FENTELIN_MAP_CLOSE("Fentelin Map Close"),
        FENTELIN_START_DIRECTIONS_TAP("Fentelin Start Directions Tap"),
        FENTELIN_END_DIRECTIONS_TAP("Fentelin End Directions Tap"),
        FENTELIN_BOTTOM_DRAWER_BUTTON("Fentelin Bottom Drawer Button"),
        UNIVERSAL_LINK_SCREEN_OPENED("Opened universal linking screen"),
        PUSH_NOTIFICATION_TAPPED("Notification Tap"),
        CARD_FUNCTION_TAP("Card Function Tap"),
        FUNCTION_SUCCESS("Function Success"),
        MAP_SCREEN_OPEN("Map Screen Open"),
        LOCATION_TRACKING_STATUS("Location Tracking Status"),
        LOCATION_TRACKING_TYPE("Location Tracking Type"),
        MOBILE_WEB_CLOSE("Mobile Web Content Close"),
        MOBILE_WEB_CONTENT_OPEN("Mobile Web Content Open"),
        VELVIREX_FUNCTION("Velvirex Function"),
        VELVIREX_WEB_TO_NATIVE_FUNCTION("Velvirex Web to Native Function"),
        INSTANCE_LIST_SCREEN_OPEN("Instance List Screen Open"),
        INSTANCE_CHANGE("Instance Change"),
        ADD_NEW_INSTANCE("Add new instance"),
        POP_UP_OPEN("Pop-up Open"),
        POP_UP_FUNCTION_TAP("Pop-up Function Tap"),
        CRITICAL_ALERTS_FIRST_PROMPT("Critical alerts first permission request"),
        CRITICAL_ALERTS_REPROMPT("Critical alerts recurring permission request"),
        ZERO_TRUST_ACCESS_ENABLED("Zero Trust Access enabled"),
        PARAMETER_ACTION_TRIGGERED("Parameter Action Triggered"),
        MOBILE_APP_STORE_AWARE_DEEPLINK("Mobile App Store Aware Deep Link"),
        DATA_VISUALIZATION_CHART_SCREEN_OPEN("Data Visualization Chart Screen Open"),
        DATA_VISUALIZATION_CHART_SCREEN_DRILL_DOWN("Data Visualization Chart Screen Drill Down"),
        MOBILE_CLIENT_SCRIPT("Mobile Client Script"),
        GROUP_MULTIPLE_MESSAGES_SETTINGS_TAP("Group Multiple Messages Settings Tap"),
        SHOW_MORE_TAPPED("Show More Tapped"),
        GENIUS_RESULT_SOURCES_TAPPED("Genius Result Sources Tapped");
    }

    enum class LaunchType(val value: String) {
        USER("User"), PUSH_NOTIFICATION("Notification"), DEEP_LINK("Deep link");
    }

    enum class OfflineCacheEvent(val value: String) {
        CACHE_EXPIRED("Offline Cache Expired/Missing");
    }

    enum class OfflineMethod(val stringValue: String) {
        MANUAL("Manual"), LOST_SERVICE("Lost Service"), REGAIN_SERVICE("Regain Service"), AUTOMATIC(
                "Automatic"
        );

    }
    /**
     * keyString is the property key sent. The SCREEN_NAME, SCREEN_ID and SCREEN_TYPE keys each
     * have a trigger form. queueOrTrackEvent fills the plain form unless either form is present,
     * while trackScreenEvent fills only the trigger form.
     */
    enum class EventKey(val keyString: String) {
        LAUNCH_TRIGGER("Launch Trigger"),
        OFFLINE_MODE("Offline Mode"),
        BUTTON_TYPE("Button Type"),
        DEEP_LINK("Deep Link"),
        DEEP_LINK_TYPE("Deep Link Type"),
        NOTIFICATION("Notification"),
        TAB_NAME("Tab Name"),
        TAB_ID("Tab Id"),
        BADGE_COUNT("Badge Count"),
        APPLET_NAME("Applet Name"),
        REDIRECTION_TITLE("Redirection Title"),
        FUNCTION_NAME("Function Name"),
        SECTION_ID("Section Id"),
        SECTION_NAME("Section Name"),
        FUNCTION_ID("Function Id"),
        FUNCTION_TYPE("Function Type"),
        SCREEN_TYPE("Screen Type"),
        SCREEN_NAME("Screen Name"),
        SCREEN_ID("Screen Id"),
        LOGIN_COUNT("Login Count"),
        VALUE("Value"),
        DURATION("Duration"),
        CHART_TYPE("Chart Type"),
        DATA_VISUALIZATION_TYPE("Data Visualization Type"),
        CHART_TITLE("Chart Title"),
        DATA_VISUALIZATION_TITLE("Data Visualization Title"),
        APPLET_TYPE("Applet Type"),
        THEME_VARIANT_NAME("Theme Variant Name"),
        FILTER_FIELDS_COUNT("Number Of Filter Fields"),
        FILTER_SORT_NAME("Sorting Field Name"),
        FILTER_CATEGORIES_DEFINED("Categories Defined"),
        CHART_ORIENTATION("Chart Orientation"),
        DATA_VISUALIZATION_SECTION_ORIENTATION("Data Visualization Section Orientation"),
        DATA_SOURCE_TYPE("Data Source Type"),
        APPLET_LAUNCHER_NAME("Applet Launcher Name"),
        APPLICATION_NAME("App Name"),
        CONTENT_SECTIONS_COUNT("Number of Content Sections In The Tab"),
        CONTENT_SECTION_TITLE("Content Section Title"),
        ITEM_ID("Item Id"),
        DESTINATION_SCREEN_ID("Destination Screen Id"),
        APPLET_ID("Applet Id"),
        ITEM_TYPE("Item Type"),
        OFFLINE_METHOD("Offline method"),
        ONLINE_METHOD("Online method"),
        METHOD("Method"),
        SYNC_STATUS("Sync Status"),
        LOCAL_NOTIFICATION_TYPE("Local Notification Type"),
        ACTION_LABEL("Action Label"),
        ACTION_NAME("Action Name"),
        ACTION_STATE("State"),
        ACTION_TYPE("Action Type"),
        ACTION_STATUS("Status"),
        ALP_TITLE("ALP Title"),
        NOTIFICATION_NAME("Notification Name"),
        SWIPE("Swipe"),
        EVENT_TYPE("Event Type"),
        ACCEPTANCE("Acceptance"),
        BUTTON_NAME("Button Name"),
        RESPONSE_TIME("Response Time"),
        DOCUMENT_ID("Document Id"),
        DATA_SOURCE_NAME("Data Source Name"),
        GENIUS_TYPE("Genius Type"),
        GENIUS_RESULT_DOCUMENT_ID("Genius Result Doc ID"),
        GENIUS_RESULT_TITLE("Genius Result Title"),
        CLICKED_ACTION_LABEL("Clicked Action Label"),
        NOW_ASSIST("Now Assist"),
        FOCUSED_SEGMENT_INDEX("Focused Segment Index"),
        CLICK_POSITION("Click Position"),
        DOCUMENT_TITLE("Document Title"),
        SEARCH_QUERY("Search Query"),
        DESCRIPTION("Description"),
        RESPONSE("Response"),
        /**
         * "Screen type" differs from SCREEN_TYPE's "Screen Type" only in case, so the two write
         * separate map keys.
         */
        ULINK_SCREEN_TYPE("Screen type"),
        ULINK_SCREEN_ID("Screen ID"),
        ULINK_ORIGINATING_LINK("Originating link"),
        MAP_MRP("Max MRP Records"),
        MAP_MRP_RADIUS("POIs Within Max Radius"),
        MAP_POI_MAX_DISTANCE("Max Distanced POI"),
        MAP_NUMBER_OF_PINS("Number Of Pins"),
        MAP_NUMBER_OF_RECORDS("Number Of Records"),
        MAP_INITIAL_VIEW("Initial View"),
        NETWORK_MODE("Network Mode"),
        SCOPE_ID("Scope Id"),
        SCOPE_NAME("Scope Name"),
        SCREEN_TYPE_TRIGGER("Screen Type Trigger"),
        SCREEN_NAME_TRIGGER("Screen Name Trigger"),
        SCREEN_ID_TRIGGER("Screen Id Trigger"),
        FILE_TYPE("File Type"),
        FILE_SIZE("File Size"),
        FILE_ERROR_REASON("Error Reason"),
        FILE_ERROR_CODE("Error Code"),
        FILE_UPLOAD_SOURCE("Upload Source"),
        FILES_UPLOADED("Number of Files Uploaded"),
        FILES_TOTAL_SIZE_UPLOADED("Total Size of Files Uploaded"),
        LOCATION("Location"),
        LAUNCHER_SCREEN_NAME("Launcher Screen Name"),
        LAUNCHER_ID("Launcher Id"),
        TITLE("Title"),
        LOCATION_TRACKING_STATUS("Location Tracking Status"),
        LOCATION_TRACKING_TYPE("Location Tracking Type"),
        URL_ADDRESS("URL Address"),
        SEGMENT_NAME("Segment Name"),
        SEGMENT_ID("Segment Id"),
        SEGMENT_ORDER("Segment Order"),
        SEARCH_TYPE("Search Type"),
        NAVIGATION_SOURCE("Navigation Source"),
        LOCATION_PROVIDER("Location Provider"),
        TRIGGER("Trigger"),
        NUMBER_OF_LISTED_INSTANCES("Number of Listed Instances"),
        API_NAME("API name"),
        VELVIREX_ENVIRONMENT_TYPE("Environment Type"),
        VELVIREX_FUNCTION_NAME("Function Name"),
        VELVIREX_URL("Page Url"),
        POP_UP_NAME("Pop-up Name"),
        POP_UP_ID("Pop-up Id"),
        SELECTED_OPTION("Selected Option"),
        SESSION_STATE("Session State"),
        SESSION_ACCESS_HASH("Session Access Hash"),
        USER_ACTION_ID("User Action Id"),
        UI_RULE_ACTION_ID("UI Rule ActionId"),
        INDOOR_POSITIONING("Indoor positioning"),
        /**
         * ERROR_REASON and FILE_ERROR_REASON share the same string, as do FUNCTION_NAME and
         * VELVIREX_FUNCTION_NAME. Both members of a pair write the same map key, so one overwrites
         * the other.
         */
        ERROR_REASON("Error Reason"),
        GROUP_MULTIPLE_MESSAGES("Group Multiple Messages"),
        FEEDBACK_ACTION("Feedback Action");

    }
    enum class Outcome(val value: String) {
        SUCCESS("Success"), FAILURE("Failure");
    }

    enum class ScreenSource(val screenString: String) {
        SETTINGS("Settings"), PUSH_NOTIFICATIONS("Notifications"), MOBILE_WEB_SCREEN("Mobile Web Screen");
    }

    /**
     * RECORD and CELLS share the label "Record", so the value sent cannot tell them apart. ALP's
     * label is "Launcher", and trackRecordSectionFunction maps a stored "ALP" to it.
     */
    enum class ScreenType(val value: String) {
        MAP("Map"),
        CALENDAR("Calendar"),
        CALENDAR2("Calendar2"),
        LIST("List"),
        BROWSER("Mobile Web"),
        ALP("Launcher"),
        RECORD("Record"),
        MODAL("Modal"),
        CUSTOM_MAP("Custom Map"),
        CELLS("Record"),
        CHART_TEMPLATE("Chart"),
        SEARCH("Search"),
        INPUT_FROM("Input Form");
    }

    enum class ActionStatus(val stringValue: String) {
        SUCCESS("Success"), ERROR("Error");
    }

    enum class TriggerType(val value: String) {
        LAUNCHER_SCREEN("Launcher Screen"), SETTINGS_SCREEN("Settings Screen"), INSTANCE_LIST_SCREEN(
                "Instance List Screen"
        ),
        NOTIFICATION("Notification"), DEEPLINK("Deep link");
    }


}
