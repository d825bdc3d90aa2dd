/*
 * Packs the outcome of an alert screen into a result Intent and reads it back. createResultIntent
 * stores the alerts, destination and redirection wrapped with Parceler, plus two booleans, each
 * under a private key. Every getter reads one of those keys from the same Intent, so sender and
 * receiver must both go through this class to agree on the key names.
 */
package app.util

import android.content.Intent
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.general.Redirection
import org.parceler.Parcels

class AlertResultIntents {

    companion object {
        private const val RESULT_KEY_ALERTS_LIST = "resultKeyAlertsList"
        private const val RESULT_KEY_DISMISS = "resultKeyDismissScreen"
        private const val RESULT_KEY_DESTINATION_SCREEN = "resultKeyDestinationScreen"
        private const val RESULT_KEY_REDIRECTION = "resultKeyRedirection"
        private const val RESULT_KEY_ALERTS_REQUIRE_DISMISSAL = "resultKeyAlertsRequireDismissal"

        @JvmStatic
        fun createResultIntent(alerts: List<AlertModel>, dismissScreen: Boolean, destinationScreen: DestinationScreen?, redirection: Redirection?, alertsRequireDismissal: Boolean) : Intent {
            return Intent().apply {
                putExtra(RESULT_KEY_ALERTS_LIST, Parcels.wrap(alerts))
                putExtra(RESULT_KEY_DISMISS, dismissScreen)
                putExtra(RESULT_KEY_DESTINATION_SCREEN, Parcels.wrap(destinationScreen))
                putExtra(RESULT_KEY_REDIRECTION, Parcels.wrap(redirection))
                putExtra(RESULT_KEY_ALERTS_REQUIRE_DISMISSAL, alertsRequireDismissal)
            }
        }

        @JvmStatic
        fun getAlerts(data: Intent) : MutableList<AlertModel>?  {
            // Returns null when the extra is absent; the element type is whatever
            // createResultIntent wrapped.
            return Parcels.unwrap(data.getParcelableExtra(RESULT_KEY_ALERTS_LIST))
        }

        @JvmStatic
        fun getDestinationScreen(data: Intent): DestinationScreen? {
            return Parcels.unwrap(data.getParcelableExtra(RESULT_KEY_DESTINATION_SCREEN))
        }

        @JvmStatic
        fun getRedirection(data: Intent): Redirection? {
            return Parcels.unwrap(data.getParcelableExtra(RESULT_KEY_REDIRECTION))
        }

        @JvmStatic
        fun getAlertsRequireDismissal(data: Intent): Boolean {
            // Both boolean getters default to false when the Intent was not built by
            // createResultIntent.
            return data.getBooleanExtra(RESULT_KEY_ALERTS_REQUIRE_DISMISSAL, false)
        }

        @JvmStatic
        fun getDismissScreen(data: Intent): Boolean {
            return data.getBooleanExtra(RESULT_KEY_DISMISS, false)
        }
    }
}
