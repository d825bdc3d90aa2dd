package alertdest

import android.os.Bundle
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.sdk.rest.models.actions.AlertModel
import org.parceler.Parcels

/**
 * The arguments of the alerts screen (StaticDestinationScreen.Type.ALERTS): the alerts to show and
 * the screen they were raised on.
 */
object AlertDestinationArgs {
    const val KEY_ALERTS = "alerts"

    @JvmStatic
    fun forAlerts(alerts: List<AlertModel>, screenId: String?): Bundle = Bundle().apply {
        putParcelable(KEY_ALERTS, Parcels.wrap(ArrayList(alerts)))
        putString(DestinationFactory.KEY_SCREEN_ID, screenId)
    }

    @JvmStatic
    fun forAlert(alert: AlertModel, screenId: String?): Bundle = forAlerts(listOf(alert), screenId)
}
