package login

import app.environment.EnvironmentStatus

/**
 * The login statuses of the instances, as cached between visits to the instance list.
 */
data class EntryInfo(val statuses: List<EnvironmentStatus>)
