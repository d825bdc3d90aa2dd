/*
 * Reacts to each activity resume by checking the offline cache status. While a cache run is in
 * progress it opens offline settings: a single-tab activity does this at once, and a tabs activity
 * does it when its tabs-available LiveData reports false. When no run is in progress but a nag is
 * due, it shows a dialog with the elapsed duration and then clears the nag. Navigation pushes a
 * destination onto the fragment stack supplied by a MenuItemsSource activity; the nested dialog
 * does the same when its positive button is tapped, and both log a warning when no stack is
 * available.
 */
package com.zennetec.mobilesky.ui.offline;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver;
import com.zennetec.mobilesky.utils.DateTimeUtils;

import app.dialogs.BaseThemedDialog;
import app.emptystate.MenuItemsSource;
import offlinecache.CacheStatus;
import app.resources2.ResourceIds;
import app.resources2.StringResourceIds;

import logging.Logger;

public class CacheManagementLifecycleObserver extends SGLifecycleObserver<AppCompatActivity> {

    private final CacheStatus cacheStatus;
    /**
     * Holds the current tabs observer so the next resume can remove it before registering a new
     * one; without that, each resume would add another observer.
     */
    private Observer<Boolean> tabsObserver = null;

    CacheManagementLifecycleObserver(
            AppCompatActivity activity, CacheStatus cacheStatus) {
        super(activity);
        this.cacheStatus = cacheStatus;
        addEventCallback(Lifecycle.Event.ON_RESUME, this::handleResume);
    }

    private void handleResume(AppCompatActivity activity) {
        // With no cache status, resume does nothing at all.
        if(cacheStatus == null ){
            return;
        }
        if (cacheStatus.isRunning()) {
            if (activity instanceof TabsActivity) {
                removeTabsObserver(activity);
                // LiveData delivers its current value once the observer is active, so a value that
                // is already false triggers navigation right away.
                tabsObserver = tabsExist -> onTabsChanged(activity, tabsExist);
                ((TabsActivity) activity).getTabsAvailable().observe(activity, tabsObserver);
            } else if (activity instanceof SingleTabActivity){
                openOfflineSettings(activity);
            }
        } else if (cacheStatus.needsNag()) {
            showNag(activity, cacheStatus.getNagDuration());
            cacheStatus.clearNag();
        }
    }

    /**
     * Returns null for activities that are not a MenuItemsSource; callers check for null and log a
     * warning.
     */
    private FragmentStateStack getStackManager(AppCompatActivity currentActivity) {
        if(currentActivity instanceof MenuItemsSource) {
            return ((MenuItemsSource) currentActivity).getMenuProvider().get();
        } else {
            return null;
        }
    }

    private void onTabsChanged(AppCompatActivity activity, Boolean tabsExist) {
        // Only false navigates and stops observing; true keeps the observer waiting for the tabs
        // to go away. A null value would throw a NullPointerException on unboxing.
        if (!tabsExist) {
            openOfflineSettings(activity);
            removeTabsObserver(activity);
        }
    }

    /**
     * The cast assumes a TabsActivity, which holds for both callers: the tabs branch of
     * handleResume and the observer created only there.
     */
    private void removeTabsObserver(AppCompatActivity activity) {
        if (tabsObserver != null) {
            ((TabsActivity) activity).getTabsAvailable().removeObserver(tabsObserver);
        }
    }

    private void showNag(AppCompatActivity activity, long nagDuration) {
        String duration = DateTimeUtils.formatDuration(nagDuration, activity.getResources(), true,activity.getString(ResourceIds.time_format_white_space_separator));
        // The positive button is labelled as the settings-open action and the negative button as
        // OK, and only the positive button navigates.
        OfflineSettingsNagDialog.newInstance(activity.getString(ResourceIds.settings_out_of_date),
                activity.getString(ResourceIds.settings_last_update_date, duration),
                activity.getString(ResourceIds.settings_open),
                activity.getString(ResourceIds.ok)).show(activity.getSupportFragmentManager(), "nag_tag");
    }

    private void openOfflineSettings(AppCompatActivity activity) {
        FragmentStateStack stackStateManager = getStackManager(activity);
        if(stackStateManager != null) {
            stackStateManager.pushScreen(OfflineSettingsFragment.getOfflineSettingsDestination());
        } else {
            Logger.warn("fragment stack manager is null when opening offline settings fragment");
        }
    }

    /**
     * Uses the hosting activity returned by getActivity instead of a passed-in activity, so
     * navigation works from the dialog's own click callback.
     */
    public static class OfflineSettingsNagDialog extends BaseThemedDialog {
        private FragmentStateStack getFragmentStackManager() {
            if (getActivity() instanceof MenuItemsSource) {
                return ((MenuItemsSource) getActivity()).getMenuProvider().get();
            } else {
                return null;
            }
        }
        public static OfflineSettingsNagDialog newInstance(String title, String message, String okText, String cancelText) {
            OfflineSettingsNagDialog dialog = new OfflineSettingsNagDialog();
            // Applies the nag dialog theme along with the four texts.
            dialog.setDialogArguments(title, message, okText, cancelText, StringResourceIds.nag_dialog_theme);
            return dialog;
        }

        private void openOfflineSettings() {
            FragmentStateStack stackStateManager = getFragmentStackManager();
            if(stackStateManager != null) {
                stackStateManager.pushScreen(OfflineSettingsFragment.getOfflineSettingsDestination());
            } else {
                Logger.warn("fragment stack manager is null when opening offline settings fragment");
            }
        }

        @Override
        protected void onPositiveClicked(@NonNull DialogInterface dialog, int which) {
            // The base handling runs first, then the offline settings screen is pushed.
            super.onPositiveClicked(dialog, which);
            openOfflineSettings();
        }
    }
}
