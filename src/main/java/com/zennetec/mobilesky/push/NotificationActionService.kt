/*
 * Carries out an action the user picked on a push notification, such as a button or an inline
 * reply. onStartCommand reads a WriteBackAction from the intent, may open the app, picks an
 * environment, and sends the action with any reply text through that environment's keyStore. The
 * Rx result goes to handleAlerts or handleFailure. These show a toast or open the push screen,
 * track the outcome, and call finishAction. finishAction posts a short-lived result notification
 * and calls stopSelf with the start id held in currentStartId. notificationAction and
 * currentStartId are overwritten by every command, so each async callback puts back its own values
 * before it handles anything.
 */
package com.zennetec.mobilesky.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import ui.lifecycle.ErrorReporter

import com.zennetec.mobilesky.database.app.NotificationAction
import com.zennetec.mobilesky.database.app.WriteBackAction
import com.zennetec.mobilesky.deeplink.DeepLinkFragment
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.responces.AlertResponse

import theme.ThemeColors

import app.environment.BravoTecManager

import app.push.NotificationAppseeTracker
import app.push.NotificationBuilder

import app.servicenow.ServiceComponent as EnvironmentComponent
import app.servicenow.ServiceNowManager as InstanceManager

import app.document.model.EnvironmentManager
import app.document.model.PushNotificationsRepository

import res.R

import base.BaseService

import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class NotificationActionService : BaseService() {
    @Inject
    lateinit var serviceNow: InstanceManager

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var appSettings: ThemeColors

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var notificationAppseeTracker: NotificationAppseeTracker

    @Inject
    lateinit var userSession: PushNotificationsRepository

    @Inject
    lateinit var inlineReplyTimerProvider: Provider<ReplyTimerScheduler>

    @Inject
    lateinit var notificationbuilder: NotificationBuilder

    @Inject
    lateinit var environmentRepository: EnvironmentManager

    @Inject
    lateinit var multiBravoTecManager: BravoTecManager

    /**
     * Holds the action of the latest start command, which every handler and finishAction read.
     * Being lateinit, reading it before any command has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationAction: WriteBackAction
    private var subscription: Disposable? = null
    /**
     * Passed to stopSelf(int), which stops the service only if no newer command has arrived since
     * this id.
     */
    private var currentStartId = 0

    @SuppressLint("MissingPermission")
    private fun showDismissibleNotification(
        title: String,
        description: String,
        pushNotification: PushNotification
    ) {
        val notification = buildNotification(title, description, pushNotification)
        // The push's mobileRequestId is the notification tag, with id 0. A later result for the
        // same request replaces this one, and the timed cancel removes exactly this tag. With no
        // mobileRequestId, nothing is posted or scheduled.
        notificationAction.pushNotification?.mobileRequestId?.let {
            Timber.d("Preparing action notification for dismiss")
            if(notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(it, 0, notification)
            }
            // The cancel is scheduled even when notifications are disabled. It fires about one
            // second later.
            inlineReplyTimerProvider.get().schedule {
                Timber.d("Canceling action notification")
                notificationManager.cancel(it, 0)
            }
        }
    }

    /**
     * With BravoTec enabled, the push's instanceId is looked up in environmentRepository. The
     * current environment is reused if its url is the active one; otherwise a new environment is
     * created. A missing instanceId or an unknown environment gives null, and the caller turns
     * that into an exception. With BravoTec disabled, the current serviceNow.environment is
     * returned.
     */
    private fun resolveEnvironment(): EnvironmentComponent? {
        if (multiBravoTecManager.isBravoTecEnabled()) {
            notificationAction.pushNotification?.instanceId?.let { instanceId ->
                environmentRepository.findEnvironment(instanceId)?.let { environmentModel ->
                    return if (serviceNow.isActiveEnvironment(environmentModel.url)) {
                        serviceNow.environment
                    } else {
                        serviceNow.createEnvironment(environmentModel, false, false, false)
                    }
                }
            }
            return null
        }
        return serviceNow.environment
    }

    /**
     * Gives null when there is no intent or the intent carries no RemoteInput results.
     */
    private fun extractReplyText(intent: Intent?) =
        intent?.let(RemoteInput::getResultsFromIntent)?.get(KEY_TEXT_REPLY) as String?

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Timber.i("Creating NotificationActionService")
        isRunning = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        Timber.i("Creating NotificationActionService")
        // Disposing the pending sendPushAction subscription keeps its callbacks from running
        // against a destroyed service.
        subscription?.dispose()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Turns false only when the resolved environment's appId is not the active one. The catch
        // block uses it to decide whether to track a failure.
        var activeEnvironment = true

        try {
            // With no WriteBackAction under PUSH_ACTION_EXTRA, the command returns at once and the
            // state left by earlier commands is untouched.
            intent?.extras?.getParcelable<WriteBackAction>(PUSH_ACTION_EXTRA)?.also {
                notificationAction = it
                currentStartId = startId
            } ?: return super.onStartCommand(intent, flags, startId)

            if (networkHelper.isNetworkAvailable(this)) {
                // Opening the app does not replace the action: it is still sent below.
                if (notificationAction.openApp == true) {
                    notificationAction.pushNotification?.let { notification ->
                        startActivity(
                            PushNotificationLaunchRedirectionActivity.createRedirectIntent(
                                this,
                                notification,
                                null
                            )
                        )
                    }
                }
                resolveEnvironment()?.let { environment ->
                    activeEnvironment = serviceNow.isActiveEnvironment(environment.appId)
                    // Keeps this command's action so the callbacks can restore it, together with
                    // this startId, if a newer command overwrote the fields before the response
                    // arrived. finishAction then stops the service with this command's id. That
                    // stop does nothing while a newer command is still pending.
                    val action = notificationAction
                    // If sendPushAction returns null, subscription becomes null and neither
                    // callback ever runs.
                    subscription = environment.keyStore.sendPushAction(
                        notificationAction.pushNotification?.pushId,
                        notificationAction.actionName,
                        notificationAction.pushNotification?.screenId,
                        notificationAction.actionValue,
                        extractReplyText(intent)
                    )
                        ?.subscribe({
                            notificationAction = action
                            currentStartId = startId
                            handleAlerts(it)
                        }, {
                            notificationAction = action
                            currentStartId = startId
                            handleFailure(it)
                        })
                } ?: throw Exception("No valid environment found")
            } else {
                // When offline the action is not sent. The user sees the connection error and is
                // redirected to the push screen.
                notificationAction.pushNotification?.let {
                    showResultAndRedirect(
                        it,
                        getString(R.string.internet_error),
                        getString(R.string.error_connecting_to_the_server)
                    )
                }
            }
        } catch (exception: Exception) {
            // A ClassCastException is only reported. Any other exception, including the
            // missing-environment one, also posts a generic error result and stops the service
            // through finishAction.
            when (exception) {
                is ClassCastException -> ErrorReporter.report(exception)
                else -> {
                    finishAction("", getString(R.string.err_push_action), notificationAction)
                    ErrorReporter.report(exception)
                }
            }
            // A failure is tracked when BravoTec is off, or when the action targeted the active
            // environment. Example: BravoTec is on and the resolved environment is inactive, so
            // activeEnvironment is false and nothing is tracked.
            if (multiBravoTecManager.isBravoTecEnabled().not() || activeEnvironment){
                notificationAppseeTracker.trackActionResult(notificationAction, false)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Each schedule call starts a new one-shot CountDownTimer. CountDownTimer posts to the Looper
     * of the calling thread, so the call must come from a thread that has one.
     */
    class ReplyTimerScheduler {
        fun schedule(onCompleteCallback: () -> Unit) {
            ReplyCountDownTimer(onCompleteCallback).start()
        }

        internal class ReplyCountDownTimer(private val onCompleteCallback: () -> Unit) :
            CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //no-op
            }

            override fun onFinish() {
                onCompleteCallback.invoke()
            }
        }
    }

    private fun handleAlerts(alertResponse: AlertResponse) {
        // Only the first alert is used. A null or empty list falls through to the
        // unknown-description toast.
        val alert = alertResponse.alerts?.firstOrNull()
        // A title equal to "execution result", in any case, becomes empty, and so does a missing
        // title. For example, "Execution Result" yields "".
        val title = alert?.title?.takeIf {
            it.equals(ALERT_TITLE_EXECUTION_RESULT, true).not()
        }.orEmpty()
        val message = alert?.body ?: getString(R.string.error_message_unknown_description)
        if (alert != null) {
            // An error alert opens the push screen and tracks failure. Any other type shows the
            // body as a toast and tracks success, but only when the action carries a push.
            when (alert.type) {
                AlertModel.AlertType.error -> {
                    notificationAction.pushNotification?.let {
                        showResultAndRedirect(it, title, message)
                    }
                }
                else -> {
                    if (notificationAction.pushNotification != null) {
                        showResultToast(message)
                    }
                }
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.error_message_unknown_description),
                Toast.LENGTH_LONG
            ).show()
        }

        // Runs for every response. When there is no alert, the result notification has an empty
        // title and the unknown-description message.
        finishAction(title, message, notificationAction)
    }

    /**
     * Used for errors from sendPushAction. It opens the push screen, reports the error, then posts
     * a generic failure result and stops the service.
     */
    private fun handleFailure(throwable: Throwable) {
        notificationAction.pushNotification?.let {
            showResultAndRedirect(
                it,
                getString(R.string.push_notification_list_title),
                getString(R.string.err_opening_push)
            )
        }
        ErrorReporter.report(throwable)
        finishAction("", getString(R.string.err_push_action), notificationAction)
    }

    private fun showResultAndRedirect(
        pushNotification: PushNotification,
        title: String,
        message: String
    ) {
        // ProcessLifecycleOwner stays in CREATED while the app has no started activity. In that
        // state no toast or screen is shown, but the failure is still tracked below.
        if (ProcessLifecycleOwner.get().lifecycle.currentState != Lifecycle.State.CREATED) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            if (notificationAction.pushNotification != null) {
                SingleTabActivity.start(
                    this, DeepLinkFragment.buildPushNotificationScreen(pushNotification)
                )
            }
        }
        notificationAppseeTracker.trackActionResult(notificationAction, false)
    }

    private fun showResultToast(message: String) {
        notificationAppseeTracker.trackActionResult(notificationAction, true)
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Posts the result notification when the action has a push, then stops the service unless a
     * newer command has started.
     */
    private fun finishAction(
        title: String,
        message: String,
        action: NotificationAction
    ) {
        action.pushNotification?.let {
            showDismissibleNotification(title, message, it)
        }
        stopSelf(currentStartId)
    }

    private fun buildNotification(
        title: String,
        description: String,
        pushNotification: PushNotification
    ): Notification {
        // Request code 0 with FLAG_CANCEL_CURRENT cancels an earlier matching PendingIntent, so an
        // older result notification can lose its tap target. FLAG_IMMUTABLE stops receivers from
        // changing the redirect intent.
        val intent = PendingIntent.getActivity(
            this,
            0,
            PushNotificationLaunchRedirectionActivity.createRedirectIntent(
                this,
                pushNotification, pushNotification.redirection
            ),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return notificationbuilder
            .createNotification(title = title, message = description, pendingIntent = intent)
            .build()
    }

    companion object {
        private var isRunning: Boolean = false

        private const val KEY_TEXT_REPLY = "key_reply"
        private const val PUSH_ACTION_EXTRA = "push_action_extra"
        /**
         * Compared while ignoring case in handleAlerts.
         */
        private const val ALERT_TITLE_EXECUTION_RESULT = "execution result"
    }
}
