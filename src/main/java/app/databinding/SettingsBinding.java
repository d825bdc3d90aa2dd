/*
 * Declares the abstract binding for the settings layout and exposes its views and an included
 * button row as final fields set once in the constructor. Two bindable LiveData fields, a
 * ThemeColors status and a Boolean loading flag, can be read through getters. Their setters are
 * left abstract for a subclass. The inflate methods build the binding from the layout resource
 * through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

public abstract class SettingsBinding extends ViewDataBinding {

    public final Barrier headerBarrier;

    public final LinearLayout contentLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public final TextView labelView;

    public final View divider;

    public final TextView statusView;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    public final NestedScrollView scrollView;

    public final TextView nameView;

    public final TextView valueView;

    public final SwitchCompat enabledSwitch;

    public final TextView summaryView;

    public final View separatorTop;

    public final View separatorBottom;

    /**
     * This holds the binding of an included layout rather than a plain view, so that layout's own
     * views are reached through it.
     */
    public final ButtonRowBinding2 toolbarBlock;

    public final TextView actionView;

    public final SwitchCompat notifySwitch;

    public final TextView footerView;

    public final TextView helperTextView;

    public final TextView clearCacheTextView;

    /**
     * Protected so a subclass setter can assign it. getStatus returns it as is, and it stays null
     * until assigned.
     */
    @Bindable
    protected LiveData<ThemeColors> status;

    @Bindable
    protected LiveData<Boolean> loading;

    /**
     * Callers pass all 23 views by position, so same-typed TextView arguments can be swapped
     * without a compile error.
     */
    protected SettingsBinding(Object bindingComponent, View root_, int localFieldCount, Barrier headerBarrier_, LinearLayout contentLayout_, TextView titleView_, TextView subtitleView_, TextView detailView_, TextView labelView_, View divider_, TextView statusView_, ConstraintLayout topLayout_, ConstraintLayout bottomLayout_, NestedScrollView scrollView_, TextView nameView_, TextView valueView_, SwitchCompat enabledSwitch_, TextView summaryView_, View separatorTop_, View separatorBottom_, ButtonRowBinding2 toolbarBlock_, TextView actionView_, SwitchCompat notifySwitch_, TextView footerView_, TextView helperTextView_, TextView clearCacheTextView_) {
        // localFieldCount tells the base class how many observable slots to reserve for LiveData
        // registration.
        super(bindingComponent, root_, localFieldCount);
        this.headerBarrier = headerBarrier_;
        this.contentLayout = contentLayout_;
        this.titleView = titleView_;
        this.subtitleView = subtitleView_;
        this.detailView = detailView_;
        this.labelView = labelView_;
        this.divider = divider_;
        this.statusView = statusView_;
        this.topLayout = topLayout_;
        this.bottomLayout = bottomLayout_;
        this.scrollView = scrollView_;
        this.nameView = nameView_;
        this.valueView = valueView_;
        this.enabledSwitch = enabledSwitch_;
        this.summaryView = summaryView_;
        this.separatorTop = separatorTop_;
        this.separatorBottom = separatorBottom_;
        this.toolbarBlock = toolbarBlock_;
        this.actionView = actionView_;
        this.notifySwitch = notifySwitch_;
        this.footerView = footerView_;
        this.helperTextView = helperTextView_;
        this.clearCacheTextView = clearCacheTextView_;
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil is used here, and it is null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding; the cast fails at runtime
        // if the layout binds to another class.
        return (SettingsBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.settings, root, attachToRoot, component);
    }

    public abstract void setStatus(LiveData<ThemeColors> status);

    public abstract void setLoading(LiveData<Boolean> loading);

    public LiveData<ThemeColors> getStatus() {
        return status;
    }

    public LiveData<Boolean> getLoading() {
        // Returns the LiveData itself, not its current value, and null until a subclass assigns
        // the field.
        return loading;
    }

}
