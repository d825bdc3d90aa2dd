package app.servicenow

import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.appcompat.app.AppCompatActivity
import api.mobile.TransactionSourceHelper
import app.browser2.CollectionPolicy
import app.trace.toAttributeKeyMap
import app.ui.common.BaseSnackbarBuilder
import app.ui.common.Severity
import app.ui.common.StringRes
import com.google.android.material.snackbar.Snackbar
import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatCallback
import com.zennetec.nowchat.NowChatEnvironmentData
import com.zennetec.nowchat.NowChatExitCode
import com.zennetec.nowchat.NowChatLogging
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.UnreadMessageCountPoller
import com.zennetec.nowchat.di.NowChatComponentProvider
import com.zennetec.nowchat.network.StartSessionRequest
import com.zennetec.sdk.auth.BravoTecReason
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import theme.ActiveThemeColorsRepository
import theme.ThemeColors
import app.registration.DeviceRegistrationManager
import token.NetworkTokenHandler
import java.util.Timer

/**
 * Connects the NowChat SDK to the app's instance, auth, theming, policy and tracing services. It
 * registers itself with ServiceNowManager on construction. The chat is only built from
 * onFlagChanged, and only when an environment is present.
 */
class VirtualAgentManager(
    context: Context,
    private val serviceNow: ServiceNowManager,
    private val transactionSourceHelper: TransactionSourceHelper,
    private val firebaseTracker: rt.a<ApiTracker>,
    private val nowChatForegroundNotifier: ForegroundNotifier,
    private val mamPolicies: CollectionPolicy,
    private val deviceRegistrationManager: DeviceRegistrationManager,
    private val webViewClientNetworkTokenHandler: NetworkTokenHandler,
    private val componentProvider: NowChatComponentProvider,
    private val activeThemeColorsRepository: ActiveThemeColorsRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : AppCallbacks {

    /**
     * Stays null until initChat runs. Every call that goes through it uses ?. so it does nothing
     * before then.
     */
    private var chat: NowChat? = null
    /**
     * This is the environment the current chat was built for. onInstanceChanged compares against
     * it, and the callback reads its URL, auth client and tracker.
     */
    private var environment: ServiceComponent? = null
    private val applicationContext: Context = context.applicationContext
    private var loggedOutMessage = context.getString(R.string.logged_out_inactivity)
    var networkListener: NetworkListener? = null
    private val scope = CoroutineScope(coroutineDispatcher)

    init {
        serviceNow.addListener(this)
        // Runs for the life of the scope. New colors reach an existing chat. If no chat exists yet
        // the update is dropped, but initChat reads the current colors, so a later chat still
        // starts with the latest theme.
        scope.launch {
            activeThemeColorsRepository.themeColorsFlow().collect { newThemeColors ->
                chat?.setCustomThemeColors(createThemeColors(newThemeColors))
            }
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this is assigned after the init block
     * above has registered the listener.
     */
    private val callback: ChatCallback = ChatCallback()

    inner class ChatCallback : NowChatCallback {

        override fun onWebViewInterceptRequest(request: WebResourceRequest) {
            webViewClientNetworkTokenHandler.handleInterceptRequest(request)
        }

        override fun onReceivedWebViewErrorResponse(errorResponse: WebResourceResponse): Boolean {
            return webViewClientNetworkTokenHandler.handleErrorResponse(errorResponse)
        }

        override fun provideConnectionSpec() = serviceNow.observerList
        override fun provideSocketFactory() = serviceNow.socketFactory
        override fun loadUri(uri: Uri, context: Context) {
            serviceNow.handleUri(uri, context)
        }

        override fun provideProgressView(context: Context) = serviceNow.sessionListener?.provideProgressView(context)

        // The source is updated first so the header value reflects the current environment.
        override fun provideCustomHttpHeaders(): Map<String, String> {
            transactionSourceHelper.updateSource(
                screenLoader = serviceNow.getEnvironmentOrDefault(),
                applicationContext = applicationContext
            )

            // The device token header is only added when a token is available.
            return mutableMapOf(
                transactionSourceHelper.getSourceHeaderName() to
                        transactionSourceHelper.getSourceHeaderValue()
            ).also { headers ->
                runBlocking {
                    // runBlocking holds the calling thread until the token fetch returns. The URL
                    // is null until initChat has set an environment.
                    val deviceToken = this@VirtualAgentManager.deviceRegistrationManager.fetchDeviceToken(environment?.environmentURL)
                    if (deviceToken != null) {
                        headers["glide_tdn_tkn"] = deviceToken
                    }
                }
            }
        }

        override fun provideCustomContext() = environment?.extras
        override fun isLocationCollectionBlocked(): Boolean {
            return mamPolicies.isLocationCollectionBlocked()
        }

        override fun isPhotoCollectionBlocked(): Boolean {
            return mamPolicies.isPhotoCollectionBlocked()
        }

        override fun isFileCollectionBlocked(): Boolean {
            return mamPolicies.isFileCollectionBlocked()
        }

        override fun isGalleryCollectionBlocked(): Boolean {
            return mamPolicies.isGalleryCollectionBlocked()
        }

        override fun isOutboundDataExportBlocked(): Boolean {
            return mamPolicies.isContactCollectionBlocked()
        }

        override fun shouldHonorDeviceTimeFormat(): Boolean {
            // Falls back to false when no properties store is available.
            return serviceNow.propertiesStore?.isUseDeviceSettingsForDateTimeFormats ?: false
        }
        // Show snackbar that is themed with the active theme colors.
        override fun showSnackbar(rootView: View, message: String, duration: Int, style: Severity): Boolean {
            BaseSnackbarBuilder.make(
                text = message,
                duration = duration,
                themeColors = activeThemeColorsRepository.currentThemeColors(),
                severity = style
            )
                .setAction(StringRes.actionLabel) { snackbar -> onSnackbarDismissed(snackbar) }
                .show(rootView)

            // Always reports the snackbar as shown by the app.
            return true
        }

        override fun onExit(exitCode: NowChatExitCode) {
            // no-op
        }

        // Nothing happens when there is no environment or auth client. A successful refresh only
        // notifies the chat. A failure logs out through TokenRefreshErrorHandler.
        override fun authBecameInvalid() {
            p20.a.d("authBecameInvalid")

            environment?.authClient?.refreshTokenSingle()?.M(
                { token -> this.updateToken(token) },
                TokenRefreshErrorHandler(this@VirtualAgentManager)
            )
        }

        private fun updateToken(token: String) {
            chat?.onTokenUpdated()
        }

        override fun trackAnalyticsEvent(event: String, data: Map<String, Any?>?) {
            // Non-null data goes to queueOrTrackEvent. Null data goes to trackSimpleEvent. When
            // data is present but there is no environment or tracker, the let yields null and the
            // elvis branch runs, which is also null-safe, so nothing is tracked.
            data?.let {
                environment?.eventTracker?.queueOrTrackEvent(event, data)
            } ?: environment?.eventTracker?.trackSimpleEvent(event)
        }

        // Returns null when there is no environment, no auth client, or no access token.
        override fun getToken(): AuthToken? {
            return environment?.authClient?.let { client ->
                client.accessToken?.let { token ->
                    AuthToken(
                        type = AuthToken.Type.ACCESS,
                        content = token,
                        tokenType = AuthToken.TokenType.OAuthAccess
                    )
                }
            }
        }

        override fun startFirebaseTracing(name: String, attributes: Map<String, String>) {
            val firebaseAttributes = toAttributeKeyMap(attributes)
            firebaseTracker.get().trackApiStart(name, firebaseAttributes)
        }

        override fun stopFirebaseTracing(name: String) {
            firebaseTracker.get().trackScreen(name)
        }

        // Reaches whoever subscribes to ForegroundNotifier.signal.
        override fun onVisible() {
            nowChatForegroundNotifier.emit()
        }

        private inner class TokenRefreshErrorHandler(
            val manager: VirtualAgentManager
        ) : iu.f<Throwable> {

            /**
             * The chat session is logged out before the active instance, and the inactivity
             * message captured at construction is shown.
             */
            override fun accept(throwable: Throwable) {
                p20.a.d("NowChat unable to refresh token - logging out")
                manager.chat?.logout()
                manager.serviceNow.logoutActiveWithMessage(manager.loggedOutMessage)
            }
        }

        // Snackbar action does nothing
        private fun onSnackbarDismissed(snackbar: Snackbar) = Unit

        override fun onNetworkDisconnected(timer: Timer, activity: AppCompatActivity) {
            networkListener?.onNetworkDisconnected(timer, activity)
        }

        override fun onNetworkConnected(timer: Timer) {
            networkListener?.onNetworkConnected(timer)
        }
    }

    /**
     * The enabled value is ignored. Any flag change rebuilds the chat for the current environment,
     * replacing the previous chat reference. Without an environment nothing changes.
     */
    override fun onFlagChanged(enabled: Boolean) {
        // Re-initializes Virtual Agent with the current environment.
        val env = serviceNow.environment
        if (env != null) {
            initChat(env)
        }
    }

    override fun onInstancesLoaded() {
        // no-op
    }

    override fun onActiveInstanceLoaded(environment: ServiceComponent) {
        // no-op
    }

    override fun onInstanceChanged(environment: ServiceComponent, reason: BravoTecReason) {
        when {
            // A logout of the active instance ends the chat whatever environment it names. Other
            // switch reasons only end it when the switch concerns the environment this chat was
            // built for, compared with ==.
            reason is BravoTecReason.ActiveInstanceLogout || environment == this.environment -> {
                chat?.logout()
            }
            else -> {
                // no-op, not our environment.
            }
        }
    }

    fun setStartSessionInformation(startSessionInformationString: String) {
        chat?.startSessionInformation = startSessionInformationString
    }

    val startSessionRequest: StartSessionRequest?
        get() = chat?.startSessionRequest

    fun getUnreadMessageCountPoller(): UnreadMessageCountPoller? =
        chat?.unreadMessageCountPoller

    private fun initChat(env: ServiceComponent) {
        p20.a.j("Initializing VA with url ${env.environmentURL}")
        // Assigned before building, so callbacks made during or after the build see this
        // environment.
        environment = env

        val data = NowChatEnvironmentData(
            env.environmentURL,
            env.cookieDirector,
            env.mamOkHttpClientBuilderSetter,
            disableServerBranding = env.propertiesLoader?.isCustomBrandingEnabled ?: false,
            shouldBlurUiInBackground = true
        )

        // The application context of an Android app is its Application instance, which is what the
        // cast relies on.
        chat = NowChat.builder(
            application = applicationContext as Application,
            environmentData = data,
            callback = callback,
            componentProvider = componentProvider
        )
            .withDisableServerBranding(disableServerBranding = data.disableServerBranding)
            .withThemeColors(themeColors = createThemeColors(activeThemeColorsRepository.currentThemeColors()))
            .withIsBlurUiInBackground(isBlurUiInBackground = data.shouldBlurUiInBackground)
            .withLogger(NowChatLoggerAdapter())
            .build()
    }

    private fun createThemeColors(themeColors: ThemeColors) = ThemeColorsAdapter(this, themeColors)

    /**
     * The alpha byte is masked off, and the result is padded to six uppercase hex digits. For
     * example, 0xFF3366CC gives "#3366CC" and 0x0000000A gives "#00000A".
     */
    fun toHexColor(color: Int): String = String.format("#%06X", 0xFFFFFF and color)

    /**
     * Adapter class to convert [ThemeColors] objects into [NowChatThemeColors] objects. The Hex
     * color values exposed through [NowChatThemeColors] are strings while Android colors at
     * represented by integer values. [toHexColor] converts the integers into hex strings.
     */
    class ThemeColorsAdapter(
        private val manager: VirtualAgentManager,
        private val themeColors: ThemeColors
    ) : NowChatThemeColors {
        override fun getDestructive(): String {
            return manager.toHexColor(themeColors.destructive)
        }

        override fun getNotification(): String {
            return manager.toHexColor(themeColors.notification)
        }

        override fun getPrimary(): String {
            return manager.toHexColor(themeColors.primary)
        }
        override fun getScreenHeaderText(): String {
            return manager.toHexColor(themeColors.screenHeaderTextColor)
        }

        override fun getSecondary(): String {
            return manager.toHexColor(themeColors.secondary)
        }

        override fun getAlertCritical0(): String {
            return manager.toHexColor(themeColors.alertCritical0)
        }

        override fun getAlertCritical3(): String {
            return manager.toHexColor(themeColors.alertCritical3)
        }

        override fun getBackgroundPrimary(): String {
            return manager.toHexColor(themeColors.backgroundPrimary)
        }

        override fun getBackgroundPrimaryActionable(): String {
            return manager.toHexColor(themeColors.backgroundPrimaryActionable)
        }

        override fun getBackgroundSecondary(): String {
            return manager.toHexColor(themeColors.backgroundSecondary)
        }

        override fun getBackgroundSecondaryActionable(): String {
            return manager.toHexColor(themeColors.backgroundSecondaryActionable)
        }

        override fun getBackgroundTertiary(): String {
            return manager.toHexColor(themeColors.backgroundTertiary)
        }

        override fun getBorderTertiary(): String {
            return manager.toHexColor(themeColors.borderTertiary)
        }

        override fun getBrand(): String {
            return manager.toHexColor(themeColors.brand)
        }

        override fun getBrandBackground(): String {
            return manager.toHexColor(themeColors.brandBackground)
        }

        override fun getSeparatorTertiary(): String {
            return manager.toHexColor(themeColors.separatorTertiary)
        }

        override fun getShadow(): String {
            return manager.toHexColor(themeColors.shadow)
        }

        override fun getTextActionable(): String {
            return manager.toHexColor(themeColors.textActionable)
        }

        override fun getTextPrimary(): String {
            return manager.toHexColor(themeColors.textPrimary)
        }

        override fun getTextSecondary(): String {
            return manager.toHexColor(themeColors.textSecondary)
        }

        override fun getTextTertiary(): String {
            return manager.toHexColor(themeColors.textTertiary)
        }

        override fun getLinkPrimary(): String {
            return manager.toHexColor(themeColors.linkPrimary)
        }

        override fun getLinkSecondary(): String {
            return manager.toHexColor(themeColors.linkSecondary)
        }
    }

    class NowChatLoggerAdapter : NowChatLogging {
        override fun debug(message: String) {
            p20.a.a(prependDefaultTag(message))
        }

        /**
         * The throwable is logged as a separate entry, and only when it is non-null.
         */
        override fun error(message: String, t: Throwable?) {
            p20.a.d(prependDefaultTag(message))
            if (t != null) {
                p20.a.e(t)
            }
        }

        override fun fatal(message: String) {
            p20.a.o(prependDefaultTag(message))
        }

        override fun info(message: String) {
            p20.a.h(prependDefaultTag(message))
        }

        override fun verbose(message: String) {
            p20.a.j(prependDefaultTag(message))
        }

        override fun warn(message: String) {
            p20.a.l(prependDefaultTag(message))
        }
    }
}
