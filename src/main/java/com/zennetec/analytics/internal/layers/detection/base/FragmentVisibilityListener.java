package com.zennetec.analytics.internal.layers.detection.base;

import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.utils.ErrorLogger;

/**
 * A {@link ViewTreeObserver.OnGlobalLayoutListener} that monitors the visibility state of a specific fragment.
 * It notifies the provided {@link FragmentTracker} while the fragment is hidden and when it becomes visible again.
 */
final class FragmentVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /** The {@link FragmentManager} containing the monitored fragment. */
    final FragmentManager fragmentManager;

    /** The {@link Fragment} whose visibility is being monitored. */
    final Fragment fragment;

    /** The {@link FragmentTracker} to notify of visibility changes. */
    final FragmentTracker callbacks;

    /** Whether the fragment was seen hidden since it was last visible. */
    boolean wasHidden;

    /**
     * Creates a new {@link FragmentVisibilityListener}.
     *
     * @param callbacks The tracker to notify of visibility changes.
     * @param fragment The fragment to monitor.
     * @param fragmentManager The fragment manager containing the fragment.
     */
    FragmentVisibilityListener(
            final FragmentTracker callbacks,
            final Fragment fragment,
            final FragmentManager fragmentManager) {
        this.callbacks = callbacks;
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.wasHidden = false;
    }

    @Override
    public void onGlobalLayout() {
        try {
            if (this.fragment.isVisible()) {
                if (this.wasHidden) {
                    this.wasHidden = false;
                    this.callbacks.onFragmentShown(this.fragmentManager, this.fragment);
                }
            }
            if (this.fragment.isHidden()) {
                this.wasHidden = true;
                this.callbacks.onFragmentHidden(this.fragmentManager, this.fragment);
            }
        } catch (final Exception e) {
            ErrorLogger.logError(e, AnalyticsConfig.decodeString(""));
        }
    }
}
