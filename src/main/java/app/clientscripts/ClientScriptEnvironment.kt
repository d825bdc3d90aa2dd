package app.clientscripts

import javax.inject.Inject

/**
 * The session's client-script environment: ServiceComponent holds one per environment and
 * ServiceNowManager hands it out (getClientScriptEnvironment); its callers call none of its members.
 */
class ClientScriptEnvironment @Inject constructor()
