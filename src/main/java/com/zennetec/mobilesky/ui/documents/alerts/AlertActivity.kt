package com.zennetec.mobilesky.ui.documents.alerts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.zennetec.sdk.rest.models.actions.AlertModel
import io.BaseActivity

/**
 * The list of alerts that a summary snackbar (SnackbarAlertManager) or an action's response
 * (ActionManager) opens: each alert's title and body, one row per alert, under the given label.
 */
class AlertActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val alerts: List<AlertModel> =
            intent.getParcelableArrayListExtra<AlertModel>(EXTRA_ALERTS).orEmpty()
        intent.getStringExtra(EXTRA_LABEL)?.let { title = it }

        val rows = rowsOf(alerts)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        setContentView(list)
    }

    companion object {
        private const val EXTRA_ALERTS = "alerts"
        private const val EXTRA_LABEL = "label"
        private const val EXTRA_SCREEN_ID = "screenId"

        /** Each alert's row: its title over its body, either left out when empty. */
        @JvmStatic
        fun rowsOf(alerts: List<AlertModel>): List<String> = alerts.map { alert ->
            listOfNotNull(alert.title, alert.body).filter { it.isNotEmpty() }.joinToString("\n")
        }

        /** Opens the alerts under [label], the title of the snackbar that summed them up. */
        @JvmStatic
        fun start(context: Context, alerts: List<AlertModel>, label: String?) {
            context.startActivity(
                newIntent(context, alerts).putExtra(EXTRA_LABEL, label)
            )
        }

        /** Opens the alerts raised on the screen [screenId]. */
        @JvmStatic
        fun launchAlerts(context: Context, alerts: List<AlertModel>, screenId: String?) {
            context.startActivity(
                newIntent(context, alerts).putExtra(EXTRA_SCREEN_ID, screenId)
            )
        }

        private fun newIntent(context: Context, alerts: List<AlertModel>): Intent {
            val intent = Intent(context, AlertActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_ALERTS, ArrayList(alerts))
            // Started from a non-activity context (the application), the activity needs a task.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }
}
