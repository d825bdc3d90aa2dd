package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts;

import android.graphics.Rect;

import com.zennetec.analytics.MessageDecoder;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.GestureType;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PointerInfo;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.utils.LabelDecoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class TouchGestureBroadcast extends DetectionBroadcast
        implements Iterable<TouchEventBroadcast> {

    private ArrayList<TouchEventBroadcast> touches = new ArrayList<>();
    private TouchEventBroadcast first;
    private Set<Short> pointerIds = new HashSet<>();
    private boolean tracking = true;
    private Rect bounds;

    public GestureType mode = GestureType.NONE;
    public GestureState state = GestureState.IDLE;
    private TouchEventBroadcast last;

    @Override
    public boolean isHandled() {
        return this.isStarted();
    }

    @Override
    public Iterator<TouchEventBroadcast> iterator() {
        return touches.iterator();
    }

    public GestureState getState() {
        return state;
    }

    public TouchEventBroadcast getLast() {
        return last;
    }

    @Override
    public long getTime() {
        if (first == null) return super.getTime();
        return first.getTime();
    }

    public boolean isTracking() {
        return tracking;
    }

    public Rect getBounds() {
        return bounds;
    }

    public GestureType getMode() {
        return mode;
    }

    public Collection<Short> getPointerIds() {
        return pointerIds;
    }

    @Override
    public Session getSession() {
        Session session = super.getSession();
        if (session != null) {
            return session;
        }
        if (first != null) return first.getSession();
        return null;
    }

    @Override
    public Spliterator<TouchEventBroadcast> spliterator() {
        return touches.spliterator();
    }

    @Override
    public void forEach(Consumer<? super TouchEventBroadcast> action) {
        touches.forEach(action);
    }

    public boolean isStarted() {
        return GestureState.STARTED == state;
    }

    public boolean isSwipeStarted() {
        return isStarted() && mode == GestureType.SWIPE;
    }

    public void addTouch(TouchEventBroadcast touch) {
        if (first == null) {
            first = touch;
        }
        touches.add(touch);
        last = touch;
        for (PointerInfo p : touch) {
            pointerIds.add(p.getDownId());
        }
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String toString() {
        return super.toString() + MessageDecoder.decode("") + mode + LabelDecoder.decode("") + state;
    }
}
