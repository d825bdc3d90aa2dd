/*
 * Holds the instance list screen's views and its two bindable LiveData inputs, while a generated
 * subclass does the binding itself. inflate inflates fragment_instance_list through
 * ViewDataBinding.inflateInternal, and the constructor keeps the toolbar, list and snackbar anchor
 * found in that layout. Theme colors and the view model go in through abstract setters, and the
 * getters return the protected fields as they stand.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the instance list screen (fragment_instance_list): its toolbar, the list of instances and
 * the snackbars' anchor.
 */
public abstract class FragmentInstanceListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.view.View snackbarAnchor;

    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mThemeColors;

    @Bindable
    protected androidx.lifecycle.LiveData<com.zennetec.mobilesky.ui.environments.EnvironmentListData> mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; it goes straight to
     * ViewDataBinding.
     */
    protected FragmentInstanceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.Toolbar toolbar,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        android.view.View snackbarAnchor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.snackbarAnchor = snackbarAnchor;
    }

    /**
     * Nullable: a null LiveData may be passed.
     */
    public abstract void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> themeColors);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    public abstract void setViewModel(@Nullable androidx.lifecycle.LiveData<com.zennetec.mobilesky.ui.environments.EnvironmentListData> viewModel);

    @Nullable
    public androidx.lifecycle.LiveData<com.zennetec.mobilesky.ui.environments.EnvironmentListData> getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentInstanceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil.setDefaultComponent, which is
        // null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInstanceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies its layout parameters.
        return ViewDataBinding.<FragmentInstanceListBinding>inflateInternal(inflater, com.zennetec.mobilesky.R.layout.fragment_instance_list, root, attachToRoot, component);
    }
}
