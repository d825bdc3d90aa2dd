package app.push

import session.SessionManager

class SilentPushLogoutDelegate {
    fun logout(instanceUrl: String) {
        // When no SessionManager instance exists, the logout is skipped without notice.
        SessionManager.getInstance()?.forceLogout(instanceUrl)
    }
}
