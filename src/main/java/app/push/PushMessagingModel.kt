/*
 * Receives messaging-service callbacks and acts on them only once the user is authorized. Incoming
 * messages and new tokens both wait for the first Authorized auth state and run app delegate
 * setup. A message is then delivered, and a token is registered with the registration manager on
 * the io scheduler. Delivery first asks a common push service, taken from the provider or resolved
 * from the message's instance_id environment, to handle the push. Pushes it does not claim are
 * parsed, filtered, and either dispatched as silent or shown. Every subscription goes into one
 * composite disposable that destroy disposes.
 */
package app.push

import android.app.Application
import android.app.Service
import app.auth2.AuthLifecycle
import app.document.model.EnvironmentManager as EnvironmentRepository
import app.resources2.AppDelegate
import app.servicenow.ServiceNowManager as ServiceNowClient
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.notifications.PushNotification
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import push.PushRegistrationManager
import push2.CommonPushService
import timber.log.Timber
import ui.lifecycle.ErrorReporter as RxUtils

class PushMessagingModel(
    private val pushRegistrationManagerProvider: Provider<PushRegistrationManager>,
    private val pushNotificationHandler: NotificationPoster,
    private val silentPushHandler: PushDispatcher,
    private val gson: Gson,
    private val pushNotificationFilter: PushFilter,
    private val appDelegate: AppDelegate,
    private val mamDelegate: AuthLifecycle,
    private val application: Application,
    private val nowPushService: Provider<CommonPushService>,
    private val nowPushPayloadHandler: VaNotificationHandler,
    private val skyPushMessagingDisposable: CompositeDisposable,
    private val environmentRepository: EnvironmentRepository,
    private val serviceNow: ServiceNowClient
) {

    fun attachService(service: Service) {
        mamDelegate.attachService(service)
    }

    fun destroy() {
        // After this, any subscription later added to the composite is disposed at once, so
        // callbacks arriving after destroy do nothing.
        skyPushMessagingDisposable.dispose()
    }

    fun onMessageReceived(remoteMessage: RemoteMessage) {
        val disposable = waitForAuthorization()
            .subscribe({ deliverMessage(remoteMessage) }, RxUtils.Companion::logError)
        skyPushMessagingDisposable.add(disposable)
    }

    fun onNewToken(newFirebaseToken: String) {
        // A null registration manager skips the token entirely.
        val registration = pushRegistrationManagerProvider.get() ?: return
        val disposable = waitForAuthorization()
            .andThen(Completable.fromAction { registration.registerDevice(newFirebaseToken).blockingAwait() })
            .subscribeOn(Schedulers.io())
            .subscribe(::logRegistrationSuccess, RegistrationErrorHandler::logRegistrationError)
        skyPushMessagingDisposable.add(disposable)
    }

    /**
     * A missing instance_id is looked up as an empty id; with no matching environment the result
     * is null.
     */
    private fun resolvePushService(message: RemoteMessage): CommonPushService? {
        val instanceId = message.data["instance_id"]
        val env = environmentRepository.findEnvironment(instanceId ?: "")
        val svc = env?.let { serviceNow.createEnvironment(it, false, false, false) }
        return svc?.notifier
    }

    private fun processMessage(message: RemoteMessage) {
        val push = PushNotification.buildFromMap(message.data, gson) ?: return

        if (pushNotificationFilter.shouldFilterNotification(push)) {
            Timber.i("Filtering out push notification")
            return
        }

        // Silent pushes are only dispatched; a non-silent push is shown only when the dispatcher
        // returns false for it.
        if (push.isSilent) {
            silentPushHandler.dispatch(message, push)
        } else if (!silentPushHandler.dispatch(message, push)) {
            pushNotificationHandler.showNotification(push)
        }
    }

    private fun initializeAppCompletable(): Completable {
        return Completable.fromCallable(::initAppDelegate)
    }

    private fun initAppDelegate() {
        appDelegate.setup(application)
    }

    private fun deliverMessage(message: RemoteMessage) {
        when {
            pushNotificationFilter.shouldFilter(message) -> Timber.d("Filtering push notification")

            else -> when (val service = nowPushService.get() ?: resolvePushService(message)) {
                null -> Timber.i("Null PushService! This likely means there is no environment set")
                else -> runBlocking {
                    val pushNotification = service.handlePush(message)
                    if (pushNotification != null) {
                        nowPushPayloadHandler.onPush(pushNotification)
                    } else {
                        processMessage(message)
                    }
                }
            }
        }
    }

    /**
     * Completes after the first Authorized state and one setup call. If the auth stream ends
     * without that state, firstElement is empty and the completable completes without running
     * setup.
     */
    private fun waitForAuthorization(): Completable {
        return mamDelegate.authState
            .filter(AuthorizedFilter::isAuthorized)
            .firstElement()
            .flatMapCompletable { initializeAppCompletable() }
    }

    private fun logRegistrationSuccess() {
        Timber.i("Push registration successful")
    }

}
