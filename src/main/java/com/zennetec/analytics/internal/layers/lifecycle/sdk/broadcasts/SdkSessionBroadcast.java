package com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.internal.utils.ErrorMessages;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastStickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;

/**
 *
 * Broadcast
 *
 * Sdk session changes occurred
 *
 */
@Subscribe
public final class SdkSessionBroadcast extends Event2 {

    public static final BroadcastStickiness STICKINESS = BroadcastStickiness.STICKY;

    private final SdkSession session;


    public SdkSessionBroadcast(SdkSession session) {
        this.session = session;
    }


    @Override
    public String toString() {
        return ErrorMessages.decode("")  + session;
    }


    public SdkSession getSession() {
        return session;
    }
}
