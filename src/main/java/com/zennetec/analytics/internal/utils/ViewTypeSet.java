package com.zennetec.analytics.internal.utils;

import android.view.View;

import com.zennetec.analytics.internal.configs.AnalyticsConfig;

import java.util.List;

/**
 * Sets of view classes that the touch detection treats alike. The classes of a set come from the
 * configuration group named after the set; ACTION_MENU also holds AppCompat's menu item view.
 */
public enum ViewTypeSet {
    LABELED,
    FILTERED,
    INTERACTIVE_CONTAINER,
    ICON_VIEW,
    ACTION_MENU(androidx.appcompat.view.menu.ActionMenuItemView.class),
    IMAGE_GROUP,
    IMAGE_INPUT,
    IMAGE_SOURCE;

    private final Class<?>[] defaults;

    ViewTypeSet(Class<?>... defaults) {
        this.defaults = defaults;
    }

    boolean matches(View view) {
        if (view == null) {
            return false;
        }
        for (Class<?> type : defaults) {
            if (type.isInstance(view)) return true;
        }
        List<Object> configured = AnalyticsConfig.getInstance().getGroupValues(name());
        if (configured != null) {
            for (Object type : configured) {
                if (type instanceof Class && ((Class<?>) type).isInstance(view)) return true;
            }
        }
        return false;
    }
}
