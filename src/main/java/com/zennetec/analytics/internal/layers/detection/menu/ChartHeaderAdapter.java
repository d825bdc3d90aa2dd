/*
 * Window callback owned by MenuDetector. Both forms of search request publish a
 * MenuScreenChangeBroadcast named SEARCH_NAME through the owner.
 */
package com.zennetec.analytics.internal.layers.detection.menu;

import android.view.SearchEvent;

import com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.layers.detection.menu.broadcasts.MenuScreenChangeBroadcast;

/**
 * The menu detector's search listener: opening the search of a window counts as the
 * {@link MenuDetector#SEARCH_NAME} screen.
 */
final class ChartHeaderAdapter extends DefaultWindowCallback {

    final MenuDetector owner;

    ChartHeaderAdapter(MenuDetector owner, WindowHook windowHook) {
        super(windowHook);
        this.owner = owner;
    }

    @Override
    public void onSearchRequested() {
        owner.publish(new MenuScreenChangeBroadcast(MenuDetector.SEARCH_NAME));
    }

    @Override
    public void onSearchRequestedWithEvent(SearchEvent event) {
        // Delegates, so a search request with an event also publishes exactly one broadcast.
        onSearchRequested();
    }
}
