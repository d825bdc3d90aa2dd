/*
 * Builds the contact choices offered to the user (live agent, email, phone), launches dial, mail
 * and browser intents, and keeps one AMB channel subscription matched to the session's support
 * queue. The init block makes every session emission call subscribeToSupportQueueChannel. Incoming
 * queue messages write averageWaitTime and active back into the session. getContactOptions and
 * getLiveAgentContactOption later read those values to decide whether the live-agent option is
 * available. currentSubscriptionChannel and subscriptionDisposable together record what is
 * subscribed, and disconnect tears that down.
 */
package com.zennetec.nowchat.network

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.widget.Toast

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.amb.AMBClient
import com.zennetec.nowchat.models.SupportQueueResult
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.disposables.Disposable

import java.util.Locale

/**
 * Manager for the contact support options and for the subscription to the
 * support queue channel. Also disconnects from that channel.
 */
@NowChatScope
class ContactSupportManager(
    private val sessionInformationDao: SessionInformationDao,
    private val ambClient: AMBClient,
    private val themingManager: ThemingManager,
    private val resources: Resources,
    private val context: Context
) {
    /**
     * Availability is carried as the enabled flag rather than as a click action, so this type
     * holds no callback.
     */
    data class ContactOption(val enabled: Boolean, val primaryText: String?, val secondaryText: String?)

    companion object {
        private const val TAG = "SupportQueueManager"
    }

	/**
	 * Channel which the support channel is currently subscribed to.
     */
    private var currentSubscriptionChannel: String? = null

    /**
     * Disposable which cancels subscription to our support channel, if set. If not set,
     * we aren't subscribed.
     */
     var subscriptionDisposable : Disposable? = null
        /**
         * Only this class replaces the disposable; callers can read it but never swap or clear it.
         */
        private set

    // subscribe to SessionInformationTable. when anything changes, (re)subscribe to the
    // support queue channel of the current session.
    init {
        // The emitted value is ignored because subscribeToSupportQueueChannel rereads the DAO
        // itself. After an error the flowable terminates under Rx rules, so the error is only
        // logged and no further resubscription happens.
        sessionInformationDao.flowable.subscribe(
            { subscribeToSupportQueueChannel() },
            { NowChatLog.e("$TAG: Error fetching from SessionInformationDao") })
    }

    /**
     * Updates the SupportQueue element in our session information database with updated
     * data from the specified [SupportQueue] instance.
     */
    fun updateSupportQueue(supportQueue: SupportQueue): Completable = Completable.fromAction {
        // If the session has no supportQueue the safe calls skip both writes. Only the wait time
        // and active flag are copied.
        sessionInformationDao.applyUpdate { this.supportQueue?.averageWaitTime = supportQueue.averageWaitTime
            this.supportQueue?.active = supportQueue.active }
    }

    /**
     * Updates the SupportQueue element in our session information database with updated
     * data from the specified [SupportQueueResult] instance.
     */
    fun updateSupportQueue(supportQueue: SupportQueueResult): Completable = Completable.fromAction {
        // agentsAvailable from the result is stored as the queue's active flag.
        sessionInformationDao.applyUpdate { this.supportQueue?.averageWaitTime = supportQueue.averageWaitTime
            this.supportQueue?.active = supportQueue.agentsAvailable }
    }

    /**
     * When available, the option gets the theme's hours label, the stored wait time as secondary
     * text, and onClick. When unavailable, it gets the no-agent string, no secondary text and a
     * null action.
     */
    private fun getContactSupportOption(supportIsAvailable: Boolean, onClick: (() -> Unit)): ContactSupportDialogFragment.ContactOption {
        return ContactSupportDialogFragment.ContactOption(
            if (supportIsAvailable) themingManager.supportHoursLabel else
                resources.getString(R.string.live_agent_no_agent_available),
            if (supportIsAvailable) sessionInformationDao.get()?.supportQueue?.averageWaitTime else null,
            if (supportIsAvailable) onClick else null)
    }

    /**
     * Makes the same text choices as getContactSupportOption, but reports availability through the
     * enabled flag.
     */
    private fun getRomeContactSupportOption(supportIsAvailable: Boolean): ContactOption {
        return ContactOption(
            supportIsAvailable,
            if (supportIsAvailable) themingManager.supportHoursLabel else
                resources.getString(R.string.live_agent_no_agent_available),
            if (supportIsAvailable) sessionInformationDao.get()?.supportQueue?.averageWaitTime else null)

    }

    private fun getSupportEmailOption(): ContactSupportDialogFragment.ContactOption {
        val supportEmail = themingManager.supportEmail
        val supportEmailLabel = themingManager.supportEmailLabel

        // ACTION_SENDTO with a mailto URI limits matches to mail apps. FLAG_ACTIVITY_NEW_TASK is
        // required because the activity is started from a plain Context.
        val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:${supportEmail}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // An action is attached only if the address is non-empty and some app resolves the intent;
        // otherwise the action is null. The label and address are shown either way.
        return ContactSupportDialogFragment.ContactOption(supportEmailLabel,
            supportEmail,
            if (!supportEmail.isNullOrEmpty() && mailIntent.resolveActivity(context.packageManager) != null) {
                { context.startActivity(mailIntent) }
            } else {
                null
            })
    }

    private fun getSupportPhoneOption(): ContactSupportDialogFragment.ContactOption {
        val supportPhoneNumber = themingManager.supportPhoneNumber
        // Strips every non-digit, including a leading plus, so "+1 (555) 010-2000" dials
        // "15550102000" while the option still displays the original text.
        val formattedSupportPhone = supportPhoneNumber?.replace(Regex("""\D+"""), "")
        val supportPhoneLabel = themingManager.supportPhoneLabel

        val dialIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${formattedSupportPhone}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The action needs at least one digit left after stripping and a resolvable dialer. For
        // example, a number of only letters strips to "" and gets a null action.
        return ContactSupportDialogFragment.ContactOption(supportPhoneLabel,
            supportPhoneNumber,
            if (formattedSupportPhone != null && formattedSupportPhone.isNotEmpty() && dialIntent.resolveActivity(context.packageManager) != null) {
                {
                    context.startActivity(dialIntent)
                }
            } else {
                null
            })
    }

    private fun showNoAppAvailableErrorMessage() {
        Toast.makeText(context, resources.getString(R.string.err_no_app_for_action), Toast.LENGTH_SHORT).show()
    }

    fun callSupport(number: String) {
        // The number is formatted for the device's country. If formatNumber returns null, the raw
        // input is dialed unchanged.
        val formatedPhoneNumber = PhoneNumberUtils.formatNumber(number, Locale.getDefault().country) ?: number

        val dialIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${formatedPhoneNumber}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Resolvability is checked at call time here, so a missing dialer gives a log entry and a
        // toast instead of an exception.
        if (dialIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(dialIntent)
        } else {
            NowChatLog.e("$TAG: unable to call customer support, no dialer app available")
            showNoAppAvailableErrorMessage()
        }
    }

    /**
     * Stops all subscriptions our contact support manager has registered.
     */
    fun disconnect() = Completable.fromCallable {
        // The channel is read once, so the whole teardown works on the same name.
        val channel = currentSubscriptionChannel
        if (channel != null) {
            NowChatLog.i("NowChat: Disconnecting from amb support chat channel $channel")
            try {
                // blockingAwait blocks whichever thread runs this Completable. A failed
                // unsubscribe is only logged, and the local subscription is still disposed
                // afterwards.
                ambClient.unsubscribe(channel).blockingAwait()
                NowChatLog.d("ContactSupportManager: Channel $channel unsubscribed")
            } catch (e: Throwable) {
                NowChatLog.e("ContactSupportManager: Unable to unsubscribe from $channel: $e")
            }
            // currentSubscriptionChannel is left set. Because the disposable becomes null, a later
            // subscribeToSupportQueueChannel on the same channel still resubscribes.
            subscriptionDisposable?.dispose()
            subscriptionDisposable = null
        }
        channel
    }

    fun getContactOptions(liveAgentStart: () -> Unit): Single<List<ContactSupportDialogFragment.ContactOption>> {
        return Single.fromCallable {
            // The value is read when the Single is subscribed. A missing session, queue or flag
            // counts as unavailable.
            sessionInformationDao.get()?.supportQueue?.active ?: false
        }
            .map { available: Boolean ->
                val list = mutableListOf<ContactSupportDialogFragment.ContactOption>()
                // The list always holds three entries in this order: live agent, email, phone.
                list += getContactSupportOption(available, liveAgentStart)
                list += getSupportEmailOption()
                list += getSupportPhoneOption()
                list
            }
    }

    /**
     * Uses the same availability rule as getContactOptions but returns only the enabled-flag form
     * of the live-agent option.
     */
    fun getLiveAgentContactOption(): Single<ContactOption> {
        return Single.fromCallable {
            sessionInformationDao.get()?.supportQueue?.active ?: false
        }
            .map { available: Boolean ->
                getRomeContactSupportOption(available)
            }
    }

    fun openUrl(url: String) {
        val browseIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(browseIntent)
    }

    fun sendEmailToSupport(emailAddress: String) {
        val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:${emailAddress}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (mailIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(mailIntent)
        } else {
            NowChatLog.e(("$TAG: unable to send customer support email, no email app available"))
            showNoAppAvailableErrorMessage()
        }
    }

    /**
     * Returns silently when there is no queue or no channel, leaving any existing subscription
     * untouched.
     */
    fun subscribeToSupportQueueChannel() {
        val supportQueue = sessionInformationDao.supportQueue ?: return
        val channel = supportQueue.queueAmbChannel ?: return
        // A null disposable counts as disposed, so the first call always proceeds to subscribe.
        val subscriptionDisposed = subscriptionDisposable?.isDisposed() ?: true
        // A repeated call for the same live channel returns here, so repeated session emissions do
        // not resubscribe.
        if (currentSubscriptionChannel == channel && !subscriptionDisposed) {
            NowChatLog.d("$TAG: Already subscribed to support queue channel $channel")
            return
        }
        val previousChannel = currentSubscriptionChannel
        // The old listener is always disposed. The server-side unsubscribe is sent only when the
        // channel name changed, and it is fire-and-forget with errors logged.
        subscriptionDisposable?.dispose()
        if (previousChannel != null && previousChannel != channel) {
            ambClient.unsubscribe(previousChannel).subscribe({},
                { NowChatLog.e("$TAG: Unable to unsubscribe from $previousChannel: $it") })
        }
        currentSubscriptionChannel = channel
        NowChatLog.i("$TAG: Starting to listen and subscribe to support queue channel")

        subscriptionDisposable = ambClient.getChannelObservable(channel)
            .doOnSubscribe { // subscribe to the channel first
                ambClient.subscribe(channel)
            }.subscribe({ messageWrapper ->
                NowChatLog.d("$TAG: Support queue message received: $messageWrapper")
                // Updates mutate the queue object captured at call time. Each field is applied
                // only if its type matches, so a string "true" for active is ignored.
                sessionInformationDao.applyUpdate {
                    (messageWrapper.message.data?.get("averageWaitTime") as? String)?.let {
                        supportQueue.averageWaitTime = it
                    }
                    (messageWrapper.message.data?.get("active") as? Boolean)?.let {
                        supportQueue.active = it
                    }
                }
            }, { error ->
                NowChatLog.e("$TAG: Error receiving support queue message: $error")
            })
    }
}
