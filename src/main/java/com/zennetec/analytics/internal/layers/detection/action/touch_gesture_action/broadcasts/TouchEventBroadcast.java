package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts;

import android.view.MotionEvent;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PointerInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchPhase;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionBroadcast;
import com.zennetec.analytics.internal.utils.LabelDecoder;
import com.zennetec.analytics.internal.utils.observables.ValueDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class TouchEventBroadcast extends DetectionBroadcast
        implements Iterable<PointerInfo> {

    private List<PointerInfo> touches = new ArrayList<>(2);
    private final MotionEvent event;
    private boolean consumed;
    private boolean processed = false;
    private WeakReference<View> viewRef;

    public TouchEventBroadcast(MotionEvent event) {
        this.event = event;
    }

    @Override
    public boolean isHandled() {
        return isProcessed();
    }

    @Override
    public Iterator<PointerInfo> iterator() {
        return touches.iterator();
    }

    @Override
    public Spliterator<PointerInfo> spliterator() {
        return touches.spliterator();
    }

    @Override
    public void forEach(Consumer<? super PointerInfo> action) {
        touches.forEach(action);
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public boolean isProcessed() {
        return processed;
    }

    public View getView() {
        WeakReference<View> ref = viewRef;
        return ref == null ? null : ref.get();
    }

    public void setView(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void addPointer(short pointerId, short x, short y, TouchPhase phase, boolean enabled) {
        touches.add(new PointerInfo(pointerId, x, y, getTime(), phase, enabled));
    }

    public MotionEvent getEvent() {
        return event;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    public boolean isConsumed() {
        return consumed;
    }

    @Override
    public String toString() {
        return LabelDecoder.decode("") +
                processed +
                ValueDecoder.decode("") +
                (event == null ? (Object) LabelDecoder.decode("") : (Object) Integer.valueOf(event.getAction()));
    }
}
