package com.zennetec.mobilesky.ui.dynamic_menu.core;

import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

import java.util.Locale;

public class TabIconNames {

    /**
     * Lower-cases with the root locale and turns each space into an underscore: "My Tasks"
     * becomes "my_tasks". A null icon name throws NullPointerException.
     */
    public static String toIconKey(TabModel model) {
        return model.getIconName().toLowerCase(Locale.ROOT).replace(" ", "_");
    }
}
