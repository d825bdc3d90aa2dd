/*
 * Exposes the current API version as a release codename.
 */
package app.apiversion

import app.servicenow.ReleaseCodename

interface ApiVersionProvider {
    val apiVersion: ReleaseCodename
}
