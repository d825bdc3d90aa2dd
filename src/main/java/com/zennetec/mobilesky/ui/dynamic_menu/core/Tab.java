/*
 * Holds the fields the tab bar shows for one tab: most are fixed at construction, while the badge
 * count can change later. Each instance takes a fresh uuid from a counter shared by all tabs.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import androidx.annotation.Nullable;

import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A tab as the tab bar shows it. The uuid tells apart two tabs built from the same model.
 */
public class Tab {

    /**
     * Starts at 0, so the first tab made gets uuid 1; the atomic counter keeps uuids distinct when
     * tabs are built on several threads.
     */
    private static final AtomicInteger NEXT_UUID = new AtomicInteger();

    private final int uuid = NEXT_UUID.incrementAndGet();
    final String id;
    final String title;
    final String iconName;
    final String analyticsTabSysId;
    final String tabType;
    final AppScopeInfo appScopeInfo;
    final String badgeCountId;
    /**
     * Not final and package-visible, so package code such as the tab bar state builder sets it
     * after construction; null means no badge is drawn.
     */
    Integer currentBadgeCount;

    public Tab(String id, String title, String iconName, String analyticsTabSysId, String tabType,
               @Nullable AppScopeInfo appScopeInfo, @Nullable String badgeCountId) {
        this.id = id;
        this.title = title;
        this.iconName = iconName;
        this.analyticsTabSysId = analyticsTabSysId;
        this.tabType = tabType;
        this.appScopeInfo = appScopeInfo;
        this.badgeCountId = badgeCountId;
    }

    public int getUuid() {
        return uuid;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconName() {
        return iconName;
    }

    public String getAnalyticsTabSysId() {
        return analyticsTabSysId;
    }

    public String getTabType() {
        return tabType;
    }

    @Nullable
    public Integer getCurrentBadgeCount() {
        return currentBadgeCount;
    }

    /**
     * Two tabs are equal when they show the same thing; the uuid and the badge count don't count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tab)) return false;
        Tab tab = (Tab) o;
        // The analytics id, app scope info and badge count id are ignored here too, so tabs
        // differing only in those are equal.
        return Objects.equals(id, tab.id) && Objects.equals(title, tab.title)
                && Objects.equals(iconName, tab.iconName) && Objects.equals(tabType, tab.tabType);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal tabs hash alike; change both
        // together.
        return Objects.hash(id, title, iconName, tabType);
    }
}
