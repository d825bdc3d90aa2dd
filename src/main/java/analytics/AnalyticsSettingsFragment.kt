package analytics

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen

/**
 * The analytics (usage tracking) preferences screen. No file holds the screen itself: only
 * the destination that the settings list pushes is here, and its type names no fragment.
 */
class AnalyticsSettingsFragment private constructor() {
    companion object factory {
        fun create(): DestinationScreen =
            DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.ANALYTICS_SETTINGS)
    }
}
