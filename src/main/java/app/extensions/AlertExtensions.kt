package app.extensions

import android.os.Bundle
import com.zennetec.sdk.rest.models.actions.AlertModel
import org.parceler.Parcels

/**
 * The arguments of the alerts screen's destination: these alerts, parcelled under "alerts" (where
 * SnackbarAlertManager reads them), added to [arguments] or to a new bundle.
 */
fun List<AlertModel>.toDestinationArguments(arguments: Bundle?): Bundle =
    (arguments ?: Bundle()).apply { putParcelable("alerts", Parcels.wrap(this@toDestinationArguments)) }
