package com.zennetec.nowchat

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.appcompat.app.AppCompatActivity
import app.ui.common.Severity
import okhttp3.ConnectionSpec as l_2
import java.util.Timer
import javax.net.SocketFactory

/**
 * A callback interface for interacting with Now Chat.
 * Implement this interface to define custom behavior for Now Chat events and lifecycle methods.
 */
public interface NowChatCallback {
    /**
     * Loads the given [uri].
     *
     * @param uri The URI to load.
     * @param context The Android [Context].
     */
    public fun loadUri(
        uri: Uri,
        context: Context,
    )

    /**
     * Called when the chat becomes visible.
     */
    public fun onVisible() {
        // Default implementation is empty.
    }

    /**
     * Shows a snackbar with the specified text.
     *
     * @param rootView The root view.
     * @param message The text to show.
     * @param duration The duration the message should be displayed on screen.
     * @param style The severity to style the snackbar.
     */
    public fun showSnackbar(
        rootView: View,
        message: String,
        duration: Int,
        style: Severity,
    ): Boolean = false

    /**
     * Provides a [ChatConfiguration] instance to configure the chat.
     *
     * @return A [ChatConfiguration] instance or null.
     */
    public fun provideChatConfiguration(): ChatConfiguration? = null

    /**
     * Returns custom context for the chat.
     *
     * @return A map of key-value pairs representing the custom context.
     */
    public fun provideCustomContext(): Map<String, Any?>?

    /**
     * Provides a view to be shown while the chat is loading.
     *
     * @param context The Android [Context].
     * @return A [View] representing the loading screen for the chat.
     */
    public fun provideProgressView(context: Context): View

    /**
     * Called when network connectivity is enabled.
     * Use this function to resume any network-related processes.
     */
    public fun onNetworkConnected(cancelledTimer: Timer)

    /**
     * Called when network connectivity is lost.
     *
     * @param onResumeTimer A [Timer].
     * @param activity The [AppCompatActivity] where this function was invoked.
     */
    public fun onNetworkDisconnected(
        onResumeTimer: Timer,
        activity: AppCompatActivity,
    )

    /**
     * Starts a Firebase performance trace with the specified name and attributes.
     *
     * @param pageName The name of the Firebase performance trace to start.
     * @param attributes A map of attributes to attach to the Firebase performance trace.
     */
    public fun startFirebaseTracing(
        pageName: String,
        attributes: MutableMap<String, String>,
    )

    /**
     * Stops a Firebase performance trace with the specified name.
     *
     * @param pageName The name of the Firebase performance trace to stop.
     */
    public fun stopFirebaseTracing(pageName: String)

    /**
     * Checks whether collection of photos (i.e. image) data via the camera is allowed in this situation,
     * such as privacy settings or user's consent. Return `false` if it is allowed, `true` otherwise.
     */
    public val isPhotoCollectionBlocked: Boolean

    /**
     * Checks whether collection of galley data via the user's gallery is allowed in this situation,
     * such as privacy settings or user's consent. Return `false` if it is allowed, `true` otherwise.
     */
    public val isGalleryCollectionBlocked: Boolean

    /**
     * Checks whether collection of location data is allowed in this situation,
     * such as privacy settings or user's consent. Return `false` if it is allowed, `true` otherwise.
     */
    public val isLocationCollectionBlocked: Boolean

    /**
     * Checks whether collection of file data is allowed in this situation,
     * such as privacy settings or user's consent. Return `false` if it is allowed, `true` otherwise.
     */
    public val isFileCollectionBlocked: Boolean

    /**
     * Checks whether exporting outbound data is allowed in this situation,
     * such as privacy settings or user's consent. Return `false` if it is allowed, `true` otherwise.
     */
    public val isOutboundDataExportBlocked: Boolean

    /**
     * Called when the web view intercepts a request.
     *
     * @param request The intercepted request.
     */
    public fun onWebViewInterceptRequest(request: WebResourceRequest)

    /**
     * Called when an error occurs during web view loading.
     *
     * This function can be used to handle errors specifically related to the web view content
     * loading process.
     *
     * @param errorResponse The web resource error response that was received.
     * @return True if the event was consumed and handled, false otherwise.
     */
    public fun onReceivedWebViewErrorResponse(errorResponse: WebResourceResponse): Boolean

    /**
     * Returns a client token to authenticate the user.
     * The client token represents the user information needed to authenticate.
     *
     * @return A [AuthToken] object representing the client authentication token.
     */
    public fun getToken(): AuthToken?

    /**
     * Called when the client token becomes invalid.
     * This function provides an opportunity to handle token invalidation and perform any necessary actions.
     * This can include requesting a new token for the user or redirecting them to re-authenticate.
     */
    public fun authBecameInvalid()

    /**
     * Called when the user has exited the chat window.
     *
     * @param exitCode The [NowChatExitCode] of the exit.
     */
    public fun onExit(exitCode: NowChatExitCode)

    /**
     * Provides HTTP headers needed for authentication when making requests.
     * This may include headers such as "Authorization" and "x-useragent" for authentication purposes.
     * For example, a map with key-value pairs like:
     * - "Authorization": "Basic ABC123"
     * - "x-useragent": "BrowserName/Version Platform/OS"
     *
     * @return A map containing HTTP headers required for authentication.
     */
    public fun provideCustomHttpHeaders(): Map<String, String> = emptyMap()

    /**
     * Provides a socket factory configured with the desired TLS/SSL settings for the chat client.
     * If the default socket factory is preferred, the following call might be useful: "OkHttpClient().socketFactory".
     *
     * @return A [SocketFactory] instance with the appropriate TLS/SSL settings.
     */
    public fun provideSocketFactory(): SocketFactory

    /**
     * Provides the connection specs for the chat client.
     *
     * @return The connection specs, or null.
     */
    public fun provideConnectionSpec(): List<l_2>? = null

    /**
     * Determines whether the device's time settings should be honored when formatting the message time.
     *
     * @return true if the device's time settings should be honored; false otherwise.
     */
    public fun shouldHonorDeviceTimeFormat(): Boolean

    /**
     * Provides the mobile app version.
     *
     * @return The app version as a string, or null if not provided.
     */
    public fun provideMobileAppVersion(): String? = null

    /**
     * Tracks an analytics event.
     *
     * @param eventName The name of the event.
     * @param properties The properties of the event, or null.
     */
    public fun trackAnalyticsEvent(
        eventName: String,
        properties: Map<String, Any>? = null,
    )
}
