package com.zennetec.mobilesky.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject

/**
 * Answers whether the device has a network, and whether that network reaches the internet.
 */
class NetworkHelper @Inject constructor() {

    /** True when the device has an active network of any kind. */
    fun isNetworkAvailable(context: Context): Boolean =
        connectivityManager(context)?.activeNetwork != null

    /** True when the active network has internet capability. */
    fun isConnected(context: Context): Boolean {
        val manager = connectivityManager(context) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun connectivityManager(context: Context): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
}
