package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkKeyPair;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.observables.Observable2;

public final class LifecycleBroadcast extends Event2 {

    private SdkKeyPair lifecycle;

    public LifecycleBroadcast(SdkKeyPair lifecycle) {
        this.lifecycle = lifecycle;
    }

    public SdkKeyPair getLifecycle() {
        return lifecycle;
    }

    @Override
    public String toString() {
        return Observable2.decodeString("");
    }

}
