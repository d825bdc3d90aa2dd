/*
 * Tracks available networks that have internet capability, using a ConnectivityManager callback
 * registered at construction. Each change immediately publishes the current network, or null when
 * none remain, to networkLiveData. The offline and online flags change only through a timer task
 * that runs three seconds later, and any newer event cancels a task still pending. The metered,
 * internet and Wi-Fi properties query the system's active network on every read, not the tracked
 * set.
 */
package app.accessibility4

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import java.util.Timer
import java.util.TimerTask
import livedata.ActivityViewModel

class NetworkStateMonitor(private val connectivityManager: ConnectivityManager) {

    /**
     * mutableSetOf keeps insertion order, so last() returns the most recently added network that
     * is still present.
     */
    private val activeNetworks = mutableSetOf<Network>()
    private var timer = Timer()

    val networkLiveData = MutableLiveData<Network?>()

    val offlineState = ActivityViewModel()
    val onlineState = ActivityViewModel()

    val isMetered: Boolean
        get() = connectivityManager.isActiveNetworkMetered

    @get:JvmName("hasInternetCapability")
    val hasInternetCapability: Boolean
        get() = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    val hasWifiInternet: Boolean
        get() = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } == true

    private val callback = object: ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            activeNetworks.add(network)

            resetTimer()
            scheduleTask(NetworkRestoredTask(this@NetworkStateMonitor))
            publishNetwork(network)
        }

        override fun onLost(network: Network) {
            activeNetworks.remove(network)

            // Only losing the final network schedules the offline task. Otherwise the newest
            // remaining network is published and both flags stay as they are.
            if(activeNetworks.isEmpty()) {
                resetTimer()
                scheduleTask(NetworkLostTask(this@NetworkStateMonitor))
                publishNetwork(null)
            } else {
                publishNetwork(activeNetworks.last())
            }
        }

        private fun resetTimer() {
            // A cancelled Timer cannot schedule again, so a new one replaces it after the pending
            // task is dropped.
            timer.cancel()
            timer = Timer()
        }

        // Delays the state change so that short network switches are not reported
        private fun scheduleTask(task: TimerTask) {
            timer.schedule(task, 3000)
        }

        private fun publishNetwork(network: Network?) {
            networkLiveData.postValue(network)
        }
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
    }

    companion object
}
