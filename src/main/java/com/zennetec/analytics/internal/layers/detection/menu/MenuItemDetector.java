package com.zennetec.analytics.internal.layers.detection.menu;

import android.view.MenuItem;

import com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;

final class MenuItemDetector extends DefaultWindowCallback {
    final MenuLayer owner;

    MenuItemDetector(MenuLayer menuLayer, WindowHook windowComponent) {
        super(windowComponent);
        this.owner = menuLayer;
    }

    @Override
    public void onMenuItemSelected(int i, MenuItem menuItem) {
        super.onMenuItemSelected(i, menuItem);
        CharSequence title = menuItem.getTitle();
        this.owner.titleCache.setValue(title == null ? "" : title.toString());
    }
}
