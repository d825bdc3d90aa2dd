package com.zennetec.analytics.internal.layers.detection.menu;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureBroadcast;
import com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.base.Registrable;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.functional.ThrowingConsumer;

public final class MenuDetector extends DetectionLayerBase {
    public static final String SEARCH_NAME = "Search";
    protected static final String TAG = "MenuDetector";
    private final WindowHook detectorContext;
    private DefaultWindowCallback searchListener;
    private ThrowingConsumer<TouchGestureBroadcast, Exception> resultCallback;

    public MenuDetector(EventBus bus, WindowHook windowComponent) {
        super(bus);
        this.detectorContext = windowComponent;
    }

    @Override
    public Registrable[] createRegistrables() {
        this.searchListener = new ChartHeaderAdapter(this, this.detectorContext);
        return new Registrable[]{this.searchListener};
    }

}
