/*
 * Supplies a new daemon Timer on every call, so a pending timer does not keep the process alive.
 */
package app.util

import java.util.Timer

class TimerProvider : javax.inject.Provider<Timer?> {
    override fun get(): Timer {
        return Timer(true)
    }
}
