package com.zennetec.analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class SNAnalyticsScreenDetectedInfo {
    private String screenName;
    private WeakReference<Fragment> fragment;
    private WeakReference<Activity> activity;

    public SNAnalyticsScreenDetectedInfo(String screenName, Fragment fragment, Activity activity) {
        this.screenName = screenName;
        if (fragment != null) {
            this.fragment = new WeakReference<>(fragment);
        }

        if (activity != null) {
            this.activity = new WeakReference<>(activity);
        }
    }

    public Activity getActivity() {
        return activity == null ? null : activity.get();
    }

    public WeakReference<Activity> getActivityWeakRef() {
        return activity;
    }

    public Fragment getFragment() {
        return fragment == null ? null : fragment.get();
    }

    public WeakReference<Fragment> getFragmentWeakRef() {
        return fragment;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
