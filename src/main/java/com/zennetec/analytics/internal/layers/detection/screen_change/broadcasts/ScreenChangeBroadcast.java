package com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeType;

import java.lang.ref.WeakReference;

/**
 * Broadcast to link the screen change event with a detector
 */
public class ScreenChangeBroadcast extends DetectionBroadcast {
    private ScreenChangeType detector;
    private final String name;

    private final WeakReference<Activity> activityRef;
    private final WeakReference<Fragment> fragmentRef;

    private boolean sticky;

    /**
     * Constructs a new broadcast based on
     *
     * @param detector -> the detector
     * @param name -> the name
     */
    public ScreenChangeBroadcast(ScreenChangeType detector,
                                 String name,
                                 WeakReference<Activity> activity,
                                 WeakReference<Fragment> fragmentRef,
                                 boolean sticky) {
        this.detector = detector;
        this.name = name;
        this.activityRef = activity;
        this.fragmentRef = fragmentRef;
        this.sticky = sticky;
    }

    public String getName() {
        return name;
    }

    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    public boolean isStickyScreen() {
        return sticky;
    }

    public ScreenChangeType getDetector() {
        return detector;
    }

    /** When the screen shown by this change ended: the time of the broadcast. */
    public long getEndTime() {
        return getTimestamp();
    }

    public WeakReference<Fragment> getFragmentRef() {
        return fragmentRef;
    }
}
