package notifications

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen

/**
 * The notification preferences screen (its view model is NotificationCategoriesViewModel). (s19) No
 * file holds the screen itself: only the destination that the settings list pushes is here, and
 * its type names no fragment yet.
 */
class NotificationsSettingsFragment private constructor() {
    companion object factory {
        fun create(): DestinationScreen =
            DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.NOTIFICATION_SETTINGS)
    }
}
