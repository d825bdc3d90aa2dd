/*
 * Callbacks for network connect and disconnect. Both receive a Timer, and the disconnect callback
 * also receives the activity.
 */
package app.servicenow

import androidx.appcompat.app.AppCompatActivity
import java.util.Timer

/**
 * Listener for network availability callbacks.
 */
interface NetworkListener {
    fun onNetworkConnected(smartLoader: Timer)

    fun onNetworkDisconnected(
        smartLoader: Timer,
        activity: AppCompatActivity,
    )
}
