package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

public final class PointerInfo {
    private final short downId;
    private final TouchPhase detector;
    private final boolean isFinal;
    private final short moveId;
    private final long timestamp;
    private final short upId;

    public short getMoveId() {
        return this.moveId;
    }

    public PointerInfo(short downId, short upId, short moveId, long timestamp, TouchPhase detector, boolean isFinal) {
        this.downId = downId;
        this.upId = upId;
        this.moveId = moveId;
        this.timestamp = timestamp;
        this.detector = detector;
        this.isFinal = isFinal;
    }

    public boolean isFinal() {
        return this.isFinal;
    }

    public short getUpId() {
        return this.upId;
    }

    public short getDownId() {
        return this.downId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public TouchPhase getDetector() {
        return this.detector;
    }
}
