/*
 * Turns a list of alert models into one summary string: null when the list is empty, the single
 * alert's body when there is one, otherwise a pluralized count.
 */
package alert

import android.content.res.Resources
import com.zennetec.sdk.rest.models.actions.AlertModel
import res.PluralResources

class AlertSummaryFormatter(private val resources: Resources) {
    fun formatAlertSummary(alertModels: List<AlertModel>): String?
    {
        val n = alertModels.size

        if (n == 0) {
            return null
        }

        if (n == 1) {
            return alertModels[0].body
        }

        return resources.getQuantityString(PluralResources.alertCount, n, n)
    }
}
