/*
 * Holds the offline settings screen's views and the three values its layout binds: the
 * OfflineViewModel, the theme colors and a LiveData of Boolean named isDark. The constructor
 * receives views already found in the inflated layout, toolbarLayout among them as its own nested
 * binding, and keeps them in final fields. Values come in through the three abstract setters,
 * which a generated subclass implements.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ToolbarSimpleBinding;
import com.zennetec.mobilesky.ui.offline.OfflineViewModel;
import theme.ThemeColors;

/**
 * Base for the offline settings screen (fragment_offline_settings): the toolbar, the cache's status
 * with its download/update, cancel and clear buttons, the offline mode row with its switch, the
 * outbox row, and the two rows of the background download switches (cache toggle, offline switch).
 */
public abstract class FragmentOfflineSettingsBinding extends ViewDataBinding {
    /**
     * A nested binding, not a view: the toolbar's own views are reached through its fields.
     */
    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;

    @NonNull
    public final TextView offlineStatusText;

    @NonNull
    public final TextView cacheDownloadOrUpdate;

    @NonNull
    public final TextView cancelDownload;

    @NonNull
    public final TextView clearCache;

    @NonNull
    public final TextView offlineTextView;

    @NonNull
    public final LinearLayout offlineModeRow;

    @NonNull
    public final TextView offlineModeTextView;

    @NonNull
    public final SwitchCompat offlineModeSwitch;

    @NonNull
    public final LinearLayout outboxRow;

    /**
     * The row layout only; its switch is cacheSwitch.
     */
    @NonNull
    public final LinearLayout cacheToggle;

    @NonNull
    public final SwitchCompat cacheSwitch;

    /**
     * The row layout only; its switch is offlineSwitch, which is a different view from
     * offlineModeSwitch.
     */
    @NonNull
    public final LinearLayout offlineSwitchRow;

    @NonNull
    public final SwitchCompat offlineSwitch;

    /**
     * Unlike the other two bindable values, the view model is held directly rather than as
     * LiveData.
     */
    @Bindable
    protected OfflineViewModel mViewModel;

    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    @Bindable
    protected LiveData<Boolean> mIsDark;

    /**
     * Views are matched by position, so the subclass must pass them in this order; swapping two
     * TextViews would still compile.
     */
    protected FragmentOfflineSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarSimpleBinding toolbarLayout, TextView offlineStatusText, TextView cacheDownloadOrUpdate,
        TextView cancelDownload, TextView clearCache, TextView offlineTextView, LinearLayout offlineModeRow,
        TextView offlineModeTextView, SwitchCompat offlineModeSwitch, LinearLayout outboxRow,
        LinearLayout cacheToggle, SwitchCompat cacheSwitch, LinearLayout offlineSwitchRow,
        SwitchCompat offlineSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.offlineStatusText = offlineStatusText;
        this.cacheDownloadOrUpdate = cacheDownloadOrUpdate;
        this.cancelDownload = cancelDownload;
        this.clearCache = clearCache;
        this.offlineTextView = offlineTextView;
        this.offlineModeRow = offlineModeRow;
        this.offlineModeTextView = offlineModeTextView;
        this.offlineModeSwitch = offlineModeSwitch;
        this.outboxRow = outboxRow;
        this.cacheToggle = cacheToggle;
        this.cacheSwitch = cacheSwitch;
        this.offlineSwitchRow = offlineSwitchRow;
        this.offlineSwitch = offlineSwitch;
    }

    /**
     * Nullable, like the other two setters: null may be passed.
     */
    public abstract void setViewModel(@Nullable OfflineViewModel viewModel);

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    public abstract void setIsDark(@Nullable LiveData<Boolean> isDark);
}
