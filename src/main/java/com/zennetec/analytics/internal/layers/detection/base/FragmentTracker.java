/*
 * Base class of DefaultActivityProvider. Each package-private fragment method loops over
 * getCallbacks() and calls the matching BaseLifecycleCallbacks method. When a fragment's view is
 * created, a FragmentVisibilityListener is put on that view's global layout and kept in a weak
 * map; it is taken off when the view is destroyed. onFragmentShown and onFragmentHidden pass on
 * the visibility changes. The subclass owns the callback list.
 */
package com.zennetec.analytics.internal.layers.detection.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Receives the fragment lifecycle of every tracked activity (through a
 * {@link FragmentCallbacksForwarder}) and hands each call to the registered callbacks; it also
 * watches fragment views to report fragments being hidden and shown again.
 */
public abstract class FragmentTracker {

    /**
     * One listener per fragment, keyed weakly so a collected fragment's entry goes away. A second
     * view creation for the same fragment replaces the entry; the earlier listener stays on the
     * earlier view.
     */
    private final Map<Fragment, FragmentVisibilityListener> visibilityListeners = new WeakHashMap<>();

    /** The callbacks to hand the fragment events to. */
    protected abstract List<BaseLifecycleCallbacks> getCallbacks();

    void fragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentPreAttached(fm, f, context);
    }

    void fragmentAttached(FragmentManager fm, Fragment f, Context context) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentAttached(fm, f, context);
    }

    void fragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentPreCreated(fm, f, savedInstanceState);
    }

    void fragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentCreated(fm, f, savedInstanceState);
    }

    void fragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentActivityCreated(fm, f, savedInstanceState);
    }

    void fragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        // The listener gets this tracker and the fragment manager, so it can report through
        // onFragmentShown and onFragmentHidden.
        FragmentVisibilityListener listener = new FragmentVisibilityListener(this, f, fm);
        visibilityListeners.put(f, listener);
        // The listener is added before the callbacks are told, so layouts from the view's first
        // pass on reach it.
        v.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentViewCreated(fm, f, v, savedInstanceState);
    }

    void fragmentStarted(FragmentManager fm, Fragment f) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentStarted(fm, f);
    }

    void fragmentResumed(FragmentManager fm, Fragment f) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentResumed(fm, f);
    }

    void fragmentPaused(FragmentManager fm, Fragment f) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentPaused(fm, f);
    }

    void fragmentStopped(FragmentManager fm, Fragment f) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentStopped(fm, f);
    }

    void fragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentSaveInstanceState(fm, f, outState);
    }

    void fragmentViewDestroyed(FragmentManager fm, Fragment f) {
        // The map entry is always removed. The listener is taken off the view only when the
        // fragment still returns a view here.
        FragmentVisibilityListener listener = visibilityListeners.remove(f);
        View view = f.getView();
        if (listener != null && view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
        // The callbacks are told only after the listener has been taken off.
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentViewDestroyed(fm, f);
    }

    void fragmentDestroyed(FragmentManager fm, Fragment f) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentDestroyed(fm, f);
    }

    void fragmentDetached(FragmentManager fm, Fragment f) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentDetached(fm, f);
    }

    /**
     * The visibility listener is built with a reference to this tracker; shown and hidden events
     * reach the callbacks only through these two methods.
     */
    void onFragmentShown(FragmentManager fm, Fragment f) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentShown(fm, f);
    }

    void onFragmentHidden(FragmentManager fm, Fragment f) {
        for (BaseLifecycleCallbacks c : getCallbacks()) c.onFragmentHidden(fm, f);
    }
}
