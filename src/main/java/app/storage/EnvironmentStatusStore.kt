package app.storage

/**
 * Holds the latest environment status and publishes each one posted through postEnvironmentStatus.
 */
class EnvironmentStatusStore {

    /**
     * Starts from Environment.DefaultEnvironment before anything is posted.
     */
    val statusSubject = ev.a.q0<Environment>(Environment.DefaultEnvironment)

    fun postEnvironmentStatus(environmentStatus: Environment) {
        statusSubject.onNext(environmentStatus)
    }
}
