package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionBroadcast;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.observables.Observable2;

import java.util.Map;

public final class NamedEventBroadcast extends DetectionBroadcast {

    private final String name;
    private final Map<String, Object> params;

    private final String category;

    public NamedEventBroadcast(String name) {
        this(name, null);
    }

    public NamedEventBroadcast(String name, Map<String, Object> params) {
        this(name, params, null);
    }

    public NamedEventBroadcast(String name, Map<String, Object> params,
                               String category) {
        this.name = name;
        this.params = params;
        this.category = category;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public Object[] getArgs() {
        return CollectionUtils2.appendArray(super.getArgs(),
                name, String.valueOf(params), category);
    }

    public String getName() {
        return this.name;
    }

    public String getCategory() {
        return this.category;
    }

    @Override
    public String toString() {
        return DetectionLayerBase.decodeString("") +
               this.name +
               Observable2.decodeString("") +
               this.category;
    }

}
