package app.accessibility4

import javax.inject.Inject

/**
 * The token preferences ServiceNowManager hands out (getTokenProvider); its callers call none of
 * its members.
 */
class TokenPreferences @Inject constructor()
