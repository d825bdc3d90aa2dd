/*
 * Forces logout of the given instance through the session manager singleton, skipping it when none
 * exists.
 */
package app.push

import app.servicenow.ServiceNowManager as SessionManager

class SilentPushLogoutDelegate {
    fun logout(instanceUrl: String) {
        SessionManager.getInstance()?.forceLogout(instanceUrl)
    }
}
