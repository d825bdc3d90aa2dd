package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

import com.zennetec.analytics.internal.utils.Clock;

import java.util.HashMap;

public final class TapDetector {

    int touchSlop = 30;
    short tapTimeout = 1500;
    private HashMap<Integer, TouchSample> activePointers = new HashMap();
    private TapGestureListener tapListener;

    // Decodes a string by XOR-ing characters from the end, alternating two keys
    public static String xorText(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = str.charAt(index);
            int previous = index - 1;
            chars[index] = (char) (current ^ 63);
            if (previous < 0) {
                break;
            }
            index -= 2;
            chars[previous] = (char) (str.charAt(previous) ^ 17);
        }
        return new String(chars);
    }

    private void recordDown(int index, float x, float y, long time) {
        this.activePointers.put(Integer.valueOf(index), new TouchSample(this, x, y, time));
    }

    private void checkTap(int index, float x, float y, long eventTime, MotionEvent event) {
        TouchSample sample = this.activePointers.get(Integer.valueOf(index));
        if (this.tapListener != null && Clock.normalize(Math.abs(x - sample.x)) < this.touchSlop && Clock.normalize(Math.abs(y - sample.y)) < this.touchSlop && eventTime - sample.time < this.tapTimeout) {
            this.tapListener.onTap(event);
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        int actionIndex = motionEvent.getActionIndex();
        int pointerId = motionEvent.getPointerId(actionIndex);
        int action = motionEvent.getActionMasked();
        if (action != 0) {
            if (action != 1) {
                if (action != 5) {
                    if (action == 6) {
                        checkTap(pointerId, motionEvent.getX(actionIndex), motionEvent.getY(actionIndex), motionEvent.getEventTime(), motionEvent);
                        return false;
                    }
                    return false;
                }
                recordDown(pointerId, motionEvent.getX(actionIndex), motionEvent.getY(actionIndex), motionEvent.getEventTime());
                return false;
            }
            checkTap(pointerId, motionEvent.getX(actionIndex), motionEvent.getY(actionIndex), motionEvent.getEventTime(), motionEvent);
            return false;
        }
        recordDown(pointerId, motionEvent.getX(actionIndex), motionEvent.getY(actionIndex), motionEvent.getEventTime());
        return false;
    }

    public TapDetector(TapGestureListener tapGestureListener) {
        this.tapListener = tapGestureListener;
    }
}
