package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

import java.util.Map;

public final class ParamsBroadcast extends Event2 {

    private final Map<String, Object> params;

    public ParamsBroadcast(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }

}
