/*
 * Connects a NowChat instance to the app session held by ServiceNowManager. It registers itself as
 * an AppCallbacks listener, builds the chat in initChat when onFlagChanged fires with an
 * environment present, and supplies headers, tokens, theme colors, policy flags and logging
 * through the inner ChatCallback. The chat and environment fields start null and initChat sets
 * them together, so every chat-facing call here does nothing until then. Theme changes flow from
 * the repository's flow into the live chat. A failed token refresh logs out both the chat and the
 * app session, and an instance logout or a change to the current environment logs the chat out.
 */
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
import io.reactivex.rxjava3.functions.Consumer
import token.NetworkTokenHandler
import java.util.Timer
import timber.log.Timber

class VirtualAgentManager(
    context: Context,
    private val serviceNow: ServiceNowManager,
    private val transactionSourceHelper: TransactionSourceHelper,
    private val firebaseTracker: dagger.Lazy<ApiTracker>,
    private val nowChatForegroundNotifier: ForegroundNotifier,
    private val mamPolicies: CollectionPolicy,
    private val deviceRegistrationManager: DeviceRegistrationManager,
    private val webViewClientNetworkTokenHandler: NetworkTokenHandler,
    private val componentProvider: NowChatComponentProvider,
    private val activeThemeColorsRepository: ActiveThemeColorsRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : AppCallbacks {

    /**
     * Null until initChat runs; every forwarding method reaches it through a safe call, so earlier
     * calls do nothing and return null.
     */
    private var chat: NowChat? = null
    /**
     * Holds the environment the current chat was built for. initChat sets it before building the
     * chat so callbacks resolve against it, and onInstanceChanged compares against it to decide
     * whether a change concerns this chat.
     */
    private var environment: ServiceComponent? = null
    private val applicationContext: Context = context.applicationContext
    /**
     * Resolved once from resources at construction, then passed to logoutActiveWithMessage when a
     * token refresh fails.
     */
    private var loggedOutMessage = context.getString(R.string.logged_out_inactivity)
    /**
     * Optional receiver of the chat's network connect and disconnect events; when it is unset,
     * those events are dropped.
     */
    var networkListener: NetworkListener? = null
    /**
     * Scope on the injected dispatcher that runs the theme collection started in init.
     */
    private val scope = CoroutineScope(coroutineDispatcher)

    init {
        serviceNow.addListener(this)
        // Each emitted ThemeColors is wrapped in a new ThemeColorsAdapter and pushed to the live
        // chat. Emissions before initChat find chat null and are dropped, but initChat reads the
        // current themeColors, so the chat still starts in step.
        scope.launch {
            activeThemeColorsRepository.themeColorsFlow.collect { newThemeColors ->
                chat?.setCustomThemeColors(createThemeColors(newThemeColors))
            }
        }
    }

    private val callback: ChatCallback = ChatCallback()

    /**
     * An inner class, so it reads the manager's chat, environment and collaborators at call time
     * and follows whatever initChat last set.
     */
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

        override fun provideProgressView(context: Context) = serviceNow.sessionListener.provideProgressView(context)

        // Refreshes the source helper with the current environment name on every call before
        // reading its header name and value. The result holds one source header plus, optionally,
        // the device token.
        override fun provideCustomHttpHeaders(): Map<String, String> {
            transactionSourceHelper.updateSource(
                releaseCodename = serviceNow.getEnvironmentOrDefault(),
                context = applicationContext
            )

            // The device token header is only added when a token is available.
            return mutableMapOf(
                transactionSourceHelper.getSourceHeaderName() to
                        transactionSourceHelper.getSourceHeaderValue()
            ).also { headers ->
                runBlocking {
                    // runBlocking holds the calling thread until the token lookup for the
                    // environment URL returns. With no environment the lookup is skipped, so no
                    // token header is added.
                    val deviceToken = environment?.environmentURL?.let { this@VirtualAgentManager.deviceRegistrationManager.getNetworkToken(it) }
                    if (deviceToken != null) {
                        headers["glide_tdn_tkn"] = deviceToken
                    }
                }
            }
        }

        // Null until an environment is set; after that, the environment's extras.
        override fun provideCustomContext() = environment?.getExtras()
        override val isLocationCollectionBlocked: Boolean
            get() = mamPolicies.isLocationCollectionBlocked()

        override val isPhotoCollectionBlocked: Boolean
            get() = mamPolicies.isPhotoCollectionBlocked()

        override val isFileCollectionBlocked: Boolean
            get() = mamPolicies.isFileCollectionBlocked()

        override val isGalleryCollectionBlocked: Boolean
            get() = mamPolicies.isGalleryCollectionBlocked()

        override val isOutboundDataExportBlocked: Boolean
            get() = mamPolicies.isContactCollectionBlocked()

        // False when the properties store is absent.
        override fun shouldHonorDeviceTimeFormat(): Boolean {
            return serviceNow.propertiesStore?.isUseDeviceSettingsForDateTimeFormats ?: false
        }
        // Show snackbar that is themed with the active theme colors.
        override fun showSnackbar(rootView: View, message: String, duration: Int, style: Severity): Boolean {
            // Colors come from the repository's themeColors at the moment of showing. The action
            // calls onSnackbarDismissed, which does nothing, and the method always returns true.
            BaseSnackbarBuilder.make(
                text = message,
                duration = duration,
                themeColors = activeThemeColorsRepository.themeColors,
                severity = style
            )
                .setAction(StringRes.actionLabel) { snackbar -> onSnackbarDismissed(snackbar) }
                .show(rootView)

            return true
        }

        override fun onExit(exitCode: NowChatExitCode) {
            // no-op
        }

        // Nothing happens when there is no environment or auth client. The refused token is
        // refreshed whether or not it has expired; a successful refresh only notifies the chat. A
        // failure logs out through TokenRefreshErrorHandler.
        override fun authBecameInvalid() {
            Timber.e("authBecameInvalid")

            environment?.authClient?.refreshAccessToken()?.subscribe(
                { token -> this.updateToken(token) },
                TokenRefreshErrorHandler(this@VirtualAgentManager)
            )
        }

        private fun updateToken(token: String) {
            chat?.onTokenUpdated()
        }

        // Events with data go to queueOrTrackEvent and events with null data go to
        // trackSimpleEvent. If the environment or its tracker is absent, both safe-call chains end
        // in null and nothing is tracked.
        override fun trackAnalyticsEvent(event: String, data: Map<String, Any>?) {
            data?.let {
                environment?.getEventTracker()?.queueOrTrackEvent(event, data)
            } ?: environment?.getEventTracker()?.trackSimpleEvent(event)
        }

        // Returns null when there is no environment, no auth client or no current access token;
        // otherwise it wraps the access token as an ACCESS token of type OAuthAccess.
        override fun getToken(): AuthToken? {
            return environment?.authClient?.let { client ->
                client.getAccessToken()?.let { token ->
                    AuthToken(
                        type = AuthToken.Type.ACCESS,
                        value = token,
                        tokenType = AuthToken.TokenType.OAuthAccess
                    )
                }
            }
        }

        // Converts the attributes with toAttributeKeyMap before recording the start. dagger.Lazy
        // resolves the tracker on first get and reuses it afterwards.
        override fun startFirebaseTracing(name: String, attributes: MutableMap<String, String>) {
            val firebaseAttributes = attributes.toAttributeKeyMap()
            firebaseTracker.get().trackApiStart(name, firebaseAttributes)
        }

        // Ends the trace recorded under the same name by startFirebaseTracing.
        override fun stopFirebaseTracing(name: String) {
            firebaseTracker.get().trackApiStop(name)
        }

        // Each time the chat reports itself visible, subscribers of the ForegroundNotifier signal
        // receive an event.
        override fun onVisible() {
            nowChatForegroundNotifier.emit()
        }

        // Error consumer for the refresh started in authBecameInvalid.
        private inner class TokenRefreshErrorHandler(
            val manager: VirtualAgentManager
        ) : Consumer<Throwable> {

            override fun accept(throwable: Throwable) {
                Timber.e("NowChat unable to refresh token - logging out")
                // Logs the chat out first, then ends the app session with loggedOutMessage. This
                // path is reached only through a failed refresh.
                manager.chat?.logout()
                manager.serviceNow.logoutActiveWithMessage(manager.loggedOutMessage)
            }
        }

        // Snackbar action does nothing
        private fun onSnackbarDismissed(snackbar: Snackbar) = Unit

        // Forwarded only if networkListener is set at the time of the call; the same holds for
        // onNetworkConnected.
        override fun onNetworkDisconnected(timer: Timer, activity: AppCompatActivity) {
            networkListener?.onNetworkDisconnected(timer, activity)
        }

        override fun onNetworkConnected(timer: Timer) {
            networkListener?.onNetworkConnected(timer)
        }
    }

    /**
     * Does nothing when serviceNow has no environment; otherwise builds a new chat for that
     * environment and replaces the chat field.
     */
    override fun onFlagChanged(enabled: Boolean) {
        // Re-initializes Virtual Agent with the current environment.
        val env = serviceNow.environment
        if (env != null) {
            initChat(env)
        }
    }

    override fun run() {
        // no-op
    }

    override fun onReady(environment: ServiceComponent) {
        // no-op
    }

    /**
     * Any ActiveInstanceLogout logs the chat out. Other reasons log it out only when the changed
     * environment equals the one the chat was built for; before initChat the stored environment is
     * null, so only the logout reason applies.
     */
    override fun onInstanceChanged(environment: ServiceComponent, reason: BravoTecReason) {
        when {
            reason is BravoTecReason.ActiveInstanceLogout || environment == this.environment -> {
                chat?.logout()
            }
            else -> {
                // no-op, not our environment.
            }
        }
    }

    /**
     * Forwarded to the chat; dropped before initChat.
     */
    fun setStartSessionInformation(startSessionInformationString: String) {
        chat?.setStartSessionInformation(startSessionInformationString)
    }

    /**
     * Null before initChat, as is the poller below.
     */
    val startSessionRequest: StartSessionRequest?
        get() = chat?.startSessionRequest

    fun getUnreadMessageCountPoller(): UnreadMessageCountPoller? =
        chat?.unreadMessageCountPoller

    /**
     * Stores env first, so callbacks fired during or after the build see it. disableServerBranding
     * falls back to false when no properties loader exists.
     */
    private fun initChat(env: ServiceComponent) {
        Timber.v("Initializing VA with url ${env.environmentURL}")
        environment = env

        val data = NowChatEnvironmentData(
            env.environmentURL,
            env.getTelemetry(),
            env.getIoExecutor(),
            disableServerBranding = env.getPropertiesLoader()?.isCustomBrandingEnabled ?: false,
            shouldBlurUiInBackground = true
        )

        // Builds with the shared callback, the component provider and the current theme colors.
        // The branding and blur options are read back from data, so builder and environment data
        // agree.
        chat = NowChat.builder(
            applicationContext as Application,
            data,
            callback,
            componentProvider
        )
            .withDisableServerBranding(data.disableServerBranding)
            .withThemeColors(createThemeColors(activeThemeColorsRepository.themeColors))
            .withIsBlurUiInBackground(data.shouldBlurUiInBackground)
            .withLogger(NowChatLoggerAdapter())
            .build()
    }

    /**
     * Returns a fresh adapter on each call; it keeps the given ThemeColors and converts a value
     * each time a property is read.
     */
    private fun createThemeColors(themeColors: ThemeColors) = ThemeColorsAdapter(this, themeColors)

    /**
     * Masks off the alpha byte and prints six zero-padded uppercase hex digits, so the alpha is
     * always lost. For example, 0xFF3366CC becomes #3366CC and 0x000000FF becomes #0000FF.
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
        // Every getter converts on read, so values track this adapter's ThemeColors object; a
        // theme change produces a new adapter rather than changing this one.
        override val destructive: String
            get() = manager.toHexColor(themeColors.destructive)

        override val notification: String
            get() = manager.toHexColor(themeColors.notification)

        override val primary: String
            get() = manager.toHexColor(themeColors.primary)
        // Reads screenHeaderTextColor; the NowChat name and the ThemeColors name differ here.
        override val screenHeaderText: String
            get() = manager.toHexColor(themeColors.screenHeaderTextColor)

        override val secondary: String
            get() = manager.toHexColor(themeColors.secondary)

        // alertCritical0 and alertCritical3 read alertCriticalZero and alertCriticalThree.
        override val alertCritical0: String
            get() = manager.toHexColor(themeColors.alertCriticalZero)

        override val alertCritical3: String
            get() = manager.toHexColor(themeColors.alertCriticalThree)

        override val backgroundPrimary: String
            get() = manager.toHexColor(themeColors.backgroundPrimary)

        override val backgroundPrimaryActionable: String
            get() = manager.toHexColor(themeColors.backgroundPrimaryActionable)

        override val backgroundSecondary: String
            get() = manager.toHexColor(themeColors.backgroundSecondary)

        override val backgroundSecondaryActionable: String
            get() = manager.toHexColor(themeColors.backgroundSecondaryActionable)

        override val backgroundTertiary: String
            get() = manager.toHexColor(themeColors.backgroundTertiary)

        override val borderTertiary: String
            get() = manager.toHexColor(themeColors.borderTertiary)

        override val brand: String
            get() = manager.toHexColor(themeColors.brand)

        override val brandBackground: String
            get() = manager.toHexColor(themeColors.brandBackground)

        override val separatorTertiary: String
            get() = manager.toHexColor(themeColors.separatorTertiary)

        override val shadow: String
            get() = manager.toHexColor(themeColors.shadow)

        override val textActionable: String
            get() = manager.toHexColor(themeColors.textActionable)

        override val textPrimary: String
            get() = manager.toHexColor(themeColors.textPrimary)

        override val textSecondary: String
            get() = manager.toHexColor(themeColors.textSecondary)

        override val textTertiary: String
            get() = manager.toHexColor(themeColors.textTertiary)

        override val linkPrimary: String
            get() = manager.toHexColor(themeColors.linkPrimary)

        override val linkSecondary: String
            get() = manager.toHexColor(themeColors.linkSecondary)
    }

    /**
     * Sends each NowChat log level to the matching Timber level after passing the message through
     * prependDefaultTag; fatal goes to Timber.wtf.
     */
    class NowChatLoggerAdapter : NowChatLogging {
        override fun debug(message: String) {
            Timber.d(prependDefaultTag(message))
        }

        override fun error(message: String, t: Throwable?) {
            // Logs the message and the throwable as two separate Timber entries; a null throwable
            // logs only the message.
            Timber.e(prependDefaultTag(message))
            if (t != null) {
                Timber.e(t)
            }
        }

        override fun fatal(message: String) {
            Timber.wtf(prependDefaultTag(message))
        }

        override fun info(message: String) {
            Timber.i(prependDefaultTag(message))
        }

        override fun verbose(message: String) {
            Timber.v(prependDefaultTag(message))
        }

        override fun warn(message: String) {
            Timber.w(prependDefaultTag(message))
        }
    }
}
