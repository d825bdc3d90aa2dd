package com.zennetec.analytics.internal.layers.detection.menu;

import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.base.Registrable;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.layers.detection.menu.broadcasts.MenuScreenChangeBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.expirable.ExpiringValue;

public final class MenuLayer extends DetectionLayerBase {
    private static final long CACHE_EXPIRY_MS = 200;
    private final WindowHook detectorContext;
    private final ActivityProvider fragmentTracker;
    ExpiringValue<String> titleCache;

    public MenuLayer(EventBus bus, WindowHook detectorContext, ActivityProvider fragmentTracker) {
        super(bus);
        this.titleCache = new ExpiringValue<>(CACHE_EXPIRY_MS);
        this.detectorContext = detectorContext;
        this.fragmentTracker = fragmentTracker;
    }

    protected void broadcastTitle(String title) {
        if (title != null) {
            publish(new MenuScreenChangeBroadcast(title));
        }
    }

    @Override
    public Registrable[] createRegistrables() {
        return new Registrable[] {
                new MenuItemDetector(this, this.detectorContext),
                new MenuFragmentCallbacks(this, this.fragmentTracker)
        };
    }
}
