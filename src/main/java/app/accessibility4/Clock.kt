/*
 * Returns the current system time in milliseconds since the Unix epoch.
 */
package app.accessibility4

class Clock {

    fun now(): Long {
        return System.currentTimeMillis()
    }

}
