package com.zennetec.analytics.internal.layers.detection.menu;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.analytics.internal.configs.ConfigFlags;
import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider;
import com.zennetec.analytics.internal.layers.detection.base.BaseLifecycleCallbacks;

final class MenuFragmentCallbacks extends BaseLifecycleCallbacks {
    final MenuLayer owner;

    MenuFragmentCallbacks(MenuLayer menuLayer, ActivityProvider activityProvider) {
        super(activityProvider);
        this.owner = menuLayer;
    }

    @Override
    public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        super.onFragmentResumed(fragmentManager, fragment);
        if (!(fragment instanceof DialogFragment)) {
            return;
        }
        String str = this.owner.titleCache.getValue();
        if (str != null && ConfigFlags.sessionTrackingEnabled.getValue().booleanValue()) {
            this.owner.broadcastTitle(str);
        }
    }
}
