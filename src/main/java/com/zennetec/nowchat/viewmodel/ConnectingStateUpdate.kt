/*
 * A stateless singleton update that sets a session context's connection state to CONNECTING when
 * invoked.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.SessionContext

internal object ConnectingStateUpdate: (SessionContext) -> Unit {
    override fun invoke(applyUpdate: SessionContext) {
        applyUpdate.ambState = AMBConnectionState.CONNECTING
    }
}
