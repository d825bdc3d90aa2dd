package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.GestureState;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureBroadcast;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.store.SessionTracker;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

public final class GestureDetectorLayer extends DetectionLayerBase {

    public static final String TAG = "GestureDetector";

    TouchGestureBroadcast pendingGesture;

    private final GestureDispatcher listener = new GestureDispatcher(this);

    public GestureDetectorLayer(EventBus eventBus) {
        super(eventBus);
    }

    private void finishGesture() {
        pendingGesture.state = GestureState.FINISHED;
        publish(pendingGesture);
        try {
            for (TouchEventBroadcast broadcast : pendingGesture) {
                broadcast.getEvent().recycle();
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, SessionTracker.unscramble(""));
        } finally {
            pendingGesture = null;
        }
    }

    private void finishIfEnded(TouchEventBroadcast broadcast) {
        if (pendingGesture != null && pendingGesture.getLast() == broadcast) {
            if (pendingGesture.state == GestureState.RECOGNIZED || broadcast.getEvent().getActionMasked() == 1 || broadcast.getEvent().getActionMasked() == 3) {
                finishGesture();
            }
        }
    }

    private void collectEvent(TouchEventBroadcast broadcast) {
        if (pendingGesture == null) {
            pendingGesture = new TouchGestureBroadcast();
        }
        pendingGesture.addTouch(broadcast);
        publish(pendingGesture);
        if (pendingGesture.state == GestureState.STARTED) {
            pendingGesture.state = GestureState.IN_PROGRESS;
        }
        listener.onTouchEvent(broadcast);
    }

    @Override
    protected void registerListeners() {
        subscribe(TouchEventBroadcast.class, this::onEvent, Integer.MAX_VALUE);
    }

    public void onEvent(TouchEventBroadcast broadcast) {
        if (!broadcast.isProcessed()) {
            collectEvent(broadcast);
        } else {
            finishIfEnded(broadcast);
        }
    }
}
