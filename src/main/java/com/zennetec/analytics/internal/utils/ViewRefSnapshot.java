package com.zennetec.analytics.internal.utils;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

final class ViewRefSnapshot {

    final ViewSource source;
    List<WeakReference<View>> primaryViews;
    List<WeakReference<View>> secondaryViews;

    ViewRefSnapshot(ViewSource source) {
        this.source = source;

        this.primaryViews = new ArrayList<WeakReference<View>>();
        this.secondaryViews = new ArrayList<WeakReference<View>>();
    }

    private void copyViews(List<WeakReference<View>> src, List<WeakReference<View>> dest) {
        dest.clear();
        for (int i = 0; i < src.size(); i++) {
            WeakReference<View> ref = src.get(i);
            dest.add(ref);
        }
    }

    void refresh() {
        copyViews(this.source.primaryViews, this.primaryViews);
        copyViews(this.source.secondaryViews, this.secondaryViews);
    }
}
