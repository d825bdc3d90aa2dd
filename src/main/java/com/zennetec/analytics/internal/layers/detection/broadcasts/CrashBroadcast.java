package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.detection.crash.CrashInfo;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

/**
 * The app is crashing: the subscribers flush what they hold and the session ends with the crash.
 */
public final class CrashBroadcast extends Event2 {

    public final CrashInfo crash;

    public CrashBroadcast(CrashInfo crash) {
        this.crash = crash;
    }
}
