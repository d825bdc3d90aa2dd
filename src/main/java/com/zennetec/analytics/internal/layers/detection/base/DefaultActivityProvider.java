/*
 * Keeps the current activity (started) and the focused one (resumed) as weak references, updated
 * from the application's activity lifecycle. It forwards each activity call to the registered
 * BaseLifecycleCallbacks. For every FragmentActivity created, it also registers a forwarder, so
 * that activity's fragment calls reach the same list through FragmentTracker. The constructor
 * registers with the application at once, so ApplicationHolder must already hold it. A callback
 * registered late sees only later events; refresh replays the resume of visible fragments to it.
 */
package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zennetec.analytics.internal.utils.ApplicationHolder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The {@link ActivityProvider} of the SDK: registered with the application, it follows the
 * activities (and, for FragmentActivity, their fragments) and passes every lifecycle call on to
 * the registered callbacks.
 */
public final class DefaultActivityProvider extends FragmentTracker
        implements ActivityProvider, Application.ActivityLifecycleCallbacks {

    /**
     * A copy-on-write list, so a callback may register or unregister while an event is being
     * dispatched. Each for-each loop walks a snapshot taken when the loop starts.
     */
    private final List<BaseLifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Weak references keep the provider from holding a finished activity. get() can return null
     * once the activity is collected.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    private WeakReference<Activity> focused = new WeakReference<>(null);

    public DefaultActivityProvider() {
        ApplicationHolder.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    protected List<BaseLifecycleCallbacks> getCallbacks() {
        return callbacks;
    }

    @Override
    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public Activity getFocusedActivity() {
        return focused.get();
    }

    @Override
    public Context getContext() {
        Activity activity = getCurrentActivity();
        // With no current activity, for example after the last one stopped, the application
        // context is returned instead.
        return activity != null ? activity : ApplicationHolder.getApplication();
    }

    @Override
    public void refresh() {
        Activity activity = getCurrentActivity();
        // A null activity fails instanceof too, so with no current activity nothing is replayed.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        for (Fragment fragment : fm.getFragments()) {
            // Only fragments that are both resumed and visible are replayed. A hidden fragment is
            // skipped even when it is resumed.
            if (fragment.isResumed() && fragment.isVisible()) {
                fragmentResumed(fm, fragment);
            }
        }
    }

    @Override
    public void register(BaseLifecycleCallbacks lifecycleCallbacks) {
        // Registering the same callback twice (by equals) is ignored, so each callback gets each
        // event once.
        if (!callbacks.contains(lifecycleCallbacks)) {
            callbacks.add(lifecycleCallbacks);
        }
    }

    @Override
    public void unregister(BaseLifecycleCallbacks lifecycleCallbacks) {
        callbacks.remove(lifecycleCallbacks);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
        // A new forwarder is made for each activity. The true flag also delivers the events of
        // nested child fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentCallbacksForwarder(this), true);
        }
        for (BaseLifecycleCallbacks c : callbacks) c.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        current = new WeakReference<>(activity);
        for (BaseLifecycleCallbacks c : callbacks) c.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        focused = new WeakReference<>(activity);
        for (BaseLifecycleCallbacks c : callbacks) c.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only when the paused activity is the focused one. When A opens B, A is paused
        // before B resumes, so the focus moves from A to null to B.
        if (focused.get() == activity) {
            focused = new WeakReference<>(null);
        }
        for (BaseLifecycleCallbacks c : callbacks) c.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When A opens B, B is started before A stops. current is then B, so stopping A leaves
        // current alone.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
        for (BaseLifecycleCallbacks c : callbacks) c.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (BaseLifecycleCallbacks c : callbacks) c.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destruction does not touch current; onActivityStopped has already cleared it.
        for (BaseLifecycleCallbacks c : callbacks) c.onActivityDestroyed(activity);
    }
}
