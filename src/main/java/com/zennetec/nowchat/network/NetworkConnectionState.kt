/*
 * Two-value flag for whether the device currently has a network connection.
 */
package com.zennetec.nowchat.network

enum class NetworkConnectionState {
    CONNECTED,
    NOT_CONNECTED
}
