package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.graphics.Rect;

import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.JsonSerializable;
import com.zennetec.analytics.internal.utils.StrictModeConfigurer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GestureRecord implements JsonSerializable {
    private Rect bounds;
    private long endTime;
    private GestureRecordState state = GestureRecordState.IDLE;
    private boolean active = true;
    private List<Short> pointerTypes;
    private long startTime;

    public GestureRecord(GestureRecordState state, boolean active, short[] messageTypes, long startTime, long times, Rect rect, int id) {
        this.state = state;
        this.active = active;
        this.startTime = startTime;
        this.endTime = times;
        setBounds(rect);
        pointerCount = id;
        initPointerTypes(messageTypes);
    }

    private void initPointerTypes(short[] messageTypes) {
        if (messageTypes != null && messageTypes.length > 0) {
            pointerTypes = new ArrayList(messageTypes.length);
            for (short s : messageTypes) {
                pointerTypes.add(s);
            }
        }
    }

    private int pointerCount;

    public GestureRecord(int count, Rect rect, long time, short[] messageTypes) {
        pointerCount = count;
        startTime = time;
        endTime = time;
        bounds = rect;
        initPointerTypes(messageTypes);
    }

    private JSONObject boundsToJson() throws JSONException {
        if (bounds == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        object.put(StrictModeConfigurer.unscramble(""), bounds.left);
        object.put(CollectionUtils.decodeString(""), bounds.top);
        object.put(StrictModeConfigurer.unscramble(""), bounds.right - bounds.left);
        object.put(CollectionUtils.decodeString(""), bounds.bottom - bounds.top);
        return object;
    }

    public void clearPointerTypes() {
        pointerTypes = null;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public Rect getBounds() {
        return bounds;
    }

    public long getStartTime() {
        return startTime;
    }

    public GestureRecordState getState() {
        return state;
    }

    public List<Short> getPointerTypes() {
        return pointerTypes;
    }

    public boolean isIdle() {
        return state == GestureRecordState.IDLE;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPending() {
        return state == GestureRecordState.PENDING || state == GestureRecordState.WAITING;
    }

    public boolean isTerminal() {
        return state == GestureRecordState.COMPLETED || state == GestureRecordState.CANCELLED || state == GestureRecordState.FAILED || state == GestureRecordState.DISCARDED;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBounds(Rect rect) {
        Rect copy;
        if (rect != null) {
            copy = new Rect(rect);
        } else {
            copy = null;
        }

        bounds = copy;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPointerCount(int pointerCount) {
        this.pointerCount = pointerCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(GestureRecordState state) {
        this.state = state;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StrictModeConfigurer.unscramble(""), state.ordinal());
        object.put(CollectionUtils.decodeString(""), active ?1:0);
        object.put(StrictModeConfigurer.unscramble(""), startTime);
        object.put(CollectionUtils.decodeString(""), endTime);
        if (pointerTypes != null && !pointerTypes.isEmpty()) {
            object.put(StrictModeConfigurer.unscramble(""), new JSONArray(pointerTypes));
        }

        object.put(CollectionUtils.decodeString(""), boundsToJson());
        return object;
    }
}
