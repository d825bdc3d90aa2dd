package app.servicenow

/**
 * emit sends one Unit through signal to its subscribers.
 */
class ForegroundNotifier {
    private val foregroundSubject = ev.c_2.p0<Unit>()
    val signal: fu.r<Unit> get() = foregroundSubject

    fun emit() {
        foregroundSubject.onNext(Unit)
    }
}
