/*
 * Turns deep links, universal links, action buttons and push notifications into a
 * DestinationScreen and hands it to the UI through one-shot LiveData. Each public open method
 * builds a Maybe and passes it to loadDestination. loadDestination runs it on the io scheduler,
 * switches loadingState around it and routes the outcome: a screen goes to destinationLive, an
 * empty finish to clearLive, a DeepLinkException to navigationLive and any other error to urlData.
 * The loaded flag lets only the first such call on a ViewModel run. A push notification for
 * another environment asks the UI to switch through modelLive instead, and all subscriptions live
 * in one CompositeDisposable that is cleared with the ViewModel.
 */
package app.deeplink

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.deeplink.DeepLinkError
import com.zennetec.mobilesky.deeplink.DeepLinkResolver
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.LinkManager as UrlLinkHandler
import com.zennetec.mobilesky.utils.disposeWith
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.notifications.PushNotification
import app.attachment.VelvirexWebViewDestinationFactory
import app.accessibility4.HashUtils
import livedata.LiveEvent
import app.push.PushPayload
import app.servicenow.ServiceNowManager
import app.document.model.EnvironmentManager
import app.document.model.PushNotificationsRepository
import res.R
import io.reactivex.rxjava3.kotlin.subscribeBy

class DeepLinkViewModel2 constructor(
    private val mobileDeepLinkRouter: DeepLinkResolver,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val universalLinkRepository: UniversalLinkResolver,
    private val linkManager: UrlLinkHandler,
    private val environmentRepository: EnvironmentManager,
    private val resources: Resources,
    private val hashUtils: HashUtils,
    private val actionDestinationScreenLoader: ActionButtonLauncher,
    private val velvirexDestinationScreenFactory: VelvirexWebViewDestinationFactory
) : ViewModel() {

    /**
     * Receives the error text for failures that are not DeepLinkException; it is handed out as
     * mutable through getUrlData.
     */
    private val urlData = MutableLiveData<String>()
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * Every LiveEvent source below is written with postValue, because results arrive on an io
     * thread, and is exposed read-only through the matching Live property.
     */
    private val destinationSource = LiveEvent<DestinationScreen>()

    val destinationLive: LiveData<DestinationScreen> = destinationSource
    private val clearSource = LiveEvent<Void?>()
    val clearLive: LiveData<Void?> = clearSource
    private val navigationSource = LiveEvent<DeepLinkError>()
    val navigationLive: LiveData<DeepLinkError> = navigationSource
    private val urlSource = LiveEvent<String>()
    val urlLive: LiveData<String> = urlSource
    private val modelSource = LiveEvent<PushPayload>()
    val modelLive: LiveData<PushPayload> = modelSource

    // Set when the first load starts; any later load request is ignored.
    private var loaded: Boolean = false
    private val disposables = CompositeDisposable()

    /**
     * Only the first load on this instance runs. A DeepLinkException goes to
     * navigationLive with its deepLinkError. Any other failure posts loadingErrorMessage, or the
     * generic URL-loading string, to urlData. Finishing without a destination posts to clearLive.
     */
    private fun loadDestination(destination: Maybe<DestinationScreen>, loadingErrorMessage: String? = null) {
        // loaded is set here on the calling thread, so a second request made before the first one
        // finishes is blocked too.
        if (loaded) {
            return
        }
        loaded = true
        // subscribeOn moves the subscription onto an io thread, so the deferred sources built
        // below also do their work there.
        val obs = destination
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .doOnSubscribe { loadingState.postValue(true) }
            .doFinally(::finishLoading)
        obs.subscribeBy(
            { error ->
                if (error is DeepLinkException) {
                    navigationSource.postValue(error.deepLinkError)
                } else {
                    urlData.postValue(loadingErrorMessage ?: resources.getString(R.string.routing_error_loading_url))
                }
            },
            {
                // Completed without a destination to show
                clearSource.postValue(null)
            },
            { data ->
                destinationSource.postValue(data)
            })
            .disposeWith(disposables)
    }

    /**
     * Runs only from doFinally, after the single allowed load has ended or been disposed.
     */
    private fun finishLoading() {
        loadingState.postValue(false)
        loaded = true
    }

    fun getUrlData(): MutableLiveData<String> {
        return urlData
    }

    fun getLoadingState(): MutableLiveData<Boolean> {
        return loadingState
    }

    /**
     * Action failures that are not DeepLinkException show the action-specific message, not
     * the generic URL error.
     */
    fun loadFromAction(actionId: String, titleToLoading: String?, mediaType: String?) {
        // On an action failure, doOnError first posts the destination error text to urlLive. The
        // error then reaches loadDestination: a DeepLinkException also goes to navigationLive, and
        // anything else puts the action error text in urlData.
        loadDestination(
            actionDestinationScreenLoader.launchActionButton(actionId, titleToLoading, mediaType)
                .toMaybe()
                .doOnError {
                    urlSource.postValue(resources.getString(R.string.routing_error_loading_destination))
                },
            resources.getString(R.string.routing_error_loading_action)
        )
    }

    private fun deferInternalLink(internalLink: String): Maybe<DestinationScreen> {
        // defer delays the universal link lookup until subscription, so it runs on the io thread,
        // and it does not run at all when loadDestination returns early.
        return Maybe.defer<DestinationScreen> {
            resolveInternalLink(
                this,
                internalLink
            )
        }
    }

    private fun createDeepLink(
        uri: Uri?,
        isAppStoreAwareDeeplink: Boolean
    ): Maybe<DestinationScreen> {
        // Unlike the deferred paths, resolveUri is called right away on the caller's thread, even
        // when loadDestination then ignores the request; only the work of the returned Maybe is
        // subscribed on io.
        return mobileDeepLinkRouter.resolveUri(uri, isAppStoreAwareDeeplink)
    }

    fun openInternalLink(internalLink: String) {
        loadDestination(deferInternalLink(internalLink))
    }


    /**
     * The repository is keyed by hashed id, so a raw id goes through sha256Base64 first.
     * findEnvironmentByHash skips that step for ids that are already hashed, as the push path
     * passes them.
     */
    fun findEnvironment(instanceId: String?): EnvironmentModel? =
        environmentRepository.findEnvironment(hashUtils.sha256Base64(instanceId))

    fun findEnvironmentByHash(hashedInstanceId: String?): EnvironmentModel? =
        environmentRepository.findEnvironment(hashedInstanceId)

    fun openPushNotification(pushNotification: PushNotification, context: Context) {
        loadDestination(pushNotificationScreen(pushNotification, context))
    }

    override fun onCleared() {
        // Disposing here stops a running load from posting to the LiveData after the ViewModel is
        // gone.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Wraps any link in a web view destination; LinkResultMapper falls back to it for links the
     * link manager neither handled nor recognised as a mobile deep link.
     */
    fun createUrlScreen(internalLink: String): DestinationScreen =
        velvirexDestinationScreenFactory.createWebViewDestination(UrlModel(internalLink), null)


    private fun pushNotificationScreen(
        pushNotification: PushNotification,
        context: Context
    ): Maybe<DestinationScreen> {
        // Deferred so that marking the notification read and checking its environment happen only
        // for the load that actually runs, and on the io thread.
        return Maybe.defer<DestinationScreen> {
            resolvePushNotification(this, pushNotification, context)
        }
    }

    fun createDeepLinkPublic(uri: Uri?, isAppStoreAwareDeeplink: Boolean) {
        loadDestination(createDeepLink(uri, isAppStoreAwareDeeplink))
    }

    // Turns the result of handling a notification link into the screen to open, if any.
    private class LinkResultMapper(private val viewModel: DeepLinkViewModel2, private val link: String) :
        Function<UrlLinkHandler.LinkHandlingResult, MaybeSource<out DestinationScreen>> {
        override fun apply(linkHandlingResult: UrlLinkHandler.LinkHandlingResult): MaybeSource<out DestinationScreen> {
            // Handled → empty Maybe, which ends in clearLive; mobile deep link → resolved by the
            // deep link router; anything else → a web view screen for the original link.
            return if (linkHandlingResult.isHandled) {
                Maybe.empty<DestinationScreen>()
            } else if (linkHandlingResult.isMobileDeepLink) {
                val mobileDeepLink = linkHandlingResult.mobileDeepLink
                // The custom-scheme link is resolved with isAppStoreAwareDeeplink false; a missing
                // mobileDeepLink passes null on to resolveUri.
                viewModel.createDeepLink(mobileDeepLink?.customSchemeLink, false)
            } else {
                Maybe.just<DestinationScreen>(viewModel.createUrlScreen(link))
            }
        }
    }

    companion object {
        private fun resolveInternalLink(viewModel: DeepLinkViewModel2, internalLink: String): MaybeSource<out DestinationScreen> {
            return viewModel.universalLinkRepository
                .getUniversalLinkDestination(internalLink)
        }

        private fun resolvePushNotification(
            viewModel: DeepLinkViewModel2,
            pushNotification: PushNotification,
            context: Context
        ): MaybeSource<out DestinationScreen> {
            // Marked read before any branch, so the notification counts as read even when it leads
            // to an environment switch or an error.
            viewModel.pushNotificationsRepository.markNotificationAsRead(pushNotification.notificationId)
            // A notification of another instance than the current one asks to switch to it (modelLive).
            val instance = viewModel.findEnvironmentByHash(pushNotification.instanceId)
            // Example: a matching environment whose url is A while the current environment url is
            // B requests a switch. A null instance, or a url equal to the current one, falls
            // through to normal routing.
            if (instance != null && instance.url != ServiceNowManager.getInstance().environment?.environmentURL) {
                viewModel.modelSource.postValue(PushPayload.NotificationPayload(instance.name, pushNotification))
                // Maybe.never neither emits nor ends, so nothing reaches destinationLive,
                // clearLive or the error paths, and loadingState stays true until the subscription
                // is disposed.
                return Maybe.never()
            }
            // When both are set, redirection is used and link is ignored.
            if (pushNotification.redirection != null) {
                return Maybe.just<DestinationScreen>(
                    DestinationScreen.RedirectionDestinationScreen(pushNotification.redirection)
                )
            } else if (pushNotification.link != null) {
                // The link manager decides asynchronously how to treat the link; LinkResultMapper
                // turns its result into a screen, an empty Maybe or a deep link lookup.
                return viewModel.linkManager.handleUrl(context, pushNotification.link)
                    .flatMapMaybe(LinkResultMapper(viewModel, pushNotification.link))
            }
            // This is not a DeepLinkException, so loadDestination reports it through
            // urlData with the generic URL-loading message.
            return Maybe.error<DestinationScreen>(Throwable("Invalid link"))
        }
    }
}
