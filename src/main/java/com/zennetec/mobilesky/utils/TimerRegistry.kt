/*
 * Measures elapsed wall-clock milliseconds between a startTimer and a stopTimer call with the same
 * label, using one process-wide map.
 */
package com.zennetec.mobilesky.utils

import logging.Logger

class TimerRegistry {
    companion object {
        private var timers: MutableMap<String, Long> = mutableMapOf()

        @JvmStatic
        fun startTimer(label: String) {
            Logger.debug("Timer '$label' started")
            timers[label] = System.currentTimeMillis()
        }

        @JvmStatic
        fun stopTimer(label: String): Long? {
            val now = System.currentTimeMillis()
            // Removing the entry means each start can be stopped only once; restarting a label
            // overwrites its start. Started at 1000 and stopped at 1250 gives 250.
            val start = timers.remove(label)
            if (start == null) {
                Logger.debug("Timer '$label' never started; ending at $now")
                return null
            }
            val delta = now - start
            Logger.debug("Timer '$label' delta: ${delta}ms")
            return delta
        }
    }
}
