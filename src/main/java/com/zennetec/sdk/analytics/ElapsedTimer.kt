/*
 * Measures milliseconds since the last start() using the injected clock; before any start it
 * returns the clock's raw reading.
 */
package com.zennetec.sdk.analytics

import app.accessibility4.Clock

class ElapsedTimer(private val timeProvider: Clock) {
    private var startTime: Long = 0

    fun start() {
        startTime = timeProvider.now()
    }

    fun elapsedMillis(): Long {
        return timeProvider.now() - startTime
    }
}
