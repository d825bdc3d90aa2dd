package com.zennetec.analytics.internal.layers.detection.screen_change;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.analytics.internal.configs.ConfigFlags;
import com.zennetec.analytics.internal.configs.ConfigMode;
import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider;
import com.zennetec.analytics.internal.layers.detection.base.BaseLifecycleCallbacks;

final class ScreenChangeFragmentCallbacks extends BaseLifecycleCallbacks {
    final ScreenChangeDetector owner;
    ScreenChangeFragmentCallbacks(ScreenChangeDetector screenChangeDetector, ActivityProvider activityProvider) {
        super(activityProvider);
        this.owner = screenChangeDetector;
    }

    @Override
    public void onFragmentHidden(FragmentManager fragmentManager, Fragment fragment) {
        this.owner.lastFragment = null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.owner.dispatchScreenChange(activity, null);
    }

    @Override
    public void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
        super.onFragmentPaused(fragmentManager, fragment);
        this.owner.lastFragment = null;
    }

    @Override
    public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        if (ConfigFlags.trackingLevel.getValue() == ConfigMode.ON_RESUME) {
            this.owner.trackFragment(fragment);
        }
    }

    @Override
    public void onFragmentShown(FragmentManager fragmentManager, Fragment fragment) {
        if (ConfigFlags.trackingLevel.getValue() == ConfigMode.ON_SHOW || ConfigFlags.trackingLevel.getValue() == ConfigMode.ON_SHOW_ALL) {
            this.owner.trackFragment(fragment);
        }
    }
}
