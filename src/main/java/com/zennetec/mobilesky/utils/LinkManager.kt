/*
 * Routes a link to the right handler and reports through a Single whether it was consumed. tel:
 * and mailto: links go to the dialer and the email sender. Other links go first to the deep link
 * handler, and only if it declines is the URL validated and parsed as a deep link. The parse
 * result picks an intent, the in-app deep link screen, or handing the MobileDeepLink back to the
 * caller. An empty parse opens foreign hosts in an external browser; handleUri and handleUrl just
 * wrap their input in a UrlModel for handleLink.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.net.Uri
import app.auth3.EndpointConfigResolver
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.general.UrlModel
import app.deeplink.DeepLinkParser
import app.deeplink.MobileDeepLink
import app.browser2.CustomTabsConfig
import app.browser2.EmailSender
import app.browser2.ExternalBrowserOpener
import io.reactivex.rxjava3.core.Single as v
import javax.inject.Provider as a
import resources.R
import app.accessibility4.UrlHostResolver
import java.util.NoSuchElementException

class LinkManager(
        private val externalBrowserManager: ExternalBrowserOpener,
        private val externalEmailManager: EmailSender,
        private val deepLinkAppHandler: DeepLinkHandler,
        private val customTabsOptions: a<CustomTabsConfig>,
        private val linkManagerAlertHandler: AppDialogPresenter,
        private val deepLinkParser: DeepLinkParser,
        private val urlUtils: UrlHostResolver,
        private val intentFactory: IntentFactory,
        private val serverPropertiesRepo: a<ServerPropertiesPreferences>,
        private val browserMatcherProvider: a<EndpointConfigResolver>
) {

    /**
     * isHandled false means the caller must deal with the link itself; isMobileDeepLink defaults
     * to whether a parsed deep link came back.
     */
    data class LinkHandlingResult(
            val isHandled: Boolean,
            val mobileDeepLink: MobileDeepLink? = null,
            val isMobileDeepLink: Boolean = mobileDeepLink != null
    )

    fun handleUri(context: Context, uri: Uri): v<LinkHandlingResult> = handleLink(context, UrlModel(uri.toString()))

    /**
     * defer runs the checks, and their side effects such as starting activities, only when the
     * Single is subscribed, and again on every subscription.
     */
    fun handleLink(context: Context, urlModel: UrlModel): v<LinkHandlingResult> = v.defer {
        val url = urlModel.fullUrl
        return@defer when {
            url.startsWith("tel:") -> {
                deepLinkAppHandler.dialNumber(context, url)
                v.just(LinkHandlingResult(true))
            }

            url.startsWith("mailto:") -> {
                externalEmailManager.sendEmail(
                        context,
                        url,
                        null,
                        null,
                        null,
                        R.string.choose_email_client_title,
                        R.string.email_client_not_found_error_message
                )
                v.just(LinkHandlingResult(true))
            }

            // handleDeepLink is called here as a condition, so it may already act on the link; a
            // true result lands in the else branch as handled.
            !deepLinkAppHandler.handleDeepLink(context, url) -> {
                if (urlModel.isValidUrl()) {
                    deepLinkParser.parse(urlModel.uri)
                            .map { deepLink ->
                                when {
                                    // Example: a Firebase link without a custom scheme match
                                    // always goes to an intent from intentFactory, whatever its
                                    // host.
                                    deepLink.isFirebaseLink && !deepLink.isCustomSchemeMatch -> {
                                        context.startActivity(intentFactory.createIntent(url))
                                        LinkHandlingResult(true)
                                    }

                                    (!deepLink.isFirebaseLink && !deepLink.isCustomSchemeMatch) || !urlModel.isUrlHostSameAsEnvironment() -> {
                                        // Reached when neither flag is set, or when the URL host
                                        // differs from the environment's; a custom-scheme match on
                                        // the environment host falls through to else and returns
                                        // unhandled with the parsed link.
                                        MobileDeepLinkActivity.start(context, Uri.parse(url))
                                        LinkHandlingResult(true)
                                    }

                                    else -> LinkHandlingResult(false, deepLink)
                                }
                            }
                            .toSingle()
                            .onErrorResumeNext { error ->
                                when (error) {
                                    is NoSuchElementException -> {
                                        // An empty parse surfaces here as NoSuchElementException
                                        // from toSingle; links on the environment's own host are
                                        // left to the caller, others open externally.
                                        if (urlModel.isUrlHostSameAsEnvironment()) {
                                            return@onErrorResumeNext v.just(LinkHandlingResult(false))
                                        } else {
                                            externalBrowserManager.openInExternalBrowser(
                                                    context = context,
                                                    customTabsConfig = customTabsOptions.get(),
                                                    url = url,
                                                    fallbackMessageResourceId = R.string.no_app_available,
                                                    openInDefaultViewer = serverPropertiesRepo.get().isHandleAppLinkWithIntent
                                            )
                                            return@onErrorResumeNext v.just(LinkHandlingResult(true))
                                        }
                                    }

                                    else -> return@onErrorResumeNext v.error(error)
                                }
                            }
                } else {
                    // A URL that fails isValidUrl only shows a message dialog and still counts as
                    // handled.
                    linkManagerAlertHandler.showMessageDialog(context)
                    v.just(LinkHandlingResult(true))
                }
            }

            else ->
                v.just(LinkHandlingResult(true))

        }
    }

    fun handleUrl(context: Context, url: String): v<LinkHandlingResult> = handleLink(context, UrlModel(url))

    /**
     * True only for URLs on the environment host that the parser does not treat as deep links.
     */
    fun isInstancePageUrl(url: String): Boolean = urlUtils.isSameAsEnvironment(url) &&
            !deepLinkParser.isDeepLink(Uri.parse(url))

    companion object
}
