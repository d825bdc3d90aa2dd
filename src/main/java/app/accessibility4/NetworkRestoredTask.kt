/*
 * Timer task that marks the monitor online, posting each flag only when its current value differs
 * from the target.
 */
package app.accessibility4

import java.util.TimerTask

class NetworkRestoredTask(private val monitor: NetworkStateMonitor): TimerTask() {
    override fun run() {
        if(monitor.offlineState.booleanValue())
            monitor.offlineState.postValue(false)

        if(!monitor.onlineState.booleanValue())
            monitor.onlineState.postValue(true)
    }
}
