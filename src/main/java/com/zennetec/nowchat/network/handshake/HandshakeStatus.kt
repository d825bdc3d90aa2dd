package com.zennetec.nowchat.network.handshake

/**
 * Whether a handshake has got the answer it waits for.
 */
enum class HandshakeStatus {
    Pending,
    Complete
}
