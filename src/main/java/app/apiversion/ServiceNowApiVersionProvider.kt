/*
 * Supplies the API version by reading the manager's environmentOrDefault on each access, with no
 * caching.
 */
package app.apiversion

import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager

class ServiceNowApiVersionProvider(
    private val serviceNow: ServiceNowManager
) : ApiVersionProvider {

    override val apiVersion: ReleaseCodename
        get() = serviceNow.environmentOrDefault
}
