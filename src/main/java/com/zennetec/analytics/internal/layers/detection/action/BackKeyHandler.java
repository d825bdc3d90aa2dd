package com.zennetec.analytics.internal.layers.detection.action;

import android.view.KeyEvent;

import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionBroadcastType;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;

final class BackKeyHandler extends DefaultWindowCallback {
    final ActionDetectionLayer2 layer;

    @Override // com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback, com.zennetec.analytics.internal.layers.detection.base.Registrable
    public void onKeyEventDispatched(KeyEvent event) {
        if (event.getKeyCode() == 4 && event.getAction() == 0) {
            this.layer.publish(new ActionEvent(ActionBroadcastType.BACK_PRESS));
        }
    }

    BackKeyHandler(ActionDetectionLayer2 actionDetectionLayer, WindowHook windowHook) {
        super(windowHook);
        this.layer = actionDetectionLayer;
    }
}
