package app.visualization

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app and user ids the host app hands to ServiceNowManager.initialize; refreshed on every call.
 */
@Singleton
class AppInfo @Inject constructor() {
    var appId: String? = null
    var userId: String? = null
}
