/*
 * Stages of the AMB channel's connection: not connected, connecting and connected.
 */
package com.zennetec.nowchat.network

enum class AMBConnectionState {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}
