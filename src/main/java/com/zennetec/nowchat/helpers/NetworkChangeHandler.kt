/*
 * Links connectivity callbacks to the session. Each change is written into the session context's
 * network state. When the network comes back and a session was started, the chat service
 * reconnects its AMB channel. Register and unregister pair with the notifier's single callback.
 */
package com.zennetec.nowchat.helpers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider

/**
 * Keeps the session context's network state up to date, and reconnects the chat's live channel
 * when the network comes back.
 */
@NowChatScope
class NetworkChangeHandler(
    private val networkChangeNotifier: NetworkChangeNotifier,
    private val sessionContextDao: SessionContextDao,
    private val chatService: Provider<ChatService>
) {
    fun registerForNetworkChangeEvents() {
        // Calling this twice still leaves one callback, because the notifier drops its previous
        // one first.
        networkChangeNotifier.register { connected -> onNetworkChanged(connected) }
    }

    fun unregisterFromNetworkChangeEvents() {
        networkChangeNotifier.unregister()
    }

    private fun onNetworkChanged(connected: Boolean) {
        // Moves the work to the io scheduler, so the database write and the reconnect run off the
        // connectivity callback thread.
        Schedulers.io().scheduleDirect {
            sessionContextDao.applyUpdate {
                networkConnectionState =
                    if (connected) NetworkConnectionState.CONNECTED else NetworkConnectionState.NOT_CONNECTED
            }
            // Reconnects only when startSessionInformation is set. Without a started session, the
            // state is still written but no connect is tried. Connect failures are only logged.
            if (connected && chatService.get().startSessionInformation != null) {
                chatService.get().connectToAmb().subscribe(
                    { NowChatLog.d("NetworkChangeHandler: reconnected to AMB") },
                    { NowChatLog.e("NetworkChangeHandler: unable to reconnect to AMB: ${it.message}") }
                )
            }
        }
    }
}
