package com.zennetec.analytics.internal.utils;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The views being watched, as weak references: the windows' root views and the views inside them.
 */
final class ViewSource {
    final List<WeakReference<View>> primaryViews = new ArrayList<>();
    final List<WeakReference<View>> secondaryViews = new ArrayList<>();
}
