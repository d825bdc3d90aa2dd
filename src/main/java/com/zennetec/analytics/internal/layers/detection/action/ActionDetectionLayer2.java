package com.zennetec.analytics.internal.layers.detection.action;

import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.base.Registrable;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

public final class ActionDetectionLayer2 extends DetectionLayerBase {
    private final WindowHook detector;

    public ActionDetectionLayer2(WindowHook windowHook, EventBus eventBus) {
        super(eventBus);
        this.detector = windowHook;
    }

    @Override // com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase
    public Registrable[] createRegistrables() {
        return new Registrable[]{new BackKeyHandler(this, this.detector)};
    }
}
