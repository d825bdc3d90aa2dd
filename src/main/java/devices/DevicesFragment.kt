package devices

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen

/**
 * The devices screen that the Settings tab opens while client script debugging is on. No
 * file holds the screen itself: only the destination that SettingsFragment pushes is here, and
 * its type names no fragment.
 */
class DevicesFragment private constructor() {
    companion object {
        @JvmStatic
        fun devicesDestination(): DestinationScreen =
            DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.DEVICES)
    }
}
