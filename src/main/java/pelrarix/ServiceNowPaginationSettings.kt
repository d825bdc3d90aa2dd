/*
 * Reads the window size from the manager's properties store, giving 0 when no store exists, which
 * makes the group refresh path fail with InvalidPaginationWindow.
 */
package pelrarix

import app.servicenow.ServiceNowManager

class ServiceNowPaginationSettings(
    private val serviceNow: ServiceNowManager
) : PaginationSettingsProvider {
    override val windowSize: Int
        get() = serviceNow.propertiesStore?.paginationWindowSize ?: 0
}
