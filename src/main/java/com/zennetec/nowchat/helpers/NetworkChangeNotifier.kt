/*
 * Wraps ConnectivityManager's default-network callback and reduces it to a single connected flag
 * for one listener. register replaces any earlier listener, and unregister removes it.
 */
package com.zennetec.nowchat.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Tells its listener when the device gets or loses its internet connection.
 */
class NetworkChangeNotifier(private val context: Context) {
    /**
     * Null while no listener is registered.
     */
    private var callback: ConnectivityManager.NetworkCallback? = null

    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * False when there is no active network or no capabilities, because the null result fails the
     * == true check.
     */
    fun isConnected(): Boolean = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun register(onChange: (connected: Boolean) -> Unit) {
        // Drops any earlier callback, so only one stays registered.
        unregister()
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = onChange(true)
            // Reports the device's current state rather than a plain false when a network is lost.
            override fun onLost(network: Network) = onChange(isConnected())
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        callback = networkCallback
    }

    fun unregister() {
        callback?.let { connectivityManager.unregisterNetworkCallback(it) }
        callback = null
    }
}
