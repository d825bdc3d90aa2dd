package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.os.Handler;
import android.view.MotionEvent;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.base.Registrable;
import com.zennetec.analytics.internal.layers.detection.base.TouchTracker;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.layers.detection.broadcasts.Broadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionChangeBroadcast;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.SafeRunnable;
import com.zennetec.analytics.internal.utils.StringDecoder;
import com.zennetec.analytics.internal.utils.TextDecoder;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeoutException;

public final class TouchDetector extends DetectionLayerBase {

    public static final String TAG = "TouchDetector";

    private static final String ERROR_TAG = "TOUCH_DETECTOR";

    long lastEventTime;
    SafeRunnable pendingTask;
    private short nextPointerId = 0;
    private short[] pointerIds = new short[10];
    Set<Runnable> pendingRunnables = new HashSet<Runnable>();
    private boolean enabled;
    TouchEventBroadcast currentEvent;
    private Handler handler;
    private final WindowHook receiver;
    private final TouchTracker observer;

    public TouchDetector(Handler handler, EventBus bus,
                         WindowHook receiver, TouchTracker observer) {
        super(bus);
        this.handler = handler;
        this.receiver = receiver;
        this.observer = observer;
    }

    // Waits for queued work and, on the main thread, runs all pending touch tasks at once.
    private void runPendingTasks(CrashBroadcast broadcast) {
        Logger.log(TAG, StringDecoder.decode("") +
                Thread.currentThread().getName());
        Logger.log(TAG, TextDecoder.decode("") +
                pendingRunnables.size());
        if (HandlerUtils.isMainThreadCurrent()) {
            try { HandlerUtils.waitUntilDone(handler); }
            catch (Exception e) {
                Logger.log(ERROR_TAG, StringDecoder.decode(""));
            }
            int len = pendingRunnables.size();
            Runnable[] tasks = pendingRunnables.toArray(new Runnable[len]);
            for (Runnable task : tasks) task.run();
        } else {
            try { HandlerUtils.waitUntilDone(HandlerUtils.MAIN_HANDLER); }
            catch (InterruptedException | TimeoutException e) {
                ErrorLogger.logError(e, TextDecoder.decode(""));
            }
        }
        Logger.log(TAG, StringDecoder.decode(""));
    }

    private void updateEnabled(Broadcast broadcast) {
        enabled = broadcast.isEnabled();
    }

    private void onSessionEnded(SessionChangeBroadcast change) {
        if (change.session.isValid()) return;
        SessionState state = change.state;
        if (!(state == SessionState.ENDED || state == SessionState.EXPIRED)) return;
        try {
            HandlerUtils.waitUntilDone(HandlerUtils.MAIN_HANDLER);
        } catch (InterruptedException | TimeoutException e) {
            ErrorLogger.logError(e, TextDecoder.decode(""));
        }
    }

    private short assignPointerId(int index) {
        if (index >= pointerIds.length) return -1;
        if (nextPointerId == Short.MAX_VALUE) nextPointerId = 0; // ids stay positive
        short pointerId = ++nextPointerId;
        pointerIds[index] = pointerId;
        return pointerId;
    }

    @Override
    protected void registerListeners() {
        super.registerListeners();
        TouchDetector self = this;
        subscribe(Broadcast.class, broadcast -> self.updateEnabled(broadcast));
        subscribe(CrashBroadcast.class, crash -> self.runPendingTasks(crash),
                null, Integer.MAX_VALUE);
        subscribe(SessionChangeBroadcast.class, change -> self.onSessionEnded(change),
                null, Integer.MAX_VALUE);
    }

    @Override
    public Registrable[] createRegistrables() {
        return new Registrable[] {
                new TouchSequenceHandler(this, receiver),
                new ViewTouchHandler(this, observer)
        };
    }

    short findPointerId(int pointerId) {
        if (pointerId >= pointerIds.length) return -1;
        return pointerIds[pointerId];
    }

    // Builds a broadcast with one entry per tracked pointer touched by this event.
    public TouchEventBroadcast processMotionEvent(MotionEvent event) {
        TouchEventBroadcast broadcast = new TouchEventBroadcast(event);
        TouchPhase activeState = TouchPhase.NONE;
        short pointerId = 0, x, y;
        x = (short) event.getX(event.getActionIndex());
        y = (short) event.getY(event.getActionIndex());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeState = TouchPhase.DOWN;
                pointerId = assignPointerId(event.getPointerId(event.getActionIndex()));
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activeState = TouchPhase.DOWN;
                pointerId = assignPointerId(event.getPointerId(event.getActionIndex()));
                break;
            case MotionEvent.ACTION_UP:
                activeState = TouchPhase.UP;
                pointerId = findPointerId(event.getPointerId(event.getActionIndex()));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                activeState = TouchPhase.UP;
                pointerId = findPointerId(event.getPointerId(event.getActionIndex()));
                break;
            case MotionEvent.ACTION_MOVE:
                short[] pointers = new short[event.getPointerCount()];
                for (int i = 0; i < event.getPointerCount(); i++) {
                    pointerId = findPointerId(event.getPointerId(i));
                    pointers[i] = pointerId;
                    if (pointerId > 0) {
                        x = (short) event.getX(i);
                        y = (short) event.getY(i);
                        broadcast.addPointer(pointerId, x, y, activeState, enabled);
                    }
                }
                break;
        }
        if (activeState != TouchPhase.NONE && pointerId > 0) {
            broadcast.addPointer(pointerId, x, y, activeState, enabled);
        }
        return broadcast;
    }

}
