package com.zennetec.analytics.internal.layers.detection;

import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.base.Registrable;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ConnectivityEvent;
import com.zennetec.analytics.internal.utils.SafeRunnable;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

public final class ForegroundDetector extends DetectionLayerBase {

    boolean inForeground = false;
    int startedCount = 0;

    SafeRunnable idleCallback = new DelayedStopCallback(this);

    private final ActivityProvider provider;

    public ForegroundDetector(EventBus eventBus,
                              ActivityProvider provider) {
        super(eventBus);
        this.provider = provider;
    }

    final void updateForeground(boolean value) {
        if (this.inForeground == value) {
            return;
        }
        this.inForeground = value;
        post(new ConnectivityEvent(value));
    }

    @Override
    protected void onStart() {
        super.onStart();
        boolean newEvent = this.provider.getCurrentActivity() != null;
        this.inForeground = newEvent;
        post(new ConnectivityEvent(newEvent));
    }

    @Override
    public Registrable[] createRegistrables() {
        return new Registrable[]{
                new ActivityLifecycleListener(this, this.provider)
        };
    }

    public boolean isInForeground() {
        return this.inForeground;
    }

}
