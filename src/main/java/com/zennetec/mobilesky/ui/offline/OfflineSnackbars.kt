/*
 * Builds and shows the offline mode's snackbars and keeps handles to three of them so that callers
 * can dismiss them later. Messages given a view or an activity are shown at once. post hands the
 * rest to the alert manager and records one as current only when it actually appears. SyncHost
 * lets the go-online prompt drive a sync and show its progress and outcome on the prompt's view,
 * sharing the action slot with the outer methods. Each show replaces the stored handle without
 * dismissing the earlier snackbar.
 */
package com.zennetec.mobilesky.ui.offline

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.alerts.SnackbarAlertManager
import app.alerts2.AlertSnackbarHelper
import app.offline2.OfflineSyncStatus
import app.resources2.ViewIds
import app.ui.common.Severity
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.rest.models.actions.AlertModel
import core.R
import javax.inject.Inject
import livedata.LiveEvent

/**
 * The offline mode's messages. Those given a view or an activity are shown there; the others are
 * posted to the [SnackbarAlertManager], whose event the current activity shows. Three snackbars are
 * kept so they can be taken down: the go-online prompt (pending the user's choice), the last
 * offline message (current) and the sync status (action).
 */
class OfflineSnackbars @Inject constructor(
    private val snackbarManager: SnackbarAlertManager,
    private val syncController: OfflineSyncController,
) {
    /**
     * pendingSnackbar is written only by showGoOnlinePrompt. currentSnackbar is written by
     * showSyncRequiredWarning and by post's callback. actionSnackbar is written by showSyncStatus,
     * show and SyncHost.setSyncing.
     */
    private var pendingSnackbar: Snackbar? = null
    private var currentSnackbar: Snackbar? = null
    private var actionSnackbar: Snackbar? = null

    /** Offers to go back online; accepting hands [onGoOnline] the host that shows the sync. */
    fun showGoOnlinePrompt(view: View, onGoOnline: (OfflineSyncFragment.Host) -> Unit) {
        // The host wraps the prompt's view, so the sync it starts reports on that same view.
        val host = SyncHost(view)
        // Indefinite, so it stays up until the action is taken or dismissPendingSnackbar is
        // called.
        pendingSnackbar = CustomSnackbar.makeIndefiniteWithResId(R.string.offline_go_online_prompt, Severity.INFO, null)
            .setAction(R.string.offline_go_online_action) { onGoOnline(host) }
            .show(view)
    }

    fun showSyncRequiredWarning(activity: AppCompatActivity) {
        // Without a snackbar container the warning is skipped, and currentSnackbar keeps its old
        // value.
        val container = activity.findViewById<View>(ViewIds.snackbar_container) ?: return
        currentSnackbar = CustomSnackbar.makeWithResId(R.string.offline_sync_required_warning, Severity.WARNING, null)
            .show(container)
    }

    fun showSyncStatus(status: OfflineSyncStatus, container: View, activity: AppCompatActivity) {
        // Only progress, failure and completion show anything; any other status returns early and
        // leaves actionSnackbar as it was. Progress is indefinite, so it needs
        // dismissActionSnackbar to go away.
        actionSnackbar = when (status) {
            is OfflineSyncStatus.SyncProgress ->
                CustomSnackbar.makeIndefiniteWithResId(R.string.offline_sync_in_progress, Severity.INFO, null).show(container)
            is OfflineSyncStatus.SyncFailure ->
                CustomSnackbar.makeWithResId(R.string.offline_sync_failed, Severity.ERROR, null).show(container)
            OfflineSyncStatus.Completed ->
                CustomSnackbar.makeWithResId(R.string.offline_sync_completed, Severity.SUCCESS, null).show(container)
            else -> return
        }
    }

    /**
     * After a sync that left items in the outbox: how many are still waiting, on [view] (the
     * outbox's snackbar container), as the offline settings screen tells it.
     */
    fun show(pendingCount: Int, view: View?) {
        view ?: return
        // For example, a pendingCount of 3 formats the outbox-items string with 3. Zero or a
        // negative count falls back to the generic sync error.
        val message = if (pendingCount > 0) {
            view.resources.getString(R.string.sync_error_outbox_items, pendingCount)
        } else {
            view.resources.getString(R.string.sync_error_message)
        }
        actionSnackbar = CustomSnackbar.makeWithText(message, Severity.ERROR, null).show(view)
    }

    /**
     * These have no view, so they go through post and appear in whichever activity shows the
     * manager's event.
     */
    fun showSyncDataError() = post(R.string.offline_sync_data_error, Severity.ERROR)

    fun showInfoNotice() = post(R.string.offline_info_notice, Severity.INFO)

    fun showOfflineWarning() = post(R.string.offline_warning, Severity.WARNING)

    fun showSyncStartFailure() = post(R.string.offline_sync_start_failure, Severity.WARNING)

    fun showAlarmWarning() = post(R.string.offline_alarm_warning, Severity.WARNING)

    fun showPendingWarning() = post(R.string.offline_pending_warning, Severity.WARNING)

    fun showPendingError() = post(R.string.offline_pending_error, Severity.ERROR)

    fun showSyncStartError() = post(R.string.offline_sync_start_error, Severity.ERROR)

    fun showDocumentV2Snackbar() = post(R.string.offline_document_v2_warning, Severity.WARNING)

    /**
     * Clearing the field after dismissing makes repeated calls do nothing.
     */
    fun dismissPendingSnackbar() {
        pendingSnackbar?.dismiss()
        pendingSnackbar = null
    }

    fun dismissCurrentSnackbar() {
        currentSnackbar?.dismiss()
        currentSnackbar = null
    }

    fun dismissActionSnackbar() {
        actionSnackbar?.dismiss()
        actionSnackbar = null
    }

    private fun post(message: Int, severity: Severity) {
        val snackbar = CustomSnackbar.makeWithResId(message, severity, null)
        // currentSnackbar is set only once the snackbar is shown, so one still queued is not taken
        // down by dismissCurrentSnackbar.
        snackbar.withCallback(object : Snackbar.Callback() {
            override fun onShown(shown: Snackbar) {
                currentSnackbar = shown
            }
        })
        snackbarManager.postSnackbar(snackbar)
    }

    /** Shows the go-online sync on the prompt's view. */
    private inner class SyncHost(private val view: View) : OfflineSyncFragment.Host {

        /**
         * Results come from the shared sync controller, not from this host.
         */
        override fun getSyncResults(): LiveEvent<SyncResult> = syncController.syncResult

        override fun showProgress(activity: AppCompatActivity?) = showSyncComplete()

        /**
         * Each outcome first takes down the progress snackbar, so the result replaces it.
         */
        override fun showSyncFailed() {
            hideProgress()
            CustomSnackbar.makeWithResId(R.string.offline_sync_failed, Severity.ERROR, null).show(view)
        }

        override fun showSyncComplete() {
            hideProgress()
            CustomSnackbar.makeWithResId(R.string.offline_sync_completed, Severity.SUCCESS, null).show(view)
        }

        override fun showAlerts(activity: AppCompatActivity?, alertModels: List<AlertModel>) {
            hideProgress()
            // If the helper returns no snackbar, nothing is shown.
            AlertSnackbarHelper.createAlertSnackbar(activity, alertModels, null)?.show(view)
        }

        override fun showResult(activity: AppCompatActivity?, result: SyncResult) {
            // SUCCESS shows completion, ALERT shows the alerts (none if the list is null), and any
            // other status shows the failure message.
            when (result.status) {
                SyncResult.Status.SUCCESS -> showSyncComplete()
                SyncResult.Status.ALERT -> showAlerts(activity, result.alerts.orEmpty())
                else -> showSyncFailed()
            }
        }

        /**
         * The progress snackbar uses the outer action slot, so dismissActionSnackbar takes it down
         * and any later action snackbar replaces its handle.
         */
        override fun setSyncing(syncing: Boolean) {
            if (syncing) {
                actionSnackbar = CustomSnackbar.makeIndefiniteWithResId(R.string.offline_sync_in_progress, Severity.INFO, null)
                    .show(view)
            } else {
                hideProgress()
            }
        }

        override fun dismissDialog() = hideProgress()

        override fun hideProgress() = dismissActionSnackbar()
    }
}
