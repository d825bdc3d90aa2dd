package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionBroadcastType;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureBroadcast;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.ViewHelper;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

public final class ViewClassActionTracker extends TouchActionResolver {
    @Override // com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchActionResolver
    protected ActionEvent buildTouchAction(View view, TouchGestureBroadcast touchGestureBroadcast, MotionEvent motionEvent) {
        ActionEvent buildTouchAction = super.buildTouchAction(view, touchGestureBroadcast, motionEvent);
        if (buildTouchAction != null && buildTouchAction.getActionType() == ActionBroadcastType.TAP && view.getClass().getName().equals(CollectionUtils.decodeString(""))) {
            return new ActionEvent(ActionBroadcastType.TAP, imageSupplierForView(view), ViewHelper.getClassName(view), view, ViewHelper.getClickTargets());
        }
        return buildTouchAction;
    }

    public ViewClassActionTracker(EventBus eventBus, WindowHook windowHook) {
        super(eventBus, windowHook);
    }
}
