/*
 * Callback pair for a session that was refreshed or has expired.
 */
package app.attachment

interface SessionListener {
    fun onSessionRefreshed()

    fun onSessionExpired()
}
