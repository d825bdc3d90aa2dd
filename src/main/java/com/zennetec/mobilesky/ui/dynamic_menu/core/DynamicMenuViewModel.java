/*
 * A ViewModel that takes the tab screen's dependencies once through its constructor and holds two
 * separate bar-visibility signals. One is the controller's TabVisibility, driven by dispatched
 * events; the other is a plain Boolean set directly. Callers read the tab bar model, the flags and
 * the offline controller through getters, refresh all tabs through the tab bar model, and get a
 * popup manager that is created on first request and reused after that. As a ViewModel, it lives
 * for its owner's ViewModel scope rather than for a single view.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.app.NotificationManager;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.RepositoryFacade;

import app.analytics.PhoneCallResolver;
import app.eventactions.EventActionFactory;
import app.injection3.Account;
import app.injection3.DebugDrawerRepository;
import app.navigation2.PresenterFactory;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.util.BravoTecBannerProvider;
import dagger.Lazy;
import favorites.NotificationSettingsManager;
import javax.inject.Provider;
import tabs.visibility.TabVisibility;
import tabs.visibility.TabVisibilityController;
import tabs.visibility.TabVisibilityEvent;
import tabsource.TabSource;
import com.zennetec.mobilesky.ui.offline.OutboxViewModel;

/**
 * The state of the tabs screen: the tab bar, whether the bar shows, and the services the screen
 * hands to its tabs. One per TabsActivity, kept across configuration changes.
 */
public class DynamicMenuViewModel extends ViewModel {
    /**
     * Every dependency is final and set once in the constructor.
     */
    private final TabBarViewModel tabBarViewModel;
    private final Account account;
    private final DebugDrawerRepository debugDrawerRepository;
    private final OfflineModeController offlineModeController;
    private final Resources resources;
    private final TabVisibilityController tabVisibilityController;
    private final NotificationSettingsManager notificationSettingsManager;
    private final EventActionFactory eventActionFactory;
    private final OutboxViewModel outboxViewModel;
    /**
     * Lazy, so the banner provider is created only when first requested through it.
     */
    private final Lazy<BravoTecBannerProvider> bannerProvider;
    private final PresenterFactory presenterFactory;
    /**
     * These two flags are fixed at construction and only read back by their getters.
     */
    private final boolean hasMultipleSources;
    private final boolean hideSearchIcon;
    private final Provider<TabSource> tabsProvider;
    private final NotificationManager notificationManager;
    private final RepositoryFacade repository;
    private final ServiceNowManager serviceNow;
    private final PhoneCallResolver analyticsTracker;

    /** False while a screen asked for the bar to be hidden (a full-screen map, for one). */
    private final MutableLiveData<Boolean> tabsVisible = new MutableLiveData<>(true);

    /**
     * Each argument is stored as given, with no null checks.
     */
    public DynamicMenuViewModel(TabBarViewModel tabBarViewModel, Account account,
            DebugDrawerRepository debugDrawerRepository, OfflineModeController offlineModeController,
            Resources resources, TabVisibilityController tabVisibilityController,
            NotificationSettingsManager notificationSettingsManager, EventActionFactory eventActionFactory,
            OutboxViewModel outboxViewModel, Lazy<BravoTecBannerProvider> bannerProvider,
            PresenterFactory presenterFactory, boolean hasMultipleSources, boolean hideSearchIcon,
            Provider<TabSource> tabsProvider, NotificationManager notificationManager,
            RepositoryFacade repository, ServiceNowManager serviceNow, PhoneCallResolver analyticsTracker) {
        this.tabBarViewModel = tabBarViewModel;
        this.account = account;
        this.debugDrawerRepository = debugDrawerRepository;
        this.offlineModeController = offlineModeController;
        this.resources = resources;
        this.tabVisibilityController = tabVisibilityController;
        this.notificationSettingsManager = notificationSettingsManager;
        this.eventActionFactory = eventActionFactory;
        this.outboxViewModel = outboxViewModel;
        this.bannerProvider = bannerProvider;
        this.presenterFactory = presenterFactory;
        this.hasMultipleSources = hasMultipleSources;
        this.hideSearchIcon = hideSearchIcon;
        this.tabsProvider = tabsProvider;
        this.notificationManager = notificationManager;
        this.repository = repository;
        this.serviceNow = serviceNow;
        this.analyticsTracker = analyticsTracker;
    }

    public TabBarViewModel getTabBarViewModel() {
        return tabBarViewModel;
    }

    /** The bar's visibility as the screens' events (keyboard, wrapper and map screens) set it. */
    public LiveData<TabVisibility> getTabVisibility() {
        // This comes from the controller and is separate from tabsVisible; a screen may observe
        // both.
        return tabVisibilityController.getVisibility();
    }

    public void onTabVisibilityEvent(TabVisibilityEvent event) {
        // Events are only forwarded here; the controller decides the resulting visibility.
        tabVisibilityController.dispatchTabVisibilityEvent(event);
    }

    /**
     * Starts at true, so the bar counts as visible until setTabsVisible(false) is called.
     */
    public LiveData<Boolean> getTabsVisible() {
        return tabsVisible;
    }

    public void setTabsVisible(boolean visible) {
        // setValue must be called on the main thread, since LiveData throws otherwise.
        tabsVisible.setValue(visible);
    }

    /** Every tab goes back to its root screen, which loads anew. */
    public void refreshTabs() {
        tabBarViewModel.refreshAllTabs();
    }

    public boolean isSearchIconHidden() {
        return hideSearchIcon;
    }

    public boolean hasMultipleSources() {
        return hasMultipleSources;
    }

    public OfflineModeController getOfflineModeController() {
        return offlineModeController;
    }

    /**
     * Null until getPopupsManager first runs.
     */
    private popups.PopupManager popupsManager;

    /** The popups shown over the tabs screen (its screens' events), made for the screen on first use. */
    public popups.PopupManager getPopupsManager() {
        if (popupsManager == null) {
            // The presenter factory builds the manager for TabsActivity; later calls return this
            // same instance for as long as the ViewModel lives.
            popupsManager = presenterFactory.create(TabsActivity.class);
        }
        return popupsManager;
    }
}
