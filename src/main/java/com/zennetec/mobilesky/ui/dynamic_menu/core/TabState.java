package com.zennetec.mobilesky.ui.dynamic_menu.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The list of {@link Tab}s shown in the tab bar together with an int value of the tab bar.
 */
class TabState {

    private final List<Tab> tabs = new ArrayList<>();
    /**
     * TabBarViewModel.createTabState fills this with the tab bar colour, not a tab position.
     */
    private final int selectedIndex;

    TabState(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    List<Tab> getTabs() {
        return tabs;
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Equality covers both the int and the tab list. The list is mutable and exposed by getTabs(),
     * so changing it later changes equals and hashCode.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;
        TabState tabState = (TabState) that;
            return selectedIndex == tabState.selectedIndex &&
                    Objects.equals(tabs, tabState.tabs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(selectedIndex, tabs);
    }
}
