package app.analytics

import javax.inject.Inject

/**
 * The session's analytics sink: ServiceComponent holds one per environment and ServiceNowManager
 * hands it out (getSettingsComponent); its callers call none of its members.
 */
class AnalyticsSink @Inject constructor()
