/*
 * Clock whose get returns the current system time in epoch milliseconds.
 */
package app.clock

class SystemClock2 : Clock {
    override fun get() = System.currentTimeMillis()
}
