package com.zennetec.mobilesky.ui.dynamic_menu.core;

import java.util.Set;

/**
 * The fragment tags of the tab stacks: those of the selected tab, those of every tab, and the
 * selected tab's root. The host removes the fragments whose tags no stack holds any more.
 */
public class ChartHeaderAdapter {
    private final Set<String> rootTags;
    private final Set<String> overflowTabTags;
    private final String selectedRootTag;

    ChartHeaderAdapter(Set<String> rootTags, Set<String> overflowTabTags, String selectedRootTag) {
        this.rootTags = rootTags;
        this.overflowTabTags = overflowTabTags;
        this.selectedRootTag = selectedRootTag;
    }

    public Set<String> getRootTags() {
        return rootTags;
    }

    public Set<String> getOverflowTabTags() {
        return overflowTabTags;
    }

    public String getSelectedRootTag() {
        return selectedRootTag;
    }
}
