package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class EnabledBroadcast extends Event2 {

    private final boolean enabled;

    public EnabledBroadcast() {
        this(false);
    }

    public EnabledBroadcast(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
