package com.zennetec.analytics.internal.layers.detection.menu.broadcasts;

import android.view.MenuItem;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class MenuItemBroadcast extends Event2 {
    public final MenuItem menuItem;
    public final String title;

    public MenuItemBroadcast(MenuItem menuItem) {
        this.menuItem = menuItem;
        this.title = null;
    }

    public MenuItemBroadcast(String title) {
        this.title = title;
        this.menuItem = null;
    }
}
