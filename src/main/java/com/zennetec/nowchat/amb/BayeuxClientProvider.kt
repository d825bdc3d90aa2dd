package com.zennetec.nowchat.amb

import android.net.ConnectivityManager
import com.squareup.moshi.Moshi
import com.zennetec.nowchat.di.OkHttpClientProvider
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.net.SocketFactory

/**
 * Makes the Bayeux client of the instance's AMB endpoint, on the SDK's HTTP client (its cookies,
 * headers and auth), with a read timeout that outlasts the server's long poll.
 */
class BayeuxClientProvider(
    private val moshi: Moshi,
    private val baseUrlProvider: Provider<String>,
    private val okHttpClientProvider: OkHttpClientProvider,
    private val connectivityManager: ConnectivityManager,
    private val socketFactory: SocketFactory?
) : Provider<BayeuxClient> {

    override fun get(): BayeuxClient {
        val client = okHttpClientProvider.get().newBuilder()
            .readTimeout(LONG_POLL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .apply { socketFactory?.let { socketFactory(it) } }
            .build()
        return BayeuxClient(baseUrlProvider.get().trimEnd('/') + AMB_PATH, client, moshi)
    }

    /**
     * Whether the device has a network over which the long poll can run.
     */
    fun isNetworkAvailable(): Boolean = connectivityManager.activeNetwork != null

    companion object {
        const val AMB_PATH = "/amb"
        private const val LONG_POLL_TIMEOUT_SECONDS = 90L
    }
}
