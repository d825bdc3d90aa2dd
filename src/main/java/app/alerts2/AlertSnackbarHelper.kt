package app.alerts2

import android.content.Context
import app.emptystate.MenuItemsSource
import app.extensions.toDestinationArguments
import app.resources2.R
import theme.ThemeColors
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.SnackbarFactory2
import com.zennetec.sdk.rest.models.actions.AlertModel

/**
 * Helper for creating alert [Snackbar] instances that display alerts
 * and navigate to the alerts screen from their action.
 */
internal object AlertSnackbarHelper {

    /**
     * Push the alerts destination when the action button is pressed.
     */
    private fun navigateOnAction(
        stateStack: FragmentStateStack,
        destinationScreen: DestinationScreen,
        snackbar: Snackbar,
    ) {
        stateStack.pushScreen(destinationScreen)
    }

    /**
     * Build the alert text for the given [alerts], or null when there are none.
     */
    private fun buildAlertText(context: Context, alerts: List<AlertModel>): String? {
        val alertCount = alerts.size
        return when {
            // An empty list becomes "" through orEmpty, so a snackbar is still built, with empty
            // text.
            alertCount == 0 -> null
            // alertCount is passed twice: once to choose the plural form and once as the format
            // argument. For example, 3 alerts fill the "other" form with 3.
            alertCount > 1 -> context.resources.getQuantityString(
                R.plurals.app_alerts2_text_alert_snackbar,
                alertCount,
                alertCount,
            )

            else -> alerts[0].body
        }
    }

    /**
     * Attempt to locate an adequate [FragmentStateStack] that a generated
     * [DestinationScreen] can be pushed onto.
     */
    private fun findDestinationHost(context: Context): FragmentStateStack? {
        // Only contexts implementing MenuItemsSource can host. If the provider is not a
        // FragmentStateStack, the cast throws ClassCastException.
        return when (context) {
            is MenuItemsSource -> context.menuProvider.get() as FragmentStateStack
            else -> null
        }
    }

    /**
     * Create a [CustomSnackbar] that renders the given [alerts].
     *
     * @param context The context used to create the [CustomSnackbar]; null yields no snackbar.
     * @param alerts The alerts to present in the [CustomSnackbar].
     * @return A [CustomSnackbar] instance that displays an overview of the
     * given [alerts]. The snackbar will have a type set to reflect the "worst"
     * type of the [alerts].
     */
    fun createAlertSnackbar(
        context: Context?,
        alerts: List<AlertModel>,
        themeColors: ThemeColors?,
    ): CustomSnackbar? {

        // Without a context, no snackbar and no navigation are produced.
        if (context == null) return null

        val alertText = buildAlertText(context, alerts).orEmpty()
        val snackbar = when {
            // A single error alert makes the whole snackbar an error one. Otherwise a short
            // success snackbar is used.
            alerts.any { it.type == AlertModel.AlertType.error } ->
                SnackbarFactory2.errorSnackbar(alertText, themeColors)
            else -> {
                SnackbarFactory2.successSnackbarShort(alertText, themeColors)
            }
        }

        // The destination is built even when no host is found later, in which case it goes unused.
        val destinationScreen = DestinationFactory.create(
            DestinationScreen.StaticDestinationScreen.Type.ALERTS,
            alerts.toDestinationArguments(null),
        )

        val destinationHost = findDestinationHost(context)
        // Without a host, no action is attached, but the snackbar is still returned.
        if (destinationHost != null) {
            snackbar.setAction(R.id.action_snackbar_navigate) { snackbar2 ->
                navigateOnAction(destinationHost, destinationScreen, snackbar2)
            }
        }

        return snackbar
    }
}
