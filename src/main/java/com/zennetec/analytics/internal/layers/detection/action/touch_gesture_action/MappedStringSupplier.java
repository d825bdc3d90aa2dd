package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import com.zennetec.analytics.internal.utils.functional.Mapper;

import kotlin.jvm.functions.Function0;

final class MappedStringSupplier implements Function0<String> {
    final TouchActionResolver owner;
    final Mapper mapper;
    final Object supplier;

    MappedStringSupplier(TouchActionResolver owner, Mapper mapper, Object supplier) {
        this.owner = owner;
        this.mapper = mapper;
        this.supplier = supplier;
    }

    @Override
    public String invoke() {
        return (String) mapper.map(((Function0<String>) supplier).invoke());
    }
}
