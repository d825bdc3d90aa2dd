package com.zennetec.analytics.internal.layers.detection.menu.broadcasts;

import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeType;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;

public final class MenuScreenChangeBroadcast extends ScreenChangeBroadcast {
    public MenuScreenChangeBroadcast(String title) {
        super(ScreenChangeType.MENU, title, null, null, true);
    }
}
