package app.environment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Read side of an environment status subject: the environment in force now, and its changes.
 */
class EnvironmentProvider<T : Any>(private val subject: BehaviorSubject<T>) {
    val current: T
        get() = subject.value!!

    fun observe(): Observable<T> = subject.hide()
}
