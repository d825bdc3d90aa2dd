/*
 * Groups snackbar alerts that arrive within a time window into one summary snackbar whose action
 * opens the full list. show() clears the pending list once the window measured from its first
 * alert has passed, then adds the new alerts. It shows either the original snackbar or a counted
 * summary. The window length comes from the banner dismiss time, reread on every show.
 * postSnackbar only feeds the LiveData returned by getCustomSnackbarEvent.
 */
package app.alerts

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LiveData
import app.resources2.R
import app.storage.BannerPreferences
import app.ui.common.Severity
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.rest.models.actions.AlertModel
import livedata.SingleEventLiveData
import org.parceler.Parcels

class SnackbarAlertManager(
    lastObservedSingleLiveEventProvider: javax.inject.Provider<SingleEventLiveData<CustomSnackbar>>,
    preferenceProvider: javax.inject.Provider<BannerPreferences>) {
    private val customSnackbarEvent: SingleEventLiveData<CustomSnackbar> = lastObservedSingleLiveEventProvider.get()
    private val preference: BannerPreferences = preferenceProvider.get()
    /**
     * Grows during a window. Only the last maxAlerts entries are shown, but older ones stay until
     * reset.
     */
    private var pendingAlerts: MutableList<AlertModel> = mutableListOf()
    private var lastShownTime: Long = 0
    private val maxAlerts = 10
    private var intervalSeconds = preferenceProvider.get().dismissTime
    /**
     * dismissTime is in seconds; for example, 5 gives 5000 ms.
     */
    private var intervalMillis = intervalSeconds * 1000

    val isEnabled: Boolean
        get() = preference.isMultiBannerEnabled

    fun getCustomSnackbarEvent(): LiveData<CustomSnackbar> = customSnackbarEvent

    private fun extractAlerts(customSnackbar: CustomSnackbar): List<AlertModel>? {
        val screen = customSnackbar.extraIntent ?: customSnackbar.intent
        val destination = screen?.destination as? DestinationScreen.StaticDestinationScreen
        // Only a static destination carrying params yields alerts. Any other snackbar returns null
        // and is turned into a single alert by buildAlert.
        val bundle = destination?.params ?: return null
        return Parcels.unwrap<List<AlertModel>>(bundle.getParcelable<Parcelable>("alerts"))
    }

    private fun openAlertActivity(context: Context, alerts: List<AlertModel>, label: String?, snackbar: Snackbar) {
        AlertActivity.start(context, alerts, label)
    }


    private fun CustomSnackbar.buildAlert(context: Context): AlertModel {
        // Falls back to the string resource when there is no message; in that case textRes must be
        // non-null.
        val message = message?.toString() ?: context.getString(textRes!!)
        val type = style.toAlertType()
        return AlertModel("", message, type)
    }

    private fun Severity.toAlertType(): AlertModel.AlertType = when (this) {
        Severity.SUCCESS -> AlertModel.AlertType.success
        Severity.ERROR -> AlertModel.AlertType.error
        Severity.WARNING -> AlertModel.AlertType.warning
        Severity.INFO -> AlertModel.AlertType.info
    }

    private fun containsError(alerts: List<AlertModel>) = alerts.any { it.type == AlertModel.AlertType.error }

    private fun refreshInterval() {
        intervalSeconds = preference.dismissTime
        intervalMillis = intervalSeconds * 1000
    }

    fun reset() {
        lastShownTime = 0
        pendingAlerts = mutableListOf()
    }

    fun postSnackbar(customSnackbar: CustomSnackbar) {
        customSnackbarEvent.postValue(customSnackbar)
    }

    fun show(customSnackbar: CustomSnackbar, view: View?) {
        // Without a view nothing is shown. With grouping disabled, the snackbar is shown as is.
        if (view == null || !isEnabled) {
            view?.let(customSnackbar::show)
            return
        }
        refreshInterval()
        val now = System.currentTimeMillis()
        // lastShownTime marks the start of the window and later alerts do not move it. For
        // example, with 5000 ms, alerts at 0, 2000 and 6000 ms put the third one alone in a new
        // window.
        if (now - lastShownTime >= intervalMillis) {
            reset()
            lastShownTime = now
        }
        val context = view.context
        val extractedAlerts = extractAlerts(customSnackbar)
        if (!extractedAlerts.isNullOrEmpty()) {
            pendingAlerts.addAll(extractedAlerts)
        } else {
            pendingAlerts.add(customSnackbar.buildAlert(context))
        }
        val alertsToShow = pendingAlerts.takeLast(maxAlerts)
        // A single alert shows the original snackbar; two or more become a summary.
        if (alertsToShow.size > 1) {
            val label = customSnackbar.label
            val message = context.resources.getQuantityString(
                R.plurals.alert_message,
                alertsToShow.size,
                alertsToShow.size
            )
            // Any error makes the summary an error. Otherwise it uses the success style, even for
            // warnings and info.
            val snackbarStyle = if (containsError(alertsToShow)) Severity.ERROR else Severity.SUCCESS
            CustomSnackbar.create(
                text = message,
                style = snackbarStyle,
                tag = customSnackbar.tag
            )
                .withDuration(3)
                .withAction(context.getString(R.string.action_view)) { snackbar ->
                    openAlertActivity(context, alertsToShow, label, snackbar)
                }
                .show(view)
            return
        }
        customSnackbar.show(view)
    }
}
