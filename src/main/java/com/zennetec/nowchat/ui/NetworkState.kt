package com.zennetec.nowchat.ui

/**
 * Whether the chat shows the banner of a lost connection, and its text.
 */
sealed class NetworkState {
    data class NetworkErrorState(val message: String) : NetworkState()

    object NetworkSuccessState : NetworkState()
}
