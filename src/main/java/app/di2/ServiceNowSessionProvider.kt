/*
 * Hands out the JsonDatabase that a given ServiceNowManager returns from getPushNotifier.
 */
package app.di2

import app.servicenow.ServiceNowManager
import app.storage.JsonDatabase

class ServiceNowSessionProvider {

    fun getPreferences(serviceNow: ServiceNowManager): JsonDatabase {
        return serviceNow.getPushNotifier()
    }
}
