package com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts

import com.zennetec.analytics.SNAnalyticsTrackingLevel
import com.zennetec.analytics.internal.layers.detection.base.TouchTracker
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleContext
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkKeyPair
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastStickiness
import com.zennetec.analytics.internal.utils.broadcasts.Event2
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe

@Subscribe
internal class LifecycleBroadcast(
    val context: LifecycleContext,
    val info: SdkSession,
    val level: SNAnalyticsTrackingLevel? = null,
    val enabled: Boolean,
) : Event2() {
    val lifecycleState: SdkKeyPair?
        get() = info?.credentials

    companion object {
        @JvmStatic
        val STICKINESS: BroadcastStickiness = BroadcastStickiness.STICKY
    }

    override fun toString(): String =
        TouchTracker.decodeText("") + context + TouchTracker.decodeText("") + info + TouchTracker.decodeText("") + level +
            TouchTracker.decodeText("") + enabled + ')'
}
