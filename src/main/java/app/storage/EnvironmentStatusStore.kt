/*
 * Keeps the latest environment status in a BehaviorSubject, so each new subscriber first receives
 * the current value, which starts as DefaultEnvironment.
 */
package app.storage

import app.storage.Environment2 as Environment
import io.reactivex.rxjava3.subjects.BehaviorSubject

class EnvironmentStatusStore {

    val statusSubject = BehaviorSubject.createDefault<Environment>(Environment.DefaultEnvironment)

    fun postEnvironmentStatus(environmentStatus: Environment) {
        statusSubject.onNext(environmentStatus)
    }
}
